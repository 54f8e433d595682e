/*
 * Applies the dialog's text to the sticker selected in stickerView, then dismisses the dialog.
 */
package com.calsaro.autocutout.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.calsaro.autocutout.textdemonew.stickerview.TextSticker;

class StickerTextConfirmListener implements View.OnClickListener {
    final ImageEditActivity imageEditActivity;
    final EditText textInput;
    final Dialog dialog;

    StickerTextConfirmListener(ImageEditActivity activity, EditText input, Dialog dialog) {
        this.imageEditActivity = activity;
        this.textInput = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A missing or non-text selection is skipped, since instanceof is false for null, but the
        // dialog still closes.
        if (this.imageEditActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
            this.imageEditActivity.selectedSticker = (TextSticker) this.imageEditActivity.stickerView.getCurrentSticker();
            this.imageEditActivity.stickerText = this.textInput.getText().toString();
            this.imageEditActivity.selectedSticker.setText(this.imageEditActivity.stickerText);
            // refreshText() runs after setText(), and invalidate() comes last so the view redraws
            // the changed sticker.
            this.imageEditActivity.selectedSticker.refreshText();
            this.imageEditActivity.stickerView.invalidate();
        }

        this.dialog.dismiss();
    }
}
