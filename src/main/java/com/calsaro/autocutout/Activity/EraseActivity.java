package com.calsaro.autocutout.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.autocutout.R;
import com.calsaro.autocutout.view.EraseView;

/**
 * A finger erases what is left of the background around the cut-out; Done hands the result to
 * ImageEditActivity.
 */
public class EraseActivity extends AppCompatActivity {
    /** The cut-out from FreeCropActivity. */
    public static Bitmap cutBitmap;

    EraseView eraseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        eraseView = findViewById(R.id.erase_view);
        eraseView.setImageBitmap(cutBitmap);
        new Thread(new EraseProgressTask(this, showProgress())).start();
        findViewById(R.id.erase_done).setOnClickListener(v -> finishErase());
        new Handler().post(new EraseTask(this));
    }

    private ProgressDialog showProgress() {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please wait...");
        progress.setCancelable(false);
        progress.show();
        return progress;
    }

    /** Hides the brush ring under the progress dialog; once it closes, the editor opens with the result. */
    private void finishErase() {
        ProgressDialog progress = showProgress();
        progress.setOnDismissListener(dialog -> {
            ImageEditActivity.sourceBitmap = eraseView.getBitmap();
            startActivity(new Intent(this, ImageEditActivity.class));
        });
        new Thread(new EraseDismissTask(this, progress)).start();
    }

    void loadBannerAd() {
        Ads.loadBanner(this);
    }
}
