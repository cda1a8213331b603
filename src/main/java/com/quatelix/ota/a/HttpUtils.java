/*
 * Sends one blocking HTTP POST and returns the reply body as UTF-8 text, or null on a non-200
 * reply or an I/O error. The connection in progress is kept in a shared static field, so
 * exitHttpPost, called from another thread, can disconnect it. httpPost then fails inside its own
 * try and returns null through the same path as any other I/O error.
 */
package com.quatelix.ota.a;

import android.content.Context;

import com.quatelix.ota.b.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * The OTA requests: a blocking HTTP POST, which exitHttpPost can abort from another thread.
 */
public class HttpUtils {
    private static final String TAG = "OtaHttp";
    private static final int TIMEOUT = 30000;
    /**
     * Volatile so a call to exitHttpPost on another thread sees the connection. Only one slot
     * exists, so overlapping posts leave just the latest one reachable, and the first to finish
     * clears it.
     */
    private static volatile HttpURLConnection current;

    /** The response body, or null when the post fails. */
    public static String httpPost(Context context, String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Published before any network I/O starts, so an abort can reach even the connect and
            // the write.
            current = connection;
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            // A null body is sent as an empty POST of zero bytes.
            byte[] data = body == null ? new byte[0] : body.getBytes(Charset.forName("UTF-8"));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            // Any code other than 200, including a 204 or a redirect the connection did not
            // follow, gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.e(TAG, "post failed: " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at end of stream; the loop copies 4096-byte chunks until then.
                while ((n = in.read(buffer)) > 0) {
                    response.write(buffer, 0, n);
                }
                return new String(response.toByteArray(), Charset.forName("UTF-8"));
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "post failed: " + e);
            return null;
        } finally {
            // Cleared before disconnecting, so a late exitHttpPost finds null and does nothing.
            current = null;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the field once into a local, so a concurrent clear cannot turn the call into a null
     * dereference. The pending read or write in httpPost then fails, and httpPost returns null.
     */
    public static void exitHttpPost() {
        HttpURLConnection connection = current;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
