/*
 * Runs one Robolectric test on top of AppTestBase's @Before setup, which starts the server, resets
 * the bus and pauses frames. Native graphics mode makes the draw produce real pixels. It resolves
 * the launcher intent, then keeps starting whatever each screen started until a screen starts
 * nothing. After replies settle, it prints texts and writes the PNG.
 */
package com.daltedor.yixiuge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host side (not a test: surefire runs it only with -Dtest=LauncherProbe):
 * starts the launcher activity as the system would, follows it to the screen it opens, prints that
 * screen's visible texts and saves a PNG of it in target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherProbe extends AppTestBase {

    @Test
    public void launchAndPrintVisibleTexts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // Fails with ClassCastException if the launcher component is not an Activity subclass.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = start(cls, launch);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows a chain of screens, for example launcher to main screen, starting each with the
        // exact intent it was sent.
        while (next != null) {
            activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Gives background replies time to arrive, so the texts and picture show loaded content.
        settle();
        System.out.println("Reached " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. If either side is 0, createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the JVM's working directory.
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // For PNG the quality of 100 is ignored because the format is lossless. The assert
            // fails if compress reports failure.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }
}
