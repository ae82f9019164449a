/*
 * A fragment for one course that shows two tappable text entries, with labels taken from the
 * shared language response. One entry opens CourseDetailActivity for the course slug; the other
 * sends a share message through the system chooser. Course id, user id and slug are read back from
 * the arguments bundle in onCreate, but the click handlers use only slug. The event subscription
 * has an empty body, so bus events change nothing on this screen.
 */
package com.sylarel.academy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.eventbus.EventObject;

import org.greenrobot.eventbus.Subscribe;

public class AboutSectionDetails extends BaseFragment implements View.OnClickListener {

    TextView txt_about,txt_share;
    String course_id,user_id,slug;

    /**
     * No-argument constructor, which the framework uses when it re-creates the fragment; the
     * values then come only from the restored arguments.
     */
    public AboutSectionDetails() {
    }

    /**
     * The values are kept in the arguments Bundle too, and read back in onCreate, so a re-created
     * fragment has them.
     */
    public AboutSectionDetails(String course_id,String userId,String slug) {
        this.course_id=course_id;
        user_id=userId;
        this.slug=slug;
        Bundle args=new Bundle();
        args.putString("course_id",course_id);
        args.putString("user_id",userId);
        args.putString("slug",slug);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; if the empty constructor was used and none was set,
        // getArguments() is null and this line throws.
        course_id=getArguments().getString("course_id");
        user_id=getArguments().getString("user_id");
        slug=getArguments().getString("slug");
    }

    @Override
    @Subscribe
    public void onEvent(EventObject eventObject) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_section_detail, container, false);
        txt_about=view.findViewById(R.id.txt_about);
        txt_share=view.findViewById(R.id.txt_share);
        txt_about.setOnClickListener(this);
        txt_share.setOnClickListener(this);
        // Labels come from langResponse, a field of the base class, which must already be filled
        // when the view is created.
        setTextValue();
        return view;
    }

    private void setTextValue() {
        txt_about.setText(langResponse.getAbout_course());
        txt_share.setText(langResponse.getShare_course());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_about:
                openDetailPage(slug);
                break;
            case R.id.txt_share:
                // The share text from the language response comes first, followed by a fixed site
                // address ending in the slug; the whole string goes out as one plain-text message.
                share(langResponse.getShare_content_key()+"https://academy.example//n"+slug);
                break;
        }
    }

    private void share(String link) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser makes the system show an app picker every time, titled Share, instead of
        // sending straight to a default app.
        startActivity(Intent.createChooser(share, "Share"));
    }

    private void openDetailPage(String slug) {
        Intent intent=new Intent(getActivity(), CourseDetailActivity.class);
        // The slug, not course_id, is passed under CourseDetailActivity.ID.
        intent.putExtra(CourseDetailActivity.ID,slug);
        startActivity(intent);
    }
}
