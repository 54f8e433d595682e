/*
 * Opens a full-screen preview of the image at a fixed position, with save, share and more buttons.
 * Each button handler receives this listener and the preview dialog. Through them it reads the
 * gallery and the position, and it can close the preview when done. The position is fixed when
 * this listener is built.
 */
package wallpaper;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calsaro.autocutout.Activity.AppConfig;

class PreviewClickListener implements View.OnClickListener {
    final GalleryActivity gallery;
    final int position;

    PreviewClickListener(GalleryActivity gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        final Dialog dialog = new Dialog(gallery.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The display's width and height in pixels set the dialog window size below, and the
        // fullscreen flag hides the status bar.
        gallery.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.fullscreen_view);
        dialog.getWindow().setLayout(screenWidth, screenHeight);
        // A tap outside the content cancels the preview.
        dialog.setCanceledOnTouchOutside(true);

        final ImageView previewImage = dialog.findViewById(R.id.previewImage);
        final LinearLayout more = dialog.findViewById(R.id.more);
        final LinearLayout save = dialog.findViewById(R.id.save);
        final LinearLayout share = dialog.findViewById(R.id.share);
        // The image comes from AppConfig.imagePaths, while share and delete use
        // gallery.paths at the same position, so the two lists must stay aligned.
        previewImage.setImageURI(Uri.parse(AppConfig.imagePaths.get(position)));

        // All three handlers share this dialog, so save or share can close the preview, and delete
        // can close it together with the options dialog.
        save.setOnClickListener(new SaveClickListener(this, dialog));

        share.setOnClickListener(new ShareClickListener(this, dialog));

        more.setOnClickListener(new MoreClickListener(this, dialog));

        dialog.show();
    }
}
