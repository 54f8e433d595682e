/*
 * Scan-completion listener for MediaScannerConnection whose callback is empty, so a finished scan
 * has no effect on ImageEditActivity.
 */
package com.calsaro.autocutout.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageEditActivity imageEditActivity;

    MediaScanListener(ImageEditActivity activity) {
        this.imageEditActivity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
