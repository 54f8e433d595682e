/*
 * Runnable that attaches a prepared AlbumGridAdapter to BackActivity's gridView; because it
 * touches a view, it must run on the UI thread.
 */
package com.calsaro.autocutout.Activity;

import wallpaper.AlbumGridAdapter;

class SetAdapterTask implements Runnable {
    final BackActivity backActivity;
    final AlbumGridAdapter adapter;

    SetAdapterTask(BackActivity activity, AlbumGridAdapter gridAdapter) {
        this.backActivity = activity;
        this.adapter = gridAdapter;
    }

    @Override
    public void run() {
        this.backActivity.gridView.setAdapter(this.adapter);
    }
}
