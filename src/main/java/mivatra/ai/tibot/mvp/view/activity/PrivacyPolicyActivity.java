/*
 * Shows the privacy policy page in a WebView, choosing its address from the language stored in
 * AppPreferences. onCreate first picks the address and hides the WebView. It then installs a
 * WebViewClient that swaps the progress layout for the WebView once a page finishes, and loads
 * either the address or an inline offline notice, depending on isNetworkAvailable. The layout's
 * back button returns to SignUpActivity, while the hardware back key first walks the WebView's own
 * history. onPause, onResume and onDestroy pass the activity lifecycle on to the WebView.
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

public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Starts empty and is set once in onCreate; a stored language other than the five matched
     * there leaves it as the empty string when it is loaded.
     */
    private String url = "";
    private WebView webView;
    private LinearLayout backButton;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private AppPreferences session;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before any resource is read, so getString calls here, such as the
        // offline toast, resolve through the context LocaleHelper returns, with "en" passed as its
        // second argument.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // getSupportActionBar returns null when the theme supplies no action bar; catching the
        // NullPointerException lets the screen carry on without one.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        setContentView(R.layout.activity_privacy_policy);


        session = AppPreferences.getInstance(getApplicationContext());


        //Back Button
        backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(this::openSignUp);

        // Exact, case-sensitive match on the stored language name: "Spanish" selects the /es/
        // page, while "spanish" matches no branch and url stays empty.
        if(session.getLanguage().equals("English")){
            url = "https://skincare.example/privacy-policy/";

        } else if(session.getLanguage().equals("Spanish")){
            url = "https://skincare.example/es/politica-de-privacidad/";

        } else if(session.getLanguage().equals("French")){
            url = "https://skincare.example/fr/politique-de-confidentialite/";

        } else if(session.getLanguage().equals("German")){
            url = "https://skincare.example/de/datenschutzerklaerung/";

        } else if(session.getLanguage().equals("Chinese")){
            url = "https://skincare.example/zh/%e9%9a%90%e7%a7%81%e6%94%bf%e7%ad%96/";

        }

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress) ;

        // Kept hidden until onPageFinished, so the user sees the progress layout rather than a
        // half-drawn page.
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
                // Loading the link in this same view and returning true keeps every followed link
                // inside this screen instead of handing it to another app.
                view.loadUrl(urlToOverride);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Goes through this activity's own WebView field.
                PrivacyPolicyActivity.this.webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                progressBar.setIndeterminate(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String urlToOverride, Bitmap favicon) {
                PrivacyPolicyActivity.this.progressLayout.setVisibility(View.VISIBLE);
                PrivacyPolicyActivity.this.progressBar.setIndeterminate(true);
                super.onPageStarted(view, urlToOverride, favicon);

            }

        });


        // Offline, an inline HTML notice is loaded instead; it goes through the same client
        // callbacks, so the WebView is revealed once that notice finishes.
        if (isNetworkAvailable()) {
            //if internet connection
            webView.loadUrl(url);
        } else {
            //no internet connection
            webView.loadData("<html><body><font color='red'>No Internet Connection</font></body></html>", "text/html", null);
            showToast(getString(R.string.no_internet));

        }
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled. KEYCODE_BACK with history goes back one page
                // and consumes the press; returning false in every other case lets the activity's
                // normal back handling close the screen.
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
     * Returns to SignUpActivity, reusing the one already in the task if present, and finishes
     * this one.
     */
    private void openSignUp(View v){
        Intent loginActivity = new Intent(PrivacyPolicyActivity.this,
                SignUpActivity.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(loginActivity);
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after super so the WebView pauses with the activity; onResume below undoes it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make a repeated call harmless and leave no destroyed WebView
        // reachable through the field.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline, as does a network that exists but is not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


}
