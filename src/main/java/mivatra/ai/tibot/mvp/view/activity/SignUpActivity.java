/*
 * Runs the sign-up screen: it gathers name, email and password, opens the terms and privacy pages,
 * and hands sign-up and login requests to a SignUpPresenter, which answers through the
 * OnboardingView callbacks. The presenter is created in onCreate, attached in onStart and stopped
 * in onDestroy. The activity registers with EventBus in onStart and unregisters in onStop, so the
 * sticky login-error subscriber runs only while the screen is started. Session data in
 * AppPreferences is cleared on create, on every resume and before each login attempt.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.EmailVerificationBaseBinding;
import mivatra.ai.tibot.mvp.contract.OnboardingContract;
import mivatra.ai.tibot.mvp.model.LoginErrorEvent;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;
import mivatra.ai.tibot.mvp.presenter.SignUpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, OnboardingContract.OnboardingView {

    private TextView termsLink;
    private TextView privacyLink;
    private Button loginButton;
    private Button signUpButton;
    private EditText nameField;
    private EditText emailField;
    private EditText passwordField;
    private ProgressDialog progressDialog;
    private  String email;
    private String password;
    private String name;

    private AppPreferences session;
    private OnboardingContract.OnboardingPresenter presenter;
    private ProgressBar signUpProgress;
    private ProgressBar logInProgress;
    private Dialog dialog;
    /**
     * Static, so these outlive this activity and are shared across its instances; they hold the
     * email and password of the latest LoginErrorEvent delivered to loginError.
     */
    public static String loginEmail    = "";
    public static String loginPassword = "";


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
        setContentView(R.layout.activity_signup);

        progressDialog = new ProgressDialog(this);


        //Linking
        termsLink = (TextView) findViewById(R.id.termsConditions);
        privacyLink = (TextView) findViewById(R.id.privacypolicy);
        loginButton = (Button) findViewById(R.id.loginButton);
        signUpButton = (Button) findViewById(R.id.signupButton);
        nameField = (EditText) findViewById(R.id.userName);
        emailField = (EditText) findViewById(R.id.userEmail);
        passwordField = (EditText) findViewById(R.id.userPassword);
        signUpProgress = (ProgressBar) findViewById(R.id.sign_up_progress);
        logInProgress = (ProgressBar) findViewById(R.id.log_in_progress);

        session = AppPreferences.getInstance(SignUpActivity.this);
        // Clearing here drops any session left from an earlier visit before the user acts;
        // onResume repeats this each time the screen comes back.
        session.clearSessionData();

        //Text
        termsLink.setPaintFlags(termsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsLink.setText(getString(R.string.terms_and_conditions));
        privacyLink.setPaintFlags(privacyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyLink.setText(getString(R.string.privacy_policy));


        //Click
        bindTermsLink();
        bindPrivacyLink();
        bindSignUpButton();
        bindLoginButton();


        // Created after every listener is bound; clicks can only reach it once onCreate has
        // returned, and attach(this) follows in onStart.
        presenter = new SignUpPresenter(this);

    }

    private void bindSignUpButton() {
        signUpButton.setOnClickListener(this::submitSignUp);
    }

    private void submitSignUp(View view) {
        // Offline, no field is read and nothing goes to the presenter; only the toast is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            name = nameField.getText().toString();
            email = emailField.getText().toString();
            password = passwordField.getText().toString();

            // The three inputs travel to the presenter inside a RealmFlaggedRecord: name via
            // setReminder, email via setStartDate and password via setEndDate, as raw text with no
            // trimming or checks here.
            RealmFlaggedRecord flaggedRecord = new RealmFlaggedRecord();
            flaggedRecord.setReminder(name);
            flaggedRecord.setStartDate(email);
            flaggedRecord.setEndDate(password);

            presenter.onStepSelected(flaggedRecord);
        } else {
            Toast.makeText(this, getString(R.string.internet_error_message),
                    Toast.LENGTH_LONG).show();

        }

    }

    private void bindTermsLink() {
        termsLink.setOnClickListener(this::openTerms);
    }

    private void openTerms(View view) {
        Intent termsActivity = new Intent(SignUpActivity.this, TermsConditionActivity.class);
        startActivity(termsActivity);
    }

    private void bindPrivacyLink() {
        privacyLink.setOnClickListener(this::openPrivacyPolicy);
    }

    private void openPrivacyPolicy(View view) {
        Intent policyActivity = new Intent(SignUpActivity.this, PrivacyPolicyActivity.class);
        startActivity(policyActivity);
    }

    
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Binds the login button again, whatever the request code or grant results.
        bindLoginButton();
    }

    private void bindLoginButton() {
        loginButton.setOnClickListener(this::onLoginClicked);
    }

    private void onLoginClicked(View view) {
        // Order matters: the session is cleared first and then the session status flag is set, so
        // the flag is in place when start2 runs; the sign-up spinner stays visible until a
        // callback such as showLoading or setVisible(false) hides it.
        session.clearSessionData();
        session.setSessionStatus(true);
        this.showProgress(true);
        presenter.start2();
    }

    @Override
    public void onStart() {
        super.onStart();
        // No detach happens in onStop; the only matching call is presenter.stop in onDestroy.
        presenter.attach(this);
        // Because loginError is a sticky subscriber, registering delivers the most recent sticky
        // LoginErrorEvent, if one was posted, on the main thread.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        session.clearSessionData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.stop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // Marks the user as a guest and opens LandingActivity but leaves this screen on the back
        // stack, unlike hideLoading, which finishes it.
        session.setGuestUserStatus(true);
        this.showProgress(false);
        Intent loginActivity = new Intent(this,
                LandingActivity.class);
        startActivity(loginActivity);

    }

    @Override
    public void hideLoading() {
        Intent loginActivity = new Intent(this,
                LandingActivity.class);
        startActivity(loginActivity);
        // Logged in: closing this screen stops its presenter and so the retry timer.
        finish();
    }

    @Override
    public void setRefreshing(boolean result) {

        // true shows the invalid-email error and moves focus to the email field; false clears any
        // error on it.
        if (result) {
            emailField.setError(getString(R.string.error_invalid_email));
            emailField.requestFocus();
        } else {
            emailField.setError(null);

        }

    }

    @Override
    public void setEnabled(boolean result) {

        // true shows the incorrect-password error and focuses the password field; false clears it.
        if (result) {
            passwordField.setError(getString(R.string.error_incorrect_password));
            passwordField.requestFocus();
        } else {
            passwordField.setError(null);

        }

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showText(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNext() {
        // showNext, showBack, showSkip and showDone each show a long toast from a fixed string
        // resource and change nothing else.
        Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showBack() {
        Toast.makeText(this, getString(R.string.network_failure_message),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSkip() {
        Toast.makeText(this, getString(R.string.internet_error_message),
                Toast.LENGTH_LONG).show();

    }

    @Override
    public void showDone() {
        Toast.makeText(this, getString(R.string.registration_failure_msg),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void setVisible(boolean visible) {
        showProgress(visible);
    }

    @Override
    public void showProgress(boolean result) {

        // Only signUpProgress is toggled, for both sign-up and login; logInProgress is looked up
        // in onCreate but not touched here.
        signUpProgress.setVisibility(result ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showTitle(String title) {
        // A new Dialog is built on each call and stored in the field that showMessage later
        // dismisses; it is not cancelable, so the user has to choose one of its three buttons.
        dialog = new Dialog(this);
        EmailVerificationBaseBinding dialogBinding = DataBindingUtil
                .inflate(
                        LayoutInflater.from(this),
                        R.layout.item_sign_up, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.emailIdText.setText(title);
        dialog.setCancelable(false);
        dialogBinding.openEmailAppButton.setOnClickListener(this::onMailLinkClicked);
        dialogBinding.sendEmailButton.setOnClickListener(this::onMailDialogClicked);
        dialogBinding.cancelButton.setOnClickListener(v -> onEmailLoginClicked(title,v));
        dialog.show();
    }
    private void onMailLinkClicked(View view){
        openMailApp();

    }

    private void onMailDialogClicked(View view) {
        openMailApp();
    }

    private void onEmailLoginClicked(String email,View view) {
        showMessage(email);
    }
    private void openMailApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen. With no such app
        // installed, startActivity throws ActivityNotFoundException, which is caught here.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void showMessage(String email) {
        // Needs showTitle to have run first, since it uses the dialog stored there; it then opens
        // LoginActivity with the email, closes the dialog and finishes this screen, so back from
        // login does not land here.
        dialog.setCancelable(true);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("email", email);
        startActivity(intent);
        dialog.dismiss();
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginError(LoginErrorEvent event) {

        // Each delivery overwrites the previous values, so only the latest event's credentials are
        // kept.
        loginEmail    = event.getEmail();
        loginPassword = event.getPassword();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the register call in onStart, so each start and stop cycle registers exactly
        // once.
        EventBus.getDefault().unregister(this);
    }

}
