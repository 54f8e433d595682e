/*
 * Closes only the options dialog it was given, and leaves the preview dialog behind it open.
 */
package wallpaper;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MoreClickListener owner;
    final Dialog dialog;

    CancelClickListener(MoreClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
