/*
 * Static intro page that fills its two labels from the langResponse inherited from BaseFragment
 * when the view is created; it never updates them afterwards.
 */
package com.sylarel.academy.fragment.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Second intro page of the landing slider: the title2 and content2 labels.
 */
public class SliderFragment2 extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_2, container, false);
        TextView title = view.findViewById(R.id.slider_title);
        TextView text = view.findViewById(R.id.slider_text);
        // langResponse must already be loaded when the view is built, since getTitle2 is called on
        // it directly.
        title.setText(langResponse.getTitle2());
        text.setText(langResponse.getContent2());
        return view;
    }

    /**
     * Required override of BaseFragment's onEvent; this page ignores every event, as its labels
     * need no refresh.
     */
    @Override
    @Subscribe
    public void onEvent(EventObject event) {

    }
}
