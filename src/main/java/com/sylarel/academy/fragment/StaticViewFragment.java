/*
 * Shows web content in a WebView. The target comes from the VALUE argument or the one-argument
 * constructor, and init loads it unless it is the literal "version", in which case nothing is
 * loaded. A spinner shows while the first page loads and is hidden when it finishes.
 */
package com.sylarel.academy.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventObject;

import org.greenrobot.eventbus.Subscribe;

public class StaticViewFragment extends BaseFragment {
    public static String TAG = "com.sylarel.academy.fragment.StaticViewFragment";
    /**
     * Key under which getInstance stores the value in the argument bundle and onCreate reads it
     * back.
     */
    public static final String VALUE = "com.sylarel.academy.fragment.StaticViewFragment";
    WebView web;
    ProgressBar progress;
    String value;

    public StaticViewFragment() {
    }

    public StaticViewFragment(String value) {
        this.value = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments replace the constructor value when present; getInstance is the path that
            // keeps the value across recreation.
            value = getArguments().getString(VALUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_static, container, false);
        init(rootView);
        return rootView;
    }

    @Override
    @Subscribe
    public void onEvent(EventObject event) {

    }


    private void init(View v) {
        progress = v.findViewById(R.id.progress);
        web = v.findViewById(R.id.web);
        // value must be non-null here; any text other than "version" enables JavaScript and is
        // passed straight to loadUrl.
        if (!value.equals("version")){
            web.getSettings().setJavaScriptEnabled(true);
            web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hidden on any page finish; onPageStarted does not show it again, so later
                    // navigations inside the WebView run without a spinner.
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // Reports the error description in a short toast and leaves the view as it is.
                    Toast.makeText(getActivity(), "Error:" + description,
                            Toast.LENGTH_SHORT).show();
                }
            });
            progress.setVisibility(View.VISIBLE);
            web.loadUrl(value);
        }
    }

    public static StaticViewFragment getInstance(String value) {
        StaticViewFragment f = new StaticViewFragment();
        Bundle args = new Bundle();
        args.putString(VALUE, value);
        f.setArguments(args);
        return f;
    }
}
