/*
 * Stand-in for SlidingRootNavBuilder of the sliding-root-nav library (com.yarolegovich), which the
 * Maven repositories here do not serve. A small working replacement written from
 * DashboardActivity's use: only the members it calls.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

/**
 * Puts a menu layout behind an activity's content view, after setContentView, so that the menu's
 * views are found by the activity's findViewById.
 */
public class SlidingRootNavBuilder {

    private static final String EXTRA_OPENED = "sliding_root_nav_opened";

    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickable = true;
    private Bundle savedState;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The toolbar's navigation button opens and closes the menu. */
    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickable = clickable;
        return this;
    }

    /** The activity's saved state; the menu comes back open if it was open when saved. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    /**
     * The library's inject also wraps the activity's content view, but it adds drag handling and
     * an animated, scaling slide; none of that is set up here.
     */
    public SlidingRootNav inject() {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        View content = contentFrame.getChildAt(0);
        contentFrame.removeView(content);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, contentFrame, false);
        final SlidingRootNav nav = new SlidingRootNav(activity, menu, content, contentClickable);
        contentFrame.addView(nav, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (toolbar != null) {
            // The icon jumps straight between hamburger and arrow here, while the library's toggle
            // turns it gradually as the menu slides.
            DrawerArrowDrawable toggle = new DrawerArrowDrawable(toolbar.getContext());
            toolbar.setNavigationIcon(toggle);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nav.isMenuOpened()) {
                        nav.closeMenu();
                    } else {
                        nav.openMenu();
                    }
                }
            });
            nav.setToggle(toggle);
        }

        if (savedState != null ? savedState.getBoolean(EXTRA_OPENED, menuOpened) : menuOpened) {
            nav.openMenu();
        }
        // Stores the open state in the Bundle the activity later gets back as its saved state.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                if (a == activity) {
                    outState.putBoolean(EXTRA_OPENED, nav.isMenuOpened());
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }
        });
        return nav;
    }
}
