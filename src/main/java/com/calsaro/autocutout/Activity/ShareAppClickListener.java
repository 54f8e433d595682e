/*
 * Click handler that holds the home activity and forwards each click to its shareImage method,
 * where the sharing happens.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

/**
 * Shares the app with its picture.
 */
class ShareAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage();
    }
}
