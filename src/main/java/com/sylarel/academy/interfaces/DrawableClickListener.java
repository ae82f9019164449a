/*
 * Callback that names, as one of four sides, which drawable of the field was tapped.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which compound drawable of a CustomEditText was tapped.
 */
public interface DrawableClickListener {

    enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }

    void onClick(DrawablePosition target);
}
