/*
 * Serves as the start screen: it inflates the main layout, looks up its WebView children, and
 * turns taps on buttons or options-menu entries into launches of the screens that each show one
 * web page. Button taps arrive through openSearch and menu choices through onOptionsItemSelected.
 * Both compare the incoming id against fixed resource ids and start the matching activity with a
 * plain explicit Intent. The menu path also returns true once it has started a screen, and hands
 * any other id to the superclass.
 */
package de.lanrefen.wokisukindersuchmaschine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

/**
 * Suppresses every inspection warning for the whole class, so lint and IDE hints about its members
 * are not reported.
 */
@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate from the main layout; findViewById yields null when the inflated
     * layout has no view with the requested id, so these fields can hold null.
     */
    private WebView webView;
    private WebView newsWebView;
    private WebView videosWebView;
    private WebView spieleWebView;
    private WebView serienWebView;
    private WebView podcastsWebView;
    private WebView radioWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These lookups must come after setContentView, because findViewById searches the view
        // tree that call installs; before it they would all return null.
        webView = findViewById(R.id.activity_main_webview);
        newsWebView = findViewById(R.id.activity_main_webnews);
        videosWebView = findViewById(R.id.activity_main_webvideos);
        spieleWebView = findViewById(R.id.activity_main_webspiele);
        serienWebView = findViewById(R.id.activity_main_webserien);
        podcastsWebView = findViewById(R.id.activity_main_webpodcasts);
        radioWebView = findViewById(R.id.activity_main_webradio);

    }

    /**
     * Builds a temporary WebView on the application context only to reach clearCache. WebView's
     * cache is kept per application, so this empties it for every WebView screen. The true
     * argument also deletes the cached files on disk, not only the in-memory entries.
     */
    public void clearCache() {
        WebView webView = new WebView(getApplicationContext());
        webView.clearCache(true);
    }


    /**
     * Picks the target screen from the clicked view's id through a row of independent if checks,
     * so an id matching none of them starts nothing. Here both btnSuche and home open the search
     * screen, whereas the menu's home entry reopens this start screen instead.
     */
    public void openSearch(View v) {
        if (v.getId() == R.id.btnSuche) {
            Intent i = new Intent(this, MainActivityWebView.class);
            startActivity(i);
        }
        if (v.getId() == R.id.home) {
            Intent i = new Intent(this, MainActivityWebView.class);
            startActivity(i);
        }
        if (v.getId() == R.id.btnNews) {
            Intent i = new Intent(this, MainActivityWebNews.class);
            startActivity(i);
        }
        if (v.getId() == R.id.videos) {
            Intent i = new Intent(this, MainActivityWebVideos.class);
            startActivity(i);
        }
        if (v.getId() == R.id.btnSpiele) {
            Intent i = new Intent(this, MainActivityWebSpiele.class);
            startActivity(i);
        }
        if (v.getId() == R.id.btnSerien) {
            Intent i = new Intent(this, MainActivityWebSerien.class);
            startActivity(i);
        }
        if (v.getId() == R.id.btnPodcasts) {
            Intent i = new Intent(this, MainActivityWebPodcasts.class);
            startActivity(i);
        }
        if (v.getId() == R.id.btnRadio) {
            Intent i = new Intent(this, MainActivityWebRadio.class);
            startActivity(i);
        }
    }

    /**
     * Inflates the menu resource that every screen in the app uses; returning true lets the menu
     * be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Tests the item id against button ids and menu ids in turn and starts the first matching
     * screen. It returns true so the event counts as consumed. Some destinations accept two ids: a
     * selected item with id btnNews or news opens the news screen either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        int id = item.getItemId();
        if (id == R.id.btnSuche) {
            Intent i = new Intent(this, MainActivityWebView.class);
            startActivity(i);
            return true;
        }
        // The Intent carries no flags, so choosing home launches a new copy of this activity on
        // top of the back stack rather than returning to the existing one.
        if (id == R.id.home) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.search) {
            Intent i = new Intent(this, MainActivityWebView.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.btnNews || id == R.id.news) {
            Intent i = new Intent(this, MainActivityWebNews.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.videos) {
            Intent i = new Intent(this, MainActivityWebVideos.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.btnSpiele || id == R.id.spiele) {
            Intent i = new Intent(this, MainActivityWebSpiele.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.btnPodcasts) {
            Intent i = new Intent(this, MainActivityWebPodcasts.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.btnRadio) {
            Intent i = new Intent(this, MainActivityWebRadio.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.podcasts) {
            Intent i = new Intent(this, MainActivityWebPodcasts.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.radio) {
            Intent i = new Intent(this, MainActivityWebRadio.class);
            startActivity(i);
            return true;
        }
        // Ids not matched above go to the AppCompatActivity default, which returns false for items
        // it does not handle itself.
        return super.onOptionsItemSelected(item);
    }
}
