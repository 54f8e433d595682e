/*
 * Shows AppConfig.shareBitmap as a preview over a background made by BitmapEffects, loads a native
 * ad for the placeholder, and shares the file at AppConfig.sharedFilePath. onCreate starts the ad
 * load before initViews, and ShareNativeAdListener and ShareAdListener receive the loader's
 * callbacks. populateNativeAd binds a loaded UnifiedNativeAd into a UnifiedNativeAdView. The home,
 * share and three app buttons all go through onClick, which builds the share intent first and then
 * chooses the target by view id.
 */
package com.calsaro.autocutout.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calsaro.autocutout.view.BitmapEffects;

import java.io.File;

import com.calsaro.autocutout.R;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout layoutShare;
    LinearLayout backgroundLayout;
    FrameLayout adContainer;
    ImageView nextButton;
    ImageView imgPreview;
    ImageView homeButton;
    ImageView whatsAppButton;
    ImageView instagramButton;
    ImageView facebookButton;
    ImageView shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutShare = findViewById(R.id.banner_layout);

        adContainer = findViewById(R.id.fl_adplaceholder);
        loadNativeAd();
        initViews();
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new ShareBackClickListener(this));
    }

    /**
     * Registers each asset view with the ad view and fills it from the ad. setNativeAd comes last,
     * after every asset view has been registered.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Video lifecycle events go to ShareVideoListener.
        vc.setVideoLifecycleCallbacks(new ShareVideoListener(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads play in the MediaView and hide the image view; otherwise the first image is
        // shown, so get(0) needs the ad to carry at least one image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            NativeAd.Image image = nativeAd.getImages().get(0);

            mainImageView.setImageDrawable(image.getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon, price or store collapses its view with GONE, while a missing star rating
        // or advertiser uses INVISIBLE, which keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }


    private void initViews() {
        // AppConfig.shareBitmap must be set before this screen opens, since both the preview and
        // the background are made from it.
        backgroundLayout = findViewById(R.id.share_background);

        imgPreview = findViewById(R.id.preview_share);
        imgPreview.setImageBitmap(AppConfig.shareBitmap);
        homeButton = findViewById(R.id.home);
        homeButton.setOnClickListener(this);
        whatsAppButton = findViewById(R.id.share_whatsapp);
        whatsAppButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.share_instagram);
        instagramButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.share_facebook);
        facebookButton.setOnClickListener(this);
        shareButton = findViewById(R.id.share_image);
        shareButton.setOnClickListener(this);
        // The background uses the bitmap returned by BitmapEffects.apply; the drawable is built
        // with resources so it takes the screen density into account.
        Bitmap b = BitmapEffects.apply(this, AppConfig.shareBitmap);
        backgroundLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), b));


    }

    /**
     * The ad unit comes from the native_ad_unit string resource and video options keep their
     * defaults; loaded ads go to ShareNativeAdListener and load events to ShareAdListener.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
        builder.forUnifiedNativeAd(new ShareNativeAdListener(this));
        VideoOptions vcOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(vcOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new ShareAdListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a network that is still connecting as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, AppConfig.appName + " Created By : " + AppConfig.createdBy);
        // The intent and the FileProvider URI are built on every click, home included.
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths, before any case runs.
        Uri outputFileUri = FileProvider.getUriForFile(this,
                AppConfig.fileProviderAuthority, new File(AppConfig.sharedFilePath));


        share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        switch (v.getId()) {
            case R.id.home:
                // The static flag records that the user left through home.
                returnedToHome = true;
                Intent intentHome = new Intent(ShareActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so
                // MainActivity starts as the only one.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentHome.putExtra("ToHome", true);
                intentHome.putExtra("from", 200);
                startActivity(intentHome);
                finish();
                return;
            case R.id.share_image:
                startActivity(Intent.createChooser(share, "Share Image using"));
                return;
            case R.id.share_facebook:
                try {
                    // setPackage limits the send to one app. If that app is absent, startActivity
                    // throws ActivityNotFoundException, and the catch shows a toast; the next two
                    // cases repeat this with other packages.
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                    return;
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.share_instagram:
                try {
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                    return;
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.share_whatsapp:
                try {
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                    return;
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Being static, this flag keeps its value after this activity finishes.
     */
    public static boolean returnedToHome = false;
}
