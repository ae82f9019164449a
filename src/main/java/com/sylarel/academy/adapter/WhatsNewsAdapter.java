/*
 * Shows newly added courses as row_course rows in a RecyclerView. onBindViewHolder fills the
 * title, description, update date, lesson count, duration, image, language, level and rating from
 * the NewCoursesArr at a position. Label text comes from LanguageArr. Tapping a row sends only the
 * course slug to ItemClickReceiver.onWhatsNewItemClick.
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

import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.ItemClickReceiver;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.category.NewCoursesArr;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WhatsNewsAdapter extends RecyclerView.Adapter<WhatsNewsAdapter.ViewHolder> {
    private ArrayList<NewCoursesArr> data = new ArrayList<>();
    private Context activity;
    ItemClickReceiver itemClickReceiver;
    /**
     * Holds the localized labels for the "last updated" prefix and the lessons word.
     */
    LanguageArr languageArr;

    public WhatsNewsAdapter(Context activity, ArrayList<NewCoursesArr> data, ItemClickReceiver itemClickReceiver, LanguageArr languageArr) {
        this.activity = activity;
        this.data = data;
        this.itemClickReceiver = itemClickReceiver;
        this.languageArr = languageArr;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.description.setText(data.get(position).getShort_description());
        // "label: date" is passed through Html.fromHtml, so markup in the server strings renders
        // as styled text.
        holder.last_updated_time.setText(Html.fromHtml(languageArr.getLast_updated()+": "+data.get(position).getLast_updated()));  //dynamic date here
        // Separates the count and the label with a space; 8 with label L shows "8 L".
        holder.no_of_lessions.setText(data.get(position).getTotal_lesson()+" "+languageArr.getLessons());
        holder.minutes.setText(data.get(position).getCourse_duration());
        // Glide loads the course image asynchronously into the row's ImageView.
        Glide.with(activity).load(data.get(position).getCourse_image()).into(holder.image);
        if(data.get(position).getLanguage()!=null) {
            // Title-cases the language, upper-casing the first character and lower-casing the
            // rest, so "fRENCH" shows "French".
            holder.language.setText(data.get(position).getLanguage().substring(0,1).toUpperCase()+data.get(position).getLanguage().substring(1,data.get(position).getLanguage().length()).toLowerCase());
        }
        if(data.get(position).getLevel()!=null) {
            holder.txt_level.setText(data.get(position).getLevel().substring(0,1).toUpperCase()+data.get(position).getLevel().substring(1,data.get(position).getLevel().length()).toLowerCase());
        }
        // The rating is a numeric string parsed to float. A null rating resets the bar to 0, so a
        // recycled row does not keep a previous course's stars.
        if(data.get(position).getRating()!=null) {
            holder.rating.setRating(Float.parseFloat(data.get(position).getRating()));
        } else {
            holder.rating.setRating(0);
        }
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the slug of the course bound at this position leaves the adapter.
                itemClickReceiver.onWhatsNewItemClick(data.get(position).getSlug());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_course, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holds the row's views, found once when the holder is created so later binds skip the
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, last_updated_time,minutes,description;
        TextView no_of_lessions;
        ImageView image;
        RelativeLayout main_view;
        RatingBar rating;
        TextView language;
        TextView txt_level;


        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            last_updated_time= itemView.findViewById(R.id.last_updated_time);
            minutes= itemView.findViewById(R.id.minutes);
            no_of_lessions= itemView.findViewById(R.id.no_of_lessions);
            image= itemView.findViewById(R.id.image);
            main_view= itemView.findViewById(R.id.main_view);
            rating=itemView.findViewById(R.id.rating);
            language=itemView.findViewById(R.id.language);
            txt_level=itemView.findViewById(R.id.txt_level);
        }
    }
}
