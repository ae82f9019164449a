/*
 * Binds the popular courses list into row_course rows for a RecyclerView. Text comes from each
 * PopularCoursesArr item joined with labels from the LanguageArr, and Glide loads the image. A row
 * tap passes the course slug to ItemClickReceiver.onPopularItemClick. Level, rating and language
 * may be null and then fall back to empty text or zero stars, while the title, description and
 * other fields are set as given.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.ItemClickReceiver;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.category.PopularCoursesArr;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.ViewHolder> {

    /**
     * The constructor puts the caller's list object in place of this empty one, so changes the
     * caller makes show after it notifies the adapter.
     */
    private ArrayList<PopularCoursesArr> data = new ArrayList<>();
    Context activity;
    ItemClickReceiver itemClickReceiver;
    LanguageArr languageArr;

    public PopularAdapter(FragmentActivity activity, ArrayList<PopularCoursesArr> data, ItemClickReceiver itemClickReceiver, LanguageArr languageArr) {
        this.data = data;
        this.activity = activity;
        this.itemClickReceiver = itemClickReceiver;
        this.languageArr = languageArr;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.description.setText(data.get(position).getShort_description());
        // The localized label, a colon and the date are parsed as HTML before display.
        holder.last_updated_time.setText(Html.fromHtml(languageArr.getLast_updated()+": " + data.get(position).getLast_updated()));
        // A total of 8 with the word "Lessons" gives "8 Lessons".
        holder.no_of_lessions.setText(data.get(position).getTotal_lesson()+" "+languageArr.getLessons());
        holder.minutes.setText(data.get(position).getCourse_duration());

        /* add network image */

        Glide.with(activity).load(data.get(position).getCourse_image()).into(holder.image);
        // Level, rating and language are each optional. A null value empties that widget.
        if (data.get(position).getLevel() != null) {
            // For example, "INTERMEDIATE" becomes "Intermediate". A level that is non-null but
            // empty still throws, since substring(0,1) needs at least one character.
            holder.txt_level.setText(data.get(position).getLevel().substring(0, 1).toUpperCase() + data.get(position).getLevel().substring(1, data.get(position).getLevel().length()).toLowerCase());
        } else {
            holder.txt_level.setText("");
        }
        // The rating arrives as a string and is parsed to a float, so "4.5" gives a rating of 4.5.
        // Text that is not a number throws NumberFormatException.
        if (data.get(position).getRating() != null)
        holder.rating.setRating(Float.parseFloat(data.get(position).getRating()));
        else
        holder.rating.setRating(0);
        if (data.get(position).getLanguage() != null)
        holder.language.setText(data.get(position).getLanguage().substring(0, 1).toUpperCase() + data.get(position).getLanguage().substring(1, data.get(position).getLanguage().length()).toLowerCase());
        else
        holder.language.setText("");

        // The listener reads the slug for the position given to this bind.
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickReceiver.onPopularItemClick(data.get(position).getSlug());
            }
        });




    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_course, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row widgets, including the RatingBar and level text that OtherCoursesAdapter
     * leaves untouched in the same layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description,no_of_lessions, txt_level;
        TextView last_updated_time, minutes, language;
        ImageView image;
        RelativeLayout main_view;
        RatingBar rating;
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            last_updated_time = view.findViewById(R.id.last_updated_time);
            minutes = view.findViewById(R.id.minutes);
            no_of_lessions = view.findViewById(R.id.no_of_lessions);

            image = view.findViewById(R.id.image);
            main_view = view.findViewById(R.id.main_view);
            rating = view.findViewById(R.id.rating);
            language = view.findViewById(R.id.language);
            txt_level = view.findViewById(R.id.txt_level);
        }
    }
}
