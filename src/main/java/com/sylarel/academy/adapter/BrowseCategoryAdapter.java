/*
 * Lists parent categories in row_browse rows, each showing the category name and an icon glyph.
 * The icon arrives as a Java-escaped string. It is unescaped and shown as text in a TextView that
 * FontManager sets to the solid.otf typeface, so the character only reads as an icon in that font.
 * A tap passes the category's name, not an id, to BrowseItemClick. The list is kept by reference
 * from the constructor.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.BrowseItemClick;
import com.sylarel.academy.model.category.CategoryArr;
import com.sylarel.academy.utils.FontManager;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class BrowseCategoryAdapter extends RecyclerView.Adapter<BrowseCategoryAdapter.ViewHolder> {
    Context activity;
    BrowseItemClick clickReceiver;
    private ArrayList<CategoryArr> data = new ArrayList<>();

    public BrowseCategoryAdapter(FragmentActivity activity, ArrayList<CategoryArr> data, BrowseItemClick clickReceiver) {
        this.data = data;
        this.activity = activity;
        this.clickReceiver = clickReceiver;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getParent_cat_name());
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets the display name, so anything it does with the tap depends on
                // that text.
                clickReceiver.browseItemClick(data.get(position).getParent_cat_name());
            }
        });

        String categoryImage=data.get(position).getParent_icon_unicode();
        // unescapeJava turns escape sequences into real characters. For example, a backslash, "u"
        // and four hex digits become the single character with that code, which the icon font then
        // draws.
        categoryImage= StringEscapeUtils.unescapeJava(categoryImage);
        holder.image.setText(categoryImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_browse, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout main_view;
        TextView image;
        Typeface iconFont;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt);
            image = view.findViewById(R.id.categoryImage);
            main_view = view.findViewById(R.id.main_view);

            // The typeface is fetched each time a holder is created, using the adapter's context.
            // It is applied only to the icon view, so the title keeps the layout's font.
            iconFont = FontManager.getTypeface(activity, "fonts/solid.otf");
            FontManager.markAsIconContainer(view.findViewById(R.id.categoryImage), iconFont);
        }
    }
}
