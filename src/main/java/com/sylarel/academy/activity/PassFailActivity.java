/*
 * Bare AppCompatActivity: onCreate calls only the superclass and sets no content view.
 */
package com.sylarel.academy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PassFailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
