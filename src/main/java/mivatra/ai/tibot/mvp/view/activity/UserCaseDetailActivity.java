/*
 * Shows one stored case, picked by id: its rating, the itch, dryness, sleep-loss and poem scores,
 * its date, and up to three pictures. The user can delete the case or open a picture at full size.
 * onCreate reads caseId from the intent and asks the presenter for details. The presenter replies
 * through showCaseDetails, which marks each score with an arrow background, reformats the date,
 * and loads the pictures through Glide with request headers that carry the encoded token and an
 * image id. A confirmed delete goes to presenter.removeCase, and showLoading returns to
 * UserCaseActivity. The images and token fields are filled by showCaseDetails and then read by the
 * userImage click handler.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.ResultLayoutBindingBase;
import mivatra.ai.tibot.mvp.contract.CaseDetailsContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.presenter.CaseDetailsPresenter;
import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserCaseDetailActivity extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,View.OnClickListener, CaseDetailsContract.CaseDetailsView {


    private CaseDetailsContract.CaseDetailsPresenter presenter;
    private ResultLayoutBindingBase binding;

    /**
     * Comes from the "caseId" extra; when the extra is absent it stays null and no details request
     * is sent.
     */
    private String caseId = null;
    /**
     * The URL-encoded session token, set in showCaseDetails and sent as a header on every image
     * request, including the full-size dialog.
     */
    private String token;
    private String hideVerify = "";
    private String fromFreeBackButton = "";

    /**
     * Picture URLs of the displayed case; stays null until showCaseDetails gets exactly one case.
     */
    private List<String> images =null;
    private FirebaseAnalytics analytics;
    private AppPreferences prefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

            // Window features must be requested before content is set, so this comes before
            // super.onCreate and setContentView.
            this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            super.onCreate(savedInstanceState);

            binding = DataBindingUtil.setContentView(this,R.layout.activity_user_detail_cases);

            // Preferences come from the application instance rather than this activity.
            prefs = AppPreferences.getInstance(EczemaApplication.getInstance());

            presenter = new CaseDetailsPresenter(this);

            Intent intent = getIntent();
            caseId = intent.getStringExtra("caseId");
            hideVerify = intent.getStringExtra("hideVerify");
            fromFreeBackButton = intent.getStringExtra("fromFreeBackButton");

            // Without a caseId only a toast appears, and the score views keep their layout
            // defaults.
            if (caseId != null){

                presenter.selectCase(caseId);

            }else {
                showToast(getString(R.string.case_detail_not_avialable));
            }

            analytics =FirebaseAnalytics.getInstance(getApplicationContext());

            binding.backButton.setOnClickListener(this);
            binding.delete.setOnClickListener(this);
            binding.userImage.setOnClickListener(this);

    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.case_delete_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCaseDetails(List<CaseDetailsResponse> cases) {

        // Every field reads cases.get(0), so the list must hold at least one element. The rating
        // text is the rating string followed directly by the final reply's name.
        binding.severityName.setText(getString(R.string.rating) + cases.get(0).getFinalReply().getName());
        binding.severityLabel.setText(cases.get(0).getFinalReply().getLabel());

        // A severity value from 0 to 4 picks both the picture and which of the five arrows is
        // marked; for example, 2 sets entire_skin_yes and severityThreeArrow. Any other value
        // leaves both as the layout sets them.
        if (cases.get(0).getFinalReply().getValue() == 0) {

            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, R.drawable.fingertip_over_skin_yes));
            binding.severityOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        } else if (cases.get(0).getFinalReply().getValue() == 1){

            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, R.drawable.fingertip_over_skin_mostly));
            binding.severityTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getValue() == 2){

            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, R.drawable.entire_skin_yes));
            binding.severityThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getValue() == 3) {

            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, R.drawable.entire_skin_affected));
            binding.severityFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getValue() == 4) {

            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, R.drawable.all_most_entire_skin_mostly));
            binding.severityFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }


        binding.itchLabel.setText(cases.get(0).getFinalReply().getDiscomfort().getItch().getLabel());

        // Itch uses the same 0-to-4 scale as severity, so value 0 marks itchOneArrow and 4 marks
        // itchFiveArrow.
        if(cases.get(0).getFinalReply().getDiscomfort().getItch().getValue() == 0){

            binding.itchOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getItch().getValue() == 1){

            binding.itchTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getItch().getValue() == 2){

            binding.itchThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getItch().getValue() == 3){

            binding.itchFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getItch().getValue() == 4){

            binding.itchFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        binding.drynessLabel.setText(cases.get(0).getFinalReply().getDiscomfort().getDryness().getLabel());

        // Dryness counts from 1: value 1 marks drynessOneArrow and 5 marks drynessFiveArrow, while
        // 0 marks none.
        if(cases.get(0).getFinalReply().getDiscomfort().getDryness().getValue() == 1){

            binding.drynessOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getDryness().getValue() == 2){

            binding.drynessTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getDryness().getValue() == 3){

            binding.drynessThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getDryness().getValue() == 4){

            binding.drynessFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getDryness().getValue() == 5){

            binding.drynessFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        binding.sleeplossLabel.setText(cases.get(0).getFinalReply().getDiscomfort().getSleeploss().getLabel());

        // Sleep loss uses the same 1-to-5 mapping as dryness.
        if(cases.get(0).getFinalReply().getDiscomfort().getSleeploss().getValue() == 1){

            binding.sleeplossOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getSleeploss().getValue() == 2){

            binding.sleeplossTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getSleeploss().getValue() == 3){

            binding.sleeplossThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getSleeploss().getValue() == 4){

            binding.sleeplossFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getDiscomfort().getSleeploss().getValue() == 5){

            binding.sleeplossFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        // A poem value of -1 shows the not-available text instead of the label from the response.
        // Since -1 matches none of the arrow branches below, no poem arrow is marked either.
        if(cases.get(0).getFinalReply().getPoem().getValue() == -1){

            binding.dlqiLabel.setText(getString(R.string.not_available));

        }else {

            binding.dlqiLabel.setText(cases.get(0).getFinalReply().getPoem().getLabel());

        }

        // Poem arrows follow the 0-to-4 scale, so value 0 marks poemOneArrow.
        if(cases.get(0).getFinalReply().getPoem().getValue() == 0){

            binding.poemOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getPoem().getValue() == 1){

            binding.poemTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getPoem().getValue() == 2){

            binding.poemThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getPoem().getValue() == 3){

            binding.poemFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }else if (cases.get(0).getFinalReply().getPoem().getValue() == 4){

            binding.poemFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));

        }

        // Only the part before the first "T" is kept. It is parsed as yyyy-MM-dd and shown as
        // two-digit day, full month name and year, as in dd MMMM, yyyy. Locale.ENGLISH keeps the
        // month name in English whatever language the app uses. A null date leaves dateStr null,
        // and the date view then shows empty text.
        String date = cases.get(0).getDate();
        String dateStr = null;

        if (date != null) {

            String[] dateSplit = date.split("T");
            dateStr = dateSplit[0];

            Date dateObj = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {

                dateObj = sdf.parse(dateStr);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateStr = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH).format(dateObj);
        }

        binding.date.setText(dateStr);

        // The symptoms line is the itch_text string followed directly by the case's itch symptom
        // value.
        binding.symptomsValue.setText(getString(R.string.itch_text) + cases.get(0).getSymptoms().getItch());

        try {
            // The token is URL-encoded as UTF-8 before it goes into a header. If encoding throws,
            // token keeps whatever value it had before.
            token = URLEncoder.encode(prefs.getToken(),"UTF-8");
        } catch (Exception e) {

        }

        // Pictures load only when the response holds exactly one case; for any other count the
        // image views stay as the layout sets them.
        if (cases.size() == 1) {

            images = cases.get(0).getImages();

            // With one picture only imageOne is shown and zoomOne is hidden. A list of 0 or more
            // than 3 pictures matches no branch and loads nothing.
            if (images.size() == 1){

                binding.imageOne.setVisibility(View.VISIBLE);
                binding.zoomOne.setVisibility(View.GONE);

                String imageUrlOne = "";

                // Each pass assigns the same value: images.get(0) with the image base prefix
                // removed. A stored "<prefix>abc" therefore becomes the imageId "abc".
                for (int j = 0; j < images.size(); j++) {

                    imageUrlOne = images.get(0).replace("https://images.example/image/","");
                }

                // Every picture uses the same request URL, built by RetrofitClient.atBase from the
                // image prefix. The imageId header selects which picture comes back, and the token
                // header carries the encoded session token.
                GlideUrl glideUrl = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlOne)
                                .build());

                // Both the memory and the disk cache are skipped, so every display requests the
                // picture again with the current headers. The loading drawable shows until it
                // arrives.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                // The load is bound to the application context rather than this activity, so it is
                // not cancelled with this activity's lifecycle.
                Glide.with(getApplicationContext())
                        .load(glideUrl)
                        .apply(options)
                        .into(binding.imageOne);

            }
            // With two pictures, index 0 goes into imageOne and index 1 into imageTwo, each
            // through its own request. zoomOne's visibility is not changed here.
            if (images.size() == 2){

                binding.imageOne.setVisibility(View.VISIBLE);
                binding.imageTwo.setVisibility(View.VISIBLE);

                String imageUrlOne = "";

                for (int j = 0; j < images.size(); j++) {

                    imageUrlOne = images.get(0).replace("https://images.example/image/","");
                }

                GlideUrl glideUrl = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlOne)
                                .build());

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                Glide.with(getApplicationContext())
                        .load(glideUrl)
                        .apply(options)
                        .into(binding.imageOne);

                // The second picture's id is images.get(1) with the same prefix removed.
                String imageUrlTwo = "";

                for (int j = 0; j < images.size(); j++) {

                    imageUrlTwo = images.get(1).replace("https://images.example/image/","");
                }

                GlideUrl glideUrls = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlTwo)
                                .build());

                RequestOptions options2 = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                Glide.with(getApplicationContext())
                        .load(glideUrls)
                        .apply(options2)
                        .into(binding.imageTwo);
            }
            // With three pictures, indexes 0, 1 and 2 fill imageOne, imageTwo and imageThree in
            // that order, each with the same headers and cache settings.
            if (images.size() == 3){

                binding.imageOne.setVisibility(View.VISIBLE);
                binding.imageTwo.setVisibility(View.VISIBLE);
                binding.imageThree.setVisibility(View.VISIBLE);

                String imageUrlOne = "";

                for (int j = 0; j < images.size(); j++) {

                    imageUrlOne = images.get(0).replace("https://images.example/image/","");
                }

                GlideUrl glideUrl = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlOne)
                                .build());

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                Glide.with(getApplicationContext())
                        .load(glideUrl)
                        .apply(options)
                        .into(binding.imageOne);

                String imageUrlTwo = "";

                for (int j = 0; j < images.size(); j++) {

                    imageUrlTwo = images.get(1).replace("https://images.example/image/","");
                }

                GlideUrl glideUrls = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlTwo)
                                .build());

                RequestOptions options2 = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                Glide.with(getApplicationContext())
                        .load(glideUrls)
                        .apply(options2)
                        .into(binding.imageTwo);

                String imageUrlThree = "";

                for (int j = 0; j < images.size(); j++) {

                    // The third picture's id is images.get(2) with the same prefix removed.
                    imageUrlThree = images.get(2).replace("https://images.example/image/","");
                }

                GlideUrl glideUrlfinals = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlThree)
                                .build());

                RequestOptions options3 = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                Glide.with(getApplicationContext())
                        .load(glideUrlfinals)
                        .apply(options3)
                        .into(binding.imageThree);
            }
        }
    }

    @Override
    public void showLoading() {

        // Opens the case list and finishes this activity, so pressing back does not return to this
        // case.
        startActivity(new Intent(this, UserCaseActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.back_button :

                // Starts a new UserCaseActivity without finishing this screen.
                startActivity(new Intent(UserCaseDetailActivity.this, UserCaseActivity.class));
                break;

            case R.id.delete :

                // Deleting needs confirmation. The positive button passes the current caseId to
                // presenter.removeCase; the negative button does nothing beyond letting the dialog
                // close.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.delete_case_message))

                        .setPositiveButton(getString(R.string.ok),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface mdialog, int i) {

                                presenter.removeCase(caseId);
                            }
                        }).setNegativeButton(getString(R.string.no),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                dialogBuilder.show();
                break;

            case R.id.userImage :

                // The full-size dialog always loads images.get(0), whichever picture was tapped.
                // Until the details have loaded, images is null and a tap opens nothing.
                if (images == null) {
                    break;
                }
                // A new dialog is built on every tap, using full_image_layout, which holds the
                // fullImage and dismiss views.
                Dialog nagDialog = new Dialog(UserCaseDetailActivity.this);
                nagDialog.setContentView(R.layout.full_image_layout);

                ImageView fullImage = (ImageView) nagDialog.findViewById(R.id.fullImage);
                Button btnClose = (Button) nagDialog.findViewById(R.id.dismiss);

                String imageUrlOne = "";

                for (int j = 0; j < images.size(); j++) {

                    imageUrlOne = images.get(0).replace("https://images.example/image/","");
                }

                GlideUrl glideUrls = new GlideUrl(RetrofitClient.atBase("https://images.example/image/"),
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", token)
                                .addHeader("imageId",imageUrlOne)
                                .build());

                RequestOptions options2 = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.loading);

                // The full-size picture is loaded with the same headers and the same disabled
                // caches as the smaller ones.
                Glide.with(getApplicationContext())
                        .load(glideUrls)
                        .apply(options2)
                        .into(fullImage);

                // The lambda captures this dialog, so the close button dismisses only this
                // instance.
                btnClose.setOnClickListener(v1 -> dismissDialog(nagDialog, v1));
                nagDialog.show();
                break;
        }
    }

    /**
     * Closes the full-image dialog; the close button's click listener calls it.
     */
    private static void dismissDialog(Dialog nagDialog, View v) {

        nagDialog.dismiss();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Returning false reports the menu click as unhandled, so other handlers still get it.
        return false;
    }
}
