/*
 * Opens a small options dialog with Delete and Cancel over the preview. It keeps the preview
 * listener as owner, so the delete handler can reach the gallery, the previewed position and the
 * preview dialog through it.
 */
package wallpaper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

class MoreClickListener implements View.OnClickListener {
    final PreviewClickListener owner;
    final Dialog dialog;

    MoreClickListener(PreviewClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final Dialog dialog_more = new Dialog(owner.gallery.activity, android.R.style.Theme_Translucent);
        dialog_more.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_more.setContentView(R.layout.more_dialog_layout);
        // The transparent window background, with the translucent theme, leaves only the layout's
        // own views visible over the preview.
        dialog_more.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_more.setCanceledOnTouchOutside(true);
        TextView delete = dialog_more.findViewById(R.id.buttonDelete);
        TextView cancel = dialog_more.findViewById(R.id.buttonCancel);

        // Both handlers get this listener and the new dialog: delete closes both dialogs, while
        // cancel closes only the new one.
        delete.setOnClickListener(new DeleteClickListener(this, dialog_more));

        cancel.setOnClickListener(new CancelClickListener(this, dialog_more));

        dialog_more.show();
    }
}
