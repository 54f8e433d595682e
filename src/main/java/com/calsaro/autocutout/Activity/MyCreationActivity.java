/*
 * Lists saved creations in a grid, reading paths that AppConfig.scanFolder collects into
 * AppConfig.imagePaths from AppConfig.folderName under /mnt/sdcard. Because setupGrid runs from
 * onResume, the grid is rebuilt on every return to the screen. checkStoragePermission either scans
 * at once or requests read permission with request code 5, and onRequestPermissionsResult scans
 * once that is granted. Paths are put in reverse sorted order before the GalleryActivity adapter
 * is built.
 */
package com.calsaro.autocutout.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Collections;

import wallpaper.GalleryActivity;
import com.calsaro.autocutout.R;

public class MyCreationActivity extends AppCompatActivity {
    private GalleryActivity imageAdapter;
    GridView gridView;
    private ImageView backButton;
    ImageView emptyView;
    private boolean permissionRefused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setupGrid() {
        emptyView = findViewById(R.id.empty_view);
        gridView = findViewById(R.id.grid_creations);
        checkStoragePermission();

        // Visibility comes from the list as it stands after the permission check; while a request
        // is pending, the list still holds whatever it held before.
        if (AppConfig.imagePaths.size() > 0) {
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new CloseClickListener(this));
        // Sorting and then reversing gives descending order; for example, [b, a, c] becomes [a, b,
        // c] and then [c, b, a].
        Collections.sort(AppConfig.imagePaths);
        Collections.reverse(AppConfig.imagePaths);
        imageAdapter = new GalleryActivity(this, AppConfig.imagePaths, new CreationVisibilityListener(this));
        gridView.setAdapter(imageAdapter);
    }

    @Override
    public void onBackPressed() {
        MyCreationActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupGrid();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImagesFromSdcard();
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Denied or cancelled: not asked again while this screen stays open.
                    permissionRefused = true;
                }
            default:
                break;
        }
    }

    private void loadImagesFromSdcard() {
        // Clearing first means repeated scans on each resume start from an empty list instead of
        // appending duplicates.
        AppConfig.imagePaths.clear();
        AppConfig.scanFolder(new File("/mnt/sdcard/" + AppConfig.folderName + "/"));
    }

    private void checkStoragePermission() {

        // Below Android M, read permission is granted at install time, so the folder is scanned
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The permissionRefused check stops a denied request from being asked again on every
            // onResume.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && !permissionRefused) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);

            }
        } else {
            loadImagesFromSdcard();
        }
    }

    public interface ItemPickListener {
        void onItemSelected(int position);
    }
}
