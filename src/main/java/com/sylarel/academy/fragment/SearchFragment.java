/*
 * Provides the search screen. onCreate decodes the cached category and top-search lists from
 * preferences, and init binds them to a RecyclerView and a tag group and wires the search box. A
 * typed query or a tapped tag opens SubCategoryDetailActivity, while tapping a category opens
 * SearchActivity; each carries the text as both "data" and "name", with "type" set to "2".
 * Listener callbacks also react to a showcase dismiss and a SearchView close.
 */
package com.sylarel.academy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.SearchActivity;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.SubCategoryDetailActivity;
import com.sylarel.academy.adapter.BrowseCategoryAdapter;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.BrowseItemClick;
import com.sylarel.academy.model.category.CategoryArr;
import com.sylarel.academy.model.category.MostlySearchArr;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;
import me.toptas.fancyshowcase.listener.DismissListener;

import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BaseFragment implements BrowseItemClick, View.OnClickListener, DismissListener, SearchView.OnCloseListener {
    private ArrayList<CategoryArr> categoryArr = new ArrayList<>();
    private ArrayList<MostlySearchArr> mostlySearchArrs = new ArrayList<>();
    private SearchView.OnQueryTextListener queryTextListener;
    MenuItem searchItem;
    private SearchView searchView = null;
    /**
     * Tag strings for the tag group; getMostlyArrayString fills this same list and returns it, so
     * init creates a new one first.
     */
    ArrayList<String> mStringTagList;
    TextView browse;
    TextView heading_top_searches;

    EditText edtSearch;
    TagGroup mTagGroup;
    RecyclerView category_listing;

    public static SearchFragment newInstance(String start, String end) {
        SearchFragment fragment = new SearchFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The "[]" defaults make an absent preference decode to an empty list instead of null, so
        // init can build the adapter and the tags without a null check.
        categoryArr = getCategoryArray(db.getPref("arr_categoty", "[]"));
        mostlySearchArrs = getMostlySearchArray(db.getPref("arr_mostly_search", "[]"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View v) {
        mStringTagList = new ArrayList<>();
        edtSearch = v.findViewById(R.id.edtSearch);
        mTagGroup = v.findViewById(R.id.tag_group);
        category_listing = v.findViewById(R.id.category_listing);
        heading_top_searches = v.findViewById(R.id.heading_top_searches);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        category_listing.setLayoutManager(manager);
        BrowseCategoryAdapter adapter = new BrowseCategoryAdapter(getActivity(), categoryArr, this);
        category_listing.setAdapter(adapter);
        browse = v.findViewById(R.id.browse);
        // Must follow the reset at the top of init; called on a list that already holds words, it
        // would append them again and show duplicates.
        mStringTagList = getMostlyArrayString(mostlySearchArrs);
        mTagGroup.setTags(mStringTagList);
        browse.setText(langResponse.getBrowse_categories());
        // Tapping a tag runs the same lookup as typing that word into the search box.
        mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String name) {
                Intent intent = new Intent(getActivity(), SubCategoryDetailActivity.class);
                intent.putExtra("data", name);
                intent.putExtra("name", name);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        // Fires for any editor action; an empty query does nothing, and returning false leaves the
        // event unconsumed so default handling still runs.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!edtSearch.getText().toString().isEmpty()) {
                    String searchName = edtSearch.getText().toString();
                    Intent intent = new Intent(getActivity(), SubCategoryDetailActivity.class);
                    intent.putExtra("data", searchName);
                    intent.putExtra("name", searchName);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                return false;
            }
        });
        // The top-searches heading is hidden when there are no cached words, so no empty section
        // title shows.
        if (mStringTagList.isEmpty()) {
            heading_top_searches.setVisibility(View.GONE);
        } else {
            heading_top_searches.setVisibility(View.VISIBLE);
            heading_top_searches.setText(langResponse.getTop_searches());
        }

    }

    /**
     * Appends each entry's word to mStringTagList in stored order; for example, two entries give
     * two tags in that order.
     */
    private ArrayList<String> getMostlyArrayString(ArrayList<MostlySearchArr> mostlyArr) {
        for (int i = 0; i < mostlyArr.size(); i++)
            mStringTagList.add(mostlyArr.get(i).getWord());
        return mStringTagList;
    }

    /**
     * Gson decodes the JSON array into the list type given by the TypeToken, and the result is
     * returned as ArrayList.
     */
    private ArrayList<CategoryArr> getCategoryArray(String categoryArrayListStr) {
        Type type = new TypeToken<List<CategoryArr>>() {
        }.getType();
        return gson.fromJson(categoryArrayListStr, type);

    }

    private ArrayList<MostlySearchArr> getMostlySearchArray(String mostlySearchArryListStr) {
        Type type = new TypeToken<List<MostlySearchArr>>() {
        }.getType();
        return gson.fromJson(mostlySearchArryListStr, type);

    }

    @Override
    public void browseItemClick(String categoryName) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("data", categoryName);
        intent.putExtra("name", categoryName);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void onSkipped(String tag) {

    }

    @Override
    @Subscribe
    public void onEvent(EventObject event) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDismiss(String tag) {
        // Saves the "screen_search" flag as true when the showcase is dismissed.
        db.savePref("screen_search", true);
    }

    /**
     * Restores the dashboard title to the localized search label; the cast requires the host to be
     * DashboardActivity, and returning false lets SearchView apply its default close behavior.
     */
    @Override
    public boolean onClose() {
        ((DashboardActivity) getActivity()).title.setText(langResponse.getSearch());
        return false;
    }
}
