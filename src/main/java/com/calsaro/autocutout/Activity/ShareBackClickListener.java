/*
 * Click handler that sends the on-screen back view through ShareActivity.onBackPressed(), matching
 * the system back key.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    ShareBackClickListener(ShareActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.shareActivity.onBackPressed();
    }
}
