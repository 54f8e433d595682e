package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Free-crop ad callbacks. Only onAdClosed acts, by loading a new interstitial.
 */
class FreeCropAdListener extends AdListener {
    final FreeCropActivity freeCropActivity;

    FreeCropAdListener(FreeCropActivity activity) {
        this.freeCropActivity = activity;
    }

    @Override
    public void onAdClosed() {
        freeCropActivity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
