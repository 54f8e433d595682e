package com.calsaro.autocutout.Activity;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

import com.calsaro.autocutout.R;

/**
 * Settings and state shared across the screens. The links start with these defaults and are
 * replaced by the ones the server sends (MainActivity.loadSplashJson).
 */
public class AppConfig {

    public static String appName = "Auto Cut Out";
    public static String createdBy = "https://play.google.com/store/apps/details?id=com.calsaro.autocutout";
    public static String acLink = "market://search?q=pub:Calsaro";
    public static String privacyLink = "https://www.example.com/privacy-policy.html";
    public static String bannerAdUrl = "";
    public static String bannerLink = "";
    public static String fullscreenAdUrl = "";
    public static String fullscreenLink = "";

    /** The page WebActivity loads. */
    public static String webUrl = "";

    /** The server's base address, set by init from the setting; paths are appended to it. */
    public static String baseUrl = "";
    public static String splashFileName = "autocutout.json";
    public static String exitPathId = "autocutout";

    /** The folder under /mnt/sdcard/ that the editor saves to and My Creations lists. */
    public static String folderName = "AutoCutOut";
    public static String fileProviderAuthority = "com.calsaro.autocutout.fileprovider";

    /** The saved picture and its file, for the share screen. */
    public static Bitmap shareBitmap;
    public static String sharedFilePath;

    /** The saved pictures that the creations grid lists. */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Reads the server's address: the system property autocutout.server when it is set, else the
     * server_url string.
     */
    public static void init(Context context) {
        baseUrl = System.getProperty("autocutout.server", context.getString(R.string.server_url));
    }

    /** Adds the image files of the folder to imagePaths. */
    public static void scanFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
    }
}
