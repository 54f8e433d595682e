/*
 * Click handler that copies the privacy link into AppConfig.webUrl, the address WebActivity loads,
 * before starting that screen, so this order matters.
 */
package com.calsaro.autocutout.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Shows the privacy page inside the app.
 */
class PrivacyClickListener implements View.OnClickListener {
    final MainActivity activity;

    PrivacyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppConfig.webUrl = AppConfig.privacyLink;
        activity.startActivity(new Intent(activity, WebActivity.class));
    }
}
