/*
 * Picasso callback that hides adContainer once the picked image stops loading, on success or
 * failure alike, undoing the show done in ImageUrlListener.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    final ImageUrlListener itemUrlListener;

    ImageLoadCallback(ImageUrlListener listener) {
        this.itemUrlListener = listener;
    }

    @Override
    public void onError(Exception e) {
        this.itemUrlListener.itemListener.imageEditActivity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        this.itemUrlListener.itemListener.imageEditActivity.adContainer.setVisibility(View.GONE);
    }
}
