package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for the image editor. Only a() acts, by loading a new interstitial.
 */
class ImageEditAdListener extends AdListener {
    final ImageEditActivity imageEditActivity;

    ImageEditAdListener(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void a() {
        this.imageEditActivity.loadInterstitialAd();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
