/*
 * Click handler that closes its dialog, opens MainActivity and finishes BackActivity so it leaves
 * the back stack.
 */
package com.calsaro.autocutout.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DialogMainClickListener implements View.OnClickListener {
    final BackActivity backActivity;
    final Dialog dialog;

    DialogMainClickListener(BackActivity activity, Dialog dialog) {
        this.backActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing the dialog first keeps it from outliving the activity that finish() ends below.
        this.dialog.cancel();
        Intent intent = new Intent(this.backActivity, MainActivity.class);
        this.backActivity.startActivity(intent);
        this.backActivity.finish();
    }
}
