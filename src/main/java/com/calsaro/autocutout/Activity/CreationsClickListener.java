/*
 * Click handler kept by the home screen: it holds MainActivity only to build the intent and start
 * the saved-pictures screen from it.
 */
package com.calsaro.autocutout.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the saved pictures.
 */
class CreationsClickListener implements View.OnClickListener {
    final MainActivity activity;

    CreationsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }
}
