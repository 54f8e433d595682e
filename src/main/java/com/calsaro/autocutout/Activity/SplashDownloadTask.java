/*
 * An AsyncTask that calls ApiClient.request on a background thread and acts as its own callback,
 * so both outcomes only reach the log with their status code.
 */
package com.calsaro.autocutout.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Requests the first-run address given to execute, off the UI thread. The answer is only logged.
 */
class SplashDownloadTask extends AsyncTask<String, Void, Void> implements ApiClient.ApiCallback {
    final Context context;

    SplashDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... addresses) {
        // An empty base makes ApiClient prefix AppConfig.baseUrl. Only the first address is used,
        // and caching is off.
        ApiClient.request("", addresses[0], false, this);
        return null;
    }

    @Override
    public void onResponseReceived(int code, String response) {
        Log.i("SplashDownloadTask", "first run: " + code);
    }

    @Override
    public void onErrorReceived(int code, String response) {
        Log.e("SplashDownloadTask", "first run: " + code + " " + response);
    }
}
