/*
 * Splash screen that starts loading an interstitial ad on creation and, after a fixed delay, hands
 * control to SplashNavigationTask. createInterstitialAd must run before loadAdRequest, because
 * loading goes through the interstitialAd field. SplashAdListener receives the ad events.
 */
package com.calsaro.autocutout.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pl.droidsonroids.gif.GifImageView;
import com.calsaro.autocutout.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * 5000 ms, so SplashNavigationTask runs five seconds after onCreate posts it.
     */
    private static int SPLASH_TIME_OUT = 5000;


    GifImageView splashGif;
    private InterstitialAd interstitialAd;


    /**
     * Starts true and is set false in onPause; nothing in this class sets it back.
     */
    public boolean isVisible = true;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd fullscreenAd = new InterstitialAd(this);
        fullscreenAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        fullscreenAd.setAdListener(new SplashAdListener(this));
        return fullscreenAd;
    }

    final void showInterstitialIfReady() {
        // Shows the ad only when one exists and has finished loading; otherwise the call does
        // nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        interstitialAd = createInterstitialAd();
        loadAdRequest();
        splashGif = findViewById(R.id.gif_splash);
        new Handler().postDelayed(new SplashNavigationTask(this), SPLASH_TIME_OUT);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }
}
