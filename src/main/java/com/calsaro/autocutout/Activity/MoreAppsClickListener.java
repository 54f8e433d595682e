/*
 * Click handler that holds the home activity and forwards every click to its openAcLink method.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

/**
 * Opens the maker's other apps.
 */
class MoreAppsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAcLink();
    }
}
