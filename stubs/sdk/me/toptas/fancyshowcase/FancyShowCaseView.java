/*
 * Stand-in for FancyShowCaseView of the FancyShowCaseView library (me.toptas.fancyshowcase), which
 * the Maven repositories here do not serve. A small working replacement written from
 * DashboardActivity's use: only the members it calls.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * A dimmed overlay over the activity that outlines the focused view and shows a title beside it.
 * A tap anywhere removes it and calls onDismiss.
 */
public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private final View focusView;
    private final TextView titleView;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect focusRect = new Rect();
    private DismissListener dismissListener;

    private FancyShowCaseView(Activity activity, View focusView, String title) {
        super(activity);
        this.activity = activity;
        this.focusView = focusView;
        setBackgroundColor(0xB3000000);
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.WHITE);
        outline.setStrokeWidth(padding / 8f);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(FancyShowCaseView.this);
                if (dismissListener != null) {
                    dismissListener.onDismiss(null);
                }
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** Lays the overlay over the activity's content. */
    public void show() {
        // Adds the overlay at once, with no enter animation, whereas the library's show plays a
        // circular reveal by default.
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2];
        int[] focus = new int[2];
        getLocationInWindow(own);
        // With no focusOn this fails here, as focusView is null; the library then shows the
        // overlay with just the title.
        focusView.getLocationInWindow(focus);
        focusRect.set(focus[0] - own[0], focus[1] - own[1],
                focus[0] - own[0] + focusView.getWidth(), focus[1] - own[1] + focusView.getHeight());
        // The title goes above a view in the lower half, else below it.
        titleView.setY(focusRect.centerY() > getHeight() / 2
                ? focusRect.top - titleView.getHeight() : focusRect.bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only a rectangle outline marks the focus here, with nothing cut out, whereas the library
        // by default cuts a circular hole in the dimmed background.
        canvas.drawRect(focusRect, outline);
    }

    public static class Builder {

        private final Activity activity;
        private View focusView;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, focusView, title);
        }
    }
}
