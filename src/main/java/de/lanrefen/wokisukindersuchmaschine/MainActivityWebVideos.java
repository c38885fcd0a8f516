/*
 * Configures one WebView, then points it at the videos page. The settings are applied before
 * loadUrl so the first request already carries the tagged user agent, with JavaScript and cookies
 * enabled and zoom controls off. A default WebViewClient is installed right after, so links opened
 * later stay in the view. The menu handler then works on the same field: it moves through its
 * history or starts another screen.
 */
package de.lanrefen.wokisukindersuchmaschine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the videos page in a WebView. The shared options menu gives back, forward and jumps to the
 * other screens.
 */
@SuppressWarnings("ALL")
public class MainActivityWebVideos extends AppCompatActivity {
    /**
     * Set once in onCreate from the layout and read by the back and forward menu cases.
     */
    private WebView videosWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webvideos);
        videosWebView = findViewById(R.id.activity_main_webvideos);
        // The user agent becomes the default string plus a bracketed tag, so servers receive the
        // standard browser identity followed by the tag.
        String agent = videosWebView.getSettings().getUserAgentString();
        videosWebView.getSettings().setUserAgentString(agent + " [kinderportal/v2.5]");
        // Scripts on the videos page run because JavaScript is enabled here.
        videosWebView.getSettings().setJavaScriptEnabled(true);
        // The setting lives on the process-wide CookieManager, so every WebView in the app accepts
        // cookies once this runs.
        CookieManager.getInstance().setAcceptCookie(true);
        videosWebView.getSettings().setLoadsImagesAutomatically(true);
        videosWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        videosWebView.getSettings().setBuiltInZoomControls(false);
        videosWebView.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport with overview mode fits the page to the screen width on load; since
        // built-in zoom is off, pinch zoom and zoom controls are unavailable.
        videosWebView.getSettings().setUseWideViewPort(true);

        videosWebView.loadUrl("https://www.kinderportal.example/kindervideos-app/");
        // Installing the default client keeps link navigation in this WebView instead of sending
        // the URL to another app.
        videosWebView.setWebViewClient(new WebViewClient());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * goBack and goForward run only if the history allows; a back tap with no previous page leaves
     * the page unchanged and still returns true. The remaining cases start new activities with no
     * flags, so choosing videos here opens yet another copy of this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.goBack:
                if (videosWebView.canGoBack()) {
                    videosWebView.goBack();
                }
                return true;
            case R.id.goForward:
                if (videosWebView.canGoForward()) {
                    videosWebView.goForward();
                }
                return true;
            case R.id.search:
                Intent i = new Intent(this, MainActivityWebView.class);
                startActivity(i);
                return true;
            case R.id.home:
                Intent l = new Intent(this, MainActivity.class);
                startActivity(l);
                return true;
            case R.id.news:
                Intent k = new Intent(this, MainActivityWebNews.class);
                startActivity(k);
                return true;
            case R.id.videos:
                Intent n = new Intent(this, MainActivityWebVideos.class);
                startActivity(n);
                return true;
            case R.id.spiele:
                Intent j = new Intent(this, MainActivityWebSpiele.class);
                startActivity(j);
                return true;
            case R.id.podcasts:
                Intent m = new Intent(this, MainActivityWebPodcasts.class);
                startActivity(m);
                return true;
            case R.id.radio:
                Intent o = new Intent(this, MainActivityWebRadio.class);
                startActivity(o);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
