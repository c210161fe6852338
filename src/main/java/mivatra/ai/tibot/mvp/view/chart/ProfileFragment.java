/*
 * Shows the user's profile screen. It fills the name and contact texts from stored preferences and
 * a profile store, shows a stored profile photo, and lets the user pick and save a new photo from
 * the gallery. Menu taps go to other activities, to share, rating and support-email intents, or to
 * logout. The AppPreferences instance set in onCreate is read by every later step, so onCreate
 * must run before onCreateView. Picked images return through onActivityResult, matched by
 * pickRequestCode, and AttachmentStore saves them; its callback shows the outcome.
 */
package mivatra.ai.tibot.mvp.view.chart;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.AttachmentStore;
import mivatra.ai.tibot.mvp.callback.store.UserProfileStore;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;
import mivatra.ai.tibot.mvp.view.activity.BasicInformationActivity;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.UserDetailsViewActivity;
import mivatra.ai.tibot.mvp.view.activity.WeatherAlertActivity;

import java.io.ByteArrayOutputStream;

public class ProfileFragment extends Fragment implements View.OnClickListener{

    private TextView nameText, phoneText, otherDetailsText, completeProfileText;
    private LinearLayout shareLayout;
    private CircleImageView profileImage;
    private ImageButton galleryButton;
    private byte[] photoBytes;
    private Bitmap photoBitmap;
    private String photoPath;
    /**
     * Sent with the gallery pick and checked again in onActivityResult. A result with any other
     * code is treated as no image picked.
     */
    private static int pickRequestCode = 1;
    private LinearLayout homeLayout, contactLayout, profileLayout, rateLayout, logoutLayout, websiteLayout, weatherLayout;

