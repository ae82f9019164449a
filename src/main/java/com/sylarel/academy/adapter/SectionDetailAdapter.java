/*
 * Feeds an ExpandableListView with a course's curriculum. Each group is a Course_content_sidebar
 * section, and its children are that section's Section_lessons. Group rows show the section title,
 * total time and lesson count. Child rows show a lesson's title and duration, and are highlighted
 * when their slug equals current_slug. Tapping a lesson passes its slug and its group and child
 * positions to the SectionItemClick receiver.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.SectionItemClick;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.section_lessions.Course_content_sidebar;
import com.sylarel.academy.model.section_lessions.Section_lessons;

import java.util.ArrayList;

public class SectionDetailAdapter extends BaseExpandableListAdapter {

    private Context context;
    ArrayList<Course_content_sidebar> data;
    /**
     * Slug of the lesson to highlight. It is compared with each child's slug and must be non-null,
     * because equals is called on it.
     */
    String current_slug;
    SectionItemClick sectionItemClick;
    LanguageArr langResponse;
    public SectionDetailAdapter(Context context, ArrayList<Course_content_sidebar> data, String current_slug, SectionItemClick sectionItemClick, LanguageArr langResponse) {
        this.context=context;
        this.data=data;
        this.data=data;
        this.current_slug=current_slug;
        this.sectionItemClick=sectionItemClick;
        this.langResponse=langResponse;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // The lookup has two levels: the section at groupPosition, then the lesson at
        // childPosition within that section's lesson list.
        return this.data.get(groupPosition).getSection_lessons().get(childPosition);
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates a new row only when the list offers no recycled view to reuse.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.row_child_section, null);
        }

        TextView txt=view.findViewById(R.id.txt);
        TextView lession_time=view.findViewById(R.id.lession_time);
        txt.setText(data.get(groupPosition).getSection_lessons().get(childPosition).getTitle());
        lession_time.setText(data.get(groupPosition).getSection_lessons().get(childPosition).getDuration());

        // Both branches set a background because a reused view may still carry another lesson's
        // highlight.
        if(current_slug.equals(data.get(groupPosition).getSection_lessons().get(childPosition).getLesson_slug())){
            view.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        }
        else{
            view.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reports the tapped lesson's slug together with its group and child positions, so
               // the receiver knows both which lesson and where it sits.
               sectionItemClick.openSectionLession(data.get(groupPosition).getSection_lessons().get(childPosition).getLesson_slug(),groupPosition,childPosition);
            }
        });
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the number of lessons in the section at groupPosition; an empty lesson list
        // gives a group with no children.
        return this.data.get(groupPosition).getSection_lessons().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return this.data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.data.size();
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.row_enroll_group, null);
        }
        TextView txt=view.findViewById(R.id.txt);
        TextView mins=view.findViewById(R.id.mins);
        TextView total_lessions=view.findViewById(R.id.total_lessions);
        LinearLayout linear=view.findViewById(R.id.linear);
        txt.setText(data.get(groupPosition).getTitle());
        mins.setText(data.get(groupPosition).getSection_total_time());
        // Joins the lesson count and the localized label; 4 with label L gives "4 L".
        total_lessions.setText(data.get(groupPosition).getSection_total_lesson()+" "+langResponse.getLessons());
        return view;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id follows the position
        // rather than the lesson.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every lesson row counts as selectable.
        return true;
    }
}
