/*
 * Home screen that shows a horizontal list of apps read from a cached splash JSON, wires its
 * buttons to listener objects, and opens the gallery picker that leads to FreeCropActivity.
 * onCreate runs initViews and then checkSplashTime, which either parses the stored JSON through
 * loadSplashJson or starts SplashLoadTask on a new thread. SplashResponseListener then stores the
 * reply, stamps the time and calls checkSplashTime again, so the second pass reads the fresh
 * cache. The parsed lists are static and read by AppItemClickHandler, and non-empty JSON values
 * overwrite AppConfig fields. Separately, initGmFlag fires a one-time download that is recorded in
 * the "gm" preference.
 */
package com.calsaro.autocutout.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wallpaper.WallpaperAdapter;

import com.calsaro.autocutout.R;

public class MainActivity extends AppCompatActivity {

    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    /**
     * Mirrors the "gm" preference: empty before the first run sets it, "0" while the first-run
     * download is pending, and "1" once it has been started.
     */
    String gmValue;


    /**
     * Set by onActivityResult from the picked image just before FreeCropActivity starts; being
     * static, it outlives this activity instance.
     */
    public static Bitmap selectedBitmap;

    /**
     * These three lists are parallel, so entry i of each describes the same app; loadSplashJson
     * clears and refills all three together.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    RecyclerView recyclerView;

    private long lastSplashGetTimeinMillis = 0;
    private int hoursSinceLastFetch = 0;
    /**
     * Set by SplashResponseListener after a successful fetch; it stops loadSplashJson from
     * fetching again when the fetched list turns out empty.
     */
    boolean splashLoaded = false;
    private boolean appListLoaded = false;

    private Uri pickedUri;

    PreferenceStore mPref;
    int gmCallCount = 0;
    /**
     * Stays true for two seconds after a back press on the offline path, so a second press in that
     * window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Must run before checkSplashTime in onCreate, because loadSplashJson ends by installing an
     * adapter on recyclerView, which is looked up here.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recycler_apps);
        adButton = findViewById(R.id.add_photo);
        adButton.setOnClickListener(new AdButtonClickListener(this));
        rateButton = findViewById(R.id.btn_rate);
        rateButton.setOnClickListener(new RateButtonClickListener(this));
        moreAppsButton = findViewById(R.id.more_apps);
        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
        privacyButton = findViewById(R.id.btn_privacy);
        privacyButton.setOnClickListener(new PrivacyClickListener(this));
        findViewById(R.id.creations).setOnClickListener(new CreationsClickListener(this));
        findViewById(R.id.share_app).setOnClickListener(new ShareAppClickListener(this));
    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until SplashResponseListener
     * dismisses it on success or on error; the request itself runs on a new thread rather than the
     * UI thread.
     */
    private void showLoadingAndFetch() {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading Data...");
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        new Thread(new SplashLoadTask(this, progress)).start();
    }

