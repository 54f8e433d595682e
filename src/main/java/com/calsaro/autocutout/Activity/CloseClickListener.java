/*
 * Click listener that closes MyCreationActivity by finishing it; that screen uses it for its back
 * view.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    CloseClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
