/*
 * Collects a name, gender and age group for an extra member account and passes them to the
 * related-users presenter for saving. Spinner choices become code strings held in fields, and
 * onClick reads those fields when submit is pressed, after a ContactStore lookup of the name. When
 * showRelatedUser is called with the server result, a confirmation dialog decides the next step.
 * Both buttons store contact entries for the returned accounts, but only proceeding swaps the
 * saved token and login state and restarts at the landing screen. The back button leads to the
 * delete-account screen or the landing screen, depending on an intent extra.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.login.LoginManager;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.AgeGenderFormBaseBinding;
import mivatra.ai.tibot.databinding.ProceedCancelBaseBinding;
import mivatra.ai.tibot.mvp.callback.store.ContactStore;
import mivatra.ai.tibot.mvp.contract.RelatedUserContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.presenter.RelatedUsersPresenter;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUsersItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Acts as its own click listener, spinner listener and RelatedUserView, so every callback reads
 * and changes the same instance fields.
 */
public final class MultiUserActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, RelatedUserContract.RelatedUserView {

    /**
     * Set once in onCreate; other methods reach it through a not-null check, so calling them
     * before onCreate throws.
     */
    private AgeGenderFormBaseBinding binding;

    /**
     * Created in onCreate with this activity as its view; onClick skips saving without a message
     * if it is still null.
     */
    private RelatedUserContract.RelatedUserPresenter presenter;

    private AppPreferences appPreferences;

    /**
     * Refilled from the name field on each submit press and sent to the presenter.
     */
    private String memberName = "";

    /**
     * Gender code sent on save: 0, 1 or 2 for spinner positions 1 to 3. Position 0 leaves the last
     * value, so 0 is sent if the user never picks.
     */
    private String gender = "0";

    /**
     * Age group code 0 to 4 for age spinner positions 1 to 5; the default 3 is the code position 4
     * sets, and it stays if nothing is picked.
     */
    private String ageGroup = "3";

    /**
     * Written by the dialog helpers just before the first returned account is saved as a contact.
     */
    private String mainAccountName = "";

    /**
     * Read from the intent in onCreate; it is null when the extra is absent, and the back button
     * treats that like any other non-matching value.
     */
    private String myAccount = "";
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override // androidx.appcompat.app.AppCompatActivity, android.content.ContextWrapper
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The base context goes through LocaleHelper.applySavedLanguage with "en" before the
        // framework attaches it, so later getString calls resolve against the returned context.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base, "en"));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kotlin's checkNotNull throws NullPointerException when there is no action bar; catching
        // it lets the screen open without hiding anything.
        try {
            ActionBar supportActionBar = getSupportActionBar();
                Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.hide();
        } catch (NullPointerException unused) {
            // Ignore
        }

        // The content view must be bound before any listener below is attached, because they all
        // reach views through binding.
        this.binding = (AgeGenderFormBaseBinding)DataBindingUtil.setContentView((Activity) this, R.layout.activity_multiuser);
            this.presenter = new RelatedUsersPresenter(this);
            this.appPreferences = AppPreferences.getInstance(this);

        this.myAccount = getIntent().getStringExtra("my_account");

        AgeGenderFormBaseBinding mBinding = this.binding;
        Intrinsics.checkNotNull(mBinding);
            mBinding.backButton.setOnClickListener(this);

        AgeGenderFormBaseBinding mBinding2 = this.binding;
        Intrinsics.checkNotNull(mBinding2);
            mBinding2.submit.setOnClickListener(this);

