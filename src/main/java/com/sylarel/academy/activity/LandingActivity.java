/*
 * First screen, showing three slider fragments in a ViewPager with a TabLayout tied to the pager
 * as its page indicator, plus two buttons. Sign in opens SignInActivity on top of this screen,
 * while browse opens DashboardActivity and finishes this one. Button texts come from the inherited
 * langResponse.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.fragment.slider.SliderFragment1;
import com.sylarel.academy.fragment.slider.SliderFragment2;
import com.sylarel.academy.fragment.slider.SliderFragment3;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LandingActivity extends BaseActivity implements View.OnClickListener{

    TabLayout tabLayout;
    ViewPager view_pager;
    Button sign_in,browse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        tabLayout = findViewById(R.id.tabLayout);
        view_pager = findViewById(R.id.view_pager);
        sign_in = findViewById(R.id.sign_in);
        browse = findViewById(R.id.browse);


        sign_in.setOnClickListener(this);
        browse.setOnClickListener(this);


        //Fragment
        Fragment one = new SliderFragment1();
        Fragment two = new SliderFragment2();
        Fragment three = new SliderFragment3();

        // Fragments are added before setAdapter, so the pager sees all three pages on its first
        // count.
        ScreenSlidePagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // addFragment does not store the title argument, so the labels passed here have no effect.
        pagerAdapter.addFragment(one, "1");
        pagerAdapter.addFragment(two, "1");
        pagerAdapter.addFragment(three, "2");
        view_pager.setAdapter(pagerAdapter);

        // Tabs are built from the adapter's pages; because getPageTitle is not overridden, they
        // get no titles from it.
        tabLayout.setupWithViewPager(view_pager);

        setTextData();

    }

    private void setTextData(){
        sign_in.setText(langResponse.getSign_in());
        browse.setText(langResponse.getBrowse());
    }

    @Override
    @Subscribe
    public void onEvent(EventObject event) {

    }

    @Override
    public void onUserInteraction() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.sign_in:

                // No flags and no finish, so back from sign-in returns here.
                Intent i = new Intent(this,SignInActivity.class);
                startActivity(i);
                break;
            case R.id.browse:


                // Browse finishes this screen after starting the dashboard, so it is not kept
                // behind it.
                Intent j = new Intent(this,DashboardActivity.class);
                j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(j);
                finish();

                break;
        }
    }

    /**
     * List-backed adapter: a page's position is its index in mFragmentList, in the order the
     * fragments were added.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance for a position each time, valid for 0 to getCount()
            // minus 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);

        }

    }
}
