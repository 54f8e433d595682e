/*
 * Finds the launcher activity through the package manager's launch intent and builds it from that
 * intent. It then checks, on the paused main looper, that the next activity starts after more than
 * 4.9 s and by 5.1 s of looper time. Next it builds the home activity from the started intent and
 * lets it settle. Finally it walks the visible view tree with print() to collect texts, and
 * requires "Add photo" among them.
 */
package com.calsaro.autocutout.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensHomeAfterTheSplashDelay() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the resolved component, so the test starts whatever activity the
        // manifest marks as launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(splash instanceof SplashActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing started by 4900 ms but a start by 5100 ms places the splash delay in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 40 rounds of 50 ms looper time give 2 s. The real sleeps let background threads post
        // their results.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        StringBuilder screen = new StringBuilder();
        print(home.getWindow().getDecorView(), screen);
        System.out.println("Home screen shows:" + screen);
        assertTrue(screen.toString().contains("Add photo"));
    }

    private static void print(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, since nothing under
        // it can be seen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Non-empty texts are appended depth-first, each on its own indented line.
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
