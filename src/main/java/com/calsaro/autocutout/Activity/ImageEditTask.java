/*
 * Runnable wrapper whose only action is to call initBannerAd() on its ImageEditActivity.
 */
package com.calsaro.autocutout.Activity;

class ImageEditTask implements Runnable {
    final ImageEditActivity imageEditActivity;

    ImageEditTask(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void run() {
        this.imageEditActivity.initBannerAd();
    }
}
