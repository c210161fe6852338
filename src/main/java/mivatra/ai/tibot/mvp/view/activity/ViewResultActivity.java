/*
 * Shows the result screen for the current chat case. onCreate asks the presenter for the case
 * summary by the chat id saved in AppPreferences, and fills the suggested-reading and sponsored
 * cards from static fields on ChatPresenter. A sticky RecordInfo event, delivered on the main
 * thread while the activity is registered with EventBus between onStart and onStop, sets the
 * rating labels and places one arrow marker on each of five scales. The view contract's
 * showSummaries receives the case list, formats its date, loads the first case image with token
 * and image-id headers, and may open a review dialog. Clicks route to the landing, history, blog
 * and ad destinations.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.ReviewBaseBinding;
import mivatra.ai.tibot.databinding.AnalysisResultBinding;
import mivatra.ai.tibot.mvp.contract.CaseSummaryContract;
import mivatra.ai.tibot.mvp.model.EmptyMarker;
import mivatra.ai.tibot.mvp.model.RecordInfo;
import mivatra.ai.tibot.mvp.presenter.CaseDetailsPresenter2;
import mivatra.ai.tibot.mvp.presenter.ChatPresenter;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the click listener for every button wired in onCreate and as the view side of the
 * case-summary contract that the presenter reports back to.
 */
public class ViewResultActivity extends AppCompatActivity implements View.OnClickListener, CaseSummaryContract.CaseSummaryView {

    private CompositeDisposable disposables = new CompositeDisposable();
    private FirebaseAnalytics analytics;
    private AppPreferences session;
    private String encodedToken;
    /**
     * Holds the image list of the first case from the latest showSummaries call; it stays null
     * until that call arrives.
     */
    private List<String> imageIds = null;
    private AnalysisResultBinding binding;
    private CaseSummaryContract.CaseSummaryPresenter presenter;
    /**
     * Static, so it outlives this instance and other screens can read it; it is empty until the
     * user presses back here, and then it becomes "success".
     */
    public static String backPressResult = "";

