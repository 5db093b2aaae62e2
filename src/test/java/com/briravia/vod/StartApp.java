/*
 * Runs the app's start under Robolectric with native graphics on a 960×540 landscape mdpi screen.
 * It starts the local server, grants storage and phone-state permissions, creates the splash and
 * clicks the disclaimer's skip button. It then builds the home activity from the intent the splash
 * started. Next it waits for the recommend page's videos, lets the looper run a little longer,
 * prints a summary and draws the window to a PNG.
 */
package com.briravia.vod;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.briravia.vod.ui.home.HomePlusActivity;
import com.briravia.vod.ui.home.TuijianPager;
import com.briravia.vod.ui.splash.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start (README): the stand-in server, then the launcher activity as a user meets it, until
 * the home screen shows; its picture is saved as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        // Granted before setupActivity, which drives the splash through create, start and resume
        // in one call, so the permissions hold when its start-up code runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The disclaimer is looked up by the tag it was shown with; in a fresh Robolectric app
        // this counts as first boot.
        DialogFragment disclaimer = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DisclaimerDialog");
        disclaimer.getDialog().findViewById(R.id.disclaimer_skip).performClick();
        // Runs the work the skip click posted, including the start of the next activity.
        shadowOf(getMainLooper()).idle();

        // Robolectric records started intents instead of launching them, so the home activity is
        // built here from that intent.
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomePlusActivity activity = Robolectric.buildActivity(HomePlusActivity.class, home).setup().get();
        TuijianPager recommend = (TuijianPager) activity.pageViews.get(1);
        // Waits up to 250 × 20 ms, about 5 s, for the videos. idleFor also advances the clock, so
        // delayed posts run too.
        for (int i = 0; i < 250 && recommend.videos.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // About 1 s more of looper time lets work posted after the data arrived finish before the
        // picture is taken.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        System.out.println("Home screen: " + activity.getClass().getSimpleName() + ", " + recommend.videos.size() + " recommended videos");
        save(activity, "target/home.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The root must already be laid out; createBitmap throws IllegalArgumentException for a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
