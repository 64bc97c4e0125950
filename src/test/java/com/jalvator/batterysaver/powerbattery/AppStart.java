/*
 * Walks at most five screens in a loop. Each pass advances the main looper, dumps the texts and a
 * PNG of the current activity, then builds the next activity from the intent the current one
 * started. The loop stops early when no activity with a component was started.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric plays the Android host. It launches SplashActivity as the launcher would,
 * runs the main looper, follows each activity that gets started, prints each screen's visible texts and
 * saves a picture of each screen under target/screens/. Not part of the test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists, which does no harm; the path is
        // relative to the working directory.
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, resume and visible, so its window has
        // a laid-out decor view.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            // Advancing the looper clock by 4 seconds runs posted and delayed work due by then;
            // anything delayed longer has not fired yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + screen + ": " + activity.getClass().getSimpleName());
            printTexts(root);
            // A window that was never measured has size 0, which createBitmap rejects, so each
            // side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // File names begin with the screen number, e.g. 2-MainActivity.png, so they sort in
            // the order the screens were visited.
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // getNextStartedActivity takes the oldest started intent off the queue, so if a screen
            // started several, only the first is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component ends the walk; Class.forName fails if the named class
            // is not on the test classpath.
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        // isShown also checks the parents, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; buttons are included because they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
