/*
 * A View that draws a red arc with a 5-pixel stroke in a fixed 200×200 box inset 5 pixels from the
 * corner. The arc starts at 0 degrees (3 o'clock) and sweeps clockwise by the current angle, which
 * starts at 0. setAngle only stores the value, so the caller must cause the redraw, as
 * CircleAngleAnimation does.
 */
package com.sylarel.academy.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {
    private final Paint paint;
    private final RectF rect;
    private float angle;

    private static final int START_ANGLE_POINT = 0;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Arc paint
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.RED);//set circle color

        //circle bounds
        rect = new RectF(5,5,205,205);

        //initial angle of circle
        angle= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // useCenter is false, so only the curve is stroked, with no lines to the center; a sweep
        // of 360 or more draws a full ring.
        canvas.drawArc(rect, START_ANGLE_POINT, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
