// Stand-in for the mobile ads SDK (not served by any registry), used by this app's code and tests.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.VideoController;
import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd extends NativeAd {
    private final VideoController videoController = new VideoController();
    private final String headline;
    private final String body;
    private final String callToAction;
    private final List<NativeAd.Image> images;

    public UnifiedNativeAd(String headline, String body, String callToAction, Drawable image) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = Collections.singletonList(new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return image;
            }
        });
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * Icon, price, store, star rating and advertiser always give null in this stub, whereas the
     * real ad returns them when the served ad has those assets.
     */
    public NativeAd.Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
