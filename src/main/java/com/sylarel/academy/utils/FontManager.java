/*
 * getTypeface loads each asset path at most once into a static cache that lives as long as the
 * process, and markAsIconContainer walks a view tree to apply such a typeface.
 */
package com.sylarel.academy.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Loads typefaces from assets once each, and applies one to icon views.
 */
public class FontManager {

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * Sets the typeface on a TextView, or on every TextView under a ViewGroup.
     */
    public static void markAsIconContainer(View view, Typeface typeface) {
        // Groups are tested first and searched to any depth; every TextView subclass, such as
        // Button, gets the typeface, and other leaf views are skipped.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                markAsIconContainer(group.getChildAt(i), typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
