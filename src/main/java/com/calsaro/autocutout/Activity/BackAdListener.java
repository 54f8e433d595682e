/*
 * Reacts to BackActivity's interstitial ad events: a finished load sets adShown, and closing the
 * ad requests a new one and opens ThankYouActivity.
 */
package com.calsaro.autocutout.Activity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

class BackAdListener extends AdListener {
    final BackActivity backActivity;

    BackAdListener(BackActivity activity) {
        this.backActivity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        this.backActivity.loadInterstitialAd();
        Intent intent = new Intent(this.backActivity, ThankYouActivity.class);
        this.backActivity.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        // The exit click listener reads this flag to choose between showing the ad and finishing
        // the app.
        this.backActivity.adShown = true;
    }

    @Override
    public void onAdOpened() {
    }
}
