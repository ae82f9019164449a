/*
 * Builds the group once, at construction, by walking the view tree, and then acts as the shared
 * checked-change listener of every button it found. Buttons added to the tree later are not part
 * of the group.
 */
package com.sylarel.academy.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * Makes the RadioButtons found anywhere under a container, nested layouts included, act as one
 * group: checking one unchecks the others. Only the button that becomes checked is reported.
 */
public class AdvRadioGroup implements CompoundButton.OnCheckedChangeListener {

    /**
     * Called with the button that has just been checked.
     */
    public interface OnButtonCheckedListener {
        void onButtonChecked(CompoundButton button);
    }

    /**
     * Filled only by collect during construction; each button in it gets this object as its
     * listener, replacing any listener set on it before.
     */
    private final ArrayList<RadioButton> buttons = new ArrayList<>();
    private OnButtonCheckedListener listener;

    public AdvRadioGroup(View group) {
        collect(group);
    }

    /**
     * Depth-first walk: a RadioButton is taken as a leaf, any other ViewGroup is searched child by
     * child, and all other views are skipped.
     */
    private void collect(View view) {
        if (view instanceof RadioButton) {
            buttons.add((RadioButton) view);
            ((RadioButton) view).setOnCheckedChangeListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    public void setOnButtonCheckedListener(OnButtonCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the other buttons below calls back here with false, so this return ends that
        // chain at once. Checking B among A, B and C unchecks A and C, each of which returns here,
        // and B is reported once.
        if (!isChecked) {
            return;
        }
        for (RadioButton other : buttons) {
            if (other != button) {
                other.setChecked(false);
            }
        }
        // The listener is optional; without one the group still keeps a single button checked.
        if (listener != null) {
            listener.onButtonChecked(button);
        }
    }
}
