/*
 * Handles taps in ImageEditActivity's template list. A template with sub items hides the template
 * list, shows the bottom bar and fills backgroundRecycler with those sub items, and their picks go
 * to ImageUrlListener. Any other template puts its drawable on imagePickButton directly.
 * onImageSelected does nothing here.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import wallpaper.ImagePickerAdapter;
import common.ItemSelectListener;

class ImageItemListener implements ItemSelectListener {
    final ImageEditActivity imageEditActivity;

    ImageItemListener(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Items with sub items open a second list instead of applying an image
        if (this.imageEditActivity.templates.get(position).hasSubItems()) {
            this.imageEditActivity.templateRecycler.setVisibility(View.GONE);
            this.imageEditActivity.bottomBarLayout.setVisibility(View.VISIBLE);
            // A fresh horizontal layout manager and adapter are built on each tap, replacing
            // whatever list backgroundRecycler showed before.
            this.imageEditActivity.backgroundRecycler.setLayoutManager(new LinearLayoutManager(this.imageEditActivity, RecyclerView.HORIZONTAL, false));
            this.imageEditActivity.backgroundRecycler.setAdapter(new ImagePickerAdapter(this.imageEditActivity, this.imageEditActivity.templates.get(position).getSubItems(), new ImageUrlListener(this)));
        } else {
            this.imageEditActivity.imagePickButton.setImageResource(this.imageEditActivity.templates.get(position).getImageResource());
        }

    }

    @Override
    public void onImageSelected(String url) {
    }
}
