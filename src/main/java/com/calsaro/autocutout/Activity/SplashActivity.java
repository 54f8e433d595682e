package com.calsaro.autocutout.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in ms before SplashNavigationTask runs.
     */
    private static int SPLASH_TIME_OUT = 5000;


    GifImageView splashGif;
    private InterstitialAd interstitialAd;


    /**
     * Set false in onPause and never set back to true in this class.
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
        fullscreenAd.setAdUnitId(getString(2131623984));
        fullscreenAd.setAdListener(new SplashAdListener(this));
        return fullscreenAd;
    }

    /**
     * Does nothing until the interstitial has finished loading.
     */
    final void showInterstitialIfReady() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427363);
        getWindow().setFlags(1024, 1024);
        // The ad is created and starts loading before the timer is posted, so it has the full 5000
        // ms to load.
        interstitialAd = createInterstitialAd();
        loadAdRequest();
        splashGif = findViewById(2131230913);
        new Handler().postDelayed(new SplashNavigationTask(this), SPLASH_TIME_OUT);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }
}
