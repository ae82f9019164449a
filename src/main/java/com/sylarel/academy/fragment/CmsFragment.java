/*
 * Shows a titled bottom sheet whose body is HTML taken from a CmsResponse and rendered in a
 * WebView. The response and title go into the arguments (the response as Gson JSON), and onCreate
 * rebuilds them from there. Cancelling the sheet calls the DialogDismissListner so the screen
 * behind can react.
 */
package com.sylarel.academy.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.DialogDismissListner;
import com.sylarel.academy.model.cms.CmsResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

public class CmsFragment extends BottomSheetDialogFragment {

    String TAG=CmsFragment.class.getSimpleName();

    TextView header;
    android.webkit.WebView content;
    String title;
    CmsResponse response;
    DialogDismissListner dismiss;

    public CmsFragment() {
    }

    /**
     * The response is kept both in the field and as Gson JSON in the arguments; onCreate replaces
     * the field with the decoded copy.
     */
    public CmsFragment(FragmentActivity mActivity, CmsResponse response,String title,DialogDismissListner dismiss) {
        this.response=response;
        this.title=title;
        this.dismiss=dismiss;
        Bundle args=new Bundle();
        args.putString("response",new Gson().toJson(response));
        args.putString("title",title);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Re-created by the system, the sheet takes back the Account tab that shows it.
        if(dismiss==null){
            dismiss=(DialogDismissListner)getParentFragmentManager().findFragmentById(R.id.frame_container);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the custom bottom
        // sheet theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        response=new Gson().fromJson(getArguments().getString("response"),CmsResponse.class);
        title=getArguments().getString("title");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_cms,null);
        header=view.findViewById(R.id.header);
        content=view.findViewById(R.id.content);
        // The value found at response, content data, value is loaded as HTML in UTF-8 with no base
        // URL.
        content.loadDataWithBaseURL(null,response.getResponse().getContentData().getValue(),"text/html","UTF-8",null);
        header.setText(title);
        return view;
    }



    /**
     * Only a cancel (back or a touch outside) reaches this override, so closing the sheet in any
     * other way does not call dismiss.dismiss() here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss.dismiss();
    }
}
