package com.calsaro.autocutout.Activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wallpaper.AlbumGridAdapter;

import com.calsaro.autocutout.R;

/**
 * Exit screen: more apps from the cached "exit_json", refreshed from the server when it is 6 hours
 * old, the exit button, and back, which offers the way home.
 */
public class BackActivity extends AppCompatActivity {
    /** Parallel lists, as on the home screen: index i in each describes the same app. */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    PreferenceStore prefs;
    GridView gridView;
    /** Set by BackAdListener once an interstitial has loaded. */
    boolean adShown = false;
    /** Set once a fetch has answered, so empty data does not fetch again. */
    boolean fetchAttempted = false;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = PreferenceStore.getInstance(this);
        gridView = findViewById(R.id.grid_apps);
        gridView.setOnItemClickListener(new StoreItemClickListener(this));
        findViewById(R.id.exit).setOnClickListener(new BackExitClickListener(this));
        loadInterstitialAd();
        checkExitTime();
    }

    /**
     * Uses the cache when it is under 6 hours old or there is no network, else fetches. A time that
     * cannot be parsed counts as 0 hours, as on the home screen.
     */
    void checkExitTime() {
        long hours = 0;
        try {
            Date lastTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(prefs.getValue("time_of_get_app_exit"));
            hours = (System.currentTimeMillis() - lastTime.getTime()) / (1000 * 60 * 60);
        } catch (Exception e) {
            hours = 0;
        }
        if (hours >= 0 && hours < 6 || !isNetworkAvailable()) {
            loadExitData();
        } else {
            fetchExitData();
        }
    }

    /** The fetch time is saved as the request starts; ExitResponseHandler stores the answer. */
    private void fetchExitData() {
        prefs.putValue("time_of_get_app_exit", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        new Thread(new ExitRequestTask(this)).start();
    }

    /** Shows the cached apps; with none cached, fetches them unless a fetch has answered already. */
    void loadExitData() {
        String savedJson = prefs.getValue("exit_json");
        try {
            JSONArray appsArray = TextUtils.isEmpty(savedJson) ? new JSONArray() : new JSONObject(savedJson).getJSONArray("data");
            if (appsArray.length() == 0) {
                if (!fetchAttempted) {
                    fetchExitData();
                }
                return;
            }
            iconUrls.clear();
            appNames.clear();
            appLinks.clear();
            for (int i = 0; i < appsArray.length(); i++) {
                JSONObject appObject = appsArray.getJSONObject(i);
                iconUrls.add("http://media.example/webix/images/" + appObject.getString("icon"));
                appNames.add(appObject.getString("application_name"));
                appLinks.add(appObject.getString("application_link"));
            }
            runOnUiThread(new SetAdapterTask(this, new AlbumGridAdapter(this, appLinks, iconUrls, appNames)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void loadInterstitialAd() {
        interstitialAd = Ads.loadInterstitial(this, new BackAdListener(this));
    }

    void showInterstitialAd() {
        Ads.showInterstitial(interstitialAd);
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.back_dialog);
        dialog.findViewById(R.id.dialog_home).setOnClickListener(new DialogMainClickListener(this, dialog));
        dialog.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
