/*
 * Shows the related courses on a course detail screen as rows of the shared row_course layout.
 * Each bind fills the title, the HTML-rendered description, the last-updated line, the lesson
 * count, the duration, the language and the thumbnail from the Related_courses item. A tap on the
 * row passes only the course slug to the AllCoursesOnItemClick receiver.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.interfaces.AllCoursesOnItemClick;
import com.sylarel.academy.model.course_details.Related_courses;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class OtherCoursesAdapter extends RecyclerView.Adapter<OtherCoursesAdapter.ViewHolder> {

    /**
     * The constructor swaps this empty list for the caller's list object itself, so the caller's
     * later changes appear after a notify call.
     */
    private ArrayList<Related_courses> data = new ArrayList<>();
    Context activity;
    AllCoursesOnItemClick itemClickReceiver;

    /**
     * Only a CourseDetailActivity is accepted, and it is stored as a Context for inflation and for
     * Glide.
     */
    public OtherCoursesAdapter(CourseDetailActivity activity, ArrayList<Related_courses> data, AllCoursesOnItemClick itemClickReceiver) {
        this.data = data;
        this.activity = activity;
        this.itemClickReceiver = itemClickReceiver;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
        // Both the description and the date line go through Html.fromHtml, so the bold tag around
        // the label is rendered and the date follows it as plain text.
        holder.description.setText(Html.fromHtml(data.get(position).getShort_description()));
        holder.last_updated_time.setText(Html.fromHtml("<b>Last updated on:</b> " + data.get(position).getLast_updated()));
        holder.no_of_lessions.setText(data.get(position).getNumber_of_lessons());
        holder.minutes.setText(data.get(position).getDuration());

        /* add network image */

        Glide.with(activity).
                load(data.get(position).getThumbnail()).into(holder.image);
        // The tap callback gets only the slug of the course at the position given to this bind,
        // not the whole item.
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickReceiver.onAllItemClick(data.get(position).getSlug());
            }
        });


        // Language is shown exactly as given, without the first-letter capitalization that the
        // other course adapters apply.
        holder.language.setText(data.get(position).getLanguage());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // PopularAdapter uses the same row_course layout, but this holder looks up only the
        // widgets it fills.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_course, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description,language,no_of_lessions;
        TextView last_updated_time, minutes;
        ImageView image;
        RelativeLayout main_view;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            last_updated_time = view.findViewById(R.id.last_updated_time);
            minutes = view.findViewById(R.id.minutes);
            no_of_lessions = view.findViewById(R.id.no_of_lessions);
            language = view.findViewById(R.id.language);
            image = view.findViewById(R.id.image);
            main_view = view.findViewById(R.id.main_view);
        }
    }
}
