/*
 * Screen that only injects itself: after super.onCreate it asks JobsApplication's component to
 * fill its Application field.
 */
package com.valdera.app.ui.activity;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valdera.app.JobsApplication;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity {
    @Inject
    Application application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().inject(this);
    }
}
