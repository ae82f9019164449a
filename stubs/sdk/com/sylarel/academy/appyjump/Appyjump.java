/*
 * Stand-in for the Appyjump ad service's client. The ad service is not rebuilt: this plain
 * stand-in lets the screens that ask for an ad run, and serves none.
 */
package com.sylarel.academy.appyjump;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Serves an ad of a kind for a placement into a container; here the container stays empty.
 */
public class Appyjump {

    public Appyjump(Activity activity, Ads_req_type type, String placement, FrameLayout container) {
    }

    public void Serve() {
    }
}
