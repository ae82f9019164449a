/*
 * Lets the user pick a course level and a sort order, and keeps both in PrefsHelper under the keys
 * "level" and "sort_by". init binds the views and listeners and shows the stored total course
 * count. setValues then restores the saved choices onto the radio buttons and checkboxes. Level is
 * written as soon as a radio callback arrives, but sort_by is written only when apply is pressed,
 * so leaving with back keeps a new level and drops checkbox changes. Apply returns result code
 * 201, and reset clears both keys and every control.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.manager.AdvRadioGroup;

import org.greenrobot.eventbus.Subscribe;

public class FilterActivity extends BaseActivity implements AdvRadioGroup.OnButtonCheckedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    TextView txtTotalNoOfCourses, total_no_of_courses,label_no_of_courses,label_sort_by,label_level,title;
    CheckBox newest, oldest;
    RadioButton radio_allCourses, radio_beginner, radio_expert, radio_intermediate;
    ImageView back,reset,apply;
    /**
     * Preference store created in init, so it is null until then. It is read in setValues and
     * written by the radio callback and by the reset and apply buttons.
     */
    PrefsHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        init();
    }

    private void init() {
        db = new PrefsHelper(this);
        // The radio buttons are grouped through AdvRadioGroup over the layout's group view, and
        // this activity receives its onButtonChecked callbacks.
        AdvRadioGroup group = new AdvRadioGroup(this.findViewById(R.id.group));
        txtTotalNoOfCourses= findViewById(R.id.total_no_of_courses);
        label_no_of_courses= findViewById(R.id.label_no_of_courses);
        label_sort_by= findViewById(R.id.label_sort_by);
        label_level= findViewById(R.id.label_level);
        title= findViewById(R.id.title);
        back= findViewById(R.id.back);
        newest = findViewById(R.id.newest);
        oldest = findViewById(R.id.oldest);
        reset= findViewById(R.id.reset);
        apply= findViewById(R.id.apply);

        radio_allCourses = findViewById(R.id.radio_allCourses);
        radio_beginner = findViewById(R.id.radio_beginner);
        radio_expert = findViewById(R.id.radio_expert);
        radio_intermediate = findViewById(R.id.radio_intermediate);
        group.setOnButtonCheckedListener(this);
        newest.setOnCheckedChangeListener(this);
        oldest.setOnCheckedChangeListener(this);
        reset.setOnClickListener(this);
        apply.setOnClickListener(this);
        back.setOnClickListener(this);
        // The stored count is read with an integer default of 0, so a missing value shows as 0.
        txtTotalNoOfCourses.setText((String.valueOf(db.getPref("total_course_count", 0))));
        setValues();
    }
    /**
     * Sets the labels from the inherited langResponse and restores the saved choices. A sort_by of
     * "both" checks both boxes, which matches what apply writes when both are checked. An empty or
     * unknown value leaves every control as the layout set it.
     */
    private void setValues() {
        label_no_of_courses.setText(langResponse.getNo_of_course());
        label_sort_by.setText(langResponse.getSort_by());
        label_level.setText(langResponse.getLevel());
        title.setText(langResponse.getFilter());
        if(  db.getPref("sort_by","").equals("newest")){
            newest.setChecked(true);
        }
        if(  db.getPref("sort_by","").equals("oldest")){
            oldest.setChecked(true);
        }
        if(  db.getPref("sort_by","").equals("both")){
            newest.setChecked(true);
            oldest.setChecked(true);
        }
        if(  db.getPref("level","").equals("all_courses")){
            radio_allCourses.setChecked(true);
        }else if(  db.getPref("level","").equals("beginner")){
            radio_beginner.setChecked(true);
        }else if(  db.getPref("level","").equals("expert")){
            radio_expert.setChecked(true);
        }else if(  db.getPref("level","").equals("intermediate")){
            radio_intermediate.setChecked(true);
        }
    }

    @Override
    @Subscribe
    public void onEvent(EventObject eventObject) {

    }

    @Override
    public void onUserInteraction() {

    }

    /**
     * Each of the four level buttons writes its own value when checked and an empty string when
     * unchecked, so the stored level is whatever the last callback wrote. Ids other than these
     * four are ignored.
     */
    @Override
    public void onButtonChecked(CompoundButton view) {
        switch (view.getId()) {
            case R.id.radio_allCourses:
                if (view.isChecked()) {
                    db.savePref("level", "all_courses");
                } else {
                    db.savePref("level","");
                }
                break;
            case R.id.radio_beginner:
                if (view.isChecked()) {
                    db.savePref("level", "beginner");
                } else {
                    db.savePref("level","");
                }
                break;
            case R.id.radio_expert:
                if (view.isChecked()) {
                    db.savePref("level", "expert");
                } else {
                    db.savePref("level","");
                }
                break;
            case R.id.radio_intermediate:
                if (view.isChecked()) {
                    db.savePref("level", "intermediate");
                } else {
                    db.savePref("level","");
                }
                break;
        }
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sort checkboxes are read when the filter is applied.
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back finishes without a result and without saving the checkbox state.
            case R.id.back:
                this.finish();
                break;
            // Clears both keys first, then unchecks every control. Any level callbacks caused by
            // the unchecking can only write the same empty level.
            case R.id.reset:
                db.savePref("level", "");
                db.savePref("sort_by","");
                radio_allCourses.setChecked(false);
                radio_expert.setChecked(false);
                radio_intermediate.setChecked(false);
                radio_beginner.setChecked(false);
                newest.setChecked(false);
                oldest.setChecked(false);
                break;

            // Later checks overwrite earlier ones. With both boxes checked the writes go newest,
            // oldest, then both, leaving "both". With neither checked the stored value becomes
            // empty.
            case R.id.apply:
                if (newest.isChecked()) {
                    db.savePref("sort_by", "newest");
                }
                if (oldest.isChecked()) {
                    db.savePref("sort_by", "oldest");
                }

                if (newest.isChecked() && oldest.isChecked()) {
                    db.savePref("sort_by", "both");
                }
                if(!newest.isChecked() && !oldest.isChecked()){
                    db.savePref("sort_by", "");
                }

                // The caller gets result code 201 with an empty intent; the choices themselves
                // travel through the preferences, not the intent.
                Intent returnIntent = new Intent();
                setResult(201,returnIntent);
                finish();
                break;
        }
    }
}
