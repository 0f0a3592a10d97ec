/*
 * Drives the home screen: the drawer and its link rows, search mode, the category list that the
 * server's reply replaces, the language dialog and the category picker. Each test but one saves
 * the language ids before launch, and only without them does the dialog open at start. Held
 * AsyncTasks let a test check the screen both before and after a reply. Opening a category is
 * checked through the started intent's class and its catID and catName extras.
 */
package ralvotra.co.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralvotra.co.com.Screens.row;
import static ralvotra.co.com.Screens.text;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralvotra.in.co.com.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void holdBackgroundWork() {
        // Emptying the queue and swapping the executor before each test keeps one test's tasks
        // from running in the next.
        Screens.holdBackgroundWork();
    }

    private static HomeActivity launchWithLanguages(String smsTypeIds) {
        // commit writes the ids at once, before the activity is built.
        Screens.prefs().edit().putString("sms_type_id", smsTypeIds).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the drawer's slide to its end: it moves only as frames are drawn, as a display draws them. */
    private static void settleAnimations(HomeActivity home) {
        // Each of the 20 frames moves the main looper on 50 ms, 1 s in all, and then draws the
        // whole window onto a 320 by 470 bitmap.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(screen);
        }
    }

    private static void assertOpens(HomeActivity home, Class<?> screen, String catID, String catName) {
        // Each started intent is handed out once, so a later call sees only what came after it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(catID, started.getStringExtra("catID"));
        assertEquals(catName, started.getStringExtra("catName"));
    }

    @Test
    public void menuButtonOpensTheDrawerAndAboutRowOpensAboutUs() {
        HomeActivity home = launchWithLanguages("1");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        home.findViewById(R.id.menuClick).performClick();
        settleAnimations(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        home.findViewById(R.id.Slider_TH).performClick();
        // AboutUsActivity gets neither extra, so getStringExtra gives null for both.
        assertOpens(home, AboutUsActivity.class, null, null);
    }

    @Test
    public void linkRowsViewTheirOwnAddressAndCloseTheDrawer() {
        Map<Integer, String> links = new LinkedHashMap<>();
        links.put(R.id.Slider_FB, "https://www.facebook.com/samplepage");
        links.put(R.id.Slider_Twitter, "https://twitter.com/samplepage");
        links.put(R.id.Slider_Linked, "https://www.linkedin.com/company/sample-company");
        links.put(R.id.Slider_GPlus, "https://plus.google.com/+SamplePage/posts");
        links.put(R.id.Slider_Official, "http://www.sample-site.example");
        links.put(R.id.Slider_PrivatePolicy, "http://www.sample-site.example/page/privacy-policy.html");
        links.put(R.id.Slider_DisclaimerPolicy, "http://www.sample-site.example/page/disclaimer.html");
        HomeActivity home = launchWithLanguages("1");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

        for (Map.Entry<Integer, String> link : links.entrySet()) {
            // Each link row must close the drawer, so every pass opens it again and lets the slide
            // finish before the click.
            home.findViewById(R.id.menuClick).performClick();
            settleAnimations(home);
            home.findViewById(link.getKey()).performClick();
            settleAnimations(home);

            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link.getValue(), view.getDataString());
            // The address serves as the failure message, so a drawer left open names its row.
            assertFalse(link.getValue(), drawer.isDrawerOpen(Gravity.LEFT));
        }
    }

    @Test
    public void searchRowAndButtonSwitchToSearchModeAndBackSwitchesBack() {
        HomeActivity home = launchWithLanguages("1");

        // The search button and the drawer's search row must both enter the same mode, and
        // back_menuClick must leave it.
        home.findViewById(R.id.searchClick).performClick();
        assertSearchMode(home, true);
        home.findViewById(R.id.back_menuClick).performClick();
        assertSearchMode(home, false);

        home.findViewById(R.id.menuClick).performClick();
        settleAnimations(home);
        home.findViewById(R.id.Slider_S).performClick();
        settleAnimations(home);
        assertSearchMode(home, true);
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
    }

    private static void assertSearchMode(HomeActivity home, boolean on) {
        // In search mode the field and the back button show and the five browsing views are GONE,
        // not INVISIBLE; outside it the two groups swap.
        int searching = on ? View.VISIBLE : View.GONE;
        int browsing = on ? View.GONE : View.VISIBLE;
        assertEquals(searching, home.findViewById(R.id.searchTextET).getVisibility());
        assertEquals(searching, home.findViewById(R.id.back_menuClick).getVisibility());
        for (int id : new int[] {R.id.searchClick, R.id.menuClick, R.id.smsTextView, R.id.threeDotClick, R.id.allCategory}) {
            assertEquals(browsing, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void serverCategoriesReplaceTheBuiltInListAndOpenOnTap() {
        HomeActivity home = launchWithLanguages("1,2");
        ListView list = home.findViewById(R.id.listOfCat);
        // Before any reply, the list holds the built-in categories with "Anniversary Sms" first.
        assertEquals("Anniversary Sms", text(row(list, 0), R.id.catNama));

        // A tap on a built-in row must toast the network error and start nothing.
        shadowOf(list).performItemClick(0);
        assertEquals("No network connection, please check your internet and try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        Screens.runBackgroundWork();
        // After the reply for languages 1 and 2, the list holds 8 server categories with their SMS
        // counts, and row 4 opens with catID "23".
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Birthday Sms", text(row(list, 0), R.id.catNama));
        assertEquals("24", text(row(list, 0), R.id.smsCount));
        assertEquals("Hindi Jokes Sms", text(row(list, 4), R.id.catNama));

        shadowOf(list).performItemClick(4);
        assertOpens(home, DetailsCategoryActivity.class, "23", "Hindi Jokes Sms");
    }

    @Test
    public void firstLaunchLanguageDialogSavesTheTickedLanguagesAndReloads() {
        // With no saved ids here, the language dialog must be open as soon as setup ends.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Saving before the languages have loaded, with nothing ticked, gives the warning toast.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("please select atleast one laungage !!", ShadowToast.getTextOfLatestToast());
        // Only the tasks queued at this point run, which fills the dialog with its 3 languages.
        Screens.runHeldWork();
        ListView languages = dialog.findViewById(R.id.listLaungageDialog);
        assertEquals(3, languages.getAdapter().getCount());
        assertEquals("Hindi", text(row(languages, 1), R.id.preferences));

        dialog.findViewById(R.id.save).performClick();
        assertEquals("please select atleast one laungage !!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Ticking rows 0 and 1 stores their ids joined by a comma, "1,2", and closes the dialog.
        row(languages, 0).findViewById(R.id.check).performClick();
        row(languages, 1).findViewById(R.id.check).performClick();
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1,2", Screens.prefs().getString("sms_type_id", ""));

        // The save queues a reload, which then gives the same 8 categories that "1,2" gives at
        // launch.
        Screens.runBackgroundWork();
        ListView categories = home.findViewById(R.id.listOfCat);
        assertEquals(8, categories.getAdapter().getCount());
        assertEquals("Hindi Jokes Sms", text(row(categories, 4), R.id.catNama));
    }

    @Test
    public void languageDialogFromThreeDotCancelsOrAddsToTheSavedLanguages() {
        HomeActivity home = launchWithLanguages("1");
        assertNull(ShadowDialog.getLatestDialog());

        home.findViewById(R.id.threeDotClick).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.runBackgroundWork();
        ListView languages = dialog.findViewById(R.id.listLaungageDialog);
        assertEquals("English", text(row(languages, 0), R.id.preferences));

        // Cancel closes the dialog and leaves the saved ids as they were.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", Screens.prefs().getString("sms_type_id", ""));

        home.findViewById(R.id.threeDotClick).performClick();
        dialog = ShadowDialog.getLatestDialog();
        languages = dialog.findViewById(R.id.listLaungageDialog);
        // Only Hindi is ticked here, yet "1,2" is saved, so the saved "1" stays ticked in the
        // reopened dialog.
        row(languages, 1).findViewById(R.id.check).performClick();
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1,2", Screens.prefs().getString("sms_type_id", ""));

        ListView categories = home.findViewById(R.id.listOfCat);
        // Right after the save the reload is still queued and a tap must open nothing; once the
        // queue has run there are 8 categories.
        Screens.tap(categories, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        Screens.runBackgroundWork();
        assertEquals(8, categories.getAdapter().getCount());
    }

    @Test
    public void categoryPickerOpensAServerCategoryAndOnlyRelabelsForAllCategory() {
        HomeActivity home = launchWithLanguages("1");
        Screens.runBackgroundWork();
        TextView allCategory = home.findViewById(R.id.allCategory);

        allCategory.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView entries = picker.findViewById(R.id.listViewCategoryAlert);
        // The picker has 7 entries, with "All Category" at position 0.
        assertEquals(7, entries.getAdapter().getCount());
        assertEquals("All Category", text(row(entries, 0), R.id.simple_text));
        // Picking a category closes the picker, puts its name on allCategory and opens its list,
        // here catID "41".
        shadowOf(entries).performItemClick(2);
        assertFalse(picker.isShowing());
        assertEquals("Friendship Sms", allCategory.getText().toString());
        assertOpens(home, DetailsCategoryActivity.class, "41", "Friendship Sms");

        allCategory.performClick();
        picker = ShadowDialog.getLatestDialog();
        // Picking "All Category" only resets the label and opens nothing.
        shadowOf((ListView) picker.findViewById(R.id.listViewCategoryAlert)).performItemClick(0);
        assertFalse(picker.isShowing());
        assertEquals("All Category", allCategory.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchFiltersTheLoadedCategoriesWhateverTheCaseAndOpensAResult() {
        HomeActivity home = launchWithLanguages("1,2");
        Screens.runBackgroundWork();
        home.findViewById(R.id.searchClick).performClick();

        ((EditText) home.findViewById(R.id.searchTextET)).setText("hINDI");
        ListView list = home.findViewById(R.id.listOfCat);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hindi Jokes Sms", text(row(list, 0), R.id.catNama));
        assertEquals("Hindi Love Sms", text(row(list, 1), R.id.catNama));

        // Taps go by position in the filtered list, so row 1 opens "Hindi Love Sms" with catID
        // "10".
        shadowOf(list).performItemClick(1);
        assertOpens(home, DetailsCategoryActivity.class, "10", "Hindi Love Sms");

        ((EditText) home.findViewById(R.id.searchTextET)).setText("no such category");
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertOpens(home, DetailsCategoryActivity.class, "23", "Hindi Jokes Sms");
    }
}
