/*
 * Click handler that only cancels the dialog passed to its constructor.
 */
package com.calsaro.autocutout.Activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final ImageEditActivity imageEditActivity;
    final Dialog dialog;

    DialogCancelClickListener(ImageEditActivity activity, Dialog dialog) {
        this.imageEditActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        this.dialog.cancel();
    }
}
