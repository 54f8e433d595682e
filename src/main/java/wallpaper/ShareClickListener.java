/*
 * Passes the gallery's share method the fixed text Diversity and the path at the previewed
 * position, then closes the preview dialog.
 */
package wallpaper;

import android.app.Dialog;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final PreviewClickListener owner;
    final Dialog dialog;

    ShareClickListener(PreviewClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        owner.gallery.shareImage("Diversity", owner.gallery.paths.get(owner.position));
        dialog.dismiss();
    }
}
