/*
 * Shared base for the app's fragments. On create it opens preferences, decodes the LanguageArr
 * labels stored under "lang_data", builds a rate-the-app dialog and counts page opens to decide
 * when to show it. It registers with the default EventBus in onStart and unregisters in onStop, so
 * subclasses get events through the abstract onEvent only while started. Helpers show a snackbar
 * for network or server errors using the language labels, check text against an email pattern and
 * check whether any network is connected.
 */
package com.sylarel.academy.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.fragment.slider.SliderFragment1;
import com.sylarel.academy.fragment.slider.SliderFragment2;
import com.sylarel.academy.fragment.slider.SliderFragment3;
import com.sylarel.academy.manager.LogManager;
import com.sylarel.academy.model.category.LanguageArr;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {


    public static String TAG =BaseFragment.class.getSimpleName();

    public  LanguageArr langResponse;
    PrefsHelper db;
    Gson gson;
    Dialog rateDialog;
    TextView rate_now,no_Thanks,txt_later;
    ImageView close;

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db=new PrefsHelper(AcademyApp.getInstance());
        gson=new Gson();
        // The dialog is built before pageTransition runs, so it already exists when the counter
        // reaches the value that shows it.
        rateDialog(getActivity());
        langResponse=getResponse(db.getPref("lang_data",""));

        pageTransition();
    }

    private void  pageTransition(){
        if(this instanceof FeatureFragment){

        }

        // Slider fragments neither show the dialog nor advance the counter.
        if( this instanceof SliderFragment1 ||
                this instanceof SliderFragment2 ||
                this instanceof SliderFragment3 ){
            return;
        }

        // Once the user has rated (rated is 1), the counter stops and this method never shows the
        // dialog again.
        if(db.getPref("rated",0)==1){
            return;
        }

        // The counter is read, the dialog is shown when it equals 3, and the counter is
        // incremented either way. Example: the fourth counted creation reads 3, shows the dialog
        // and saves 4; later creations read 4, 5 and so on, so this check does not show it again.
        int page_transition=db.getPref("page_transition",0);
        if(page_transition==3){
            if(rateDialog!=null){
                rateDialog.show();
            }
        }
            db.savePref("page_transition",page_transition+1);

    }

    public void snackBarInternet(CardView mCardView) {
        Snackbar snackBar=Snackbar.make(mCardView,langResponse.getIntenet_connection(),Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context=context;
    }

    private LanguageArr getResponse(String data) {
        Type  type=new TypeToken<LanguageArr>(){
        }.getType();

        return gson.fromJson(data,type);
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    /**
     * Subclasses call this from their onEvent with a view to anchor the snackbar. Network and
     * server errors share one message, the server_error label, or the string resource when that
     * label is null; other event IDs are ignored.
     */
    public void onHandleBaseEvent(EventObject event, CardView mCardView) {
        if (event == null) {
            LogManager.d(TAG, "on event method called but event object is null");
            return;
        }
        switch (event.getId()) {
            case EventConstant.NETWORK_ERROR:
            case EventConstant.SERVER_ERROR:
                if (langResponse.getServer_error()!= null) {
                    Snackbar.make(mCardView,langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                } else
                    Snackbar.make(mCardView, getString(R.string.server_error), Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * True only for non-empty text that matches the platform email pattern; null counts as empty.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }



    /**
     * Builds the dialog but does not show it; pageTransition decides when. Because it is not
     * cancelable, back and outside touches do nothing, and it closes only through close, not now
     * or a rating.
     */
    public void rateDialog(Context activity){
        rateDialog = new Dialog(activity);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.setContentView(R.layout.dialog_rate_new);
        TextView not_now = rateDialog.findViewById(R.id.not_now);
        TextView titleDescription = rateDialog.findViewById(R.id.title_description);
        titleDescription.setVisibility(View.GONE);
        close=rateDialog.findViewById(R.id.close);

        RatingBar ratingBar = rateDialog.findViewById(R.id.rating);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Any rating change, whatever its value, marks the app as rated, closes the dialog
                // and opens the store page for this package.
                db.savePref("rated",1);
                rateDialog.dismiss();
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        rateDialog.setCancelable(false);
    }

    @Subscribe
    public abstract void onEvent(EventObject event);

    /**
     * Walks every network from getAllNetworkInfo and returns true at the first one in the
     * CONNECTED state; a null manager, a null array or any exception leaves the result false.
     */
    public static boolean isNetworkAvailable( Context context ) {
        boolean isAvailable = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );

            if ( connectivityManager != null ) {
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

                if ( networkInfo != null ) {
                    for ( int i = 0; i < networkInfo.length; i++ ) {
                        if ( networkInfo[ i ].getState() == NetworkInfo.State.CONNECTED ) {
                            isAvailable = true;

                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so each start and stop cycle registers and
        // unregisters once.
        EventBus.getDefault().unregister(this);
    }
}
