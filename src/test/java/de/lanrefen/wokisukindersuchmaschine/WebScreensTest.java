/*
 * Runs every web screen through the same checks, driven by the SCREENS table. The checks cover the
 * loaded address, the user-agent suffix, the script setting, the back and forward entries and the
 * menu jumps. Each row gives the activity class, the WebView's id, a path relative to PORTAL, the
 * version marker and the expected script flag. Robolectric's ShadowWebView stands in for a real
 * browser. It records the loaded URL and counts back and forward calls against a history the test
 * pushes itself.
 */
package de.lanrefen.wokisukindersuchmaschine;

import static de.lanrefen.wokisukindersuchmaschine.StartScreenTest.JUMPS;
import static de.lanrefen.wokisukindersuchmaschine.StartScreenTest.assertStarted;
import static de.lanrefen.wokisukindersuchmaschine.StartScreenTest.menuOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Each row's path is joined onto this base. For example, "kindersuchmaschine-app/" becomes the
     * address that MainActivityWebView loads.
     */
    private static final String PORTAL = "https://www.kinderportal.example/";

    /** Each screen, its WebView, its page, its user-agent marker and whether scripts run. */
    private static final Object[][] SCREENS = {
            {MainActivityWebView.class, R.id.activity_main_webview, "kindersuchmaschine-app/", "v2.5", true},
            {MainActivityWebNews.class, R.id.activity_main_webnews, "kindernachrichten-app/", "v2.4", false},
            {MainActivityWebVideos.class, R.id.activity_main_webvideos, "kindervideos-app/", "v2.5", true},
            {MainActivityWebSpiele.class, R.id.activity_main_webspiele, "online-spiele-app/", "v2.5", true},
            {MainActivityWebSerien.class, R.id.activity_main_webserien, "kinderserien-app/", "v2.5", true},
            {MainActivityWebPodcasts.class, R.id.activity_main_webpodcasts, "podcasts-app/", "v2.5", true},
            {MainActivityWebRadio.class, R.id.activity_main_webradio, "kinderradio-app/", "v2.5", true},
    };

    private static AppCompatActivity start(Object[] screen) {
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) screen[0];
        // Runs the full create, start and resume cycle, so onCreate has already loaded the page
        // when the test reads the WebView.
        return Robolectric.setupActivity(type);
    }

    @Test
    public void eachScreenLoadsItsPageWithItsSettings() {
        for (Object[] screen : SCREENS) {
            WebView webView = start(screen).findViewById((Integer) screen[1]);
            assertEquals(PORTAL + screen[2], shadowOf(webView).getLastLoadedUrl());
            // The suffix includes its leading space and brackets, so "v2.5" must appear as "
            // [kinderportal/v2.5]" at the very end.
            assertTrue(webView.getSettings().getUserAgentString().endsWith(" [kinderportal/" + screen[3] + "]"));
            // Both sides are boxed Booleans, so assertEquals compares their values.
            assertEquals(screen[4], webView.getSettings().getJavaScriptEnabled());
        }
    }

    @Test
    public void backAndForwardMoveTheScreensOwnWebView() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            Menu menu = menuOf(activity);
            ShadowWebView webView = shadowOf((WebView) activity.findViewById((Integer) screen[1]));
            // No history yet: both entries do nothing and still count as consumed.
            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.goBack)));
            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.goForward)));
            // A sum of zero proves neither navigation call reached the WebView.
            assertEquals(0, webView.getGoBackInvocations() + webView.getGoForwardInvocations());

            // After two pushes the shadow's current entry is the second one. Back moves to the
            // first entry, which then lets forward move ahead again, so each counter reaches 1.
            webView.pushEntryToHistory(PORTAL + screen[2]);
            webView.pushEntryToHistory(PORTAL + "link/");
            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.goBack)));
            assertEquals(1, webView.getGoBackInvocations());
            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.goForward)));
            assertEquals(1, webView.getGoForwardInvocations());
        }
    }

    @Test
    public void eachJumpEntryOpensItsScreen() {
        for (Object[] screen : SCREENS) {
            // A fresh activity for every screen means its record of started activities starts
            // empty. assertStarted then lines up with the JUMPS order.
            AppCompatActivity activity = start(screen);
            Menu menu = menuOf(activity);
            for (Object[] entry : JUMPS) {
                assertTrue(activity.onOptionsItemSelected(menu.findItem((Integer) entry[0])));
                assertStarted(activity, (Class<?>) entry[1]);
            }
        }
    }
}
