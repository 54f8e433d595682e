package com.calsaro.autocutout.Activity;

import android.view.View;

/**
 * The add-photo button on the home screen starts the gallery pick.
 */
class AdButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    AdButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickImageFromGallery();
    }
}
