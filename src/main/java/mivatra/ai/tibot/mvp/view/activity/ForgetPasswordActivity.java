package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.ProgressContract;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.presenter.ForgotPasswordPresenter;

/**
 * Asks the server to send a password reset e-mail. The view callbacks are named as
 * ForgotPasswordPresenter calls them: setVisible marks an empty field, setEnabled an invalid
 * address, showContent the missing network, showEmpty and showLoading a sent request, and
 * hideLoading a failed one.
 */
public class ForgetPasswordActivity extends AppCompatActivity implements ProgressContract.ProgressView {

    private EditText emailInput;
    private ForgotPasswordPresenter presenter;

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
        setContentView(R.layout.activity_forget_password);
        presenter = new ForgotPasswordPresenter(this);
        emailInput = (EditText) findViewById(R.id.forgotPasswordEmail);
        Button sendButton = (Button) findViewById(R.id.sendButton);
        sendButton.setOnClickListener(this::sendResetRequest);
    }

    private void sendResetRequest(View view) {
        presenter.requestPasswordReset(emailInput.getText().toString().trim());
    }

    @Override
    public void setVisible(boolean visible) {
        emailInput.setError(visible ? getString(R.string.please_complete_the_form) : null);
        emailInput.requestFocus();
    }

    @Override
    public void setEnabled(boolean visible) {
        emailInput.setError(visible ? getString(R.string.error_invalid_email) : null);
        emailInput.requestFocus();
    }

    @Override
    public void showContent() {
        Toast.makeText(this, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, getString(R.string.password_reset_sent), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // Back to the sign-in screen, which opened this one.
        finish();
    }

    @Override
    public void hideLoading() {
        // The server's refusal (no account with this e-mail) and an unreachable server both end here.
        Toast.makeText(this, getString(R.string.password_reset_failed), Toast.LENGTH_LONG).show();
    }
}
