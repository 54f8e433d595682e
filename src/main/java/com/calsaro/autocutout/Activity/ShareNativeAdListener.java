package com.calsaro.autocutout.Activity;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calsaro.autocutout.R;

/**
 * Puts a loaded native ad into adContainer and hides layoutShare in its place.
 */
class ShareNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareActivity shareActivity;

    ShareNativeAdListener(ShareActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Without a network the loaded ad is dropped and the layout is left unchanged.
        if (this.shareActivity.isNetworkAvailable()) {
            this.shareActivity.adContainer.setVisibility(View.VISIBLE);
            this.shareActivity.layoutShare.setVisibility(View.GONE);
            // There is no parent at inflate time because the view is attached to adContainer below.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.shareActivity.getLayoutInflater().inflate(R.layout.native_ad_view, null);
            this.shareActivity.populateNativeAd(nativeAd, adView);
            // Clearing first keeps only one ad view in the frame.
            this.shareActivity.adContainer.removeAllViews();
            this.shareActivity.adContainer.addView(adView);
        }

    }
}
