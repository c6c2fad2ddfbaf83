/*
 * Saves a PNG of the reference-id picker under Robolectric's native graphics mode. The activity
 * goes through its normal startup, the test waits until both rows show flags, and then the whole
 * decor view is drawn into a bitmap and written to a file.
 */
package com.mivalio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the picker as the app would and writes its window, as drawn, to target/screen.png.
 * Run by `mvn -q test -Dtest=AppLauncher`; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        SelectRefIdActivity activity = Robolectric.setupActivity(SelectRefIdActivity.class);
        // Without this wait, the flags Glide loads in the background would be missing from the
        // image.
        SelectRefIdActivityTest.waitForFlags(activity);

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
