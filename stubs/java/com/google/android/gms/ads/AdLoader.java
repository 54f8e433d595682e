// Stand-in for the mobile ads SDK (not served by any registry), used by this app's code and tests.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the real SDK, this makes no network request: it hands out TestAds.nativeAd as
        // read at this call, or reports a failure when that is null.
        UnifiedNativeAd ad = TestAds.nativeAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null && nativeListener != null) {
                nativeListener.onUnifiedNativeAdLoaded(ad);
            } else if (ad == null && adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) {
            this.nativeListener = l;
            return this;
        }

        /**
         * The options are ignored in this stub.
         */
        public Builder withNativeAdOptions(NativeAdOptions o) {
            return this;
        }

        public Builder withAdListener(AdListener l) {
            this.adListener = l;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
