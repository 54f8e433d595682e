/*
 * Runnable that requests the exit_1 path for AppConfig.exitPathId through ApiClient and passes the
 * reply to ExitResponseHandler.
 */
package com.calsaro.autocutout.Activity;

class ExitRequestTask implements Runnable {
    final BackActivity backActivity;

    ExitRequestTask(BackActivity activity) {
        this.backActivity = activity;
    }

    @Override
    public void run() {
        ApiClient.request("", "exit_1/" + AppConfig.exitPathId, false, new ExitResponseHandler(this));
    }
}
