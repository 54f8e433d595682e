/*
 * Robolectric tests of the gallery of saved creations. Two blank PNGs, IMG_1000 and IMG_2000, are
 * written to the app folder on the sdcard, and the shadow application grants or withholds storage
 * permissions. The tests check the grid and the empty view, and the preview dialog opened from the
 * grid's first child with its share, delete and save actions. tearDown clears the static
 * AppConfig.imagePaths and deletes the files, including the copy save writes to the public
 * Pictures directory, so later tests start empty.
 */
package com.calsaro.autocutout.Activity;

import static org.junit.Assert.*;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File older = new File("/mnt/sdcard/" + AppConfig.folderName, "IMG_1000.png");
    private final File newer = new File(older.getParent(), "IMG_2000.png");
    /**
     * Save is expected to copy the previewed picture under the same name into the public Pictures
     * directory.
     */
    private final File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), newer.getName());

    @After
    public void tearDown() {
        AppConfig.imagePaths.clear();
        older.delete();
        newer.delete();
        copy.delete();
    }

    private void savePictures() throws Exception {
        // mkdirs is needed because the app folder may not exist yet in a new sandbox.
        older.getParentFile().mkdirs();
        for (File f : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Content does not matter, only that readable picture files exist; the save test
                // compares their lengths.
                Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static GridView grid(MyCreationActivity activity) {
        GridView grid = activity.findViewById(2131231017);
        // Laying the grid out by hand creates its child views, so getChildAt(0) is not null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid;
    }

    private static Dialog preview(MyCreationActivity activity) {
        // Child 0 is the newest picture, so the preview always opens IMG_2000 while it exists.
        grid(activity).getChildAt(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private MyCreationActivity startGranted() throws Exception {
        savePictures();
        // Granting before build lets the activity load pictures on its first run without asking.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    @Test
    public void savedPicturesAreListedNewestFirst() throws Exception {
        MyCreationActivity activity = startGranted();
        GridView grid = grid(activity);
        assertEquals(2, grid.getCount());
        // Newest first: the IMG_2000 path sits at position 0.
        assertEquals(newer.getPath(), grid.getItemAtPosition(0));
        assertEquals(VISIBLE, grid.getVisibility());
        assertEquals(GONE, activity.findViewById(2131231040).getVisibility());
        activity.findViewById(2131230802).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPermissionItAsksAndGrantLoads() throws Exception {
        savePictures();
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity activity = controller.get();
        // Without a grant, setup asks for read access.
        assertEquals(READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // A grant reported for request code 5 loads both paths into AppConfig.imagePaths. The grid
        // shows after the next pause and resume.
        activity.onRequestPermissionsResult(5, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, AppConfig.imagePaths.size());
        controller.pause().resume();
        assertEquals(VISIBLE, grid(activity).getVisibility());
    }

    @Test
    public void aDeniedOrCancelledRequestIsNotAskedAgainOnThisVisit() {
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity activity = controller.get();
        Object asked = shadowOf(activity).getLastRequestedPermission();
        // An empty result array, as from a cancelled request, and then a denial are both reported.
        activity.onRequestPermissionsResult(5, new String[]{READ_EXTERNAL_STORAGE}, new int[0]);
        activity.onRequestPermissionsResult(5, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        // The same request object after resume proves no new request was made on this visit.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(VISIBLE, activity.findViewById(2131231040).getVisibility());
    }

    @Test
    public void noPicturesShowTheEmptyView() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(VISIBLE, activity.findViewById(2131231040).getVisibility());
        // With permission but no files, the empty view shows and the grid is GONE.
        assertEquals(GONE, activity.findViewById(2131231017).getVisibility());
    }

    @Test
    public void shareSendsTheFileAsContentUri() throws Exception {
        MyCreationActivity activity = startGranted();
        preview(activity).findViewById(wallpaper.R.id.share).performClick();
        // The stream is read from the send intent wrapped in the chooser.
        Uri stream = shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content Uri ending in the file name, not as a file path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(newer.getName()));
    }

    @Test
    public void deleteRemovesFilesAndLastShowsEmptyView() throws Exception {
        MyCreationActivity activity = startGranted();
        // Each round deletes the previewed child 0, so files go newest first. The grid stays
        // visible until the last one is removed.
        for (File expected : new File[]{newer, older}) {
            assertEquals(VISIBLE, activity.findViewById(2131231017).getVisibility());
            preview(activity).findViewById(wallpaper.R.id.more).performClick();
            ShadowDialog.getLatestDialog().findViewById(wallpaper.R.id.buttonDelete).performClick();
            assertFalse(expected.exists());
        }
        assertEquals(GONE, activity.findViewById(2131231017).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(2131231040).getVisibility());
    }

    @Test
    public void saveAsksForWriteThenWritesACopy() throws Exception {
        MyCreationActivity activity = startGranted();
        Dialog dialog = preview(activity);
        // Without write permission, the first save only asks for it and writes no copy.
        dialog.findViewById(wallpaper.R.id.save).performClick();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(copy.exists());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(wallpaper.R.id.save).performClick();
        // After the grant, the same button copies the file byte for byte in length and closes the
        // dialog.
        assertEquals(newer.length(), copy.length());
        assertFalse(dialog.isShowing());
    }
}
