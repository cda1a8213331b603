/*
 * Stand-in for the ShareSDK share service, which cannot be had here: it hands out a platform by
 * name, and a platform reports a share of an image as done when the image file exists and as an
 * error when it does not. It sends nothing anywhere.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Does nothing here; ShareSDK sets itself up with the context.
     */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
