/*
 * Shows one of three stored course lists in a two-column grid, chosen by the "key_popular" intent
 * extra. handleSwitch maps "1", "2" and "3" to the popular, new and marketing lists, parses the
 * JSON saved under the matching pref with Gson and builds the matching adapter. Each adapter
 * reports taps back through ItemClickReceiver, and all three callbacks open CourseDetailActivity
 * with the tapped course id.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.adapter.MarketingAdapter;
import com.sylarel.academy.adapter.PopularAdapter;
import com.sylarel.academy.adapter.WhatsNewsAdapter;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.ItemClickReceiver;
import com.sylarel.academy.model.category.MarketingCoursesArr;
import com.sylarel.academy.model.category.NewCoursesArr;
import com.sylarel.academy.model.category.PopularCoursesArr;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SeeAllCourseActivity extends BaseActivity implements ItemClickReceiver, View.OnClickListener {

    WhatsNewsAdapter whatsNewAdapter;
    PopularAdapter popularAdapter;
    MarketingAdapter markettingAdapter;
    RecyclerView listing;
    TextView title;
    ImageView back;
    String key;
    private ArrayList<NewCoursesArr> newCoursesArr = new ArrayList<>();
    private ArrayList<PopularCoursesArr> popularCoursesArr = new ArrayList<>();
    private ArrayList<MarketingCoursesArr> marketingCoursesArr = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        init();
        // init must run first so that title and listing exist before handleSwitch fills them.
        key=getIntent().getStringExtra("key_popular");
        handleSwitch(key);


    }


    private void init(){
        listing=findViewById(R.id.listing);
        title=findViewById(R.id.title);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        listing.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Any key other than "1", "2" or "3" sets no adapter and leaves the title unchanged, which
     * gives an empty grid.
     */
    private void handleSwitch(String key) {
        switch (key)
        {
            case "1":
                title.setText(langResponse.getPopular_courses());
                popularCoursesArr = getPopularArray(db.getPref("arr_popular", ""));
                popularAdapter = new PopularAdapter(this, popularCoursesArr, this, langResponse);
                listing.setAdapter(popularAdapter);
                break;


            case "2":
                title.setText(langResponse.getWhats_new());
                newCoursesArr = getNewArray(db.getPref("arr_newcourse", ""));
                whatsNewAdapter = new WhatsNewsAdapter(this, newCoursesArr, this, langResponse);
                listing.setAdapter(whatsNewAdapter);
                break;


            case "3":
                title.setText(langResponse.getMarketing_courses_key());
                marketingCoursesArr = getMarkettingCourseArray(db.getPref("arr_marketting", ""));
                markettingAdapter = new MarketingAdapter(this, marketingCoursesArr, this, langResponse);
                listing.setAdapter(markettingAdapter);
                break;
        }
    }

    /**
     * Gson builds a List type as an ArrayList by default, which is what lets the result be
     * returned as ArrayList; an empty pref gives null.
     */
    private ArrayList<PopularCoursesArr> getPopularArray(String response) {
        Type type = new TypeToken<List<PopularCoursesArr>>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    private ArrayList<MarketingCoursesArr> getMarkettingCourseArray(String response) {
        Type type = new TypeToken<List<MarketingCoursesArr>>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    private ArrayList<NewCoursesArr> getNewArray(String response) {
        Type type = new TypeToken<List<NewCoursesArr>>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    @Override
    public void onPopularItemClick(String courseId) {
        openDetailPage(courseId);
    }

    @Override
    public void onMarkettingItemClick(String courseId) {
        openDetailPage(courseId);
    }

    @Override
    public void onWhatsNewItemClick(String courseId) {
        openDetailPage(courseId);
    }


    /**
     * Shared by all three item callbacks, so every list opens the same detail screen keyed by
     * CourseDetailActivity.ID.
     */
    private void openDetailPage(String courseID) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, courseID);
        startActivity(intent);
    }

    /**
     * Ignores every event, since no request is started from this screen.
     */
    @Override
    @Subscribe
    public void onEvent(final EventObject eventObject) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onUserInteraction() {

    }

}
