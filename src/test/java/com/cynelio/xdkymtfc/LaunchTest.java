/*
 * Checks the launch path the manifest declares: the Application class, the launcher activity, the
 * splash Welcome shows and its hand-off to MainActivity. Welcome is built from the intent the
 * package manager reports. The test then waits and drains the main looper before reading which
 * activity Welcome started, and sets MainActivity up from that same intent.
 */
package com.cynelio.xdkymtfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bellarex.xdkymtfchd.egame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: its Application, then the launcher, then the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void welcomeShowsSplashThenStartsMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Welcome.class.getName(), launch.getComponent().getClassName());

        Welcome welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        assertTrue(welcome.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = welcome.findViewById(android.R.id.content);
        // The splash is taken to be the content view's first child; any other view there fails the
        // cast.
        ImageView splash = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.welcom_hp, shadowOf(splash.getDrawable()).getCreatedFromResId());

        // A real sleep rather than a looper-clock advance, followed by an idle that runs whatever
        // Welcome queued on the main thread.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
