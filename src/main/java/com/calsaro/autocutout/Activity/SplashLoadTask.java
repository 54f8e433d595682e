/*
 * Runs on the thread started by MainActivity.showLoadingAndFetch and requests the splash JSON
 * under splash_1/ for AppConfig.splashFileName. It passes the reply to SplashResponseListener,
 * which reads this task's activity and dialog.
 */
package com.calsaro.autocutout.Activity;

import android.app.ProgressDialog;

class SplashLoadTask implements Runnable {
    final MainActivity activity;
    final ProgressDialog dialog;

    SplashLoadTask(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ApiClient.request("", "splash_1/" + AppConfig.splashFileName, false, new SplashResponseListener(this));
    }
}
