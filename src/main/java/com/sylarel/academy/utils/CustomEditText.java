/*
 * Taps are recognised on release only: onTouchEvent asks drawableAt whether the lift point lies in
 * the strip of a compound drawable and, if so, calls the listener and swallows the event; with no
 * listener set, every touch goes to the normal EditText handling.
 */
package com.sylarel.academy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylarel.academy.interfaces.DrawableClickListener;
import com.sylarel.academy.interfaces.DrawableClickListener.DrawablePosition;

/**
 * EditText that reports a tap on one of its compound drawables to a DrawableClickListener. Such a
 * tap is consumed; any other touch is handled as usual.
 */
public class CustomEditText extends AppCompatEditText {

    private DrawableClickListener listener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move events always go to super; only the release can be swallowed.
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawablePosition position = drawableAt(event.getX(), event.getY());
            if (position != null) {
                listener.onClick(position);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The drawable whose strip along the edge holds the point, checked right, left, top, bottom;
     * null when none does.
     */
    private DrawablePosition drawableAt(float x, float y) {
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables() returns left, top, right, bottom. The strip is the drawable's
        // width plus padding: a width of 300, right padding of 16 and a 24-wide icon make x from
        // 260 count as RIGHT.
        if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return DrawablePosition.RIGHT;
        }
        // Bounds that were never set have zero size, which leaves only the padding as the strip.
        if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return DrawablePosition.LEFT;
        }
        if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return DrawablePosition.BOTTOM;
        }
        return null;
    }
}
