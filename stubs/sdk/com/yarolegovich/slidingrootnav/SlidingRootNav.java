/*
 * Stand-in for SlidingRootNav of the sliding-root-nav library (com.yarolegovich), which the Maven
 * repositories here do not serve. A small working replacement written from DashboardActivity's
 * use; SlidingRootNavBuilder.inject() creates it.
 */
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The activity's new root: the menu lies behind the content and is hidden while closed; opening
 * slides the content aside to show the menu's start.
 */
public class SlidingRootNav extends FrameLayout {

    /** Share of the width the content moves aside when the menu opens. */
    private static final float OPEN_FRACTION = 0.7f;

    private final View menu;
    private final View content;
    private final boolean contentClickableWhenOpened;
    private DrawerArrowDrawable toggle;
    private boolean opened;

    SlidingRootNav(Context context, View menu, View content, boolean contentClickableWhenOpened) {
        super(context);
        this.menu = menu;
        this.content = content;
        this.contentClickableWhenOpened = contentClickableWhenOpened;
        addView(menu);
        addView(content);
    }

    public boolean isMenuOpened() {
        return opened;
    }

    /**
     * The menu opens at once here. The library's openMenu animates the slide and scales the
     * content, and the library also lets the user drag the menu open.
     */
    public void openMenu() {
        opened = true;
        apply();
    }

    public void closeMenu() {
        opened = false;
        apply();
    }

    /** The toolbar icon that follows the menu: a hamburger when closed, an arrow when open. */
    void setToggle(DrawerArrowDrawable toggle) {
        this.toggle = toggle;
        apply();
    }

    private void apply() {
        menu.setVisibility(opened ? VISIBLE : INVISIBLE);
        content.setTranslationX(opened ? getWidth() * OPEN_FRACTION : 0);
        if (toggle != null) {
            toggle.setProgress(opened ? 1f : 0f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The distance depends on the width, which is only known once laid out.
        apply();
    }

    /**
     * Unless the content stays clickable, a touch on the content of an open menu goes to this
     * layout instead, and a tap there closes the menu.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return opened && !contentClickableWhenOpened && ev.getX() >= content.getX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && opened) {
            closeMenu();
        }
        return true;
    }
}
