/*
 * Handles the exit request reply: it sets fetchAttempted, stores the body under exit_json, then
 * calls loadExitData() and checkExitTime() in that order. The error callback is empty, so a failed
 * request leaves fetchAttempted and the stored JSON unchanged.
 */
package com.calsaro.autocutout.Activity;

class ExitResponseHandler implements ApiClient.ApiCallback {
    final ExitRequestTask exitTask;

    ExitResponseHandler(ExitRequestTask task) {
        this.exitTask = task;
    }

    @Override
    public void onResponseReceived(int code, String response) {
        this.exitTask.backActivity.fetchAttempted = true;
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        this.exitTask.backActivity.prefs.putValue("exit_json", response);
        this.exitTask.backActivity.loadExitData();
        this.exitTask.backActivity.checkExitTime();
    }

    @Override
    public void onErrorReceived(int code, String response) {
    }
}