    /**
     * Wraps the base context through LocaleHelper with "en" as the language argument, so the
     * layout inflated in onCreate uses the locale that the helper returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = "en";

        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, language));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content view is set, so this and the
        // fullscreen flag come before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // The generated binding type comes from the activity_view_results layout, so all view ids
        // used below belong to that layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_results);
        session = AppPreferences.getInstance(this);
        presenter = new CaseDetailsPresenter2(this);
        analytics = FirebaseAnalytics.getInstance(this.getApplicationContext());

        binding.backButton.setOnClickListener(this);
        // Clears the past-case flag in preferences each time this screen is created.
        session.setPastCaseIdStatus(false);

        binding.sponsoredLayout.setOnClickListener(this);
        binding.sponsoredUrl.setOnClickListener(this);
        binding.suggestedReadingLayout.setOnClickListener(this);
        binding.suggestedReadingUrl.setOnClickListener(this);
        binding.HomeButton.setOnClickListener(this);
        binding.HistoryButton.setOnClickListener(this);


        // Only starts the request; the result comes back through showSummaries.
        presenter.selectSummary(session.getChatId());


        // If blogTitle is null, equals throws, the catch swallows it and the card keeps its
        // visibility from the layout.
        try {
            if (ChatPresenter.blogTitle.equals("")) {
                binding.suggestedReadingLayout.setVisibility(View.GONE);
            } else {
                binding.suggestedReadingLayout.setVisibility(View.VISIBLE);
                binding.suggestedReadingTitle.setText(ChatPresenter.blogTitle);
                binding.suggestedReadingDesc.setText(ChatPresenter.blogDesc);

                String imagePath = ChatPresenter.blogImagePath;
                // The image request carries the saved token as a header. Memory and disk caching
                // are both turned off, so the image is fetched again every time the screen opens,
                // with the loading drawable shown until it arrives.
                GlideUrl glideUrl = new GlideUrl(imagePath,
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", session.getToken())
                                .build());

                RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this).load(glideUrl).apply(options).into(binding.suggestedReadingImage);
            }
        } catch (Exception ignored) {
        }


        // A null ad title hides the sponsored card but leaves the divider as the layout sets it,
        // while an empty title hides both.
        if (ChatPresenter.adTitle != null) {
            if (ChatPresenter.adTitle.equals("")) {
                binding.sponsoredLayout.setVisibility(View.GONE);
                binding.itemDividerSuggestedReading.setVisibility(View.GONE);
            } else {
                binding.sponsoredLayout.setVisibility(View.VISIBLE);
                binding.itemDividerSuggestedReading.setVisibility(View.VISIBLE);
                // The caption is shown upper-cased; a null caption with a non-empty title would
                // throw here, because this block has no catch.
                binding.sponsoredCaption.setText(ChatPresenter.adCaption.toUpperCase());
                binding.sponsoredTitle.setText(ChatPresenter.adTitle);
                binding.sponsoredDesc.setText(ChatPresenter.adDesc);
                String imagePath = ChatPresenter.adImagePath;
                GlideUrl glideUrl = new GlideUrl(imagePath,
                        new LazyHeaders.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("token", session.getToken())
                                .build());

                RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this).load(glideUrl).apply(options).into(binding.sponsoredImage);
            }
        } else {
            binding.sponsoredLayout.setVisibility(View.GONE);
        }


        try {
            // The divider between the two buttons is hidden only when both titles are empty; a
            // null in either title throws, and the divider keeps its layout state.
            if (ChatPresenter.blogTitle.equals("") && ChatPresenter.adTitle.equals("")) {
                binding.itemDividerTwoButton.setVisibility(View.GONE);
            } else {
                binding.itemDividerTwoButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering for a sticky event means the last RecordInfo posted before this activity
        // started is delivered right away on registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the severity line as the rating string followed by getDate and then getSummary in
     * parentheses. Each scale maps its value to one arrow. Count and rank run 0 to 4, so count 2
     * picks the third severity drawable and severityThreeArrow. Index and total run 1 to 5, so
     * total 2 marks sleeplossTwoArrow. Values outside these ranges mark nothing. Each call only
     * sets backgrounds and never clears a marker from an earlier event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ResultInfo(RecordInfo recordInfo) {
        binding.severityName.setText(getString(R.string.rating) + recordInfo.getDate() + " (" + recordInfo.getSummary() + ")");
        // severity image for each level is referenced by its raw drawable id
        if (recordInfo.getCount() == 0) {
            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, 2131231160));
            binding.severityOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getCount() == 1) {
            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, 2131231161));
            binding.severityTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getCount() == 2) {
            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, 2131231162));
            binding.severityThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getCount() == 3) {
            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, 2131231163));
            binding.severityFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getCount() == 4) {
            binding.imageSeverity.setBackground(ContextCompat.getDrawable(this, 2131231164));
            binding.severityFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        binding.itchLabel.setText(recordInfo.getLabel());
        if (recordInfo.getRank() == 0) {
            binding.itchOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getRank() == 1) {
            binding.itchTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getRank() == 2) {
            binding.itchThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getRank() == 3) {
            binding.itchFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getRank() == 4) {
            binding.itchFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }


        binding.drynessLabel.setText(recordInfo.getDescription());
        if (recordInfo.getIndex() == 1) {
            binding.drynessOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getIndex() == 2) {
            binding.drynessTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getIndex() == 3) {
            binding.drynessThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getIndex() == 4) {
            binding.drynessFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getIndex() == 5) {
            binding.drynessFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }


        binding.sleeplossLabel.setText(recordInfo.getCode());
        if (recordInfo.getTotal() == 1) {
            binding.sleeplossOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getTotal() == 2) {
            binding.sleeplossTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getTotal() == 3) {
            binding.sleeplossThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getTotal() == 4) {
            binding.sleeplossFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getTotal() == 5) {
            binding.sleeplossFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        // A level of -1 shows the not-available text, and because no branch below matches -1, no
        // arrow is marked on that scale.
        if (recordInfo.getLevel() == -1) {
            binding.dlqiLabel.setText(getString(R.string.not_available));
        } else {
            binding.dlqiLabel.setText(recordInfo.getNote());
        }

        if (recordInfo.getLevel() == 0) {
            binding.poemOneArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getLevel() == 1) {
            binding.poemTwoArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getLevel() == 2) {
            binding.poemThreeArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getLevel() == 3) {
            binding.poemFourArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (recordInfo.getLevel() == 4) {
            binding.poemFiveArrow.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

    }

    @Override
    public void showLoading() {
        Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        Toast.makeText(this, getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
    }

    /**
     * Reads only the first entry of the list, so the list must hold at least one case.
     */
    @Override
    public void showSummaries(List<CaseDetailsResponse> response) {
        String date = response.get(0).getDate();
        String date_;
        if (date != null) {
            // Keeps the part before "T" of a timestamp, parses it as year-month-day and re-formats
            // it as day, full English month name and year; a null date clears the label.
            String[] words = date.split("T");
            date_ = words[0];
            Date date_from_db = null;
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                date_from_db = spf.parse(date_);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            spf = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
            date_ = spf.format(date_from_db);
        } else {
            date_ = null;
        }
        binding.date.setText(date_);

        try {
            // The token is URL-encoded as UTF-8 for the image header; if encoding throws,
            // encodedToken keeps its earlier value, which is null on the first call.
            encodedToken = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception ignored) {
        }

        imageIds = response.get(0).getImages();
        binding.imageOne.setVisibility(View.VISIBLE);

        // the id of the first image is sent as a header
        String imageId = "";
        // With an empty image list the loop never runs and the header carries an empty id.
        for (int j = 0; j < imageIds.size(); j++) {
            imageId = imageIds.get(0).replace("https://api.example/image/", "");
        }
        // The request URL is the image endpoint from RetrofitClient.atBase, and the specific image
        // is named only by the imageId header.
        GlideUrl glideUrl = new GlideUrl(RetrofitClient.atBase("https://api.example/image/"),
                new LazyHeaders.Builder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("token", encodedToken)
                        .addHeader("imageId", imageId)
                        .build());

        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
        // Glide is bound to the application context, so the load follows the application lifecycle
        // instead of this activity's.
        Glide.with(this.getApplicationContext()).load(glideUrl).apply(options).into(binding.imageOne);


        // When the review flag is set, each call to showSummaries builds and shows a new dialog.
        // Its rate button opens the store listing and its close button only dismisses it.
        if (session.getReviewStatus()) {
            Dialog dialog = new Dialog(ViewResultActivity.this);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            ReviewBaseBinding reviewBase = DataBindingUtil.inflate(LayoutInflater.from(ViewResultActivity.this), R.layout.item_user_review, null, false);
            dialog.setContentView(reviewBase.getRoot());

            reviewBase.rateButton.setOnClickListener(view -> openPlayStore(view));
            reviewBase.closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
            dialog.show();
        }
    }