    /**
     * AppConfig.acLink may have been replaced by a non-empty ac_link from the splash JSON.
     */
    final void openAcLink() {
        Uri uri = Uri.parse(AppConfig.acLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decides whether the cached splash JSON is fresh. Both timestamps go through the same
     * "dd-MM-yyyy HH:mm:ss" pattern, so the current time is formatted and parsed back to match the
     * seconds precision of the stored value.
     */
    final void checkSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTimeString = format.format(calendar.getTime());

        String savedTime = mPref.getValue("time_of_get_app_splash");
        
        try {
            Date currentTime = format.parse(currentTimeString);
            Date lastTime = format.parse(savedTime);
            // For example, a stored time of 10:00:00 with the current time at 17:30:00 gives
            // 27,000,000 ms.
            lastSplashGetTimeinMillis = currentTime.getTime() - lastTime.getTime();
            // Integer division truncates: 27,000,000 ms becomes 7 hours, so a fetch follows when
            // online, while 5 h 59 min becomes 5 and the cache is used.
            hoursSinceLastFetch = (int) (lastSplashGetTimeinMillis / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure counts as 0 hours, which takes the cached path; loadSplashJson
            // then fetches if nothing is stored.
            hoursSinceLastFetch = 0;
        }

        // Use the cached data when it is less than 6 hours old or there is no network
        if (hoursSinceLastFetch >= 0 && hoursSinceLastFetch < 6 || !isNetworkAvailable()) {
            // A negative difference, such as after the clock is set back, skips this branch and
            // fetches whenever the network is up.
            loadSplashJson();
        } else {
            showLoadingAndFetch();
        }
    }

    // Runs the download task once, tracked by the "gm" preference flag
    private void initGmFlag() {
        // The preferences file is named after the package and opened in private mode; the static
        // field keeps the last instance assigned.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");

        // On the very first run the preference is absent, so it is seeded with "0" and read back.
        if (gmCallCount == 0) {
            if (gmValue.equals("")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("gm", "0");
                editor.commit();
                gmValue = prefs.getString("gm", "");
            }

        }


        // Offline launches leave the flag at "0", so the download is retried on a later onCreate.
        if (isNetworkAvailable()) {
            try {

                if (gmValue.equals("0")) {

                    // Starts SplashDownloadTask with the address held in the first_run_address
                    // string resource.
                    new SplashDownloadTask(getApplicationContext())
                            .execute(getResources()
                                    .getString(R.string.first_run_address));

                    {
                        // The flag becomes "1" as soon as the task has been started, not when it
                        // finishes, so it is not started again on later launches. If an exception
                        // is thrown first, the empty catch leaves the flag at "0".
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("gm", "1");
                        prefsEditor.commit();
                    }

                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Each call inserts the bundled share image into MediaStore as a new entry, then offers a
     * chooser with AppConfig.createdBy as the text.
     */
    final void shareImage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppConfig.createdBy);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_app_image);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        // A failed insert gives null, and the text is then shared alone.
        if (path != null) {
            Uri uri = Uri.parse(path);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    /**
     * Parses the stored splash JSON. optString returns an empty string for a missing key, so only
     * keys with non-empty values override AppConfig and missing keys keep their earlier values.
     * Image names get a fixed base URL prefix; for example, an icon of "x.png" becomes that base
     * followed by "x.png".
     */
    private void loadSplashJson() {
        String savedJson = mPref.getValue("splash1_json");
        if (!TextUtils.isEmpty(savedJson)) {
            try {
                JSONObject rootObject = new JSONObject(savedJson);
                if (rootObject.optString("ac_link") != null && !TextUtils.isEmpty(rootObject.optString("ac_link"))) {
                    AppConfig.acLink = rootObject.optString("ac_link");
                }
                if (rootObject.optString("privacy_link") != null && !TextUtils.isEmpty(rootObject.optString("privacy_link"))) {
                    AppConfig.privacyLink = rootObject.optString("privacy_link");
                }

                if (rootObject.optString("banner_ad") != null && !TextUtils.isEmpty(rootObject.optString("banner_ad"))) {
                    AppConfig.bannerAdUrl = "http://media.example/webix/images/" + rootObject.optString("banner_ad");
                }
                if (rootObject.optString("banner_link") != null && !TextUtils.isEmpty(rootObject.optString("banner_link"))) {
                    AppConfig.bannerLink = rootObject.optString("banner_link");
                }
                if (rootObject.optString("fullscr_ad") != null && !TextUtils.isEmpty(rootObject.optString("fullscr_ad"))) {
                    AppConfig.fullscreenAdUrl = "http://media.example/webix/images/" + rootObject.optString("fullscr_ad");
                }
                if (rootObject.optString("fullscr_link") != null && !TextUtils.isEmpty(rootObject.optString("fullscr_link"))) {
                    AppConfig.fullscreenLink = rootObject.optString("fullscr_link");
                }

                // getJSONArray throws when "data" is missing or is not an array. The catch below
                // then only logs, and any AppConfig values already applied stay in place.
                JSONArray appsArray = rootObject.getJSONArray("data");
                int count = appsArray.length();
                // An empty list triggers a fetch only if no fetch has completed yet, which
                // prevents an endless fetch, re-check and empty-list cycle.
                if (count != 0) {
                    appListLoaded = true;
                    // The lists are cleared before refilling so that the second pass after a fetch
                    // does not duplicate entries.
                    MainActivity.iconUrls.clear();
                    MainActivity.appNames.clear();
                    MainActivity.appLinks.clear();

                    for (int i = 0; i < appsArray.length(); i++) {
                        // getString throws on a missing key partway through the loop, which leaves
                        // the lists partly filled and no adapter installed.
                        JSONObject appObject = appsArray.getJSONObject(i);
                        String name = appObject.getString("application_name");
                        String link = appObject.getString("application_link");
                        String icon = appObject.getString("icon");
                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);
                        iconUrls.add("http://media.example/webix/images/" + icon);
                        appNames.add(name);
                        appLinks.add(link);
                    }

                    WallpaperAdapter appAdapter = new WallpaperAdapter(this, appLinks, iconUrls, appNames, new AppItemClickHandler(this));
                    // Because loadSplashJson is also reached from the response callback, the
                    // RecyclerView is only touched through runOnUiThread.
                    runOnUiThread(new SetAdapterRunnable(this, appAdapter));
                } else if (!splashLoaded) {
                    showLoadingAndFetch();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With nothing cached yet, a fetch is the only way to fill the list.
            showLoadingAndFetch();
        }
    }

    /**
     * Uses the same pattern that checkSplashTime parses. It must run before the re-check in
     * SplashResponseListener so that the elapsed hours come out as 0.
     */
    void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = format.format(calendar.getTime());
        mPref.putValue("time_of_get_app_splash", currentTime);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent resultData) {
        // Request code 20 matches pickImageFromGallery; a cancelled pick does nothing.
        if (reqCode == 20
                && resultCode == Activity.RESULT_OK) {
            pickedUri = resultData.getData();
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = getContentResolver().openInputStream(pickedUri)) {
                selectedBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                // If the image cannot be read, the crop screen is not opened.
                return;
            }
            startActivity(new Intent(MainActivity.this, FreeCropActivity.class));
        }
    }

    /**
     * With stored exit JSON or a network connection, this goes to BackActivity and finishes;
     * otherwise it requires a second back press within 2000 ms.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mPref.getValue("exit_json"))
                || isNetworkAvailable()) {
            startActivity(new Intent(MainActivity.this, BackActivity.class));
            finish();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // ResetExitFlagRunnable clears the flag 2000 ms later, which ends the exit window.
            new Handler().postDelayed(new ResetExitFlagRunnable(this), 2000);
        }
    }
    private ImageView rateButton;
    ImageView adButton;
    private ImageView moreAppsButton;
    private ImageView privacyButton;
    private LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPref = PreferenceStore.getInstance(this);
        adContainer = findViewById(R.id.banner_layout);
        AppConfig.init(this);
        initViews();
        checkSplashTime();

        initGmFlag();
    }

    public void rateApp() {
        // The market: scheme targets this app's own package id; the toast appears when no app
        // handles it.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a network that is still connecting as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void pickImageFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        Uri picturesUri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        galleryIntent.setDataAndType(picturesUri, "image/*");
        // The result returns to onActivityResult with request code 20.
        startActivityForResult(galleryIntent, 20);
    }
}
