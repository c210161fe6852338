/*
 * Shows the current user's profile: a stored picture and several text fields. onCreate binds the
 * views, then decodes the picture saved under the current user id. It fills name and contact from
 * preferences, then asks UserProfileStore for the user's record. The record's callback overwrites
 * those two views and fills the rest. The back button sets the profile status in preferences
 * before opening LandingActivity.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.AttachmentStore;
import mivatra.ai.tibot.mvp.callback.store.UserProfileStore;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.db.RealmSituationSet;

public class UserDetailsViewActivity extends AppCompatActivity {

    private TextView nameView;
    private TextView phoneView;
    private TextView dobView;
    private TextView occupationView;
    private TextView genderView;
    private TextView bloodGroupView;
    private TextView countryView;
    private LinearLayout backButton;
    private ImageButton galleryButton;
    private CircleImageView profileImage;
    private String name;
    private String phone;
    private String dob;
    private String occupation;
    private String gender;
    private String bloodGroup;
    private String country;
    private AppPreferences prefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper with the saved language before any resource
        // is resolved.
        super.attachBaseContext(mivatra.ai.tibot.mvp.locale.LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            // getSupportActionBar returns null when the theme has no action bar, and catching the
            // exception lets the screen open either way.
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }

        setContentView(R.layout.acitivity_user_view);

        prefs = AppPreferences.getInstance(this);
        galleryButton = findViewById(R.id.gallery_image);
        backButton = findViewById(R.id.back_button);
        profileImage = findViewById(R.id.meProfile);
        nameView = findViewById(R.id.meName);
        phoneView = findViewById(R.id.mePhone);
        dobView = findViewById(R.id.dobText);
        occupationView = findViewById(R.id.occupationText);
        genderView = findViewById(R.id.genderText);
        bloodGroupView = findViewById(R.id.bloodGroupText);
        countryView = findViewById(R.id.countryText);

        loadProfileImage();
        loadProfile();

        backButton.setOnClickListener(v -> goBack(v));
    }

    private void goBack(View v) {

        // The profile status is set to true before LandingActivity starts.
        prefs.setProfileStatus(true);
        startActivity(new Intent(UserDetailsViewActivity.this, LandingActivity.class));
    }

    private void loadProfileImage() {

        // The attachment is looked up by the current user id. With none, the gallery button stays
        // visible and profileImage keeps its layout state.
        byte[] attachment = new AttachmentStore().getAttachment(prefs.getUserId());

        if (attachment != null){

            // decodeByteArray returns null for bytes it can't decode, which leaves profileImage
            // visible but empty.
            Bitmap greenImage = BitmapFactory.decodeByteArray(attachment, 0, attachment.length);

            galleryButton.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            profileImage.setImageBitmap(greenImage);

        }
    }

    private void loadProfile() {

        // Social logins and non-guest accounts both fill the name and phone views from the stored
        // user name and email. Guests get nothing from preferences here.
        if (prefs.getSocialLoginStatus()) {

            nameView.setText(prefs.getUserName());
            phoneView.setText(prefs.getUserEmail());

        } else if (!prefs.getSocialLoginStatus() && !prefs.getGuestUserStatus()){

            nameView.setText(prefs.getUserName());
            phoneView.setText(prefs.getUserEmail());
        }

        // The same user id is used for the record lookup, with showProfile as the callback.
        new UserProfileStore().getByUserId(prefs.getUserId(),this::showProfile);
    }

    private void showProfile(RealmSituationSet myData) {

        // A null record leaves what loadProfile set. Otherwise situation goes to the name view,
        // activity to phone, category to dob, trigger to occupation, symptom to gender, treatment
        // to bloodGroup and note to country.
        if (myData != null) {

            name = myData.getSituation();
            phone = myData.getActivity();
            dob = myData.getCategory();
            occupation = myData.getTrigger();
            gender = myData.getSymptom();
            bloodGroup = myData.getTreatment();
            country = myData.getNote();

            nameView.setText(name);
            phoneView.setText(phone);
            dobView.setText(dob);
            occupationView.setText(occupation);
            genderView.setText(gender);
            bloodGroupView.setText(bloodGroup);
            countryView.setText(country);
        }
    }
}
