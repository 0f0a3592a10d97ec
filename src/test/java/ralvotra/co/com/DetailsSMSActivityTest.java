/*
 * Drives the screen that shows one message. The launch passes msgID, catName and mess_title, and
 * the message body arrives only when the held tasks run. Next and back step to the neighbouring
 * ids through further tasks, while share and copy act on the text on screen.
 */
package ralvotra.co.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ralvotra.in.co.com.R;

@RunWith(RobolectricTestRunner.class)
public class DetailsSMSActivityTest {

    @Before
    public void holdBackgroundWork() {
        Screens.holdBackgroundWork();
    }

    /**
     * Unlike the list test's launch, this one leaves the first fetch queued, so a test can look at
     * the screen before the reply.
     */
    private static DetailsSMSActivity launch(String msgID, String catName, String title) {
        Intent intent = new Intent().putExtra("msgID", msgID).putExtra("catName", catName).putExtra("mess_title", title);
        return Robolectric.buildActivity(DetailsSMSActivity.class, intent).setup().get();
    }

    private static void click(DetailsSMSActivity screen, int button) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        Screens.runBackgroundWork();
    }

    private static void assertShows(DetailsSMSActivity sms, String title, String message) {
        View screen = sms.getWindow().getDecorView();
        assertEquals(title, Screens.text(screen, R.id.message_title_details_sms));
        assertEquals(message, Screens.text(screen, R.id.message));
    }

    @Test
    public void showsTheFetchedMessageAndStepsThroughIds() {
        DetailsSMSActivity screen = launch("2", "Birthday Sms", "Another year");
        assertEquals("Birthday Sms", Screens.text(screen.getWindow().getDecorView(), R.id.details_sms_txt));
        // Before the reply, the title comes from the mess_title extra and the message view is
        // empty.
        assertShows(screen, "Another year", "");
        Screens.runBackgroundWork();
        assertShows(screen, "Another year", "Another year older, another year wiser. Enjoy every moment today.");

        // Next from msgID "2" shows "Cake first", the title that JSONParserTest gets for sms_id 3;
        // two backs then reach "Many happy returns".
        click(screen, R.id.nextButton);
        assertShows(screen, "Cake first", "Eat the cake first and count the candles later. Happy birthday!");
        click(screen, R.id.preButton);
        click(screen, R.id.preButton);
        assertShows(screen, "Many happy returns", "Wishing you a day as bright as your smile. Happy birthday!");

        // Back from that first message toasts "data not fount" and leaves the shown message
        // unchanged.
        click(screen, R.id.preButton);
        assertEquals("data not fount", ShadowToast.getTextOfLatestToast());
        assertShows(screen, "Many happy returns", "Wishing you a day as bright as your smile. Happy birthday!");
    }

    @Test
    public void sharesAndCopiesTheShownTextAndKeepsItPastTheLastId() {
        String message = "It was my mistake and I miss you. I am truly sorry.";
        DetailsSMSActivity screen = launch("47", "Sorry Sms", "My mistake");
        Screens.runBackgroundWork();

        // The chooser's EXTRA_INTENT carries the shown text as EXTRA_TEXT.
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(message, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copy to clipboard", ShadowToast.getTextOfLatestToast());

        // Next from message 47 keeps the same title and text on screen, so the test treats 47 as
        // the last id.
        click(screen, R.id.nextButton);
        assertShows(screen, "My mistake", message);
    }
}
