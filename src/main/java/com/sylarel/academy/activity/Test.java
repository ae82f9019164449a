/*
 * Minimal activity that only inflates the activity_test layout on creation and keeps no state or
 * behaviour of its own.
 */
package com.sylarel.academy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylarel.academy.R;

public class Test extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
