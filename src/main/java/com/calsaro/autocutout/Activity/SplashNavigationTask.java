/*
 * Ends the splash screen. If the activity is still visible, it opens MainActivity, offers the
 * interstitial and finishes; otherwise it calls onBackPressed() instead of navigating.
 */
package com.calsaro.autocutout.Activity;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final SplashActivity splashActivity;

    SplashNavigationTask(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        if (this.splashActivity.isVisible) {
            Intent intent = new Intent(this.splashActivity, MainActivity.class);
            this.splashActivity.startActivity(intent);
            this.splashActivity.showInterstitialIfReady();
            this.splashActivity.finish();
        } else {
            this.splashActivity.onBackPressed();
        }

    }
}
