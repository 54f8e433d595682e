/*
 * Installs the app-list adapter on MainActivity's RecyclerView with a horizontal, non-reversed
 * linear layout; loadSplashJson posts it through runOnUiThread.
 */
package com.calsaro.autocutout.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import wallpaper.WallpaperAdapter;

class SetAdapterRunnable implements Runnable {
    final MainActivity activity;
    final WallpaperAdapter adapter;

    SetAdapterRunnable(MainActivity activity, WallpaperAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.recyclerView.setAdapter(adapter);
    }
}
