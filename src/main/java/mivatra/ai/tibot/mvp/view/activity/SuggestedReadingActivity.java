/*
 * Shows a web article in a WebView and, from the screen's back button, routes the user to a screen
 * chosen by the intent extras that started it. onCreate reads four string extras, sets the title,
 * and keeps the WebView hidden behind a progress layout until a page finishes. It then loads the
 * suggested-reading address or an offline notice. The other three extras only shape the title and
 * the back navigation. The hardware back key walks the WebView history first, and the lifecycle
 * methods pass pause, resume and destroy on to the WebView.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;

public class SuggestedReadingActivity extends AppCompatActivity {

    /**
     * Each of these four becomes null when its extra is absent from the starting intent;
     * onBackClicked tests them for null in a fixed order.
     */
    private String suggestedReadingUrl = "";
    private String pushNotificationUrl = "";
    private String blogArticleUrl = "";
    private String carePlanUrl = "";

    private WebView webView;
    private LinearLayout backButton;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView titleView;
    private AppPreferences session;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        setContentView(R.layout.activity_suggested_reading);

        session = AppPreferences.getInstance(getApplicationContext());

        //Linking
        titleView = (TextView) findViewById(R.id.title);
        backButton = (LinearLayout) findViewById(R.id.back_button);

        Intent intent = getIntent();
        suggestedReadingUrl = intent.getStringExtra("suggestedReading");
        pushNotificationUrl = intent.getStringExtra("suggestedReadingPushNotification");
        blogArticleUrl = intent.getStringExtra("userBlogArticleHome");
        carePlanUrl = intent.getStringExtra("userBlogArticleCarePlanStepTwo");

        // The text of the userBlogArticleHome extra itself becomes the heading; without that extra
        // the heading is the suggested_reading_new string.
        if(blogArticleUrl != null){
            titleView.setText(blogArticleUrl);
        } else {
            titleView.setText(getString(R.string.suggested_reading_new));
        }

        //Back Button
        backButton.setOnClickListener(this::onBackClicked);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress);

        // Hidden until onPageFinished so the progress layout shows while the page loads.
        webView.setVisibility(View.GONE);

        //Enable Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlToOverride) {
                // Loading the link here and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(urlToOverride);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Instance field, holding this activity's own WebView.
                SuggestedReadingActivity.this.webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                progressBar.setIndeterminate(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String urlToOverride, Bitmap favicon) {
                SuggestedReadingActivity.this.progressLayout.setVisibility(View.VISIBLE);
                SuggestedReadingActivity.this.progressBar.setIndeterminate(true);
                super.onPageStarted(view, urlToOverride, favicon);

            }

        });

        // Set after the client is installed and before the first load, so the very first request
        // already carries this user agent string.
        webView.getSettings().setUserAgentString("Android_Client");
        webView.getSettings().setCacheMode(1);

        if (isNetworkAvailable()) {
            // Only suggestedReadingUrl is ever loaded; the other three extras steer only the title
            // and the back button.
            webView.loadUrl(suggestedReadingUrl);//if internet connection
        } else {
            //no internet connection
            webView.loadData("<html><body><font color='red'>No Internet Connection</font></body></html>", "text/html", null);
            // Unlike the policy and terms screens, this toast uses a literal instead of a string
            // resource, so it stays the same in every language.
            showToast("No Internet Connection.");

        }

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key-down of KEYCODE_BACK with history, the WebView goes back a page and the
                // press is consumed; otherwise false lets the activity handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }

                return false;
            }
        });

    }

    /**
     * Extras are tested in priority order: pushNotificationUrl, then blogArticleUrl, then
     * carePlanUrl. An intent carrying both the push-notification and care-plan extras goes to
     * WeatherPushNotificationActivity. Every branch finishes this screen after starting the next.
     */
    private void onBackClicked(View v){
        if(pushNotificationUrl != null){
            Intent loginActivity = new Intent(SuggestedReadingActivity.this,
                    WeatherPushNotificationActivity.class);
            startActivity(loginActivity);
            finish();

        } else if(blogArticleUrl != null){
            Intent loginActivity = new Intent(SuggestedReadingActivity.this,
                    LandingActivity.class);
            startActivity(loginActivity);
            finish();

        } else if(carePlanUrl != null){
            Intent loginActivity = new Intent(SuggestedReadingActivity.this,
                    LandingActivity.class);
            // Only this branch adds the carePlanViewDetails extra, which is what sets it apart
            // from the plain LandingActivity fallback below.
            loginActivity.putExtra("carePlanViewDetails", "carePlanViewDetails");
            startActivity(loginActivity);
            finish();

        } else {
            Intent loginActivity = new Intent(SuggestedReadingActivity.this,
                    LandingActivity.class);
            startActivity(loginActivity);
            finish();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after super so the WebView pauses with the activity and resumes in onResume.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before super.onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no default network and counts as offline, as does a network that is
        // present but not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


}
