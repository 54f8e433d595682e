/*
 * Runnable wrapper whose only action is to call loadBannerAd() on its EraseActivity.
 */
package com.calsaro.autocutout.Activity;

class EraseTask implements Runnable {
    final EraseActivity eraseActivity;

    EraseTask(EraseActivity activity) {
        this.eraseActivity = activity;
    }

    @Override
    public void run() {
        this.eraseActivity.loadBannerAd();
    }
}
