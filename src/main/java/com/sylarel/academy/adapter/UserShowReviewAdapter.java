/*
 * Lists a course's user reviews in a RecyclerView. onCreateViewHolder inflates row_review_list.
 * onBindViewHolder fills the name, date, star rating, review text and avatar from the User_reviews
 * item at a position, loading avatars through Picasso.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.model.course_details.User_reviews;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UserShowReviewAdapter extends RecyclerView.Adapter<UserShowReviewAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which the adapter reads directly for both the count and
     * binding.
     */
    private ArrayList<User_reviews> data = new ArrayList<>();
    Context activity;
    public UserShowReviewAdapter(CourseDetailActivity courseDetailActivity, ArrayList<User_reviews> data) {
        this.data = data;
        this.activity = courseDetailActivity;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getUser_name());
        holder.date.setText(data.get(position).getDate_added());
        if(data.get(position).getRating()!=null) {
            // The rating arrives as a string and must be numeric; "4.5" becomes 4.5 stars.
            holder.setRatingCourse.setRating(Float.parseFloat(data.get(position).getRating()));
        }
        if(data.get(position).getUser_image()!=null){
            // Both the memory and the network cache are bypassed, so the avatar is fetched again
            // on every bind.
            Picasso.get().load(data.get(position).getUser_image()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(holder.user_image);
        } else {
            // Cancelling any pending load stops an earlier request from painting over the
            // placeholder on a recycled row.
            Picasso.get().cancelRequest(holder.user_image);
            holder.user_image.setImageResource(R.drawable.place_holder);
        }
        holder.user_review.setText(data.get(position).getReview());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_review_list, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView date,name,user_review;
        RatingBar setRatingCourse;
        ImageView user_image;
        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            user_review= itemView.findViewById(R.id.user_review);
            setRatingCourse=itemView.findViewById(R.id.setRatingCourse);
            user_image=itemView.findViewById(R.id.user_image);
        }
    }
}
