/*
 * Click handler that sends the on-screen back view through FreeCropActivity.onBackPressed(), so it
 * behaves like the system back key.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

class FreeCropBackClickListener implements View.OnClickListener {
    final FreeCropActivity freeCropActivity;

    FreeCropBackClickListener(FreeCropActivity activity) {
        this.freeCropActivity = activity;
    }

    @Override
    public void onClick(View view) {
        freeCropActivity.onBackPressed();
    }
}
