package ralvotra.co.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Queue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helpers: the app's AsyncTasks wait in a queue until a test lets them run, so that a test
 * can act both before and after the server's reply arrives.
 */
final class Screens {

    private static final Queue<Runnable> backgroundWork = new ArrayDeque<>();

    private Screens() {
    }

    static void holdBackgroundWork() {
        backgroundWork.clear();
        ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
    }

    /** Runs the held tasks, and those that they start, delivering each result on the main looper. */
    static void runBackgroundWork() {
        do {
            while (!backgroundWork.isEmpty()) {
                backgroundWork.poll().run();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (!backgroundWork.isEmpty());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ralvotra", Context.MODE_PRIVATE);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The laid-out row of a list at an adapter position. */
    static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
