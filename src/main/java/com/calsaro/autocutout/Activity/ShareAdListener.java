package com.calsaro.autocutout.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for the share screen.
 */
class ShareAdListener extends AdListener {
    final ShareActivity shareActivity;

    ShareAdListener(ShareActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Brings back layoutShare, which is hidden when a native ad loads.
        this.shareActivity.layoutShare.setVisibility(View.VISIBLE);
    }
}
