package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Splash ad callbacks. Only a() acts, by requesting another ad.
 */
class SplashAdListener extends AdListener {
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void a() {
        this.splashActivity.loadAdRequest();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
