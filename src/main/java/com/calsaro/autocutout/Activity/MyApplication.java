/*
 * Application entry point: it starts Mobile Ads SDK initialization with AdsInitListener, then
 * installs a StrictMode VM policy built with no checks enabled.
 */
package com.calsaro.autocutout.Activity;

import android.app.Application;
import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdsInitListener(this));
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }
}
