/*
 * Shows a privacy web page inside the app. onCreate hides the WebView, enables JavaScript and
 * pinch zoom, and installs a client that keeps link navigation inside the view and toggles the
 * progress layout as pages start and finish. The page loads only if a connection is active at
 * creation; otherwise an inline red notice and a toast appear. The back key steps through the
 * WebView's history, and WebView pause, resume and destroy follow the activity lifecycle.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;

public class DataPrivacyActivity extends AppCompatActivity {

    private LinearLayout backButton, progressLayout;
    private ProgressBar progressBar;
    private String url = "https://privacy-site.example/data-privacy/";
    private AppPreferences session;
    private WebView webView;

    @Override
    protected void attachBaseContext(Context newBase) {
        //Change language here
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_data_privacy);

        session = AppPreferences.getInstance(getApplicationContext());
        backButton = (LinearLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(this::onBackClick);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress);

        // Stays hidden until onPageFinished, so the progress layout is shown in its place while a
        // page loads.
        webView.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {

            // Loading the link in this same view and returning true keeps navigation inside the
            // app instead of opening another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Shows the page and removes the progress layout once loading ends.
                webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                progressBar.setIndeterminate(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setIndeterminate(true);
                super.onPageStarted(view, url, favicon);

            }

        });

        webView.getSettings().setUserAgentString("Android_Derma");
        // Uses a cached copy, even an expired one, whenever it exists, and goes to the network
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Connectivity is checked once here; losing or regaining it later does not reload the
        // page.
        if (isNetworkAvailable()) {
            webView.loadUrl(url);

        } else {
            webView.loadData("<html><body><font color='red'>No Internet Connection</font></body></html>", "text/html", null);
            showToast(this.getString(R.string.no_internet));
        }

        //Back button on browser
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press steps back once rather than on
                // both down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) view;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }

                }
                // Returning false when there is no history lets the activity handle the back key
                // as usual.
                return false;
            }

        });

    }

    private void onBackClick(View view) {
        Intent intent = new Intent(this, LandingActivity.class);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the superclass tears down the activity.
        webView.destroy();
        super.onDestroy();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, so either null or a network that is not connected counts
        // as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
