/*
 * Shows course search results in a RecyclerView, one row_my_course row per CoursesArr item.
 * onCreateViewHolder inflates the row, and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the item at a position, using LanguageArr for the
 * localized labels. Tapping a row hands the item's category slug and the item itself to the
 * SearchItemClick receiver.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.SearchActivity;
import com.sylarel.academy.interfaces.SearchItemClick;
import com.sylarel.academy.model.category.CoursesArr;
import com.sylarel.academy.model.category.LanguageArr;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Replaced by the list passed to the constructor. The adapter keeps that reference and reads
     * it directly, so getItemCount follows whatever size that list has.
     */
    private ArrayList<CoursesArr> data = new ArrayList<>();
    Context activity;
    SearchItemClick itemClickReceiver;
    /**
     * Supplies the localized "last updated" and "lessons" labels that are joined into the row
     * text.
     */
    LanguageArr langResponse;
    public SearchAdapter(SearchActivity searchActivity, ArrayList<CoursesArr> data, SearchItemClick itemClickReceiver, LanguageArr langResponse) {
        this.data = data;
        this.activity = searchActivity;
        this.itemClickReceiver = itemClickReceiver;
        this.langResponse = langResponse;

    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.description.setText(data.get(position).getShort_description());
        // The label and date are joined as "label: date" before HTML parsing, so any markup in
        // either string is rendered rather than shown as tags.
        holder.last_updated_time.setText(Html.fromHtml(langResponse.getLast_updated()+": "+data.get(position).getLast_updated()));
        Glide.with(activity).load(data.get(position).getCourse_image()).into(holder.image);
        // The row layout has an enrol icon and a speaker name that search results never show.
        // Hiding them on every bind keeps recycled rows consistent.
        holder.start_enroll.setVisibility(View.GONE);
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets the category slug and the full item for the position this row
                // was bound with.
                itemClickReceiver.openDetail(data.get(position).getCat_slug(),data.get(position));
            }
        });
        // A nonzero rating is cast to float for the RatingBar. Zero resets the bar so a recycled
        // row does not keep the previous course's stars.
        if(data.get(position).getRating()!=0) {
            holder.setRatingCourse.setRating((float) data.get(position).getRating());
        } else {
            holder.setRatingCourse.setRating(0);
        }
        if(data.get(position).getLanguage()!=null) {
            // Upper-cases the first letter and lower-cases the rest, so "ENGLISH" becomes
            // "English". A null language clears the field instead.
            holder.language.setText(data.get(position).getLanguage().substring(0,1).toUpperCase()+data.get(position).getLanguage().substring(1,data.get(position).getLanguage().length()).toLowerCase());
        } else {
            holder.language.setText("");
        }
        if(data.get(position).getLevel()!=null) {
            // Uses the same capitalization as language, so "bEGINNER" becomes "Beginner".
            holder.txt_level.setText(data.get(position).getLevel().substring(0,1).toUpperCase()+data.get(position).getLevel().substring(1,data.get(position).getLevel().length()).toLowerCase());
        }
        // Joins the count and the localized word with a space; 12 with label L gives "12 L".
        holder.no_of_lessions.setText(data.get(position).getTotal_lesson()+" "+langResponse.getLessons());
        holder.minutes.setText(data.get(position).getCourse_duration());
        holder.speaker_name.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_my_course, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Resolves every view in row_my_course once per holder, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title,minutes,description,last_updated_time;
        LinearLayout linearProgress;
        ImageView image;
        RelativeLayout main_view;
        ProgressBar inprocess_progress;
        Button btn_start_course;
        RatingBar setRatingCourse;
        TextView language;
        TextView txt_level;
        ImageView start_enroll;
        TextView no_of_lessions,speaker_name;
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            minutes = itemView.findViewById(R.id.minutes);
            description = itemView.findViewById(R.id.description);
            last_updated_time= itemView.findViewById(R.id.last_updated_time);
            linearProgress= itemView.findViewById(R.id.linearProgress);
            image= itemView.findViewById(R.id.image);
            main_view= itemView.findViewById(R.id.main_view);
            inprocess_progress=itemView.findViewById(R.id.inprocess_progress);
            btn_start_course=itemView.findViewById(R.id.btn_start_course);
            setRatingCourse=itemView.findViewById(R.id.setRatingCourse);
            language=itemView.findViewById(R.id.language);
            txt_level=itemView.findViewById(R.id.txt_level);
            start_enroll=itemView.findViewById(R.id.start_enroll);
            no_of_lessions=itemView.findViewById(R.id.no_of_lessions);
            speaker_name=itemView.findViewById(R.id.speaker_name);
        }
    }
}
