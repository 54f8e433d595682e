/*
 * Deletes the previewed image from disk and from the shared path list, then closes the options
 * dialog and the preview dialog under it.
 */
package wallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class DeleteClickListener implements View.OnClickListener {
    final MoreClickListener owner;
    final Dialog dialog;

    DeleteClickListener(MoreClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // The path is read before removal, because removing the entry shifts every later path down
        // one position.
        File fdelete = new File(owner.owner.gallery.paths.get(owner.owner.position));
        if (fdelete.exists()) {
            fdelete.delete();
        }
        owner.owner.gallery.paths.remove(owner.owner.position);
        // Asks the media scanner to rescan the deleted file's location so the media store reflects
        // the deletion.
        owner.owner.gallery.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fdelete)));
        owner.owner.gallery.notifyDataSetChanged();
        // Once the last path is gone, the listener receives 0 as the selected position.
        if (owner.owner.gallery.paths.size() == 0) {
            owner.owner.gallery.listener.onItemSelected(owner.owner.gallery.paths.size());
        }
        dialog.dismiss();
        owner.dialog.dismiss();
    }
}
