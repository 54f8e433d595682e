/*
 * Handles the splash request's reply: success stores the body and re-runs the freshness check,
 * while an error only dismisses the progress dialog and leaves the cache untouched.
 */
package com.calsaro.autocutout.Activity;

class SplashResponseListener implements ApiClient.ApiCallback {
    final SplashLoadTask task;

    SplashResponseListener(SplashLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResponseReceived(int code, String body) {
        // splashLoaded is set before the re-check so that an empty list cannot start another
        // fetch, and saveSplashTime runs before checkSplashTime so that the elapsed hours are 0.
        task.activity.splashLoaded = true;
        System.out.println("Response-" + body);
        System.out.println("Code-" + code);
        task.activity.mPref.putValue("splash1_json", body);
        task.activity.saveSplashTime();
        task.activity.checkSplashTime();
        task.dialog.dismiss();
    }

    @Override
    public void onErrorReceived(int code, String error) {
        task.dialog.dismiss();
    }
}
