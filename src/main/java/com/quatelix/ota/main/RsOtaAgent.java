/*
 * Runs the firmware update flow from the one RsOtaAgent instance. The app first hands over a
 * device description, an update strategy and listeners; the strategy supplies the servers and the
 * download folder. forceUpdate, download and report each start a new thread for the network work.
 * forceUpdate and download then post their outcome through a main-looper Handler, and so does each
 * progress step. Listeners are captured when a call starts, so replacing one later affects only
 * later calls.
 */
package com.quatelix.ota.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatelix.ota.a.RsOtaSession;
import com.quatelix.ota.b.LogUtils;
import com.quatelix.ota.callback.IConfigCallback;
import com.quatelix.ota.callback.IDeviceInfoCallback;
import com.quatelix.ota.callback.RsCheckRequestCallback;
import com.quatelix.ota.callback.RsDownloadRequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Firmware updates from the OTA server: checks for a newer package, downloads it and reports how
 * the update went. The network work runs off the main thread; the callbacks run on it.
 */
public class RsOtaAgent {
    private static final String TAG = "RsOtaAgent";
    /** error codes given to onFailure */
    public static final int ERROR_NO_UPDATE = 1;
    /**
     * Given to onFailure for a non-200 reply, an I/O error or a runtime error while fetching; the
     * partial file is removed first.
     */
    public static final int ERROR_DOWNLOAD = 2;

    /**
     * Created on first use inside the synchronized getInstance, so two threads cannot each create
     * one.
     */
    private static RsOtaAgent instance;
    /**
     * Bound to the main looper, so every runnable posted here runs on the main thread whichever
     * worker posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * An inner-class instance, so its getters read this agent's current strategy rather than a
     * copy taken earlier.
     */
    private final UpdateConfig updateConfig = new UpdateConfig();
    private RsCheckRequestCallback checkListener;
    private RsDownloadRequestCallback downloadCallback;
    private IDeviceInfoCallback deviceInfo;
    private IConfigCallback strategy;

    /** The servers and the check interval (seconds) the strategy and the server set. */
    public class UpdateConfig {
        /**
         * -1 means the server has given no interval yet, and the strategy's value is used instead.
         */
        private int nextCheckInterval = -1;

        public String getQueryServerUrl() {
            return strategy == null ? null : strategy.getOTAServerUrl();
        }

        public String getReportServerUrl() {
            return strategy == null ? null : strategy.getReportServerUrl();
        }

        /**
         * The context is not used. A value of 0 or more overrides the strategy; a negative one
         * brings the fallback back.
         */
        public void setNextCheckIntervalFromServer(Context context, int seconds) {
            nextCheckInterval = seconds;
        }

        /** The server's interval, or the strategy's (given in minutes). */
        public int getNextCheckInterval() {
            // With no server value and a strategy of 60 minutes, the result is 3600 seconds. With
            // no server value and no strategy, it is -1.
            if (nextCheckInterval >= 0 || strategy == null) {
                return nextCheckInterval;
            }
            return strategy.getCheckInterval() * 60;
        }
    }

    public static synchronized RsOtaAgent getInstance() {
        if (instance == null) {
            instance = new RsOtaAgent();
        }
        return instance;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public void setCheckListener(RsCheckRequestCallback listener) {
        checkListener = listener;
    }

    public void setDownloadRequestCallback(RsDownloadRequestCallback callback) {
        downloadCallback = callback;
    }

    public void setDeviceInfo(IDeviceInfoCallback info) {
        deviceInfo = info;
    }

    public IDeviceInfoCallback getDeviceInfo() {
        return deviceInfo;
    }

    public void setUpdateStrategy(IConfigCallback config) {
        strategy = config;
    }

    /** Asks the server now whether a newer package is there. */
    public void forceUpdate(final Context context) {
        // The application context lives as long as the process, so the worker thread keeps no
        // activity alive.
        final Context appContext = context.getApplicationContext();
        // Captured now, so onStart and the later result go to the same listener even if
        // setCheckListener runs in between.
        final RsCheckRequestCallback listener = checkListener;
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread. A null result covers both no newer package and a
                // failed request, and both are reported as ERROR_NO_UPDATE.
                final RsFwUpdatePackage pkg = RsOtaSession.syncNewVersion(appContext);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (pkg != null) {
                            listener.onSuccess(pkg);
                        } else {
                            listener.onFailure(ERROR_NO_UPDATE);
                        }
                    }
                });
            }
        }, "ota-check").start();
    }

    /**
     * Fetches the package into the strategy's download folder. Its file path is set before this
     * returns; the download itself goes on in the background.
     */
    public void download(Context context, final RsFwUpdatePackage pkg) {
        String url = pkg.getDownloadURL();
        // For ".../fw/pkg.zip" lastIndexOf finds the final slash, giving "pkg.zip". A URL with no
        // slash gives -1 + 1 = 0, so the whole string is used. A URL ending in "/" gives "", which
        // the next step replaces.
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = pkg.getVersion() + ".zip";
        }
        // Without a strategy the file goes to the app's cache directory.
        String folder = strategy == null ? context.getCacheDir().getAbsolutePath() : strategy.getUPDownloadPath();
        final File file = new File(folder, name);
        // Set on the calling thread before the worker starts, so the caller can read the path as
        // soon as download returns.
        pkg.setFileSavePath(file.getAbsolutePath());
        final RsDownloadRequestCallback callback = downloadCallback;
        if (callback != null) {
            callback.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = fetch(pkg.getDownloadURL(), file, callback);
                if (!ok) {
                    // A failed transfer leaves no partial file at the path stored in the package.
                    file.delete();
                }
                // A final copy, because the posted runnable can capture only effectively final
                // locals.
                final boolean done = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (done) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(ERROR_DOWNLOAD);
                        }
                    }
                });
            }
        }, "ota-download").start();
    }

    /**
     * Returns true only after a 200 reply has been copied in full to the file. Any other outcome
     * returns false.
     */
    private boolean fetch(String url, File file, final RsDownloadRequestCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // On a non-200 reply nothing is written, so the later delete finds no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength is an int and gives -1 when the length is unknown or does not fit,
            // so onLoading can receive a total of -1.
            final long total = connection.getContentLength();
            // Creates the download folder if needed, since FileOutputStream does not create parent
            // directories.
            file.getParentFile().mkdirs();
            // Both streams close on every exit, so the file is complete on disk before true is
            // returned.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Each post captures its own byte count. With 8192-byte reads, a 20000-byte
                    // body reports 8192, 16384, then 20000, unless a read returns fewer bytes.
                    final long loaded = current;
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoading(total, loaded);
                            }
                        });
                    }
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "download failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Tells the server how the update with this correlator went (1600 done, 1608 failed). */
    public void report(Context context, final String correlator, final int code) {
        // Fire-and-forget: no listener hears whether the report reached the server.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                RsOtaSession.syncReport(appContext, correlator, code);
            }
        }, "ota-report").start();
    }
}
