// Stand-in for the mobile ads SDK (not served by any registry), used by this app's code and tests.
// Control class of the stand-in only: nothing sets these fields except a test's own call.
package com.google.android.gms.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class TestAds {
    /** When true, interstitial and banner loads fill. */
    public static boolean fill = false;
    /** When not null, native loads hand out this ad. */
    public static UnifiedNativeAd nativeAd = null;

    private TestAds() {
    }

    /** Tells the listener, if any, that a banner or interstitial load filled or failed. */
    static void answer(AdListener listener, boolean fill) {
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(3);
        }
    }

    public static void reset() {
        fill = false;
        nativeAd = null;
    }
}
