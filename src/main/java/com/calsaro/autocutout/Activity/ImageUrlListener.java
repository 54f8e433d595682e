/*
 * Receives sub item picks as URLs. It shows adContainer, then has Picasso load the URL into
 * imagePickButton, and ImageLoadCallback hides the container when loading ends. Position picks are
 * ignored.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

import com.squareup.picasso.Picasso;

import common.ItemSelectListener;

class ImageUrlListener implements ItemSelectListener {
    final ImageItemListener itemListener;

    ImageUrlListener(ImageItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onImageSelected(String url) {
        this.itemListener.imageEditActivity.adContainer.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(this.itemListener.imageEditActivity.imagePickButton, new ImageLoadCallback(this));
    }
}
