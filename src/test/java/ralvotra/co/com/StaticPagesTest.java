package ralvotra.co.com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralvotra.in.co.com.R;

@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {

    @Test
    public void eachStaticPageClosesFromItsBackBar() {
        assertClosesFrom(AboutUsActivity.class, R.id.back_aboutus);
        assertClosesFrom(PrivacyPolicyActivity.class, R.id.back_privacy);
        assertClosesFrom(DisclaimerActivity.class, R.id.back_disclaimer);
    }

    private static void assertClosesFrom(Class<? extends Activity> page, int backBar) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertFalse(activity.isFinishing());
        activity.findViewById(backBar).performClick();
        assertTrue(page.getSimpleName(), activity.isFinishing());
    }
}
