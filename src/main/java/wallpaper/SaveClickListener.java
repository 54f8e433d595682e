/*
 * Saves the previewed image through the gallery, first asking for write-storage permission when
 * the platform requires it at run time.
 */
package wallpaper;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PreviewClickListener owner;
    final Dialog dialog;

    SaveClickListener(PreviewClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // From API 23 the permission must be granted at run time; below that it is granted at
        // install, so the save goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (owner.gallery.activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                owner.gallery.saveImage(dialog, owner.position);
            } else {
                if (owner.gallery.activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When permission is missing, this tap only shows the request and nothing is
                    // saved.
                    owner.gallery.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1023);//any number
                }
            }
        } else {
            owner.gallery.saveImage(dialog, owner.position);
        }
    }
}
