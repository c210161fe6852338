/*
 * Runs the sign-in screen: email and password, Facebook and Google sign-in all hand their
 * credentials to the LoginPresenter, which answers through the LoginView callbacks that set field
 * errors, toasts, the progress bar, the language flags or, on success, the landing screen. Picking
 * a language flag rewrites the per-language login flags and stored locale, then finishes and
 * restarts this activity so attachBaseContext applies the new locale. Facebook results reach their
 * callback only because onActivityResult forwards each result to callbackManager. Session data is
 * cleared on each resume, the presenter's logout runs on destroy, and an EventBus subscription
 * lives between onStart and onStop.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.LoginContract;
import mivatra.ai.tibot.mvp.model.KeyValue;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.presenter.LoginPresenter;
import mivatra.ai.tibot.mvp.retrofit.model.RelatedUsersItemInfo;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguagesAvailableResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginContract.LoginView {

    private static final String TAG = "LoginActivity";
    /**
     * Holds the updateLogin extra; getStringExtra gives null when the extra is absent, which the
     * check in onCreate allows for.
     */
    private String updateLoginFlag = "";
    private String emailExtra = "";
    private LoginContract.LoginPresenter presenter;
    private LoginButton facebookButton;
    private GoogleSignInButton googleButton;
    private TextView termsText;
    private TextView privacyText;
    private TextView signUpView;
    private EditText emailInput;
    private EditText passwordInput;
    private ProgressBar progressBar;
    private Button loginButton;
    private TextView forgotPasswordText;
    private String referralCode;
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    private AppPreferences userPrefs;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Static, so values set by loginError outlive this instance, including the restarts done by
     * the language flags.
     */
    public static String lastErrorMessage = "";
    public static String lastErrorDetail = "";
    private LinearLayout languageFlagLayout;
    /**
     * These five views are revealed by showLanguages only for the matching language codes the
     * server returns.
     */
    private TextView usLanguageView, spainLanguageView, frenchLanguageView, germanLanguageView, chineseLanguageView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved language, or "en" while none is stored.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A null action bar from a theme without one is caught so onCreate goes on.
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
            //nothing to handle
        }

        setContentView(R.layout.activity_signin);
        presenter = new LoginPresenter(this);
        presenter.initLogin(this);
        userPrefs = AppPreferences.getInstance(this);
        AppUtils.initialize(this);
        // Creates callbackManager, which onActivityResult uses, so it has to run here before any
        // sign-in result can arrive.
        setupFacebookLogin();
        setupGoogleSignIn();
        termsText = (TextView) findViewById(R.id.termsConditions);
        privacyText = (TextView) findViewById(R.id.privacypolicy);
        signUpView = (TextView) findViewById(R.id.signUp);
        emailInput = (EditText) findViewById(R.id.emailSignIn);
        passwordInput = (EditText) findViewById(R.id.passwordSignIn);
        progressBar = (ProgressBar) findViewById(R.id.login_progress);
        loginButton = (Button) findViewById(R.id.loginButton);
        forgotPasswordText = (TextView) findViewById(R.id.forgotPassword);

        languageFlagLayout = (LinearLayout) findViewById(R.id.languageFlagLayout);
        usLanguageView = (TextView) findViewById(R.id.selectedLanguageUs);
        spainLanguageView = (TextView) findViewById(R.id.selectedLanguageSpain);
        frenchLanguageView = (TextView) findViewById(R.id.selectedLanguageFrench);
        germanLanguageView = (TextView) findViewById(R.id.selectedLanguageGerman);
        chineseLanguageView = (TextView) findViewById(R.id.selectedLanguageChinese);


        // OR-ing in the underline flag keeps the paint flags the view already has.
        signUpView.setPaintFlags(signUpView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        signUpView.setText(getString(R.string.sign_up));

        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsText.setText(getString(R.string.terms_and_conditions));

        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyText.setText(getString(R.string.privacy_policy));

        forgotPasswordText.setPaintFlags(forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordText.setText(getString(R.string.forgot_password));


        // These views route to onClick below, which dispatches on view id.
        forgotPasswordText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        usLanguageView.setOnClickListener(this);
        spainLanguageView.setOnClickListener(this);
        frenchLanguageView.setOnClickListener(this);
        germanLanguageView.setOnClickListener(this);
        chineseLanguageView.setOnClickListener(this);
        // Called after every view field is assigned, so any view callback the presenter triggers
        // from here finds them set.
        presenter.onLoginClicked();

        signUpView.setOnClickListener(view -> openSignUp(view));
        setupTermsLink();
        setupPrivacyLink();

        // Shows a non-cancelable update dialog when started with the "updateLogin" extra
        Intent mIntent = getIntent();
        updateLoginFlag = mIntent.getStringExtra("updateLogin");
        emailExtra = mIntent.getStringExtra("email");
        // The extra must equal the literal updateLogin; any other value or none skips the dialog.
        if (updateLoginFlag != null && updateLoginFlag.equals("updateLogin")) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.item_update_app);
            // Non-cancelable so back or an outside tap cannot dismiss it; openMarketUpdate makes
            // it cancelable again after launching the store.
            dialog.setCancelable(false);
            Button dialogButton = (Button) dialog.findViewById(R.id.update);
            dialogButton.setOnClickListener(view -> openMarketUpdate(dialog, view));
            dialog.show();
        }
        // A supplied email extra prefills the email field.
        if (null != emailExtra) {
            emailInput.setText(emailExtra);
        }

    }

    private void openSignUp(View view) {
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        startActivity(intent);
    }

    private void openMarketUpdate(Dialog dialog, View view) {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

        // The dialog stays on screen; it only becomes dismissable, for example with back, once the
        // store has been launched.
        dialog.setCancelable(true);
    }

    private void setupGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.a)
                .a()
                .a(getString(R.string.default_web_client_id))
                .d();

        // The client built from these options supplies the sign-in intent started in
        // startGoogleSignIn.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        googleButton = (GoogleSignInButton) findViewById(R.id.googleSignin);
        googleButton.setOnClickListener(view -> startGoogleSignIn(view));
    }

    private void startGoogleSignIn(View view) {
        Intent signInIntent = googleSignInClient.a();
        // Request code 7 is the value onActivityResult checks to route the result to
        // handleGoogleSignInResult.
        startActivityForResult(signInIntent, 7);
    }

    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        facebookButton = (LoginButton) findViewById(R.id.facebookSignin);
        facebookButton.setReadPermissions("email");
        // The Facebook SDK delivers results to this callback through callbackManager, which
        // onActivityResult feeds.
        facebookButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLoginResult(loginResult);
            }

            private void handleLoginResult(LoginResult loginResult) {
                // Shows the progress bar; setChecked toggles its visibility.
                setChecked(true);
                loginResult.getAccessToken().getUserId();
                String accessToken1 = loginResult.getAccessToken().getToken();
                // Offline, only a toast is shown and no login request goes out, but
                // onFacebookLogin below still receives the result.
                if (NetworkUtils.isNetworkAvailable()) {
                    presenter.login(accessToken1, referralCode);
                } else
                    Toast.makeText(LoginActivity.this, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();

                presenter.onFacebookLogin(loginResult);
            }

            // Cancel and error are ignored; the progress bar was not shown for them, since
            // setChecked runs only on success.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the Facebook callback manager first, whatever its request code; the
        // Google branch then handles code 7 as well.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, which skips straight to the catch
            // without showing progress or calling the presenter.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            setChecked(true);
            String userEmail = account.d();
            String name = account.c();
            String token = account.h();
            // Email and name are stored before the network check, so they are saved even when no
            // request is sent.
            userPrefs.setUserEmail(userEmail);
            userPrefs.setUserName(name);
            if (NetworkUtils.isNetworkAvailable()) {
                // The presenter call is made only when the network is available; otherwise a toast
                // is shown.
                presenter.resetPassword(token, referralCode);
            } else
                Toast.makeText(LoginActivity.this, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();

        } catch (ApiException e) {
            // A failed sign-in is only logged; the user sees no message.
            Log.w(TAG, "signInResult:failed code=" + e.a());
        }


    }

    private void setupTermsLink() {
        termsText.setOnClickListener(view -> openTerms(view));
    }

    private void openTerms(View view) {
        Intent intent = new Intent(LoginActivity.this, TermsConditionActivity.class);
        startActivity(intent);
    }

    private void setupPrivacyLink() {
        privacyText.setOnClickListener(view -> openPrivacyPolicy(view));
    }

    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    @Override
    public void showRelatedUsers(List<RelatedUsersItemInfo> contentList) {
        // The list is not read; success opens the landing screen, and finish keeps back from
        // returning here, though it also triggers onDestroy and its logout call.
        Intent intent = new Intent(LoginActivity.this, LandingActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setRefreshing(boolean visible) {
        if (visible) {
            emailInput.setError(getString(R.string.please_complete_the_form));
            emailInput.requestFocus();
        } else {
            emailInput.setError(null);
        }
    }

    @Override
    public void setEnabled(boolean visible) {
        if (visible) {
            emailInput.setError(getString(R.string.error_invalid_email));
            emailInput.requestFocus();
        } else {
            emailInput.setError(null);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            passwordInput.setError(getString(R.string.error_incorrect_password));
            passwordInput.requestFocus();
        } else {
            passwordInput.setError(null);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Any exception from building or showing the toast is swallowed.
        try {
            Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void showLoading() {
        try {
            Toast.makeText(LoginActivity.this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            Toast.makeText(LoginActivity.this, getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void showSuccess() {
        try {
            Toast.makeText(LoginActivity.this, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }


    @Override
    public void showLogin() {
        try {
            Toast.makeText(LoginActivity.this, getString(R.string.login_failure), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void setChecked(boolean visible) {
        try {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
        }
    }


    @Override
    public void showLanguages(UserLanguagesAvailableResponse userLanguagesAvailableResponse) {
        // With exactly one language the flag row is hidden. Otherwise it is shown, and each entry
        // named en, es, fr, de or zh reveals its view with the server's label; other codes are
        // skipped. For [en, es] the US and Spain views appear; an empty list also takes the else
        // branch, showing the row with no view revealed by this code.
        if (userLanguagesAvailableResponse.getLanguagesAvailable().size() == 1) {
            languageFlagLayout.setVisibility(View.GONE);
        } else {
            languageFlagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < userLanguagesAvailableResponse.getLanguagesAvailable().size(); i++) {
                if (userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getName().equals("en")) {
                    usLanguageView.setVisibility(View.VISIBLE);
                    usLanguageView.setText(userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getLabel());
                } else if (userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getName().equals("es")) {
                    spainLanguageView.setVisibility(View.VISIBLE);
                    spainLanguageView.setText(userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getLabel());
                } else if (userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getName().equals("fr")) {
                    frenchLanguageView.setVisibility(View.VISIBLE);
                    frenchLanguageView.setText(userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getLabel());
                } else if (userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getName().equals("de")) {
                    germanLanguageView.setVisibility(View.VISIBLE);
                    germanLanguageView.setText(userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getLabel());
                } else if (userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getName().equals("zh")) {
                    chineseLanguageView.setVisibility(View.VISIBLE);
                    chineseLanguageView.setText(userLanguagesAvailableResponse.getLanguagesAvailable().get(i).getLabel());
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; because loginError is sticky, the last posted
        // KeyValue is delivered as soon as this registers.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from sign-up, terms, privacy or
        // forgot-password screens, so stored session data is cleared each time this screen comes
        // to the front.
        userPrefs.clearSessionData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whenever this instance is destroyed, which includes each language restart below and
        // the finish after a successful sign-in.
        presenter.logout();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each language case sets its own login flag and clears the other four, stores the
            // locale code and display name, then finishes and restarts with the same intent. The
            // new instance reads the locale in attachBaseContext, and because the intent is
            // reused, extras such as updateLogin and email carry over, so the update dialog
            // reappears if it was shown before.
            case R.id.selectedLanguageUs:
                userPrefs.setEnglishLanguageLogin(true);
                userPrefs.setSpanishLanguageLogin(false);
                userPrefs.setFrenchLanguageLogin(false);
                userPrefs.setGermanLanguageLogin(false);
                userPrefs.setChineseLanguageLogin(false);

                LocaleHelper.saveAndApplyLanguage(this, "en");
                userPrefs.setLanguage("English");

                googleButton.setText(getString(R.string.sign_in));
                finish();
                startActivity(getIntent());

                break;

            case R.id.selectedLanguageSpain:
                userPrefs.setEnglishLanguageLogin(false);
                userPrefs.setSpanishLanguageLogin(true);
                userPrefs.setFrenchLanguageLogin(false);
                userPrefs.setGermanLanguageLogin(false);
                userPrefs.setChineseLanguageLogin(false);
                LocaleHelper.saveAndApplyLanguage(this, "es");
                userPrefs.setLanguage("Spanish");

                googleButton.setText(getString(R.string.sign_in));
                finish();
                startActivity(getIntent());
                break;

            case R.id.selectedLanguageFrench:
                userPrefs.setEnglishLanguageLogin(false);
                userPrefs.setSpanishLanguageLogin(false);
                userPrefs.setGermanLanguageLogin(false);
                userPrefs.setFrenchLanguageLogin(true);
                userPrefs.setChineseLanguageLogin(false);
                LocaleHelper.saveAndApplyLanguage(this, "fr");
                userPrefs.setLanguage("French");

                googleButton.setText(getString(R.string.sign_in));
                finish();

                startActivity(getIntent());
                break;

            case R.id.selectedLanguageGerman:
                userPrefs.setEnglishLanguageLogin(false);
                userPrefs.setSpanishLanguageLogin(false);
                userPrefs.setFrenchLanguageLogin(false);
                userPrefs.setGermanLanguageLogin(true);
                userPrefs.setChineseLanguageLogin(false);
                LocaleHelper.saveAndApplyLanguage(this, "de");
                userPrefs.setLanguage("German");

                googleButton.setText(getString(R.string.sign_in));
                finish();
                startActivity(getIntent());
                break;

            case R.id.selectedLanguageChinese:
                userPrefs.setEnglishLanguageLogin(false);
                userPrefs.setSpanishLanguageLogin(false);
                userPrefs.setFrenchLanguageLogin(false);
                userPrefs.setGermanLanguageLogin(false);
                userPrefs.setChineseLanguageLogin(true);
                LocaleHelper.saveAndApplyLanguage(this, "zh");
                userPrefs.setLanguage("Chinese");

                googleButton.setText(getString(R.string.sign_in));
                finish();
                startActivity(getIntent());
                break;

            case R.id.loginButton:
                // Field text is passed as typed, without trimming, together with the referral
                // code.
                String username = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                presenter.register(username, password, referralCode);
                break;
            case R.id.forgotPassword:
                // Opens forgot-password without finish, so back from there returns here.
                Intent forgetPageIntent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(forgetPageIntent);
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginError(KeyValue keyValue) {
        LoginActivity.lastErrorMessage = keyValue.getKey();
        LoginActivity.lastErrorDetail = keyValue.getValue();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops delivery while the screen is hidden; EventBus keeps the sticky event and delivers
        // it again on the next onStart.
        EventBus.getDefault().unregister(this);
    }

}
