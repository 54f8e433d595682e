package com.calsaro.autocutout.Activity;

import android.view.View;

/**
 * Exit button handler.
 */
class BackExitClickListener implements View.OnClickListener {
    final BackActivity backActivity;

    BackExitClickListener(BackActivity activity) {
        this.backActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // adShown is set by BackAdListener.onAdLoaded(). Until then the app exits directly.
        if (this.backActivity.adShown) {
            this.backActivity.showInterstitialAd();
        } else {
            this.backActivity.finishAffinity();
        }

    }
}