             // Spinners are set up last, once binding exists; a selection callback at position 0
             // changes no field, so showing the prompt keeps the defaults.
             setupSpinners();
    }

    private void setupSpinners() {
        AgeGenderFormBaseBinding mBinding = this.binding;
        Intrinsics.checkNotNull(mBinding);
            mBinding.genderSpinner.setOnItemSelectedListener(this);

        AgeGenderFormBaseBinding mBinding2 = this.binding;
        Intrinsics.checkNotNull(mBinding2);
            mBinding2.ageSpinner.setOnItemSelectedListener(this);

        // The index order of this list is what onItemSelected maps to gender codes: 0 is the
        // select prompt, then male 1, female 2, other 3.
        List genderList = new ArrayList();
            genderList.add(getString(R.string.select));
            genderList.add(getResources().getString(R.string.male));
            genderList.add(getResources().getString(R.string.female));
            genderList.add(getResources().getString(R.string.other));
        ArrayAdapter genderAdapter = new ArrayAdapter((Context)this,
                android.R.layout.simple_spinner_item,genderList);

            genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AgeGenderFormBaseBinding mBinding3 = this.binding;
        Intrinsics.checkNotNull(mBinding3);
            mBinding3.genderSpinner.setAdapter(genderAdapter);

        AgeGenderFormBaseBinding mBinding4 = this.binding;
        Intrinsics.checkNotNull(mBinding4);
            mBinding4.genderSpinner.setSelection(0);

        // Index 0 is the prompt, and indexes 1 to 5 map to age codes 0 to 4 in onItemSelected; for
        // example, position 3 (thirteen_to_twentyfive) gives code 2.
        List ageList = new ArrayList();
            ageList.add(getString(R.string.select));
            ageList.add(getResources().getString(R.string.zero_to_two));
            ageList.add(getResources().getString(R.string.three_to_twelve));
            ageList.add(getResources().getString(R.string.thirteen_to_twentyfive));
            ageList.add(getResources().getString(R.string.twentysix_to_fifty));
            ageList.add(getResources().getString(R.string.fifty_plus));

        ArrayAdapter ageAdapter = new ArrayAdapter((Context)this,
                android.R.layout.simple_spinner_item, ageList);

            ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AgeGenderFormBaseBinding mBinding5 = this.binding;
        Intrinsics.checkNotNull(mBinding5);
            mBinding5.ageSpinner.setAdapter(ageAdapter);

        AgeGenderFormBaseBinding mBinding6 = this.binding;
        Intrinsics.checkNotNull(mBinding6);
            mBinding6.ageSpinner.setSelection(0);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ids other than back and submit fall through to the early return; the back-button branch
        // sits at the end of the method.
        int id = v.getId();
        if (id != R.id.back_button) {
            if (id != R.id.submit) {
                return;
            }
            // A Ref wrapper lets the lambda set a flag that the enclosing method reads afterwards.
            final Ref.BooleanRef isUserNameExist = new Ref.BooleanRef();
            AgeGenderFormBaseBinding mBinding = this.binding;
                Intrinsics.checkNotNull(mBinding);
            this.memberName = mBinding.name.getText().toString();

            // The callback is only invoked when the name is already taken
            new ContactStore().hasContact(this.memberName, success -> {
                String string = MultiUserActivity.this.getString(R.string.already_name_exists);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_name_exists)");
                    showMessage(string);
                isUserNameExist.element = true;
            });
            // The flag is read right after hasContact returns, so it reflects only a callback that
            // has already run by then; when it is set, the exists toast was shown and nothing is
            // saved.
            if (!isUserNameExist.element) {
                // The name is compared with an empty string ignoring case. A non-empty name goes
                // to the presenter with the current age and gender codes; an empty one gets the
                // prompt toast instead.
                if (!StringsKt.equals(this.memberName, "", true)) {
                    RelatedUserContract.RelatedUserPresenter relatedUserPresenter = this.presenter;
                    if (relatedUserPresenter != null) {
                        relatedUserPresenter.saveRelatedUser(this.memberName, this.ageGroup, this.gender);
                        return;
                    }
                    return;
                }
                String string2 = getString(R.string.input_name_relationship);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.input_name_relationship)");
                    showMessage(string2);
                return;
            }
            return;
        }
        // Case-sensitive match of the extra against "my_account": a match opens
        // DeleteAccountActivity, and anything else, null included, opens LandingActivity. This
        // activity is not finished in either case.
        if (!StringsKt.equals(this.myAccount, "my_account", false)) {
            startActivity(new Intent((Context)this, LandingActivity.class));
            return;
        }
        startActivity(new Intent((Context)this, DeleteAccountActivity.class));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Dispatch is on the spinner's id. Positions outside the mapped range, including the
        // prompt at 0, return without changing the field; for example, gender position 2 sets
        // gender to 1.
        int id = parent.getId();
        if (id != R.id.AgeSpinner) {
            if (id == R.id.GenderSpinner) {
                if (position != 1) {
                    if (position != 2) {
                        if (position == 3) {
                            this.gender = "2";
                            return;
                        }
                        return;
                    }
                    this.gender = "1";
                    return;
                }
                this.gender = "0";
            }
        } else if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    if (position != 4) {
                        if (position == 5) {
                            this.ageGroup = "4";
                            return;
                        }
                        return;
                    }
                    this.ageGroup = "3";
                    return;
                }
                this.ageGroup = "2";
                return;
            }
            this.ageGroup = "1";
        } else {
            this.ageGroup = "0";
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
        // Only the parameter check runs, so gender and ageGroup keep their last values.
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        AgeGenderFormBaseBinding mBinding = this.binding;
            Intrinsics.checkNotNull(mBinding);

            // GONE rather than INVISIBLE, so the progress view takes no space while hidden.
            mBinding.accountProgress.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);

    }

    public void showMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Long toast on this activity's context, used for the name-exists and empty-name prompts.
        Toast.makeText((Context)this, (CharSequence)msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // Shows a long toast with the network error string; no progress view is changed here.
        Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        // Shows a long toast with the internet error string; no progress view is changed here.
        Toast.makeText((Context)this, (CharSequence)getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a confirmation dialog over the returned related-user list. Both buttons end in
     * contact saves and differ only in whether the session is switched afterwards. newToken is not
     * null-checked here, unlike the other strings.
     */
    @Override
    public void showRelatedUser(String newMemberName, String newMemberAge, String newMemberGender, final String newToken, final String lastEmail, RelatedUserResponse relatedUserResponse) {
        Intrinsics.checkNotNullParameter(newMemberName, "newMemberName");
        Intrinsics.checkNotNullParameter(newMemberAge, "newMemberAge");
        Intrinsics.checkNotNullParameter(newMemberGender, "newMemberGender");
        Intrinsics.checkNotNullParameter(lastEmail, "lastEmail");
        Intrinsics.checkNotNullParameter(relatedUserResponse, "relatedUserResponse");
        Dialog dialog = new Dialog(this);
        // Inflated with a null parent because the dialog takes the root view through
        // setContentView.
        ProceedCancelBaseBinding mBinding = (ProceedCancelBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_new_account_confirmation, null, false);

            dialog.setContentView(mBinding.getRoot());
            // The dialog is dismissed before onProceedClicked, which then finishes this activity.
            mBinding.proceedButton.setOnClickListener(view -> {
                dialog.dismiss();
                onProceedClicked(relatedUserResponse, this, newMemberName, newToken, lastEmail);
            });
            // The dialog is handed to onCancelClicked, which cancels it itself before saving.
            mBinding.cancelButton.setOnClickListener(view -> onCancelClicked(dialog, relatedUserResponse, this, newMemberName, newToken, lastEmail));

            dialog.show();
   }

    /**
     * Static helper that takes the activity as this$0; the proceed lambda passes the values it
     * captured from showRelatedUser.
     */
    private static final void onProceedClicked(RelatedUserResponse relatedUserResponse, MultiUserActivity this$0, String newMemberName, String newToken, String lastEmail) {
        Intrinsics.checkNotNullParameter(relatedUserResponse, "$relatedUserResponse");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(newMemberName, "$newMemberName");
        Intrinsics.checkNotNullParameter(lastEmail, "$lastEmail");
        ContactStore contactStore = new ContactStore();
        AppPreferences appPreferences = this$0.appPreferences;
        List<RelatedUsersItem> relatedUsers = relatedUserResponse.getRelatedUsers();
            Intrinsics.checkNotNull(relatedUsers);

        // Exactly two entries are read as the main account at index 0 and the new member at index
        // 1. Any other size saves one contact from lastEmail with the type "connected".
        if (relatedUsers.size() == 2) {
            List<RelatedUsersItem> relatedUsers2 = relatedUserResponse.getRelatedUsers();
                Intrinsics.checkNotNull(relatedUsers2);
                // An empty name at index 0 is replaced by the label Main Account; a non-empty name
                // is used as it is.
                if (StringsKt.equals(relatedUsers2.get(0).getName(), "", false)) {
                this$0.mainAccountName = "Main Account";
            } else {
                List<RelatedUsersItem> relatedUsers3 = relatedUserResponse.getRelatedUsers();
                    Intrinsics.checkNotNull(relatedUsers3);
                String name = relatedUsers3.get(0).getName();
                    Intrinsics.checkNotNull(name);
                this$0.mainAccountName = name;
            }

            List<RelatedUsersItem> relatedUsers4 = relatedUserResponse.getRelatedUsers();
                Intrinsics.checkNotNull(relatedUsers4);
                Intrinsics.checkNotNull(appPreferences);
            // The main account is saved with the token still held in preferences, because newToken
            // is only stored further down. The callbacks are empty, so nothing waits for these
            // saves.
            contactStore.saveContact(relatedUsers4.get(0).getEmail(),this$0.mainAccountName,relatedUserResponse.getRelatedUsers().get(0).getType(),appPreferences.getToken(), success -> {
                });

            List<RelatedUsersItem> relatedUsers5 = relatedUserResponse.getRelatedUsers();
                Intrinsics.checkNotNull(relatedUsers5);
            // The new member is saved under the entered name with newToken and the type reported
            // for index 1.
            contactStore.saveContact(relatedUsers5.get(1).getEmail(), newMemberName, relatedUserResponse.getRelatedUsers().get(1).getType(),newToken, success -> {
                });
        } else {
            contactStore.saveContact(lastEmail, newMemberName, "connected",newToken, success -> {
                });
        }

        // Session switch order: social status off, Facebook session logged out, new token stored,
        // status back on, then the user name and email for the new member.
        Intrinsics.checkNotNull(appPreferences);
        appPreferences.setSocialLoginStatus(false);
            LoginManager.getInstance().logOut();
            appPreferences.setToken(newToken);
            appPreferences.setSocialLoginStatus(true);
            appPreferences.setUserName("Registered User");

        appPreferences.setUserEmail(lastEmail);
            // LandingActivity becomes the only screen left once the finish calls below run.
            Intent intent = new Intent((Context)this$0, (Class<?>) LandingActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(67108864);
            this$0.startActivity(intent);
            // finishAffinity closes the activities below this one in the task; finish then also
            // ends this one.
            this$0.finishAffinity();

        this$0.finish();
    }

    /**
     * Makes the same contact saves as proceed but leaves preferences and the current screen as
     * they are, so the user stays on the form.
     */
    private static final void onCancelClicked(Dialog dialog, RelatedUserResponse relatedUserResponse, MultiUserActivity this$0, String newMemberName, String newToken, String lastEmail) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(relatedUserResponse, "$relatedUserResponse");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(newMemberName, "$newMemberName");
        Intrinsics.checkNotNullParameter(lastEmail, "$lastEmail");
        dialog.cancel();

        ContactStore contactStore = new ContactStore();
        AppPreferences appPreferences = this$0.appPreferences;

        List<RelatedUsersItem> relatedUsers = relatedUserResponse.getRelatedUsers();
            Intrinsics.checkNotNull(relatedUsers);
            // Unlike proceed, index 0 is read before the size check, so this path needs at least
            // one returned entry or get(0) throws.
            if (StringsKt.equals(relatedUsers.get(0).getName(), "", false)) {
            this$0.mainAccountName = "Main Account";
        } else {
            List<RelatedUsersItem> relatedUsers2 = relatedUserResponse.getRelatedUsers();
                Intrinsics.checkNotNull(relatedUsers2);
            String name = relatedUsers2.get(0).getName();
                Intrinsics.checkNotNull(name);
            this$0.mainAccountName = name;
        }
        List<RelatedUsersItem> relatedUsers3 = relatedUserResponse.getRelatedUsers();
            Intrinsics.checkNotNull(relatedUsers3);
            // With exactly two entries, both are saved and the method returns; otherwise only the
            // lastEmail contact with type "connected" is stored.
            if (relatedUsers3.size() == 2) {
            List<RelatedUsersItem> relatedUsers4 = relatedUserResponse.getRelatedUsers();
                Intrinsics.checkNotNull(relatedUsers4);
                Intrinsics.checkNotNull(appPreferences);
            contactStore.saveContact(relatedUsers4.get(0).getEmail(),this$0.mainAccountName,relatedUserResponse.getRelatedUsers().get(0).getType(),appPreferences.getToken(), success -> {
                });

            List<RelatedUsersItem> relatedUsers5 = relatedUserResponse.getRelatedUsers();
                Intrinsics.checkNotNull(relatedUsers5);
            contactStore.saveContact(relatedUsers5.get(1).getEmail(), newMemberName, relatedUserResponse.getRelatedUsers().get(1).getType(),newToken, success -> {
                });
            return;
        }
        contactStore.saveContact(lastEmail, newMemberName, "connected",newToken, success -> {
            });
   }
}
