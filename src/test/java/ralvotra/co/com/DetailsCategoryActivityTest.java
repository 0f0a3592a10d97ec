/*
 * Drives the message list of one category. Each test launches DetailsCategoryActivity with the
 * catID and catName extras, lets the held AsyncTasks run, and then checks the list. The page
 * buttons load further pages through more tasks, so every click is followed by running the queue.
 * Rows carry share and copy buttons and open DetailsSMSActivity when tapped.
 */
package ralvotra.co.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ralvotra.co.com.Screens.row;
import static ralvotra.co.com.Screens.text;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ralvotra.in.co.com.R;

@RunWith(RobolectricTestRunner.class)
public class DetailsCategoryActivityTest {

    @Before
    public void holdBackgroundWork() {
        // Tasks wait in the Screens queue instead of running, so each test decides when a server
        // reply lands; the queue is emptied before every test.
        Screens.holdBackgroundWork();
    }

    private static DetailsCategoryActivity launch(String catID, String catName) {
        Intent intent = new Intent().putExtra("catID", catID).putExtra("catName", catName);
        DetailsCategoryActivity details = Robolectric.buildActivity(DetailsCategoryActivity.class, intent).setup().get();
        // The first page's load is released here, so the returned activity already shows its rows.
        Screens.runBackgroundWork();
        return details;
    }

    private static void click(DetailsCategoryActivity details, int button) {
        // Toasts are cleared first, so a null latest toast means this click showed none.
        ShadowToast.reset();
        details.findViewById(button).performClick();
        Screens.runBackgroundWork();
    }

    @Test
    public void pagesThroughTheMessagesNumberedAcrossPages() {
        DetailsCategoryActivity details = launch("37", "Birthday Sms");
        ListView list = details.findViewById(R.id.listOfDetailsCatMessages);
        assertEquals("Birthday Sms", text(details.getWindow().getDecorView(), R.id.category_name_details_page));
        // Category 37 fills one page of 20 rows, numbered in R.id.sort from #1.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("#1", text(row(list, 0), R.id.sort));
        assertEquals("Many happy returns", text(row(list, 0), R.id.message_title));

        // Back on the first page loads nothing and toasts "data not fount".
        click(details, R.id.preButton);
        assertEquals("data not fount", ShadowToast.getTextOfLatestToast());

        click(details, R.id.nextButton);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The second page holds the last 3 messages, and its numbering goes on from #21 rather
        // than starting again at #1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("#21", text(row(list, 0), R.id.sort));
        assertEquals("Hugs", text(row(list, 0), R.id.message_title));

        click(details, R.id.nextButton);
        assertEquals("data not fount", ShadowToast.getTextOfLatestToast());

        // After next fails past the last page, the first back still shows the page starting at
        // #21, and only the second back reaches #1.
        click(details, R.id.preButton);
        assertEquals("#21", text(row(list, 0), R.id.sort));
        click(details, R.id.preButton);
        assertEquals("#1", text(row(list, 0), R.id.sort));
    }

    @Test
    public void rowsGoWhileAPageLoadsAndQuickTapsShowOnlyTheLastPageOnce() {
        DetailsCategoryActivity details = launch("37", "Birthday Sms");
        ListView list = details.findViewById(R.id.listOfDetailsCatMessages);

        // Next is clicked but its task stays queued, so the tap below lands while the page loads
        // and must open nothing.
        details.findViewById(R.id.nextButton).performClick();
        Screens.tap(list, 0);
        assertNull(shadowOf(details).getNextStartedActivity());

        // Back is clicked while next is still queued; once both have run, the list must show the
        // first page: 20 rows from #1.
        details.findViewById(R.id.preButton).performClick();
        Screens.runBackgroundWork();
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("#1", text(row(list, 0), R.id.sort));
        assertEquals("Many happy returns", text(row(list, 0), R.id.message_title));
    }

    @Test
    public void rowSharesCopiesAndOpensItsMessage() {
        String message = "A true friend is the one who walks in when the rest walk out.";
        Screens.prefs().edit().putString("sms_type_id", "2,1").commit();
        DetailsCategoryActivity details = launch("41", "Friendship Sms");
        ListView list = details.findViewById(R.id.listOfDetailsCatMessages);
        assertEquals(5, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals(message, text(first, R.id.message));

        // Share starts a chooser that wraps an ACTION_SEND intent whose EXTRA_TEXT is the row's
        // message.
        first.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the message as the first item of the primary clip and toasts "copy to
        // clipboard".
        first.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = details.getSystemService(ClipboardManager.class);
        assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copy to clipboard", ShadowToast.getTextOfLatestToast());

        // Tapping the row opens DetailsSMSActivity with msgID "25", the category name and the
        // message title as extras.
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(DetailsSMSActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("25", open.getStringExtra("msgID"));
        assertEquals("Friendship Sms", open.getStringExtra("catName"));
        assertEquals("True friends", open.getStringExtra("mess_title"));
    }
}
