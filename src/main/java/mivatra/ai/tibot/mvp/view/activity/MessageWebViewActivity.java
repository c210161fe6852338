/*
 * Shows a web page in a WebView, addressed with the stored token, and connects it to native
 * screens through JavaScript alerts. onCreate builds the address, configures the WebView and its
 * clients, then loads the page or, offline, an inline notice. The page can raise the alert text
 * androidchat, which posts a message-seen request and opens the patient chat, or
 * androidchat_backbutton, which opens the landing screen. Lifecycle methods pass pause, resume and
 * destroy to the WebView, and onDestroy disposes any pending request.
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
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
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
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.DoctorChatSendResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageSeenRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MessageWebViewActivity extends AppCompatActivity {

    private WebView webView;
    private LinearLayout backButton;
    private String url = "";
    private LinearLayout progressLayout;
    private ProgressBar progressBar;
    /**
     * Created anew inside each androidchat alert that finds a network.
     */
    private TibotApi chatService;

    private AppPreferences userPrefs;
    /**
     * Holds message-seen requests so onDestroy can dispose any still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
            //nothing to handle
        }

        setContentView(R.layout.activity_message_chat);
        userPrefs = AppPreferences.getInstance(getApplicationContext());
        backButton = (LinearLayout) findViewById(R.id.back_button);
        // The token is read once here, so the address does not change if the stored token changes
        // while the screen is open.
        url = "https://clinic.example/doctorAreaApp/?token=" + userPrefs.getToken() + "&ua=Android_ClinicApp";
        backButton.setOnClickListener(view -> openLanding(view));

        webView = (WebView) findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // Hidden until onPageFinished, while the progress layout covers the load.
        webView.setVisibility(View.GONE);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress);
        final WebSettings chatViewSettings = webView.getSettings();
        chatViewSettings.setJavaScriptEnabled(true);
        chatViewSettings.setBuiltInZoomControls(true);
        chatViewSettings.setSupportZoom(true);
        chatViewSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link, including ones to other hosts, loads inside this WebView; returning
                // true stops the default handling after loadUrl.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Also runs for the inline offline page, so that notice becomes visible too.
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

        // Set User Agent for the chat window
        webView.getSettings().setUserAgentString("Android_ClinicApp");
        // setUserAgentString above replaces the whole user agent. This cache mode uses cached
        // resources even when stale and goes to the network only for uncached ones.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        // Checked once; if connectivity returns later, the offline notice stays until the screen
        // is opened again.
        if (isNetworkAvailable()) {
            webView.loadUrl(url);
        } else {
            webView.loadData("<html><body><font color='red'>No Internet Connection</font></body></html>", "text/html", null);
            showToast("No Internet Connection.");
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Alerts with any other text are confirmed too, and returning true means none of
                // them shows a dialog.
                if (message.equals("androidchat")) {
                    MessageSeenRequest messageSeen = new MessageSeenRequest(userPrefs.getToken());
                    // The request result is ignored in both callbacks, and the patient chat opens
                    // whether or not the request was sent.
                    if (NetworkUtils.isNetworkAvailable()) {
                        chatService = RetrofitClient.createService(TibotApi.class);
                        disposables.add(chatService.postMessageSeen(messageSeen)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<DoctorChatSendResponse>() {
                                    @Override
                                    public void onSuccess(DoctorChatSendResponse response) {
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                    }
                                }));
                    }

                    Intent intent = new Intent(MessageWebViewActivity.this, PatientChatActivity.class);
                    // Neither alert path finishes this activity, unlike the back button.
                    startActivity(intent);

                } else if (message.equals("androidchat_backbutton")) {
                    Intent landingIntent = new Intent(MessageWebViewActivity.this, LandingActivity.class);
                    startActivity(landingIntent);
                }
                // Confirming releases the page's alert call, which otherwise stays waiting.
                result.confirm();
                return true;
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, final int keyCode, KeyEvent event) {
                // Only the back key's ACTION_DOWN is consumed, and only while the page has
                // history; otherwise false lets the activity handle back and close the screen.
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


    private void openLanding(View view) {
        Intent intent1 = new Intent(MessageWebViewActivity.this, LandingActivity.class);
        startActivity(intent1);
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
        // Disposing first stops request callbacks before the WebView is destroyed.
        disposables.dispose();
        webView.destroy();
        super.onDestroy();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // Check Network Connection
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
