/*
 * Opens the link at the tapped position of BackActivity.appLinks with an ACTION_VIEW intent, and
 * shows a long toast when no app can handle it.
 */
package com.calsaro.autocutout.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final BackActivity backActivity;

    StoreItemClickListener(BackActivity activity) {
        this.backActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes appLinks directly, so the list must stay in the same order as the
        // adapter's items.
        Uri uri = Uri.parse(BackActivity.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            this.backActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.backActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
