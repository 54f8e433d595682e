/*
 * Full-screen page that loads AppConfig.webUrl in a WebView with JavaScript enabled, and
 * WebLinkViewClient decides which links stay inside it. Back always finishes the activity rather
 * than stepping back through page history.
 */
package com.calsaro.autocutout.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.autocutout.R;

public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // This also lets scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebLinkViewClient(this));

        webView.loadUrl(AppConfig.webUrl);
    }
}
