/*
 * Runnable wrapper whose only action is to call loadBannerAd() on its FreeCropActivity.
 */
package com.calsaro.autocutout.Activity;

class FreeCropTask implements Runnable {

    final FreeCropActivity freeCropActivity;

    FreeCropTask(FreeCropActivity activity) {
        this.freeCropActivity = activity;
    }

    @Override
    public void run() {
        freeCropActivity.loadBannerAd();
    }
}
