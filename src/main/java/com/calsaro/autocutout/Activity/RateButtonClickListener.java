package com.calsaro.autocutout.Activity;

import android.view.View;

/**
 * Opens the app's store page to rate it.
 */
class RateButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateApp();
    }
}
