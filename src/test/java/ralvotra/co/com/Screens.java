package ralvotra.co.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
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
            runHeldWork();
        } while (!backgroundWork.isEmpty());
    }

    /** Runs only the tasks held now and delivers their results; tasks that those results start stay held. */
    static void runHeldWork() {
        while (!backgroundWork.isEmpty()) {
            backgroundWork.poll().run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ralvotra", Context.MODE_PRIVATE);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a shown row as a finger does, through the list's own touch handling, without laying the list out first. */
    static void tap(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The laid-out row of a list at an adapter position. */
    static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