    private AppPreferences session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onCreateView, since loadProfilePhoto and loadProfile read the user id
        // and login flags from it.
        session = AppPreferences.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // bindViews must run first, because the next calls use the fields it assigns and would
        // otherwise throw NullPointerException.
        bindViews(view);
        bindClickListeners();
        loadProfilePhoto();
        loadProfile();
        return view;
    }

    private void bindViews(View view){
        shareLayout = view.findViewById(R.id.shareLayout);
        galleryButton = view.findViewById(R.id.gallery_image);
        profileImage = view.findViewById(R.id.meProfile);
        completeProfileText = view.findViewById(R.id.completeProfile);
        nameText = view.findViewById(R.id.meName);
        nameText.setOnClickListener(this);
        phoneText = view.findViewById(R.id.mePhone);
        otherDetailsText = view.findViewById(R.id.meOtherDetails);
        otherDetailsText.setText(Html.fromHtml("<u>view other details</u>"));
        homeLayout = view.findViewById(R.id.homeLayout);
        // Each menu layout sends its taps to onClick, which tells them apart by view id.
        homeLayout.setOnClickListener(this);
        contactLayout=view.findViewById(R.id.contactLayout);
        contactLayout.setOnClickListener(this);
        logoutLayout=view.findViewById(R.id.logoutLayout);
        logoutLayout.setOnClickListener(this);
        rateLayout = view.findViewById(R.id.rateLayout);
        rateLayout.setOnClickListener(this);
        profileLayout = view.findViewById(R.id.profileLayout);
        profileLayout.setOnClickListener(this);
        websiteLayout = view.findViewById(R.id.websiteLayout);
        websiteLayout.setOnClickListener(this);
        weatherLayout = view.findViewById(R.id.weatherLayout);
        weatherLayout.setOnClickListener(this);
    }

    private void bindClickListeners(){
        // These four use method references instead of onClick, so their views need no case in its
        // switch.
        otherDetailsText.setOnClickListener(this::openUserDetails);
        completeProfileText.setOnClickListener(this::openBasicInformation);
        shareLayout.setOnClickListener(this::onShareClicked);
        galleryButton.setOnClickListener(this::openGallery);
    }

    private void openUserDetails(View view){
        startActivity(new Intent(getContext(), UserDetailsViewActivity.class));
    }

    private void openBasicInformation(View view){
        startActivity(new Intent(getContext(), BasicInformationActivity.class));
    }

    private void onShareClicked(View view){
        shareApp();
    }

    private void openGallery(View view){
        // Picks from the external images collection. The chosen item's URI comes back to
        // onActivityResult along with pickRequestCode.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode);
    }

    /**
     * Sets the texts in layers, and whichever layer runs last wins. The login-dependent defaults
     * come first, then the store's name and address when both exist, then onProfileLoaded whenever
     * getByEmail invokes it. With neither social login nor guest status, the defaults are skipped.
     */
    private void loadProfile(){
        if(session.getSocialLoginStatus()){
            nameText.setText(session.getUserName());
            phoneText.setText(session.getUserEmail());
        }else if(session.getGuestUserStatus()){
            nameText.setText("Guest User");
            phoneText.setText("+1-555 555 0100");
        }
        UserProfileStore store = new UserProfileStore();
        // The record is looked up by the stored email and reaches onProfileLoaded instead of being
        // returned here.
        store.getByEmail(session.getUserEmail(), this::onProfileLoaded);
        String name = store.getName(session.getUserId());
        String address = store.getAddress(session.getUserId());
        // Both values are required: a name with a null address leaves both texts as the earlier
        // steps set them.
        if(name == null || address == null)return;
        nameText.setText(name);
        phoneText.setText(address);
    }

    private void onProfileLoaded(RealmFlaggedRecord profile){
        if(profile == null)return;
        // The name view takes the record's getReminder value, and the second view shows the stored
        // email rather than a phone number.
        nameText.setText(profile.getReminder());
        phoneText.setText(session.getUserEmail());
    }

    /**
     * With no stored bytes it returns early and leaves both views as they are. Otherwise the
     * decoded photo takes the gallery button's place.
     */
    private void loadProfilePhoto(){
        byte[] photo = new AttachmentStore().getAttachment(session.getUserId());
        if(photo == null)return;
        Bitmap image = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        galleryButton.setVisibility(View.GONE);
        profileImage.setVisibility(View.VISIBLE);
        profileImage.setImageBitmap(image);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the
        // listener below never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking only ACTION_UP handles one press once rather than on both down and up.
                // Returning true consumes the key, so the default back handling does not also run.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    public void onPause(){
        super.onPause();
        // Reloads the stored photo into the views each time the fragment pauses. With nothing
        // stored, the views are left unchanged.
        loadProfilePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled pick, another request code or missing data all lead to the not-picked
            // toast.
            if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Queries only the DATA column, which holds the file path for the picked image
                // URI. The image is then decoded from that path, not from the URI.
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    photoPath = cursor.getString(columnIndex);
                } finally {
                    // Closing in finally releases the cursor even when reading the row throws.
                    cursor.close();
                }
                photoBitmap = (BitmapFactory.decodeFile(photoPath));
                ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 is ignored.
                photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
                galleryButton.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                profileImage.setImageBitmap(photoBitmap);

                photoBytes = byteArrayBitmapStream.toByteArray();
                // Saved under the user id, the same key loadProfilePhoto reads. The outcome
                // arrives in onPhotoUploaded.
                new AttachmentStore().saveAttachment(session.getUserId(), photoBytes, this::onPhotoUploaded);

            } else {
                Toast.makeText(getContext(), "You haven't picked Image", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception in the steps above, such as from a null cursor or an undecodable file,
            // ends here with a generic toast. Views changed before the failure keep their new
            // state.
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    private void onPhotoUploaded(boolean task){
        if(!task){
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getContext(), "Profile photo updated", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the share text and opens a chooser, returning the intent placed inside it. Intro and
     * extra join with no space, then the app name, the here string and the store link each follow
     * one space. For example, "Hi.", "Try", "App", "here", "url" give "Hi.Try App here url".
     */
    Intent shareApp() {
        String introMsg = getResources().getString(R.string.intro_message);
        String extraMsg = getResources().getString(R.string.extra_message);
        String googlePlayStoreUrl = getResources().getString(R.string.google_play_url);
        String message = introMsg + extraMsg + " " + getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.here) + " " + googlePlayStoreUrl;
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Menu taps are told apart by view id, and any id not listed, such as the name text's,
        // does nothing.
        switch (view.getId()) {
            case R.id.homeLayout:
                Intent homeIntent = new Intent(getContext(),
                        LandingActivity.class);
                startActivity(homeIntent);
                break;
            case R.id.contactLayout:
                sendSupportEmail();
                break;
            case R.id.logoutLayout:
                // The login flag is cleared and the SDK session ended before LoginActivity starts.
                // Finishing the host activity takes this screen off the back stack.
                session.setSocialLoginStatus(false);
                LoginManager.getInstance().logOut();
                Toast.makeText(getContext(), "You have successfully logged out.", Toast.LENGTH_LONG).show();
                Intent intent=new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.profileLayout:
                Intent profileIntent = new Intent(getContext(), BasicInformationActivity.class);
                startActivity(profileIntent);
                break;
            case R.id.rateLayout:
                // Tries the market URI first and falls back to the web details page when no
                // activity handles it.
                Uri uri=Uri.parse("market://details?id="+ getContext().getPackageName());
                Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
                // These flags open the target in its own task and keep it out of the history
                // stack.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }
                break;
            case R.id.websiteLayout:
                Intent myWebsiteIntent = new Intent(Intent.ACTION_VIEW);
                myWebsiteIntent.setData(Uri.parse(getString(R.string.tibot_website_contact)));
                startActivity(myWebsiteIntent);
                break;
            case R.id.weatherLayout:
                Intent weatherIntent = new Intent(getContext(), WeatherAlertActivity.class);
                startActivity(weatherIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Fills an email intent addressed to support with a fixed subject and an empty body. The
     * message/rfc822 type limits the chooser to apps that handle email.
     */
    private void sendSupportEmail(){
        String[] recipientList = {"support@helpdesk.example"};
        String[] ccList = {""};
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                recipientList);
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, ccList);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "App User Query");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
