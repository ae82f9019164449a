/*
 * Binds MarketingCoursesArr entries into row_course cards for a RecyclerView. Each card shows the
 * title, description, last-updated text, lesson count, duration, image, language, level and a star
 * rating. The rating is parsed from text and the labels come from the LanguageArr. The list is
 * kept by reference from the constructor, so the owner edits it and notifies the adapter. A tap
 * reports the entry's slug through ItemClickReceiver.onMarkettingItemClick.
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
import com.sylarel.academy.interfaces.ItemClickReceiver;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.category.MarketingCoursesArr;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.ViewHolder> {
    private ArrayList<MarketingCoursesArr> data = new ArrayList<>();
    private Context activity;
    LanguageArr languageArr;
    ItemClickReceiver itemClickReceiver;


    public MarketingAdapter(FragmentActivity activity, ArrayList<MarketingCoursesArr> data, ItemClickReceiver itemClickReceiver, LanguageArr languageArr) {
        this.activity = activity;
        this.data = data;
        this.itemClickReceiver = itemClickReceiver;
        this.languageArr = languageArr;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.description.setText(data.get(position).getShort_description());
        // Html.fromHtml renders markup in the joined label and value, e.g. "Last updated: 3 weeks
        // ago".
        holder.last_updated_time.setText(Html.fromHtml(languageArr.getLast_updated() + ": " + data.get(position).getLast_updated()));
        // Count then translated label, e.g. 8 and "Lessons" give "8 Lessons".
        holder.no_of_lessions.setText(data.get(position).getTotal_lesson() + " " + languageArr.getLessons());
        holder.minutes.setText(data.get(position).getCourse_duration());
        Glide.with(activity).load(data.get(position).getCourse_image()).into(holder.image);

        // First letter upper case and the rest lower case, e.g. "FRENCH" becomes "French". This
        // expects a non-empty value. A null value leaves the text empty.
        if (data.get(position).getLanguage()!=null){
            holder.language.setText(data.get(position).getLanguage().substring(0,1).toUpperCase()+
                    data.get(position).getLanguage().substring(1,data.get(position).getLanguage().length()).toLowerCase());
        } else {
            holder.language.setText("");
        }

        // Same formatting as language, e.g. "ADVANCED" becomes "Advanced", with empty text shown
        // when it is null.
        if (data.get(position).getLevel()!=null){
            holder.txt_level.setText(data.get(position).getLevel().substring(0,1).toUpperCase()+
                    data.get(position).getLevel().substring(1,data.get(position).getLevel().length()).toLowerCase());
        } else {
            holder.txt_level.setText("");
        }

        // The rating arrives as text and must be numeric, e.g. "4.5" becomes 4.5f. A null rating
        // shows no stars.
        if (data.get(position).getRating() != null)
            holder.rating.setRating(Float.parseFloat(data.get(position).getRating()));
        else
            holder.rating.setRating(0);
        // A new listener is set on every bind and reports the slug of the entry at this bind's
        // position.
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickReceiver.onMarkettingItemClick(data.get(position).getSlug());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the superclass value, so every row has one view type and onCreateViewHolder can
        // ignore viewType.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_course, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row's child views once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
       TextView title, description, last_updated_time, minutes, no_of_lessions,txt_level,language;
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
            language=view.findViewById(R.id.language);
            txt_level=view.findViewById(R.id.txt_level);
        }
    }
}
