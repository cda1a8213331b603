package com.renvedor.hiband_f3.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvedor.band.BandStandIn;
import com.renvedor.hiband_f3.LinkedBand;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app from its launcher, as a user would, with the stand-in band bound and in range:
 * the main screen links the band and syncs. Writes the screen to target/screen.png and prints
 * the texts on it. Run with the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        LinkedBand linked = new LinkedBand();
        // A saved band name makes the launcher go straight to the main screen instead of the
        // search.
        SharedUtil.setParam(linked.app, "reserve_name", BandStandIn.NAME);
        // The OTA server can be set with the ota.server system property; by default it points at a
        // local port that takes no requests.
        SharedUtil.setParam(linked.app, "ota_server", System.getProperty("ota.server", "http://127.0.0.1:9"));
        // Registered before launch, since the main screen starts syncing as soon as the link comes
        // up.
        StartFlowTest.answerSync(linked.band, com.renvedor.hiband_f3.BandFrames.totals(0, "01", 120, 4321, 2500, 40));
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The launcher only starts the next screen; that intent is replayed to build MainActivity
        // with its extras.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Up to 200 rounds of 20 ms, about four seconds, until the sync-end frame has been
        // written.
        for (int i = 0; i < 200 && !linked.band.written().contains("BB590155"); i++) {
            // Real sleep gives background threads time to run, while the idle below moves the main
            // looper's clock on.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Stops the reconnect loop so that no retries keep running after the screen is captured.
        BLEService.getInstance().stopReconnection();
        View screen = main.getWindow().getDecorView();
        // Sized to the decor view as laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
    }

    /**
     * Walks the view tree depth first and prints the non-empty texts in child order.
     */
    private static void printTexts(View view) {
        // An INVISIBLE or GONE view hides its whole subtree, so none of its children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
