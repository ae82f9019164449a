/*
 * Feeds a two-level expandable list in which each group is a parent category from the CategoryArr
 * list and its children are that category's subcategories. Group rows show the category name next
 * to an icon glyph drawn with an icon font. Child rows show the subcategory name. Tapping a child
 * sends its slug and name to the DashboardOnItem callback, and group rows get no click listener
 * here.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.DashboardOnItem;
import com.sylarel.academy.model.category.CategoryArr;
import com.sylarel.academy.model.category.SubcategoryArr;
import com.sylarel.academy.utils.FontManager;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class NavigationAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group positions index this list directly, and child positions index each category's
     * getSubcategoryArr(), which must be non-null for the count and child lookups.
     */
    ArrayList<CategoryArr> data;
    DashboardOnItem item;
    /**
     * The font is loaded again on every group bind and stored here each time.
     */
    Typeface iconFont;

    public NavigationAdapter(Context context, ArrayList<CategoryArr> data, DashboardOnItem item) {
        this.context = context;
        this.data = data;
        this.item = item;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        return data.get(groupPosition).getSubcategoryArr().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, and since hasStableIds returns false the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled convertView is reused, so only the first bind of a row inflates txt_child. It
        // is inflated without a parent, so the layout's root params are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.txt_child, null);
        }
        TextView txt = convertView.findViewById(R.id.txt);

        SubcategoryArr subcategoryArr = data.get(groupPosition).getSubcategoryArr().get(childPosition);

        txt.setText(subcategoryArr.getSub_cat_name());

        // Each bind sets a new listener, which reads the subcategory again at click time for the
        // captured group and child positions.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubcategoryArr subcategoryArr = data.get(groupPosition).getSubcategoryArr().get(childPosition);
                String slug_name=subcategoryArr.getSub_cat_slug();
                String categoryName=subcategoryArr.getSub_cat_name();
                item.onDashBoadSubcategoryItem(slug_name,categoryName);


            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return data.get(groupPosition).getSubcategoryArr().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // As with child rows, only a row with no recycled view is inflated.
            convertView = inf.inflate(R.layout.txt_header, null);

        }
        TextView txt = convertView.findViewById(R.id.txt);
        TextView categoryImage = convertView.findViewById(R.id.categoryImage);

        txt.setText(data.get(groupPosition).getParent_cat_name());

        // unescapeJava turns Java escape sequences in the stored icon code into the characters
        // they stand for, which the icon font then draws.
        String iconCode = data.get(groupPosition).getParent_icon_unicode();
        ((TextView) convertView.findViewById(R.id.categoryImage)).setText(StringEscapeUtils.unescapeJava(iconCode));
        // The font is loaded from assets on each group bind and handed to FontManager together
        // with the icon view.
        iconFont = FontManager.getTypeface(context, "fonts/solid.otf");
        FontManager.markAsIconContainer(convertView.findViewById(R.id.categoryImage), iconFont);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
