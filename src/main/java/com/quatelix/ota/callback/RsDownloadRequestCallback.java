package com.quatelix.ota.callback;

/**
 * Hears a package download, on the main thread.
 */
public interface RsDownloadRequestCallback {
    void onStart();

    void onCancelled();

    /**
     * Bytes so far. total is -1 when the server sends no length.
     */
    void onLoading(long total, long current);

    void onPause();

    void onResume();

    void onSuccess();

    void onFailure(int error);
}
