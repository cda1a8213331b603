package com.quatelix.ota.callback;

import com.quatelix.ota.main.RsFwUpdatePackage;

/**
 * Hears an update check, on the main thread.
 */
public interface RsCheckRequestCallback {
    void onStart();

    void onCancelled();

    void onLoading();

    void onSuccess(RsFwUpdatePackage updatePackage);

    void onFailure(int error);
}
