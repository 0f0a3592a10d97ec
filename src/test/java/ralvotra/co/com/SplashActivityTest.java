/*
 * Checks the splash screen's three paths. A first launch waits on splashThread, stores "splash" as
 * "yes", starts HomeActivity and finishes. Back during that wait starts nothing. With the
 * preference already set, the screen starts HomeActivity at once.
 */
package ralvotra.co.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ralvotra.in.co.com.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchShowsSplashRecordsItThenStartsHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNotNull(splash.findViewById(R.id.splash_image));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // splashThread is read straight from the activity, and joining it waits for the thread to
        // end before the preference and the next intent are checked.
        splash.splashThread.join();

        assertEquals("yes", Screens.prefs().getString("splash", ""));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        splash.onBackPressed();
        // Back and destroy both happen before the join, so the thread ends after them.
        controller.pause().stop().destroy();
        splash.splashThread.join();

        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToHome() {
        Screens.prefs().edit().putString("splash", "yes").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // On a later launch the thread is not running once setup returns.
        assertFalse(splash.splashThread.isAlive());
    }
}
