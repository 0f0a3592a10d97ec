package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, doing the host's part only: it launches the launcher
 * activity as the launcher does, runs the main looper, starts each activity of the app that the
 * app asks for, and once nothing new has started for a while prints the screen where it ends.
 * Run by README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final long QUIET_MILLIS = 5000;
    private static final long STEP_MILLIS = 50;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> stack = new ArrayList<>();
        stack.add(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            // the looper's clock moves on with real time, as a device's does
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Intent next = shadowOf(app).getNextStartedActivity();
            ResolveInfo target = next == null ? null : app.getPackageManager().resolveActivity(next, 0);
            if (target != null && target.activityInfo.packageName.equals(app.getPackageName())) {
                stack.add(launch(next));
                quietSince = System.currentTimeMillis();
            } else if (next != null) {
                System.out.println("[start] not followed, outside the app: " + next);
            }
            stack.removeIf(Activity::isFinishing);
            Thread.sleep(STEP_MILLIS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = stack.get(stack.size() - 1);
        StringBuilder screen = new StringBuilder("\n===== screen: " + top.getClass().getName() + " =====\n");
        texts(top.getWindow().getDecorView(), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("----- dialog open on it -----\n");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        System.out.println(screen);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] launching " + activity.getName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The texts that the shown views show, depth first. */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
