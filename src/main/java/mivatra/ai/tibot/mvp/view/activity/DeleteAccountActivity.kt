/*
 * Shows the signed-in user's account settings and lets them edit and save them, switch to a linked
 * account, or delete the account, acting as the view side of AccountContract. onCreate builds the
 * binding, creates UserAccountPresenter with this activity as its view and fills the spinners; the
 * presenter reports back through the AccountView methods below. showAccount copies the server's
 * demographics into the form and the AppPreferences session and builds one row per related user,
 * while the spinner and switch listeners keep genderCode, ageCode, languageCode and the
 * notification flags in step with the widgets. The Update button sends those fields to
 * presenter.saveAccount, and the Delete button asks for confirmation in a dialog before calling
 * presenter.loadAccount. Switching accounts rewrites the session token, name and email from the
 * stored contact, then restarts at LandingActivity.
 */
package mivatra.ai.tibot.mvp.view.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.facebook.login.LoginManager

import mivatra.ai.tibot.R
import mivatra.ai.tibot.databinding.AccountSettingsBaseBinding
import mivatra.ai.tibot.databinding.DeleteProgressBaseBinding
import mivatra.ai.tibot.mvp.callback.store.ContactStore
import mivatra.ai.tibot.mvp.contract.AccountContract
import mivatra.ai.tibot.mvp.locale.AppPreferences
import mivatra.ai.tibot.mvp.locale.LocaleHelper
import mivatra.ai.tibot.mvp.presenter.UserAccountPresenter
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountResponse

import java.util.ArrayList

/**
 * The activity is its own click and spinner-selection listener, so onClick and onItemSelected
 * dispatch on the view id of whichever widget fired.
 */
class DeleteAccountActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener,
    AccountContract.AccountView {
    /**
     * These are lateinit and assigned in onCreate, so no presenter callback may reach code that
     * reads them before onCreate has run.
     */
    private lateinit var presenter: AccountContract.AccountPresenter
    private lateinit var binding: AccountSettingsBaseBinding
    private lateinit var session: AppPreferences
    /**
     * These mirror the two notification switches. showAccount seeds them from the server, the
     * switch listeners keep them current, and the Update button sends them as they stand.
     */
    private var emailNotificationsOn = false
    private var textNotificationsOn = false
    private var progressDialog: ProgressDialog? = null
    /**
     * These hold snapshots of the name, doctor and phone boxes, taken only when Update is clicked.
     */
    private var accountName: String = ""
    private var doctorName: String = ""
    private var phone: String = ""
    /**
     * These are server codes set from spinner positions in onItemSelected, where position p gives
     * code p-1. The starting values stay in effect while a spinner rests on the placeholder at
     * position 0.
     */
    private var genderCode: String = "0"
    private var ageCode: String = "3"
    /**
     * This stays empty until a language position is chosen in onItemSelected, and it is passed to
     * saveAccount even when empty.
     */
    private var languageCode: String = ""
    /**
     * Each related-user row in showAccount overwrites this, so after the loop it holds the last
     * row's value. With a single row, that value is the account's own userName.
     */
    private var currentUserName: String = ""

    /**
     * The language saved through LocaleHelper is applied to the base context before resources
     * load, so every getString on this screen returns text in that language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base, "en"))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no support action bar, the !! throws and the empty catch lets the screen
        // open without hiding anything.
        try {
            val actionBar = supportActionBar
            actionBar!!.hide()
        } catch (e: NullPointerException) {

        }
        // Everything below reads binding, so it must be assigned first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
        presenter = UserAccountPresenter(this)
        session = AppPreferences.getInstance(this)
        setupSpinners()
        binding.UpdateButton.setOnClickListener(this)
        binding.DeleteButton.setOnClickListener(this)
        binding.addUser.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        // OR-ing the flag keeps the paint's existing flags and adds only the underline.
        binding.DeleteButton.paintFlags = binding.DeleteButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.DeleteButton.text = this.getString(R.string.delete_account)
        // This call comes last, after binding and session are set, because view callbacks such as
        // showAccount read both.
        presenter.saveName("")

    }


    /**
     * This is used for the form-validation message from the Update button.
     */
    fun showMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }


    /**
     * This AccountView callback only shows the network error string in a long toast.
     */
    override fun hideLoading() {
        Toast.makeText(this, this.getString(R.string.network_error_message), Toast.LENGTH_LONG).show()

    }

    override fun showSaved() {// No Internet Connection Error
        Toast.makeText(this, this.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show()
    }

    /**
     * This AccountView callback shows the updated_successfully string in a long toast.
     */
    override fun showAccountError() {
        Toast.makeText(this, this.getString(R.string.updated_successfully), Toast.LENGTH_LONG).show()
    }

    /**
     * GONE hides deleteProgress and also frees its layout space, unlike INVISIBLE.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.deleteProgress.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    /**
     * Each list starts with a select placeholder at position 0, so position p stands for server
     * code p-1 here, in onItemSelected and in showAccount. Adding or reordering entries means
     * changing all three mappings together.
     */
    private fun setupSpinners() {
        binding.GenderSpinner.onItemSelectedListener = this
        binding.AgeSpinner.onItemSelectedListener = this
        binding.LanguageSpinner.onItemSelectedListener = this
        //Set the Gender Spinner Here
        val genderList = ArrayList<String>()
        genderList.add(this.getString(R.string.select))
        genderList.add(this.getString(R.string.male))
        genderList.add(this.getString(R.string.female))
        genderList.add(this.getString(R.string.other))
        val genderSpinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, genderList)
        genderSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.GenderSpinner.adapter = genderSpinnerAdapter
        binding.GenderSpinner.setSelection(0)
        //Set the Age Spinner Here
        val ageList = ArrayList<String>()
        ageList.add(this.getString(R.string.select))
        ageList.add(this.getString(R.string.zero_to_two))
        ageList.add(this.getString(R.string.three_to_twelve))
        ageList.add(this.getString(R.string.thirteen_to_twentyfive))
        ageList.add(this.getString(R.string.twentysix_to_fifty))
        ageList.add(this.getString(R.string.fifty_plus))
        val ageSpinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, ageList)
        ageSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.AgeSpinner.adapter = ageSpinnerAdapter
        binding.AgeSpinner.setSelection(0)
        //Set the Languages Spinner Here
        val list = ArrayList<String>()
        list.add(this.getString(R.string.select))
        list.add(this.getString(R.string.english_us))
        list.add(this.getString(R.string.spanish_es))
        list.add(this.getString(R.string.spanish_fr))
        list.add(this.getString(R.string.deutsche))
        list.add(this.getString(R.string.chinese))
        val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // No selection is set for this spinner, so it stays on the placeholder until showAccount
        // or the user picks a language.
        binding.LanguageSpinner.adapter = dataAdapter
        //This set the US Flag image here
        binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.us_flag)
    }

    /**
     * This fills the form and session from one server response and appends a row per related user.
     * The reload argument only matters at the end, where the value "reload" opens a fresh copy of
     * this screen.
     */
    override fun showAccount(userAccountResponse: UserAccountResponse, reload: String) {
        // An empty userName shows the inputFieldRequest prompt. Otherwise the local contact stored
        // under the user's email is renamed through ContactStore, and the result of that update is
        // ignored.
        if(userAccountResponse.userDemographics.userName == "")
            binding.inputFieldRequest.visibility = View.VISIBLE
        else {
            binding.inputFieldRequest.visibility = View.GONE
            //This updates my account name in the contact store
            val contactStore = ContactStore()
            if(userAccountResponse.userDemographics.userName.equals(""))
                userAccountResponse.userDemographics.userName = "Main Account"
            contactStore.updateContactName(userAccountResponse.userDemographics.userEmail, userAccountResponse.userDemographics.userName) {
                //Handle the contact saved or not
            }
        }
        // The name box is editable only while the server has no name. Once a name exists, it is
        // shown and locked against clicks and focus.
        if(userAccountResponse.userDemographics.userName == ""){
            binding.NameEditBox.isClickable = true
            binding.NameEditBox.isFocusable = true
        }
        else {
            binding.NameEditBox.setText(userAccountResponse.userDemographics.userName)
            binding.NameEditBox.isClickable = false
            binding.NameEditBox.isFocusable = false
        }
        binding.emailValue.setText(userAccountResponse.userDemographics.userEmail)
        binding.phoneNumberEditBox.setText(userAccountResponse.userDemographics.userPhone)
        // A server gender code c selects spinner position c+1; for example, "1" selects position 2
        // (female). Unknown codes leave the spinner where it was. Age works the same way for codes
        // "0" to "4".
        if (userAccountResponse.userDemographics.userGender == "0")
            binding.GenderSpinner.setSelection(1)
        else if (userAccountResponse.userDemographics.userGender == "1")
            binding.GenderSpinner.setSelection(2)
        else if (userAccountResponse.userDemographics.userGender == "2")
            binding.GenderSpinner.setSelection(3)
        if (userAccountResponse.userDemographics.userAge == "0")
            binding.AgeSpinner.setSelection(1)
        else if (userAccountResponse.userDemographics.userAge == "1")
            binding.AgeSpinner.setSelection(2)
        else if (userAccountResponse.userDemographics.userAge == "2")
            binding.AgeSpinner.setSelection(3)
        else if (userAccountResponse.userDemographics.userAge == "3")
            binding.AgeSpinner.setSelection(4)
        else if (userAccountResponse.userDemographics.userAge == "4")
            binding.AgeSpinner.setSelection(5)
        // A non-empty doctorName in the session wins over the server's value. When the session
        // value is empty, the server's value is used if it is non-null.
        if (userAccountResponse.userDemographics.doctorName != null)
            binding.DoctorNameEditBox.setText(userAccountResponse.userDemographics.doctorName)
        if (session.doctorName.equals("")){
            if (userAccountResponse.userDemographics.doctorName != null)
                binding.DoctorNameEditBox.setText(userAccountResponse.userDemographics.doctorName)
        }
        else binding.DoctorNameEditBox.setText(session.doctorName)
        // Both notification flags must be non-null, because !! throws otherwise. The fields are
        // set directly because the switch listeners are attached only near the end of this method.
        emailNotificationsOn = userAccountResponse.userDemographics.isEmailNotificationEnabled!!
        textNotificationsOn = userAccountResponse.userDemographics.isTextNotificationEnabled!!
        binding.emailNotificationSwitch.isChecked = userAccountResponse.userDemographics.isEmailNotificationEnabled!!
        binding.textNotificationSwitch.isChecked = userAccountResponse.userDemographics.isTextNotificationEnabled!!
        //This set the Language Values from API Response and set into the session variable
        if (userAccountResponse.userDemographics.userLanguage.name == "en") {
            binding.LanguageSpinner.setSelection(1)
            binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.us_flag)
            LocaleHelper.saveAndApplyLanguage(this, "en")
            session.setLanguage("English")
        } else if (userAccountResponse.userDemographics.userLanguage.name == "es") {
            binding.LanguageSpinner.setSelection(2)
            binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_spain)
            LocaleHelper.saveAndApplyLanguage(this, "es")
            session.setLanguage("Spanish")
        } else if (userAccountResponse.userDemographics.userLanguage.name == "fr") {
            binding.LanguageSpinner.setSelection(3)
            binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_french)
            LocaleHelper.saveAndApplyLanguage(this, "fr")
            session.setLanguage("French")
        } else if (userAccountResponse.userDemographics.userLanguage.name == "de") {
            binding.LanguageSpinner.setSelection(4)
            binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_german)
            LocaleHelper.saveAndApplyLanguage(this, "de")
            session.setLanguage("German")
        } else if (userAccountResponse.userDemographics.userLanguage.name == "zh") {
            binding.LanguageSpinner.setSelection(5)
            binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_chinese)
            LocaleHelper.saveAndApplyLanguage(this, "zh")
            session.setLanguage("Chinese")
        }
        // Each related user gets a row built as a horizontal LinearLayout holding a
        // RelativeLayout, which holds an inner LinearLayout with a title, an optional active label
        // and an optional switch link.
        val relatedUsers = userAccountResponse.userDemographics.relatedUsers.size
        for (i in 0 until relatedUsers) {
            val parentLayout = LinearLayout(this)
            parentLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            parentLayout.orientation = LinearLayout.HORIZONTAL
            val relativeParentLayout = RelativeLayout(this)
            relativeParentLayout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val innerLayout = LinearLayout(this)
            innerLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val textAccountTitle = TextView(this)
            val userTypeLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            userTypeLayoutParams.setMargins(0, 0, 0, 0)
            textAccountTitle.layoutParams = userTypeLayoutParams
            val _contactStore = ContactStore()
            // The title text is set only inside this callback, and only when a contact is stored
            // for the email. Otherwise the row has no title. A user whose type is primary gets the
            // main suffix.
            _contactStore.getContact(userAccountResponse.userDemographics.relatedUsers[i].email) { existingContact ->
                if (existingContact != null) {
                    if(userAccountResponse.userDemographics.relatedUsers[i].type.equals("primary"))
                        textAccountTitle.text = existingContact.subtitle + " " + this.getString(R.string.main)
                    else
                        textAccountTitle.text = existingContact.subtitle
                }
            }
            textAccountTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            textAccountTitle.setTypeface(null, Typeface.NORMAL)
            val userActive = TextView(this)
            val activeParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            activeParam.setMargins(0, 11, 7, 0)
            userActive.layoutParams = activeParam
            userActive.text = " "+this.getString(R.string.active)
            userActive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            userActive.setTypeface(null, Typeface.NORMAL)
            val userAccountSwitch = TextView(this)
            val accountSwitchParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            accountSwitchParam.setMargins(0, 11, 7, 0)
            userAccountSwitch.layoutParams = accountSwitchParam
            userAccountSwitch.text = " "+this.getString(R.string.switch_account)
            userAccountSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            userAccountSwitch.setTypeface(null, Typeface.NORMAL)
            userAccountSwitch.setTextColor(Color.parseColor("#15a1ca"))
            // The row whose email equals session.userEmail gets the active label and no switch
            // link. Every other row gets only the switch link.
            innerLayout.removeAllViews()
            innerLayout.addView(textAccountTitle)
            if(userAccountResponse.userDemographics.relatedUsers[i].email.equals(session.userEmail))
                innerLayout.addView(userActive)
            if(userAccountResponse.userDemographics.relatedUsers[i].email.equals(session.userEmail)){
                userAccountSwitch.visibility = View.GONE
            }else {
                userAccountSwitch.visibility = View.VISIBLE
                innerLayout.addView(userAccountSwitch)
            }
            // Row 0 takes the account's own userName, while later rows take the related user's
            // name.
            if(i==0)
                currentUserName = userAccountResponse.userDemographics.userName
            else
                currentUserName = userAccountResponse.userDemographics.relatedUsers[i].name
            // Clicking opens a non-cancelable progress dialog while the stored contact for that
            // row's email is looked up. If no contact is found, the dialog is dismissed and
            // nothing else changes.
            userAccountSwitch.setOnClickListener {
                progressDialog = ProgressDialog(this)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
                progressDialog!!.setMessage(this.getString(R.string.switching_acount))
                //This get user information on which account is being clicked via email
                val contactStore = ContactStore()
                contactStore.getContact(userAccountResponse.userDemographics.relatedUsers[i].email) { existingContact ->
                    progressDialog?.dismiss()
                    if (existingContact != null) {
                        // The social login status is cleared and any Facebook session logged out
                        // before the contact's footer, subtitle and title become the session
                        // token, name and email.
                        session.setSocialLoginStatus(false)
                        LoginManager.getInstance().logOut()
                        //Getting the required information from the user user account
                        session.token = existingContact.footer
                        session.setSocialLoginStatus(true)
                        // An empty subtitle is stored as Main Account, so the session name is
                        // never left empty.
                        if(existingContact.subtitle.equals(""))
                            session.userName = "Main Account"
                        else session.userName = existingContact.subtitle
                        session.userEmail = existingContact.title
                        // Together, CLEAR_TOP and finishAffinity drop this screen and the
                        // activities below it in the task, so LandingActivity starts clean for the
                        // switched account.
                        val intent = Intent(this, LandingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finishAffinity()
                        finish()
                    }
                }
            }
            relativeParentLayout.removeAllViews()
            relativeParentLayout.addView(innerLayout)
            parentLayout.removeAllViews()
            parentLayout.addView(relativeParentLayout)
            // The !! fails at once if the layout has no accountsLayout. Each row is appended to
            // whatever that layout already contains.
            val rootLayout = findViewById<ViewGroup>(R.id.accountsLayout)!!
            rootLayout.addView(parentLayout)
        }

        // These listeners keep the flags in step with later user toggles, so Update sends the
        // switches' current state.
        binding.emailNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                emailNotificationsOn = true
            else emailNotificationsOn = false
        }
        binding.textNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                textNotificationsOn = true
            else textNotificationsOn = false
        }
        // This starts a new DeleteAccountActivity on top of this one; this instance is not
        // finished here.
        if (reload == "reload") {
            val intent = Intent(this, DeleteAccountActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * This callback removes the stored contact for the current email, logs out of the social
     * session, shows the account-deleted toast and moves to LoginActivity.
     */
    override fun showLoading() {
        val contactStore = ContactStore()
        // The delete result is ignored, and the steps below run regardless of it.
        contactStore.deleteContact(session.userEmail) {
        }
        session.setSocialLoginStatus(false)
        LoginManager.getInstance().logOut()
        Toast.makeText(this, this.getString(R.string.account_delete_message), Toast.LENGTH_LONG).show()
        // CLEAR_TOP drops any activities above an existing LoginActivity in the task, and finish()
        // removes this screen.
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * The lifecycle overrides from here on only call through to the superclass.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Dispatch works on the view id, so the ids here must match those of the widgets registered in
     * onCreate.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The analyze-case flag is cleared before LandingActivity opens. This screen is not
            // finished, so it stays in the back stack.
            R.id.back_button -> {
                session.setAnalyzeCaseButton(false)
                val intent = Intent(this, LandingActivity::class.java)
                startActivity(intent)
            }
            // MultiUserActivity opens with a my_account extra, which it can read to tell where it
            // was opened from.
            R.id.addUser -> {
                val intent = Intent(this, MultiUserActivity::class.java)
                intent.putExtra("my_account", "my_account")
                startActivity(intent)
            }
            // The text boxes are read at click time, while gender, age, language and the
            // notification flags come from the fields that the listeners maintain.
            R.id.UpdateButton -> {
                accountName = binding.NameEditBox.text.toString()
                doctorName = binding.DoctorNameEditBox.text.toString()
                phone = binding.phoneNumberEditBox.text.toString()
                // genderCode and ageCode start non-empty and are only ever set to non-empty codes.
                // In practice, then, only an empty name stops the save and shows the fill-in
                // message.
                if (accountName != "" && genderCode != "" && ageCode != "") {
                    presenter.saveAccount(
                        accountName,
                        genderCode,
                        ageCode,
                        doctorName,
                        phone,
                        emailNotificationsOn,
                        textNotificationsOn,
                        languageCode
                    )
                } else {
                    val msg = this.getString(R.string.fill_name_gender)
                    showMessage(msg)
                }
            }
            // Confirmation uses a plain Dialog inflated from item_delete_account with no parent,
            // so nothing is deleted until Proceed is pressed.
            R.id.DeleteButton -> {
                val dialog = Dialog(this)
                val view1 = LayoutInflater.from(this)
                val progress_base: DeleteProgressBaseBinding = DataBindingUtil.inflate(
                    view1,
                    R.layout.item_delete_account,
                    null,
                    false
                )
                dialog.setContentView(progress_base.root)
                // Proceed only calls presenter.loadAccount, and this listener does not close the
                // dialog.
                progress_base.proceedButton.setOnClickListener {
                    presenter.loadAccount()
                }
                // Cancel dismisses the dialog without contacting the presenter.
                progress_base.cancelButton.setOnClickListener {
                    dialog.cancel()
                }
                dialog.show()
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Each spinner maps position p to code p-1. Position 0, the placeholder, matches no branch, so
     * the previous code is kept; for example, moving Age from 4 back to 0 leaves ageCode at "3".
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
        when (parent.id) {
            R.id.GenderSpinner -> {
                when (i) {
                    1 -> genderCode = "0"
                    2 -> genderCode = "1"
                    3 -> genderCode = "2"
                }
            }
            R.id.AgeSpinner -> {
                when (i) {
                    1 -> ageCode = "0"
                    2 -> ageCode = "1"
                    3 -> ageCode = "2"
                    4 -> ageCode = "3"
                    5 -> ageCode = "4"
                }
            }
            // Positions 1 to 5 map to en, es, fr, de and zh, each with its flag, in the same order
            // as setupSpinners and showAccount.
            R.id.LanguageSpinner ->
                when (i) {
                    1 -> {
                        binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.us_flag)
                        binding.LanguageSpinner.setSelection(1)
                        languageCode = "en"
                    }
                    2 -> {
                        binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_spain)
                        binding.LanguageSpinner.setSelection(2)
                        languageCode = "es"
                    }
                    3 -> {
                        binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_french)
                        binding.LanguageSpinner.setSelection(3)
                        languageCode = "fr"
                    }
                    4 -> {
                        binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_german)
                        binding.LanguageSpinner.setSelection(4)
                        languageCode = "de"
                    }
                    5 -> {
                        binding.languageFlag.background = ContextCompat.getDrawable(this, R.drawable.flag_chinese)
                        binding.LanguageSpinner.setSelection(5)
                        languageCode = "zh"
                    }
                }
        }
    }

    /**
     * When nothing is selected, gender, age and language keep their last codes.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
