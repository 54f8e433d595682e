/*
 * Builds the editor around the static sourceBitmap that EraseActivity sets before starting this
 * screen. onCreate wires four colour sliders, the template strip, the emoji grid and the text and
 * save buttons. It then posts ImageEditTask and starts loading an interstitial. Template taps go
 * to ImageItemListener, and emoji and text stickers collect in the StickerView. Save renders the
 * edit area into one PNG in the creations folder and hands the picture to ShareActivity through
 * AppConfig.shareBitmap and sharedFilePath.
 */
package com.calsaro.autocutout.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.res.LayoutIds;
import common.IconItem;
import wallpaper.IconAdapter;
import wallpaper.ResourceGridAdapter;

import com.calsaro.autocutout.R;
import com.calsaro.autocutout.textdemonew.stickerview.DrawableSticker;
import com.calsaro.autocutout.textdemonew.stickerview.StickerView;
import com.calsaro.autocutout.textdemonew.stickerview.TextSticker;

/**
 * Puts the cut-out on a background, adjusts its colours, adds text and emoji stickers, and saves
 * the composition for the share screen.
 */
public class ImageEditActivity extends AppCompatActivity {
    /** The erased cut-out from EraseActivity. */
    public static Bitmap sourceBitmap;

    /** First positions of the emoji grid's six sections; each starts with five header rows. */
    private static final int[] EMOJI_SECTIONS = {0, 55, 75, 100, 125, 145, 165};
    /**
     * Entry s fills the image cells of section s, from EMOJI_SECTIONS[s] up to EMOJI_SECTIONS[s +
     * 1]. EMOJI_SECTIONS must therefore hold exactly one more entry than this array.
     */
    private static final int[] EMOJI_IMAGES = {R.drawable.emoji_people, R.drawable.emoji_love,
            R.drawable.emoji_light, R.drawable.emoji_food, R.drawable.emoji_nature, R.drawable.emoji_activity};

