package com.calsaro.autocutout.Activity;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET of a path on the app's server, on the caller's thread.
 */
public class ApiClient {

    /** Told the status code and body of a 200 answer, or the code and text of a failure. */
    public interface ApiCallback {
        void onResponseReceived(int code, String response);

        void onErrorReceived(int code, String response);
    }

    /**
     * An empty baseUrl means AppConfig.baseUrl. A failure to connect or read is reported with
     * code -1.
     */
    public static void request(String baseUrl, String path, boolean useCaches, ApiCallback callback) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL((TextUtils.isEmpty(baseUrl) ? AppConfig.baseUrl : baseUrl) + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(useCaches);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                callback.onResponseReceived(code, read(connection.getInputStream()));
            } else {
                callback.onErrorReceived(code, connection.getResponseMessage());
            }
        } catch (IOException e) {
            callback.onErrorReceived(-1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
