package com.brivitra.r_sales;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): launches the app under Robolectric against the backend stand-in,
 * writes the screen to target/start/screen.png and prints its texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        File png = new File("target/start/screen.png");
        AppHost.writePng(activity, png);
        System.out.println("Screen: " + png.getAbsolutePath());
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
