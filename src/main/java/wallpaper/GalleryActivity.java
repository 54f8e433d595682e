package wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calsaro.autocutout.Activity.AppConfig;
import com.calsaro.autocutout.Activity.MyCreationActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Grid of the saved pictures. A tap opens the full-screen preview, whose actions call back into
 * saveImage and shareImage; listener is told the count once the last picture is deleted.
 */
public class GalleryActivity extends BaseAdapter {
    Activity activity;
    ArrayList<String> paths;
    MyCreationActivity.ItemPickListener listener;

    public GalleryActivity(Activity activity, ArrayList<String> paths, MyCreationActivity.ItemPickListener listener) {
        this.activity = activity;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.image_row_item, parent, false);
        }
        ImageView thumb = convertView.findViewById(R.id.mImage);
        com.bumptech.glide.Glide.with(activity).load(new File(paths.get(position))).centerCrop().into(thumb);
        // The listener is replaced on every call, so a recycled view previews its current position.
        convertView.setOnClickListener(new PreviewClickListener(this, position));
        return convertView;
    }

    /**
     * Copies the picture into the device's public pictures folder and has it scanned.
     */
    void saveImage(Dialog dialog, int position) {
        File source = new File(paths.get(position));
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File copy = new File(folder, source.getName());
        try {
            folder.mkdirs();
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaScannerConnection.scanFile(activity, new String[]{copy.getAbsolutePath()}, null, null);
            Toast.makeText(activity, "Image saved to " + folder.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Offers the picture to the apps that can receive an image, through the app's FileProvider.
     */
    void shareImage(String title, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, AppConfig.fileProviderAuthority, new File(path)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, title));
    }
}
