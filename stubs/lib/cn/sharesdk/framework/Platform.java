/*
 * Stand-in for a ShareSDK platform (see ShareSDK): a share completes when the image file exists
 * and fails when it does not.
 */
package cn.sharesdk.framework;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * Shares send nothing here: a share completes when the image path names an existing file and
 * reports an error otherwise, and with no listener set nothing happens.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public static class ShareParams {
        private String imagePath;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        String path = params.getImagePath();
        if (path != null && new File(path).isFile()) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        } else {
            listener.onError(this, ACTION_SHARE, new FileNotFoundException(String.valueOf(path)));
        }
    }
}
