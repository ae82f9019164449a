/*
 * Each helper starts its own transaction and commits it asynchronously, so the change shows only
 * after the main thread's current work; the variants differ in add versus replace and in whether
 * Back undoes the step.
 */
package com.sylarel.academy.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions on an activity's support fragment manager. Fragments put on the back stack
 * stay attached, so an added fragment keeps the ones below it started.
 */
public class FragmentFactory {

    /**
     * Replaces the container's content; the back stack is left as it is.
     */
    public static void replaceFragment(Fragment fragment, int containerId, FragmentActivity activity, String tag) {
        // commit() throws IllegalStateException if the activity has already saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    public static void replaceFragment(Fragment fragment, int containerId, FragmentActivity activity) {
        // With a null tag, the fragment cannot be found later by tag.
        replaceFragment(fragment, containerId, activity, null);
    }

    /**
     * Adds the fragment on top of the container's content and puts the step on the back stack.
     */
    public static void addFragment(Fragment fragment, int containerId, FragmentActivity activity, String tag) {
        // The tag also names the back-stack entry; Back removes this fragment and shows the one
        // beneath again.
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Replaces the container's content and puts the step on the back stack.
     */
    public static void replaceFragmentBackStack(Fragment fragment, int containerId, FragmentActivity activity, String tag) {
        // Back undoes the replace and brings the earlier fragment back into the container.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Pops the whole back stack. The pop is queued, so transactions committed afterwards run after
     * it.
     */
    public static void removedBack(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
