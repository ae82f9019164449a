/*
 * Static wrapper that sends debug output through one method, which calls Log.d with the given tag.
 */
package com.sylarel.academy.manager;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class LogManager {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
