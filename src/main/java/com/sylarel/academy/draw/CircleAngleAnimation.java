/*
 * An Animation that moves a Circle's sweep from the angle it had at construction to a target
 * angle. It sets an interpolated value on every frame.
 */
package com.sylarel.academy.draw;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleAngleAnimation extends Animation {

    private Circle circle;

    private float oldAngle;
    private float newAngle;

    public CircleAngleAnimation(Circle circle, int newAngle) {
        // The start angle is captured here, so any change made to the circle after construction
        // but before the animation runs is overwritten.
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
        this.circle = circle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, old 0, new 270 and interpolatedTime 0.5 give 135.
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);

        circle.setAngle(angle);
        circle.requestLayout();
    }
}
