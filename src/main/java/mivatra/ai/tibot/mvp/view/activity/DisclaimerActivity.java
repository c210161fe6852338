/*
 * Full-screen page viewer. onCreate picks the title by whether a calculation extra is present,
 * hides the WebView behind the progress layout, and loads the url extra, or an inline error page
 * when offline. The client's onPageFinished then swaps the progress layout for the WebView.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;

/**
 * Shows the page at the `url` extra, the top triggers' disclaimer or their calculation, as the
 * `disclaimer` or `calculation` extra says; the page stays hidden until it has loaded.
 */
public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null under a theme without an action bar; the resulting
        // exception is ignored, and the screen simply has no bar to hide.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_disclaimer);
        findViewById(R.id.back_button).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.pageTitle)).setText(getIntent().hasExtra("calculation") ? R.string.calculation : R.string.disclaimer);
        View progressLayout = findViewById(R.id.layoutProgress);
        WebView webView = (WebView) findViewById(R.id.webView);
        // Kept hidden until onPageFinished, so a half-loaded page is never shown.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // Offline, the url extra is never read.
        if (NetworkUtils.isNetworkAvailable()) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        } else {
            // onPageFinished also fires for this inline page, so the message still replaces the
            // progress layout.
            webView.loadData("<html><body><font color='red'>No Internet Connection</font></body></html>", "text/html", null);
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }
}
