/*
 * Opens the link of the app tapped in MainActivity's app list with a view intent, and shows a
 * toast when no installed app can open it.
 */
package com.calsaro.autocutout.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import common.ItemSelectListener;

class AppItemClickHandler implements ItemSelectListener {
    final MainActivity activity;

    AppItemClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The position indexes MainActivity.appLinks, which loadSplashJson fills in step with the
        // icon and name lists, so it must be below that list's size.
        Uri uri = Uri.parse(MainActivity.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onImageSelected(String msg) {
    }
}