    ImageView previewImage;
    ImageView imagePickButton;
    View adContainer;
    View bottomBarLayout;
    RecyclerView templateRecycler;
    RecyclerView backgroundRecycler;
    SeekBar brightnessSlider;
    SeekBar contrastSlider;
    SeekBar warmthSlider;
    SeekBar saturationSlider;
    int brightnessValue = 50;
    int contrastValue = 50;
    int warmthValue = 50;
    int saturationValue = 50;
    ArrayList<IconItem> templates = new ArrayList<>();
    StickerView stickerView;
    TextSticker selectedSticker;
    String stickerText;
    /**
     * One entry per grid cell, built by initEmojis: 0 marks a header cell, and any other value is
     * the drawable id shown there.
     */
    private final ArrayList<Integer> emojis = new ArrayList<>();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        previewImage = findViewById(R.id.preview_image);
        previewImage.setImageBitmap(sourceBitmap);
        imagePickButton = findViewById(R.id.background_image);
        adContainer = findViewById(R.id.ad_container);
        stickerView = findViewById(R.id.sticker_view);
        brightnessSlider = findViewById(R.id.brightness_slider);
        brightnessSlider.setOnSeekBarChangeListener(new ImageEditOffsetSeekListener(this));
        contrastSlider = findViewById(R.id.contrast_slider);
        contrastSlider.setOnSeekBarChangeListener(new ImageEditContrastSeekListener(this));
        warmthSlider = findViewById(R.id.warmth_slider);
        warmthSlider.setOnSeekBarChangeListener(new ImageEditBrightnessSeekListener(this));
        saturationSlider = findViewById(R.id.saturation_slider);
        saturationSlider.setOnSeekBarChangeListener(new ImageEditSaturationSeekListener(this));
        initTemplates();
        initEmojis();
        findViewById(R.id.edit_text).setOnClickListener(v -> addTextSticker());
        findViewById(R.id.edit_save).setOnClickListener(v -> saveImage());
        // Posted to the main thread's queue, so ImageEditTask runs only after onCreate has
        // returned.
        new Handler().post(new ImageEditTask(this));
        loadInterstitialAd();
    }

    /** The first three templates are categories of backgrounds on the server; the rest apply at once. */
    private void initTemplates() {
        // The true flag and the two server URLs set these three apart from the local backgrounds
        // below, which get false and an empty list.
        templates.add(new IconItem(R.drawable.category_nature, true, backgroundUrls("nature")));
        templates.add(new IconItem(R.drawable.category_city, true, backgroundUrls("city")));
        templates.add(new IconItem(R.drawable.category_sky, true, backgroundUrls("sky")));
        for (int background : new int[]{R.drawable.bg_white, R.drawable.bg_yellow, R.drawable.bg_pink, R.drawable.bg_teal}) {
            templates.add(new IconItem(background, false, new ArrayList<>()));
        }
        templateRecycler = findViewById(R.id.template_recycler);
        templateRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        templateRecycler.setAdapter(new IconAdapter(this, templates, new ImageItemListener(this)));
        bottomBarLayout = findViewById(R.id.bottom_bar_layout);
        backgroundRecycler = findViewById(R.id.background_recycler);
        // The bottom bar's back button hides that bar and brings back the template strip.
        findViewById(R.id.bottom_bar_back).setOnClickListener(v -> {
            bottomBarLayout.setVisibility(View.GONE);
            templateRecycler.setVisibility(View.VISIBLE);
        });
    }

    private static ArrayList<String> backgroundUrls(String category) {
        // Nothing is inserted between the parts, so baseUrl must end with a slash. Example:
        // "nature" gives baseUrl + "backgrounds/nature_1.png" and "_2.png". The URLs are built
        // during onCreate, so the address from AppConfig.init must already be set.
        return new ArrayList<>(Arrays.asList(AppConfig.baseUrl + "backgrounds/" + category + "_1.png",
                AppConfig.baseUrl + "backgrounds/" + category + "_2.png"));
    }

    /** The emoji grid: a tapped image (not a header row) becomes a sticker. */
    private void initEmojis() {
        // Example: section 0 covers positions 0 to 54, where 0 to 4 get 0 and 5 to 54 get
        // emoji_people. Section 1 covers 55 to 74, with headers 55 to 59. This gives 165 cells,
        // and because the list starts empty, each list index equals its grid position.
        for (int section = 0; section < EMOJI_IMAGES.length; section++) {
            for (int i = EMOJI_SECTIONS[section]; i < EMOJI_SECTIONS[section + 1]; i++) {
                emojis.add(i < EMOJI_SECTIONS[section] + 5 ? 0 : EMOJI_IMAGES[section]);
            }
        }
        GridView emojiGrid = findViewById(R.id.emoji_grid);
        emojiGrid.setAdapter(new ResourceGridAdapter(this, emojis));
        emojiGrid.setOnItemClickListener((parent, view, position, id) -> {
            // A 0 marks a header cell, so tapping one does nothing and leaves the grid open.
            if (emojis.get(position) != 0) {
                // addSticker centres and selects the new sticker; the grid closes after one pick.
                stickerView.addSticker(new DrawableSticker(getResources().getDrawable(emojis.get(position))));
                emojiGrid.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.edit_emoji).setOnClickListener(v -> emojiGrid.setVisibility(
                emojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /** Adds a text sticker and asks for its text. */
    private void addTextSticker() {
        // The empty text sticker is added and made current before the dialog opens. The OK and
        // cancel listeners receive this activity and the dialog.
        stickerView.addSticker(new TextSticker(this));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.custom_dialog);
        EditText input = dialog.findViewById(R.id.dialog_text);
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new StickerTextConfirmListener(this, input, dialog));
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Draws the background, the adjusted picture and the stickers into one picture, writes it to
     * the creations folder and opens the share screen with it.
     */
    private void saveImage() {
        View editArea = findViewById(R.id.edit_area);
        // The picture takes edit_area's current size, so layout must have finished: createBitmap
        // throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view tree puts every child of edit_area, as shown on screen, into the one
        // bitmap.
        editArea.draw(new Canvas(bitmap));
        File folder = new File("/mnt/sdcard/" + AppConfig.folderName + "/");
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        // The result of mkdirs is not checked. A folder that cannot be created surfaces as the
        // FileOutputStream failing, which the catch below reports.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure nothing is handed on and the screen stays, so the user can save again.
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning adds the new file to the device's media index; MediaScanListener hears when the
        // scan ends.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
        // The picture and its path reach ShareActivity through these statics, not through intent
        // extras.
        AppConfig.shareBitmap = bitmap;
        AppConfig.sharedFilePath = file.getAbsolutePath();
        startActivity(new Intent(this, ShareActivity.class));
        // The ad shows only if it has finished loading; otherwise saving goes on without it.
        Ads.showInterstitial(interstitialAd);
    }

    void initBannerAd() {
        Ads.loadBanner(this);
    }

    void loadInterstitialAd() {
        // Loading starts in onCreate; saveImage shows the ad only once it has loaded.
        interstitialAd = Ads.loadInterstitial(this, new ImageEditAdListener(this));
    }
}
