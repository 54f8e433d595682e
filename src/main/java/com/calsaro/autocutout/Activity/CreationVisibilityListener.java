/*
 * Switches MyCreationActivity to its empty view when the count it receives reaches zero; any other
 * count leaves both views as they are.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

class CreationVisibilityListener implements MyCreationActivity.ItemPickListener {
    final MyCreationActivity creationActivity;

    CreationVisibilityListener(MyCreationActivity activity) {
        this.creationActivity = activity;
    }

    @Override
    public void onItemSelected(int count) {
        // Nothing left to show: swap the grid for the empty view
        if (count == 0) {
            this.creationActivity.emptyView.setVisibility(View.VISIBLE);
            this.creationActivity.gridView.setVisibility(View.GONE);
        }

    }
}
