/*
 * Shows the terms and conditions page in a WebView, picking its address from the language saved in
 * AppPreferences. onCreate chooses the address and hides the WebView behind a progress layout. A
 * WebViewClient reveals the WebView when a page finishes, and onCreate then loads either the
 * address or an offline notice. The on-screen back button returns to SignUpActivity, while the
 * hardware back key first steps back through the WebView's history. The lifecycle overrides pass
 * pause, resume and destroy on to the WebView.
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

public class TermsConditionActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Left as the empty string when the saved language matches none of the five names checked in
     * onCreate.
     */
    private String url = "";
    private LinearLayout backButton;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private AppPreferences session;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced before resources are read, so strings here come from the
        // context LocaleHelper returns, with "en" passed as its second argument.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // With no action bar in the theme, getSupportActionBar returns null and the caught
        // exception lets setup continue.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        setContentView(R.layout.activity_terms_conditions);

        session = AppPreferences.getInstance(getApplicationContext());

        //Back Button
        backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(this::goToSignUp);

        // Names are compared exactly and case-sensitively: "German" picks the /de/ page, while any
        // other spelling leaves url empty.
        if(session.getLanguage().equals("English")){
            url = "https://skincare.example/terms-and-conditions/";

        } else if(session.getLanguage().equals("Spanish")){
            url = "https://skincare.example/es/terminos-y-condiciones/";

        } else if(session.getLanguage().equals("French")){
            url = "https://skincare.example/fr/conditions-dutilisation/";

        } else if(session.getLanguage().equals("German")){
            url = "https://skincare.example/de/allgemeine-geschaeftsbedingungen/";

        } else if(session.getLanguage().equals("Chinese")){
            url = "https://skincare.example/zh/%e6%9d%a1%e6%ac%be%e5%92%8c%e6%9d%a1%e4%bb%b6/";

        }

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress) ;

        // Stays hidden until onPageFinished, so only the progress layout is visible while loading.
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
                // Loading the link here and returning true keeps navigation inside this WebView.
                view.loadUrl(urlToOverride);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Field holding this activity's WebView.
                TermsConditionActivity.this.webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                progressBar.setIndeterminate(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String urlToOverride, Bitmap favicon) {
                TermsConditionActivity.this.progressLayout.setVisibility(View.VISIBLE);
                TermsConditionActivity.this.progressBar.setIndeterminate(true);
                super.onPageStarted(view, urlToOverride, favicon);

            }

        });


        // Without a connection an inline red notice is loaded; its load runs through the same
        // callbacks, so the WebView becomes visible when it finishes.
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
                // Only key-down of KEYCODE_BACK with history is consumed, after going back one
                // page; every other key or state returns false so the activity handles it.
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
    private void goToSignUp(View v){
        Intent loginActivity = new Intent(TermsConditionActivity.this,
                SignUpActivity.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(loginActivity);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity; onResume resumes it.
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
        // No active network, which gives a null NetworkInfo, or one that is not connected, both
        // count as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


}
