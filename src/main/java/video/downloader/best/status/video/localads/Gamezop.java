/*
 * Full-screen activity that shows a game web page in a WebView with JavaScript and built-in zoom
 * enabled, and closes on back.
 */
package video.downloader.best.status.video.localads;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import video.downloader.best.status.video.R;

public class Gamezop extends AppCompatActivity {
     FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamezop);

        getSupportActionBar().hide();
       WebView webView = findViewById(R.id.gamezopweb);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        webView.setWebViewClient(new Gamezop.WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);

        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");

    }

    @Override
    public void onBackPressed() {

        // Back finishes the activity outright rather than stepping back through the page history.
        finish();
    }
    static class WebViewClient extends android.webkit.WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String originalUrl) {

            return super.shouldOverrideUrlLoading(webView, originalUrl);

        }
    }
}
