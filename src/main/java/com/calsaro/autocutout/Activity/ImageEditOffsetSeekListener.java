/*
 * Previews brightness on previewImage while the slider is dragged and keeps the released position
 * in brightnessValue.
 */
package com.calsaro.autocutout.Activity;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.calsaro.autocutout.Adjust.ColorFilterUtil;

/**
 * Maps the brightness slider to the first (brightness) createColorFilter argument. Each move
 * replaces any filter set by another slider.
 */
class ImageEditOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditActivity imageEditActivity;

    ImageEditOffsetSeekListener(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value;
        // The mapping skips values near zero: 51 gives 41 and 100 gives 90, while 49 gives -11 and
        // 0 gives -60. Only the exact midpoint yields 0, and only that position buzzes.
        if (progress > 50) {
            value = progress - 10;
        } else if (progress < 50) {
            value = progress - 60;
        } else {
            // Progress 50 is the neutral position
            Vibrator vibrator = (Vibrator) this.imageEditActivity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100L);
            value = 0;
        }

        this.imageEditActivity.previewImage.setColorFilter(ColorFilterUtil.createColorFilter(value, 0, 1, 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // brightnessValue holds the raw progress, not the mapped value passed to the filter.
        this.imageEditActivity.brightnessValue = this.imageEditActivity.brightnessSlider.getProgress();
    }
}
