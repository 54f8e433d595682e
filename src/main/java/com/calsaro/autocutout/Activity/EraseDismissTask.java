/*
 * Worker-thread job that posts eraseView.hideErase() to the UI thread, sleeps 500 ms, then
 * dismisses the progress dialog.
 */
package com.calsaro.autocutout.Activity;

import android.app.ProgressDialog;

class EraseDismissTask implements Runnable {
    final EraseActivity eraseActivity;
    final ProgressDialog progressDialog;

    EraseDismissTask(EraseActivity activity, ProgressDialog dialog) {
        this.eraseActivity = activity;
        this.progressDialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.eraseActivity.runOnUiThread(new EraseUiHideTask());
            // If the sleep is interrupted, the trace is printed and the dialog is still dismissed,
            // only sooner.
            Thread.sleep(500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.progressDialog.dismiss();
    }

    class EraseUiHideTask implements Runnable {
        @Override
        public void run() {
            EraseDismissTask.this.eraseActivity.eraseView.hideErase();
        }
    }
}
