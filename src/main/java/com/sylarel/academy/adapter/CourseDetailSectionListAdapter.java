/*
 * Feeds an ExpandableListView with two levels. Groups are Section_lesson entries, and the children
 * are each section's getSection_lessons list. A group row shows the section title, total time and
 * lesson count. A child row shows the lesson title and duration, and a tap on it calls
 * OpenSectionItem.openLession with the lesson slug and both positions. Ids are plain positions and
 * hasStableIds is false, and the section list is held by reference from the constructor.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.interfaces.OpenSectionItem;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.course_details.Section_lesson;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseDetailSectionListAdapter extends BaseExpandableListAdapter {
    ArrayList<HashMap<String, String>> arraylist;
    ArrayList<Section_lesson> sectionLession;
    OpenSectionItem item;
    LanguageArr langResponse;
    private Context context;

    /**
     * The CourseDetailActivity serves as the context used to get the layout inflater.
     */
    public CourseDetailSectionListAdapter(CourseDetailActivity courseDetailActivity, ArrayList<Section_lesson> sectionLession, OpenSectionItem item, LanguageArr langResponse) {
        this.context = courseDetailActivity;
        this.sectionLession = sectionLession;
        this.item = item;
        this.langResponse = langResponse;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the raw child.
        return this.sectionLession.get(groupPosition).getSection_lessons().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index within its group, so the same ids repeat across groups.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row keeps its views and only gets new text. The listener is replaced on each
        // call, so it always refers to the current positions.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.row_child_section, null);
        }
        TextView text = convertView.findViewById(R.id.txt);
        TextView lession_time = convertView.findViewById(R.id.lession_time);
        text.setText(this.sectionLession.get(groupPosition).getSection_lessons().get(childPosition).getTitle());
        lession_time.setText(this.sectionLession.get(groupPosition).getSection_lessons().get(childPosition).getDuration());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // For example, a tap on the second lesson of the first section calls
                // openLession(slug, 0, 1).
                item.openLession(sectionLession.get(groupPosition).getSection_lessons().get(childPosition).getLesson_slug(), groupPosition, childPosition);

            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is read from the section's lesson list on every call, so it follows changes to
        // that list.
        return this.sectionLession.get(groupPosition).getSection_lessons().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.sectionLession.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.sectionLession.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.txt_group_section_lession, null);
        }
        TextView text = convertView.findViewById(R.id.txt);
        TextView mins = convertView.findViewById(R.id.mins);
        TextView total_lessions = convertView.findViewById(R.id.total_lessions);
        text.setText(this.sectionLession.get(groupPosition).getTitle());
        mins.setText(this.sectionLession.get(groupPosition).getSection_total_time());
        // Uses a fixed English suffix, e.g. 5 becomes "5 Lessons", with no lookup in langResponse.
        total_lessions.setText(this.sectionLession.get(groupPosition).getSection_total_lesson() + " Lessons");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are positions, which change when the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so child rows can be clicked and reach the listener set in
        // getChildView.
        return true;
    }
}
