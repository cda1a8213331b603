/*
 * Stand-in for Tencent's QQ share service, which cannot be had here: a share of a local image
 * completes when the image file exists and fails when it does not. It sends nothing anywhere.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.File;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String path = params.getString("imageLocalUrl");
        if (path != null && new File(path).isFile()) {
            listener.onComplete(params);
        } else {
            listener.onError(new UiError(-1, "no image at " + path, null));
        }
    }
}
