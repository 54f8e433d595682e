package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for the image editor. Only onAdClosed acts, by loading a new interstitial.
 */
class ImageEditAdListener extends AdListener {
    final ImageEditActivity imageEditActivity;

    ImageEditAdListener(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.imageEditActivity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
