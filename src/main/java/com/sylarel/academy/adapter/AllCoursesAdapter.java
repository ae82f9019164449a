/*
 * Binds course entries into row_all_courses cards for a RecyclerView. Each card shows the
 * CoursesArr's title, description, last-updated text, lesson count, duration, image, rating,
 * language and level. The list given to the constructor is kept by reference, so the owning screen
 * edits it and calls the notify methods; the adapter itself never changes it. Labels come from the
 * LanguageArr, and a tap on a card reports the entry's category slug through
 * AllCoursesOnItemClick.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.AllCoursesOnItemClick;
import com.sylarel.academy.model.category.CoursesArr;
import com.sylarel.academy.model.category.LanguageArr;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AllCoursesAdapter extends RecyclerView.Adapter<AllCoursesAdapter.ViewHolder> {
    Context activity;
    /**
     * The empty list is replaced by the constructor's argument, so the field ends up sharing the
     * caller's list.
     */
    private ArrayList<CoursesArr> data = new ArrayList<>();
    AllCoursesOnItemClick onAllItemClick;
    LanguageArr langResponse;
    public AllCoursesAdapter(FragmentActivity activity, ArrayList<CoursesArr> data, AllCoursesOnItemClick onAllItemClick, LanguageArr langResponse) {
        this.data = data;
        this.activity = activity;
        this.onAllItemClick = onAllItemClick;
        this.langResponse = langResponse;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.description.setText(data.get(position).getShort_description());
        // Html.fromHtml renders any markup in the joined text. For example, label "Last updated"
        // and value "2 days ago" show as "Last updated: 2 days ago".
        holder.last_updated_time.setText(Html.fromHtml(langResponse.getLast_updated() + ": " + data.get(position).getLast_updated()));
        // Count first, then the translated label, e.g. 12 and "Lessons" give "12 Lessons".
        holder.no_of_lessions.setText(data.get(position).getTotal_lesson() + " " + langResponse.getLessons());
        holder.minutes.setText(data.get(position).getCourse_duration());
        // Glide loads the image URL into the row's ImageView using the adapter's context.
        Glide.with(activity).load(data.get(position).getCourse_image()).into(holder.image);
        // A rating of 0 shows no stars.
        if (data.get(position).getRating() != 0) {
            holder.setRatingCourse.setRating((float) data.get(position).getRating());
        } else {
            holder.setRatingCourse.setRating(0);
        }
        // A new listener is set on every bind, so a recycled row reports the entry at the position
        // it was last bound to.
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes getCat_slug, which SubCategoryDetailActivity uses as the course detail
                // ID.
                onAllItemClick.onAllItemClick(data.get(position).getCat_slug());
            }
        });

        // Capitalises the first letter and lowercases the rest, e.g. "ENGLISH" becomes "English".
        // This expects at least one character. A null value leaves the text empty.
        if(data.get(position).getLanguage()!=null){
            holder.language.setText(data.get(position).getLanguage().substring(0,1).toUpperCase()+
                    data.get(position).getLanguage().substring(1,data.get(position).getLanguage().length()).toLowerCase());
        } else {
            holder.language.setText("");
        }

        // Level is formatted like language, e.g. "BEGINNER" becomes "Beginner", and empty text is
        // shown when it is null.
        if(data.get(position).getLevel()!=null){
            holder.txt_level.setText(data.get(position).getLevel().substring(0,1).toUpperCase()+
                    data.get(position).getLevel().substring(1,data.get(position).getLevel().length()).toLowerCase());

        } else {
            holder.txt_level.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_all_courses, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row's child views once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, last_updated_time, minutes, no_of_lessions,language,txt_level;
        ImageView image;
        RelativeLayout main_view;
        RatingBar setRatingCourse, rating;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            last_updated_time = view.findViewById(R.id.last_updated_time);
            minutes = view.findViewById(R.id.minutes);
            no_of_lessions = view.findViewById(R.id.no_of_lessions);
            image = view.findViewById(R.id.image);
            main_view = view.findViewById(R.id.main_view);
            setRatingCourse = view.findViewById(R.id.setRatingCourse);
            language=view.findViewById(R.id.language);
            txt_level=view.findViewById(R.id.txt_level);
        }
    }
}
