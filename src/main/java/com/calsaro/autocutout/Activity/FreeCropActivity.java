package com.calsaro.autocutout.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import com.calsaro.autocutout.R;
import com.calsaro.autocutout.view.FreeCropView;

/**
 * Shows the picked photo; the finger draws an outline around the subject, and Done cuts it out
 * and hands it to EraseActivity.
 */
public class FreeCropActivity extends AppCompatActivity {
    FreeCropView cropView;
    View doneButton;
    View loadingLayout;
    private Bitmap cutOut;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cropView = findViewById(R.id.crop_view);
        cropView.setImageBitmap(MainActivity.selectedBitmap);
        doneButton = findViewById(R.id.crop_done);
        doneButton.setOnClickListener(new FreeCropConfirmClickListener(this));
        loadingLayout = findViewById(R.id.loading_layout);
        findViewById(R.id.crop_back).setOnClickListener(new FreeCropBackClickListener(this));
        new Handler().post(new FreeCropTask(this));
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDone();
    }

    /** Done disables itself and shows loading; this makes it usable again. */
    void showDone() {
        doneButton.setEnabled(true);
        loadingLayout.setVisibility(View.GONE);
    }

    void loadBannerAd() {
        Ads.loadBanner(this);
    }

    void loadInterstitialAd() {
        interstitialAd = Ads.loadInterstitial(this, new FreeCropAdListener(this));
    }

    /** Keeps the pixels inside the outline; an open outline is closed with a straight line. */
    void applyCrop(boolean closed) {
        cutOut = cropView.crop(closed);
    }

    void afterCrop() {
        EraseActivity.cutBitmap = cutOut;
        startActivity(new Intent(this, EraseActivity.class));
        Ads.showInterstitial(interstitialAd);
    }
}