    /**
     * Tries the market scheme first, which the store app handles. If no activity resolves it,
     * ActivityNotFoundException falls back to the store's web page for the same package.
     * NO_HISTORY keeps the store out of this back stack, and MULTIPLE_TASK with NEW_DOCUMENT opens
     * it as a separate task.
     */
    private void openPlayStore(View view) {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    /**
     * Ignores the clicked view and only dismisses the dialog passed in.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Home and History finish this activity after starting the next one, while back, the blog
     * cards and the ad cards leave it on the stack. Both the sponsored card and its link open
     * adUrl in an external viewer, but only when it is non-empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                Intent endResultBackPressed = new Intent(ViewResultActivity.this, LandingActivity.class);
                // Marks the landing screen's launch as coming from this screen's back button.
                endResultBackPressed.putExtra("backButtonViewResult", "backButtonEndResult");
                startActivity(endResultBackPressed);
                break;
            case R.id.sponsoredLayout:
                if (!ChatPresenter.adUrl.equals("")) {
                    Uri uri = Uri.parse(ChatPresenter.adUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.sponsoredUrl:
                if (!ChatPresenter.adUrl.equals("")) {
                    Uri uri = Uri.parse(ChatPresenter.adUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.HomeButton:
                startActivity(new Intent(ViewResultActivity.this, LandingActivity.class));
                finish();
                break;
            case R.id.suggestedReadingLayout:
                Intent blogSuggestedReadingIntent = new Intent(ViewResultActivity.this, SuggestedReadingActivity.class);
                // Passes the blog URL with an empty push-notification extra, so the reading screen
                // sees a normal in-app launch.
                blogSuggestedReadingIntent.putExtra("suggestedReading", ChatPresenter.blogUrl);
                blogSuggestedReadingIntent.putExtra("suggestedReadingPushNotification", "");
                startActivity(blogSuggestedReadingIntent);
                break;
            case R.id.suggestedReadingUrl:
                Intent blogSuggestedReadingIntent1 = new Intent(ViewResultActivity.this, SuggestedReadingActivity.class);
                blogSuggestedReadingIntent1.putExtra("suggestedReading", ChatPresenter.blogUrl);
                blogSuggestedReadingIntent1.putExtra("suggestedReadingPushNotification", "");
                startActivity(blogSuggestedReadingIntent1);
                break;
            case R.id.text_view_start_over_again:
                // Resets the analyze and end-result flags and posts an EmptyMarker to every
                // EventBus subscriber before returning to the landing screen.
                session.setAnalyzeCaseButton(true);
                session.setEndResultLoadingStatus(false);
                EventBus.getDefault().post(new EmptyMarker());
                Intent intent = new Intent(ViewResultActivity.this, LandingActivity.class);
                startActivity(intent);
                break;
            case R.id.HistoryButton:
                session.setAnalyzeCaseButton(false);
                Intent intentCaseHistory = new Intent(ViewResultActivity.this, UserCaseActivity.class);
                startActivity(intentCaseHistory);
                finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so sticky results are only delivered while the
        // screen is visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, so the flag is written even as the activity finishes.
        backPressResult = "success";
    }

}
