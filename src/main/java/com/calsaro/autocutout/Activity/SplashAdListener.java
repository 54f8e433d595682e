package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Splash ad callbacks. Only onAdClosed acts, by requesting another ad.
 */
class SplashAdListener extends AdListener {
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.splashActivity.loadAdRequest();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
