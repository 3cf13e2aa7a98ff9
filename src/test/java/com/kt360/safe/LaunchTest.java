/*
 * Builds StartActivity from a launcher intent under Robolectric with native graphics, runs pending
 * tasks and saves its window. It then advances the main looper's clock by one second, reads the
 * next started activity and builds MainLoginActivity from that captured intent. screenshot draws a
 * window's decor view into an ARGB bitmap and writes it as a PNG.
 */
package com.kt360.safe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.kt360.safe.anew.ui.mine.MainLoginActivity;
import com.kt360.safe.anew.ui.mine.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program as the launcher does, saves what it shows to target/screenshots/, and checks
 * that with no saved account the start screen opens the login screen after its one-second delay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherStartOpensLoginWithoutSavedAccount() throws Exception {
        // Uses the same action, category and component as a launcher tap, so the activity receives
        // a genuine launch intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.kt360.safe", StartActivity.class.getName());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup();
        // Runs the tasks already posted to the main looper, so the first screen is settled before
        // it is captured.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(start.get(), "start.png");

        // Advancing paused time by 1000 ms fires the delayed navigation; if nothing has started,
        // getNextStartedActivity returns null and next.getComponent throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainLoginActivity> login = Robolectric.buildActivity(MainLoginActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(login.get(), "login.png");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero width or height, which a decor view
        // that was never measured would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
