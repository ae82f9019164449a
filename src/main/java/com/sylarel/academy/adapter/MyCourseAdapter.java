/*
 * Binds the user's enrolled courses into rows of the row_my_course layout for a RecyclerView. Each
 * bind fills the row's text, image and rating from the MyCourses item at that position. It also
 * wires three touch targets back to the MyCourseItemClick receiver: the row opens details, the
 * start icon starts or resumes the course, and a press on an unrated RatingBar asks for a rating.
 * Labels such as the last-updated, lessons and by words come from the LanguageArr passed in, which
 * must be non-null before the first bind because its getters are called unguarded.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.MyCourseItemClick;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.category.MyCourses;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object, not a copy, so
     * changes the caller makes appear once it notifies the adapter.
     */
    private ArrayList<MyCourses> data = new ArrayList<>();
    Context activity;
    MyCourseItemClick itemClickReceiver;
    LanguageArr langResponse;

    /**
     * The activity is kept only as a Context, which is used for inflating rows and for Glide image
     * loading.
     */
    public MyCourseAdapter(FragmentActivity activity, ArrayList<MyCourses> data, MyCourseItemClick itemClickReceiver, LanguageArr langResponse) {
        this.data = data;
        this.activity = activity;
        this.itemClickReceiver = itemClickReceiver;
        this.langResponse = langResponse;
    }

    @Override
    public void onBindViewHolder(@NonNull MyCourseAdapter.ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.description.setText(data.get(position).getShort_description());
        // The localized label and the date are joined and parsed as HTML, so markup in either part
        // is rendered rather than shown as text.
        holder.last_updated_time.setText(Html.fromHtml(langResponse.getLast_updated()+": " + data.get(position).getLast_updated()));

        /* add network image */
        Glide.with(activity).
                load(data.get(position).getCourse_image()).into(holder.image);

        // The listener reads the course at the position given to this bind and passes both its
        // slug and the whole item to openDetail.
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickReceiver.openDetail(data.get(position).getSlug(),data.get(position));
            }
        });

        // startCourse gets the course slug, its current slug and the whole item.
        holder.start_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickReceiver.startCourse(data.get(position).getSlug(),data.get(position).getCurrent_slug(),data.get(position));
            }
        });

        // The string "0" means not started and labels the button Start Course, and any other value
        // labels it Resume Course. The value must be non-null, since equals is called on it. The
        // progress row is hidden in both branches.
        if (data.get(position).getApp_update_course_length().equals("0")){
            holder.btn_start_course.setText("Start Course");
            holder.linearProgress.setVisibility(View.GONE);
        }else {
            holder.linearProgress.setVisibility(View.GONE);
            holder.btn_start_course.setText("Resume Course");
        }
        // Returning true consumes every touch, so the stars can't be dragged. Only a press down on
        // a course whose rating is 0 calls setRating, with the course and its position.
        holder.setRatingCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    if (data.get(position).getRating() == 0) {
                        itemClickReceiver.setRating(data.get(position), position);
                    }
                }
                return true;
            }
        });

        // A rating of 0 means unrated, so the bar shows no stars in that case.
        if (data.get(position).getRating() != 0.0) {
            holder.setRatingCourse.setRating(data.get(position).getRating());
        } else {
            holder.setRatingCourse.setRating(0);
        }

        // The first letter is uppercased and the rest lowercased, so "ENGLISH" becomes "English".
        // Language and level must be non-null and non-empty, because substring(0,1) throws on an
        // empty string.
        holder.language.setText(data.get(position).getLanguage().substring(0,1).toUpperCase() + data.get(position).getLanguage().substring(1,data.get(position).getLanguage().length()).toLowerCase());
        holder.txt_level.setText(data.get(position).getLevel().substring(0,1).toUpperCase() + data.get(position).getLevel().substring(1,data.get(position).getLevel().length()).toLowerCase());
        holder.minutes.setText(data.get(position).getCourse_duration());
        // The lesson count is followed by the localized word, so 12 and "Lessons" give "12
        // Lessons".
        holder.no_of_lessions.setText(data.get(position).getTotal_lesson()+" "+langResponse.getLessons());
        holder.speaker_name.setText(langResponse.getBy()+": "+data.get(position).getInstructor_name());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public MyCourseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the RecyclerView's
        // layout params while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_my_course, parent, false);
        return new MyCourseAdapter.ViewHolder(view);
    }

    /**
     * Each row widget is looked up once when the holder is created, so later binds don't search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, speaker_name;
        TextView description,language,no_of_lessions;
        TextView txt_level;
        TextView last_updated_time, minutes;
        ImageView image, start_enroll;
        RelativeLayout main_view;
        ProgressBar inprocess_progress;
        LinearLayout linearProgress;
        Button btn_start_course;
        RatingBar setRatingCourse;
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            speaker_name = view.findViewById(R.id.speaker_name);
            description = view.findViewById(R.id.description);
            last_updated_time = view.findViewById(R.id.last_updated_time);
            linearProgress = view.findViewById(R.id.linearProgress);
            image = view.findViewById(R.id.image);
            start_enroll = view.findViewById(R.id.start_enroll);
            main_view = view.findViewById(R.id.main_view);
            inprocess_progress = view.findViewById(R.id.inprocess_progress);
            btn_start_course = view.findViewById(R.id.btn_start_course);
            setRatingCourse = view.findViewById(R.id.setRatingCourse);
            language = view.findViewById(R.id.language);
            txt_level = view.findViewById(R.id.txt_level);
            no_of_lessions = view.findViewById(R.id.no_of_lessions);
            minutes = view.findViewById(R.id.minutes);
        }
    }
}
