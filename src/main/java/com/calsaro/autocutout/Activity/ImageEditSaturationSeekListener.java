/*
 * Previews the saturation change on previewImage as the slider moves, buzzes for 100 ms at the
 * midpoint, and saves the released position in saturationValue.
 */
package com.calsaro.autocutout.Activity;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.calsaro.autocutout.Adjust.ColorFilterUtil;

class ImageEditSaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditActivity imageEditActivity;

    ImageEditSaturationSeekListener(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 50 is the neutral position
        if (progress == 50) {
            Vibrator vibrator = (Vibrator) this.imageEditActivity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100L);
        }

        // Progress maps to the fourth argument as progress - 50, so 90 gives 40 and 0 gives -50,
        // while the first three arguments stay at 0, 0, 1.
        this.imageEditActivity.previewImage.setColorFilter(ColorFilterUtil.createColorFilter(0, 0, 1, progress - 50));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.imageEditActivity.saturationValue = this.imageEditActivity.saturationSlider.getProgress();
    }
}
