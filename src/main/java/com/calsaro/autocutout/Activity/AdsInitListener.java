/*
 * Receives the Mobile Ads SDK's initialization-complete callback that MyApplication registers; the
 * handler body is empty, so the reported status is ignored.
 */
package com.calsaro.autocutout.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener implements OnInitializationCompleteListener {
    final MyApplication app;

    AdsInitListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initStatus) {
    }
}
