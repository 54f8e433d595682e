/*
 * Video lifecycle callback for ShareActivity whose only override defers to the default onVideoEnd,
 * so the end of playback changes nothing.
 */
package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.VideoController;

class ShareVideoListener extends VideoController.VideoLifecycleCallbacks {
    final ShareActivity shareActivity;

    ShareVideoListener(ShareActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
