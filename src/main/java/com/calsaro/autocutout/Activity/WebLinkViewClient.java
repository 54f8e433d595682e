/*
 * Keeps http and https links inside the WebView, sends every other scheme, such as tel: links, out
 * as an ACTION_VIEW intent, and shows load errors as toasts.
 */
package com.calsaro.autocutout.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebLinkViewClient extends WebViewClient {
    final WebActivity webActivity;

    WebLinkViewClient(WebActivity activity) {
        this.webActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-web schemes are handed to whatever app can open them
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                this.webActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.webActivity, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
            // Returning true stops the WebView from loading the link itself, even when no app
            // could take it.
            return true;
        } else {
            // Returning false lets the WebView load http and https pages itself.
            return false;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The WebView's own error description is shown unchanged in a short toast.
        Toast.makeText(this.webActivity, description, Toast.LENGTH_SHORT).show();
    }
}
