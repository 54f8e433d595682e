package com.calsaro.autocutout.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Handles the done tap in free crop. It disables the button and shows the loading layout, then
 * either warns that no path has been drawn or applies the crop, passing whether the drawn path is
 * closed.
 */
class FreeCropConfirmClickListener implements View.OnClickListener {
    final FreeCropActivity freeCropActivity;

    FreeCropConfirmClickListener(FreeCropActivity activity) {
        this.freeCropActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabled before any work, so repeated taps are blocked until showDone() or the crop flow
        // enables it again.
        freeCropActivity.doneButton.setEnabled(false);
        freeCropActivity.loadingLayout.setVisibility(View.VISIBLE);

        // No crop path drawn yet
        if (freeCropActivity.cropView.points.size() == 0) {

            Snackbar snackbar = Snackbar.make(freeCropActivity.loadingLayout, "Please Crop it", Snackbar.LENGTH_SHORT);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
            // Done is usable again once the user has drawn an outline.
            freeCropActivity.showDone();

        } else {

            // The getCropState() result goes straight to applyCrop(); afterCrop() runs only on
            // this branch, never after the warning.
            boolean closed = freeCropActivity.cropView.getCropState();
            System.out.println("boolean_value" + closed);
            freeCropActivity.applyCrop(closed);
            freeCropActivity.afterCrop();

        }
    }
}
