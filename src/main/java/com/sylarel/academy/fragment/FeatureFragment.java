/*
 * Home tab with three horizontal course rows, popular, new and marketing, each decoded from a JSON
 * list kept in preferences and shown through its own adapter. A tap on a course in any row comes
 * back through ItemClickReceiver and opens CourseDetailActivity with that course's ID. Each "show
 * all" link opens SeeAllCourseActivity with "1", "2" or "3" to name the row. When the "remember"
 * preference is false the fragment adds an options menu whose sign in item opens SignUpActivity,
 * and section titles come from the language labels loaded by BaseFragment.
 */
package com.sylarel.academy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.activity.SeeAllCourseActivity;
import com.sylarel.academy.activity.SignUpActivity;
import com.sylarel.academy.adapter.MarketingAdapter;
import com.sylarel.academy.adapter.PopularAdapter;
import com.sylarel.academy.adapter.WhatsNewsAdapter;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.ItemClickReceiver;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.category.MarketingCoursesArr;
import com.sylarel.academy.model.category.NewCoursesArr;
import com.sylarel.academy.model.category.PopularCoursesArr;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FeatureFragment extends BaseFragment implements View.OnClickListener, ItemClickReceiver {

    private  ArrayList<NewCoursesArr> newCoursesArr=new ArrayList<>();
    private  ArrayList<PopularCoursesArr> popularCoursesArr=new ArrayList<>();
    private  ArrayList<MarketingCoursesArr> marketingCoursesArr=new ArrayList<>();
    RecyclerView  popular_list,whats_new_list,marketing_list;
    Button btn_sign_up;
    LinearLayout signup_fragment;
    WhatsNewsAdapter whatsNewAdapter;
    PopularAdapter popularAdapter;
    MarketingAdapter markettingAdapter;
    TextView txt_popular_course,txt_whats_new,txt_marketting_course;

    LanguageArr languageArr;
    TextView show_all_feature_popular,show_all_whats_new,show_all_marketting;

    public static FeatureFragment newInstance(String param1, String param2) {
        FeatureFragment fragment = new FeatureFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has to run first because it creates db and langResponse, which this
        // method and the view code use.
        super.onCreate(savedInstanceState);
        // Users with "remember" set get no options menu; the others get the sign in item built in
        // onCreateOptionsMenu.
        if(!db.getPref("remember",false)) {
            setHasOptionsMenu(true);
        }else{
            setHasOptionsMenu(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_features,container,false);

        init(view);
        return view;
    }

    private void init(View view) {
        show_all_feature_popular=view.findViewById(R.id.show_all_feature_popular);
        show_all_whats_new=view.findViewById(R.id.show_all_whats_new);
        show_all_marketting=view.findViewById(R.id.show_all_marketting);
        popular_list=view.findViewById(R.id.popular_list);
        whats_new_list=view.findViewById(R.id.whats_new_list);
        marketing_list=view.findViewById(R.id.marketing_list);
        btn_sign_up=view.findViewById(R.id.btn_sign_up);
        signup_fragment=view.findViewById(R.id.signup_fragment);

        // All three rows scroll horizontally, left to right.
        popular_list.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        whats_new_list.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        marketing_list.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));

        // Each list comes from its own preference key and replaces the empty ArrayList set at its
        // declaration.
        newCoursesArr=getNewArray(db.getPref("arr_newcourse",""));
        marketingCoursesArr=getMarkettingCourseArray(db.getPref("arr_marketting",""));
        popularCoursesArr=getPopularArray(db.getPref("arr_popular",""));

        // Each adapter gets this fragment as its click receiver, along with the shared language
        // labels.
        popularAdapter=new PopularAdapter(getActivity(),popularCoursesArr,this,langResponse);
        markettingAdapter=new MarketingAdapter(getActivity(),marketingCoursesArr,this,langResponse);
        whatsNewAdapter=new WhatsNewsAdapter(getActivity(),newCoursesArr,this,langResponse);

        popular_list.setAdapter(popularAdapter);
        whats_new_list.setAdapter(whatsNewAdapter);
        marketing_list.setAdapter(markettingAdapter);

        btn_sign_up.setOnClickListener(this);
        show_all_feature_popular.setOnClickListener(this);
        show_all_whats_new.setOnClickListener(this);
        show_all_marketting.setOnClickListener(this);


        if(db.getPref("remember",false)) {

            signup_fragment.setVisibility(View.GONE);
        }else{

            signup_fragment.setVisibility(View.GONE);
        }

        txt_popular_course=view.findViewById(R.id.txt_popular_course);
        txt_whats_new=view.findViewById(R.id.txt_whats_new);
        txt_marketting_course=view.findViewById(R.id.txt_marketting_course);

        setTextValue();
    }

    private void setTextValue() {
        // Section titles come from the language data, not from string resources.
        txt_popular_course.setText(langResponse.getPopular_courses());
        txt_whats_new.setText(langResponse.getWhats_new());
        txt_marketting_course.setText(langResponse.getMarketing_courses_key());
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_featured,menu);
        // The menu item title is also taken from the language data.
        menu.findItem(R.id.signInSignUp).setTitle(langResponse.getSign_in_sign_up());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id=item.getItemId();
        switch (id){
            // Returns true after starting SignUpActivity; any other item goes to the superclass.
            case R.id.signInSignUp:
                startActivity(new Intent(AcademyApp.getInstance(), SignUpActivity.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private ArrayList<PopularCoursesArr> getPopularArray(String popular_course) {
        // A TypeToken of List lets Gson decode a JSON array, and Gson builds an ArrayList for a
        // List type, which the ArrayList return type relies on; the two helpers below work the
        // same way.
        Type type=new TypeToken<List<PopularCoursesArr>>(){}.getType();
        return  gson.fromJson(popular_course,type);

    }

    private ArrayList<MarketingCoursesArr> getMarkettingCourseArray(String marketting) {
        Type type=new TypeToken<List<MarketingCoursesArr>>(){}.getType();
        return  gson.fromJson(marketting,type);
    }

    private ArrayList<NewCoursesArr> getNewArray(String new_course) {
        Type type=new TypeToken<List<NewCoursesArr>>(){}.getType();
        return  gson.fromJson(new_course,type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sign_up:
                startActivity(new Intent(AcademyApp.getInstance(), SignUpActivity.class));

                break;
            case R.id.show_all_feature_popular:
                Intent popular=new Intent(AcademyApp.getInstance(), SeeAllCourseActivity.class);
                // The extra names the row for the next screen: "1" popular, "2" new, "3"
                // marketing.
                popular.putExtra("key_popular","1");
                startActivity(popular);

                break;
            case R.id.show_all_whats_new:
                Intent newGroup=new Intent(AcademyApp.getInstance(), SeeAllCourseActivity.class);
                newGroup.putExtra("key_popular","2");
                startActivity(newGroup);

                break;
            case R.id.show_all_marketting:
                Intent marketting=new Intent(AcademyApp.getInstance(), SeeAllCourseActivity.class);
                marketting.putExtra("key_popular","3");
                startActivity(marketting);

                break;
        }
    }

    @Override
    public void onPopularItemClick(String id) {
        openDetailPage(id);
    }

    @Override
    public void onMarkettingItemClick(String id) {
        openDetailPage(id);
    }

    @Override
    public void onWhatsNewItemClick(String id) {
        openDetailPage(id);
    }


    /**
     * Empty: this fragment reacts to no EventBus events, though BaseFragment keeps it registered
     * while it is started.
     */
    @Override
    @Subscribe
    public void onEvent(EventObject event) {

    }

    private void openDetailPage(String id){
        Intent courseIntent=new Intent(getActivity(), CourseDetailActivity.class);
        // The course ID is passed under CourseDetailActivity.ID, the key that activity defines.
        courseIntent.putExtra(CourseDetailActivity.ID,id);
        startActivity(courseIntent);
    }

}
