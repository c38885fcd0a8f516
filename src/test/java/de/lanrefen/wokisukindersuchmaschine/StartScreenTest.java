/*
 * Checks the start screen's navigation: each of its buttons and each options-menu entry must start
 * the expected screen. Every assertion reads the next intent from Robolectric's record of started
 * activities, one per click or selection. That only works because each check follows its own
 * action directly. JUMPS, menuOf and assertStarted are shared with the web screen tests.
 */
package de.lanrefen.wokisukindersuchmaschine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** The options menu's jumps, shared by every screen, and the screen that each one opens. */
    static final Object[][] JUMPS = {
            {R.id.search, MainActivityWebView.class},
            {R.id.home, MainActivity.class},
            {R.id.news, MainActivityWebNews.class},
            {R.id.videos, MainActivityWebVideos.class},
            {R.id.spiele, MainActivityWebSpiele.class},
            {R.id.podcasts, MainActivityWebPodcasts.class},
            {R.id.radio, MainActivityWebRadio.class},
    };

    /**
     * Fails the test if onCreateOptionsMenu returns false, because the framework would then show
     * no menu.
     */
    static Menu menuOf(AppCompatActivity activity) {
        Menu menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        return menu;
    }

    /** Asserts that the next activity that activity started, in order, is target. */
    static void assertStarted(Activity activity, Class<?> target) {
        // getNextStartedActivity removes the oldest recorded intent. Each call therefore matches
        // exactly one earlier start, and a call with nothing recorded yields null and fails.
        assertEquals(target.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachViewOpensItsScreen() {
        // These are view ids in the start screen's layout. R.id.home here opens
        // MainActivityWebView, while the menu entry with the same id opens MainActivity.
        Object[][] views = {
                {R.id.home, MainActivityWebView.class},
                {R.id.btnSuche, MainActivityWebView.class},
                {R.id.btnNews, MainActivityWebNews.class},
                {R.id.videos, MainActivityWebVideos.class},
                {R.id.btnSpiele, MainActivityWebSpiele.class},
                {R.id.btnSerien, MainActivityWebSerien.class},
                {R.id.btnPodcasts, MainActivityWebPodcasts.class},
                {R.id.btnRadio, MainActivityWebRadio.class},
        };
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (Object[] view : views) {
            // performClick returns true only when a click listener is attached, so this also
            // checks that the view is wired up.
            assertTrue(activity.findViewById((Integer) view[0]).performClick());
            assertStarted(activity, (Class<?>) view[1]);
        }
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = menuOf(activity);
        for (Object[] entry : JUMPS) {
            // findItem returns null if the inflated menu has no entry with that id, which would
            // break the call.
            assertTrue(activity.onOptionsItemSelected(menu.findItem((Integer) entry[0])));
            assertStarted(activity, (Class<?>) entry[1]);
        }
        // The start screen has no WebView: back goes to the superclass, which does not consume it.
        assertFalse(activity.onOptionsItemSelected(menu.findItem(R.id.goBack)));
    }
}
