/*
 * Renders a chat of MessageInfo rows in a RecyclerView and sends the user's actions back through a
 * ChatActionListener. getItemViewType maps each row's MessageSourceType to an int,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back by the same type and fills it. For option, slider and body rows it parses the text,
 * and for end rows it parses JSON. Option, slider and body rows accept one answer: each click
 * handler checks and then sets the row's selected flag before calling callback.sendOption. The
 * slider value, the chosen body area, settings and analytics are adapter fields shared by every
 * row, so the latest bind or tap wins. End rows post the first parsed result as a sticky
 * RecordInfo event, then either open ViewResultActivity or ask resultsScreen to check the location
 * permission.
 */
package mivatra.ai.tibot.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.model.EmptyMarker;
import mivatra.ai.tibot.mvp.model.RecordInfo;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.model.MessageInfo;
import mivatra.ai.tibot.mvp.retrofit.model.MessageSourceType;
import mivatra.ai.tibot.mvp.retrofit.model.end.JsonRespArrItem;
import mivatra.ai.tibot.mvp.callback.store.PhotoStore;
import mivatra.ai.tibot.mvp.view.activity.ViewResultActivity;
import mivatra.ai.tibot.mvp.view.chart.DiagnoseFragment;

import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, so the selected flags it sets land on
 * the caller's MessageInfo objects and list changes appear on the next bind.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for preferences, Glide loads, toasts, string and drawable lookups, and starting
     * ViewResultActivity.
     */
    private Context context;
    private final List<MessageInfo> messages;
    /**
     * Receives camera and gallery requests and every answer, as an index or code paired with
     * display text.
     */
    private final ChatActionListener callback;
    /**
     * These ids link getItemViewType and onCreateViewHolder. They must stay distinct, and both
     * methods must agree, because onBindViewHolder casts the holder by message type and a mismatch
     * would throw ClassCastException.
     */
    private final int botViewType = 0;
    private final int userViewType = 1;
    private final int imageViewType = 2;
    private final int optionViewType = 3;
    private final int endViewType = 4;
    private final int startViewType = 5;
    private final int sliderViewType = 6;
    private final int bodyViewType = 7;
    /**
     * Assigned only when an END row shows its results, immediately or after the delay. The result
     * click handlers read it.
     */
    private FirebaseAnalytics analytics;
    /**
     * Right-pin index from the most recent move on any slider row. It is 10 until a move happens
     * and is set back to 10 after each slider submit.
     */
    private int selectedValue = 10;
    private String selectedText = "10";
    /**
     * Code of the last tapped body part (0 head, 1 hand, 2 body, 3 leg), shared by all body rows
     * and not cleared after a submit.
     */
    private int bodyAreaCode = 0;
    /**
     * Stays empty until a body part is tapped; onSubmitBodyClick sends nothing while it is empty.
     */
    private String bodyAreaName = "";
    /**
     * Assigned only while an IMAGE or END row is being bound. The end-row click handlers depend on
     * that earlier assignment.
     */
    private AppPreferences settings;
    /**
     * Asked to check the location permission when results are opened while neither the location
     * flag nor the user IP flag is set.
     */
    private DiagnoseFragment resultsScreen;

    /**
     * Holds the text view that shows a USER message.
     */
    private class UserHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public ImageView userImage;

        public UserHolder(View view) {
            super(view);

            messageText = (TextView) view.findViewById(R.id.text_message);
            userImage = (ImageView) view.findViewById(R.id.user_image);

        }
    }

    /**
     * Has two image views; each IMAGE bind makes one visible and sets the other to GONE, depending
     * on the back camera flag.
     */
    private class ImageSendHolder extends RecyclerView.ViewHolder {
        public ImageView imageSend;
        public ImageView imageSendBack;

        public ImageSendHolder(View view) {
            super(view);

            imageSend = (ImageView) view.findViewById(R.id.image_send);
            imageSendBack = (ImageView) view.findViewById(R.id.image_send_back);

        }
    }

    /**
     * Holds the text view that shows a BOT message.
     */
    private class BotHolder extends RecyclerView.ViewHolder {
        public TextView messageText;

        public BotHolder(View view) {
            super(view);

            messageText = (TextView) view.findViewById(R.id.text_message);
        }
    }

    /**
     * Eleven answer buttons are filled in order from the comma separated options.
     * bodySelectionText is shown only when the question text carries the ten-asterisk marker after
     * a line break.
     */
    private class OptionHolder extends RecyclerView.ViewHolder {
        public TextView optionsText;
        public Button firstButton;
        public Button secondButton;
        public Button thirdButton;
        public Button fourthButton;
        public Button fifthButton;
        public Button sixthButton;
        public Button seventhButton;
        public Button eighthButton;
        public Button ninthButton;
        public Button tenthButton;
        public Button eleventhButton;
        public TextView bodySelectionText;

        public OptionHolder(View view) {
            super(view);
            optionsText = (TextView) view.findViewById(R.id.text_message_options);
            firstButton = (Button) view.findViewById(R.id.firstButton);
            secondButton = (Button) view.findViewById(R.id.secondButton);
            thirdButton = (Button) view.findViewById(R.id.threeButton);
            fourthButton = (Button) view.findViewById(R.id.fourButton);
            fifthButton = (Button) view.findViewById(R.id.fiveButton);
            sixthButton = (Button) view.findViewById(R.id.sixButton);
            seventhButton = (Button) view.findViewById(R.id.sevenButton);
            eighthButton = (Button) view.findViewById(R.id.eightButton);
            ninthButton = (Button) view.findViewById(R.id.nineButton);
            tenthButton = (Button) view.findViewById(R.id.tenButton);
            eleventhButton = (Button) view.findViewById(R.id.elevenButton);
            bodySelectionText = (TextView) view.findViewById(R.id.bodySelection);
        }
    }
    /**
     * Six tappable body part images and a submit button. Each bind disables and greys the button
     * until one of the images is tapped.
     */
    private class BodyHolder extends RecyclerView.ViewHolder {
        public TextView optionsText;
        public TextView bodySelectionText;
        public ImageView headImage;
        public ImageView bodyImage;
        public ImageView leftHandImage;
        public ImageView rightHandImage;
        public ImageView leftLegImage;
        public ImageView rightLegImage;
        public Button submitButton;
        public BodyHolder(View view) {
            super(view);
            optionsText = (TextView) view.findViewById(R.id.text_message_options);
            bodySelectionText = (TextView) view.findViewById(R.id.bodySelection);
            headImage = (ImageView) view.findViewById(R.id.head_area_one);
            bodyImage = (ImageView) view.findViewById(R.id.body_one);
            leftHandImage = (ImageView) view.findViewById(R.id.left_hand_one);
            rightHandImage = (ImageView) view.findViewById(R.id.right_hand_one);
            leftLegImage = (ImageView) view.findViewById(R.id.left_leg_one);
            rightLegImage = (ImageView) view.findViewById(R.id.right_leg_one);
            submitButton = (Button) view.findViewById(R.id.SubmitBodyValue);
        }
    }
    /**
     * progressImage covers the delay before results appear; textLayout and the two links are
     * revealed afterwards.
     */
    private class EndHolder extends RecyclerView.ViewHolder {
        public TextView viewResultsText;
        public TextView startOverText;
        public ImageView progressImage;
        public LinearLayout textLayout;

        public EndHolder(View view) {
            super(view);
            viewResultsText = (TextView) view.findViewById(R.id.text_view_results);
            startOverText = (TextView) view.findViewById(R.id.text_view_start_over_again);
            progressImage = (ImageView) view.findViewById(R.id.results_progress);
            textLayout = (LinearLayout) view.findViewById(R.id.layout_text);
        }
    }
    /**
     * The capture and gallery layouts forward taps to the callback; firstMessageText receives the
     * row's message.
     */
    private class StartHolder extends RecyclerView.ViewHolder {
        public LinearLayout textLayout;
        public LinearLayout captureLayout;
        public LinearLayout galleryLayout;
        public TextView firstMessageText;
        public TextView secondMessageText;

        public StartHolder(View view) {
            super(view);
            textLayout = (LinearLayout) view.findViewById(R.id.layout_text);
            captureLayout = (LinearLayout) view.findViewById(R.id.button_image_capture_layout);
            galleryLayout = (LinearLayout) view.findViewById(R.id.button_gallery_image_layout);
            firstMessageText = (TextView) view.findViewById(R.id.text_message_one);
            secondMessageText = (TextView) view.findViewById(R.id.text_message_two);
        }
    }
    /**
     * The range bar reports moves into the adapter's shared slider fields, and the button sends
     * them.
     */
    private class SliderHolder extends RecyclerView.ViewHolder {
        public RangeBar rangeBar;
        public TextView optionsText;
        public Button submitButton;

        public SliderHolder(View view) {
            super(view);
            rangeBar = (RangeBar) view.findViewById(R.id.rangebar);
            optionsText = (TextView) view.findViewById(R.id.text_message_options);
            submitButton = (Button) view.findViewById(R.id.submitRangeBar);
        }
    }

    /**
     * Only stores references. settings and analytics stay null until an IMAGE or END row is bound.
     */
    public MessageAdapter(final List<MessageInfo> messages, ChatActionListener callback, Context context, DiagnoseFragment resultsScreen) {
        this.messages = messages;
        this.callback = callback;
        this.context = context;
        this.resultsScreen = resultsScreen;
    }

    /**
     * Every id getItemViewType returns has a branch here. Inflating with attachToRoot false leaves
     * adding the view to the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == botViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false);
            return new BotHolder(view);
        }
        else if (viewType == userViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_send, parent, false);
            return new UserHolder(view);
        }
        else if (viewType == imageViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_send, parent, false);
            return new ImageSendHolder(view);
        }
        else if (viewType == optionViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_option_received, parent, false);
            return new OptionHolder(view);
        }
        else if (viewType == endViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_end_message, parent, false);
            return new EndHolder(view);
        }
        else if (viewType == startViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_message, parent, false);
            return new StartHolder(view);
        }
        else if (viewType == sliderViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_message, parent, false);
            return new SliderHolder(view);
        }
        else if (viewType == bodyViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_message, parent, false);
            return new BodyHolder(view);
        }
        return null;
    }

    /**
     * Runs again whenever a recycled holder is reused, so every branch resets visibility, text and
     * listeners instead of relying on what an earlier row left. The branches are separate ifs, but
     * since each compares against a different constant, only the one matching the row's type runs.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // valueOf returns the single enum constant, so == compares identity here.
        if (messages.get(position).getType() == MessageSourceType.valueOf("BOT")) {
            ((BotHolder) holder).messageText.setText(messages.get(position).getMessage());
        }

        if (messages.get(position).getType() == MessageSourceType.valueOf("USER")) {
            ((UserHolder) holder).messageText.setText(messages.get(position).getMessage());
        }

        // Reads the photo bytes from a new PhotoStore, decodes them to a Bitmap and hands the
        // Bitmap to Glide.
        if (messages.get(position).getType() == MessageSourceType.valueOf("IMAGE")) {
            // This assignment is also what the END branch and the result handlers later read, if
            // this bind happens first.
            settings = AppPreferences.getInstance(context);
            PhotoStore photoStore = new PhotoStore();
            byte[] photo = photoStore.getPhoto();
            Bitmap decodedByte = null;
            if (photo != null) {
                BitmapFactory.Options opt = new BitmapFactory.Options();

                // Gallery photos are decoded with inSampleSize 4, which quarters each side: a
                // 4000x3000 image decodes to 1000x750, one sixteenth of the pixels. Other photos
                // are decoded at full size.
                if (settings.getGalleryPhoto()) {
                    opt.inSampleSize = 4;
                    decodedByte = android.graphics.BitmapFactory.decodeByteArray(photo, 0, photo.length, opt);
                }
                else {
                    decodedByte = android.graphics.BitmapFactory.decodeByteArray(photo, 0, photo.length);
                }

                // Showing one view and hiding the other on every bind keeps a recycled holder from
                // showing both.
                if (settings.getBackCamera()) {
                    ((ImageSendHolder) holder).imageSendBack.setVisibility(View.VISIBLE);
                    ((ImageSendHolder) holder).imageSend.setVisibility(View.GONE);
                    Glide.with(context).load(decodedByte).into(((ImageSendHolder) holder).imageSendBack);
                }
                else {
                    ((ImageSendHolder) holder).imageSend.setVisibility(View.VISIBLE);
                    ((ImageSendHolder) holder).imageSendBack.setVisibility(View.GONE);
                    Glide.with(context).load(decodedByte).into(((ImageSendHolder) holder).imageSend);
                }
            }
            else {
                // With no bytes nothing is loaded, and the image views keep whatever state they
                // already had.
                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
            }
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("OPTION")) {
            // The message holds the question text, then "/", then the comma separated options
            String[] message_split = messages.get(position).getMessage().split("/");
            // Without a CRLF the marker is not checked, so the whole first part becomes the
            // question.
            if (!message_split[0].contains("\r\n")) {

                ((OptionHolder) holder).bodySelectionText.setVisibility(View.GONE);
                ((OptionHolder) holder).optionsText.setText(message_split[0]);
            }
            else {
                // Tracing "Where?\r\n**********Left arm": the CRLF becomes a space, giving "Where?
                // **********Left arm". The split below then yields "Where? " for the question and
                // "Left arm" for bodySelectionText.
                message_split[0] = message_split[0].replace("\r\n", " ");
                if (message_split[0].contains("**********")) {
                    message_split[0] = message_split[0].replace("**********", "**********");
                }
                if (message_split[0].contains("**********")) {
                    // Each asterisk is escaped because split takes a regex and * is a quantifier
                    // there. Text must follow the marker, or element 1 does not exist.
                    String[] message_split_two = message_split[0].split("\\*\\*\\*\\*\\*\\*\\*\\*\\*\\*");
                    ((OptionHolder) holder).optionsText.setText(message_split_two[0]);
                    ((OptionHolder) holder).bodySelectionText.setVisibility(View.VISIBLE);
                    ((OptionHolder) holder).bodySelectionText.setText(message_split_two[1]);
                }
                else {
                    ((OptionHolder) holder).bodySelectionText.setVisibility(View.GONE);
                    ((OptionHolder) holder).optionsText.setText(message_split[0]);
                }
            }
            // "Yes,No" gives two options, so the first two buttons show and the other nine are
            // GONE. Blank pieces still count as options.
            String[] option_split = message_split[1].split(",");
            // Each button is set visible or GONE on every bind. A recycled holder that once showed
            // more options must hide the extra buttons.
            if (option_split.length > 0) {
                ((OptionHolder) holder).firstButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).firstButton.setText(option_split[0]);
            }
            else {
                ((OptionHolder) holder).firstButton.setVisibility(View.GONE);
            }
            if (option_split.length > 1) {
                ((OptionHolder) holder).secondButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).secondButton.setText(option_split[1]);
            }
            else {
                ((OptionHolder) holder).secondButton.setVisibility(View.GONE);
            }
            if (option_split.length > 2) {
                ((OptionHolder) holder).thirdButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).thirdButton.setText(option_split[2]);
            }
            else {
                ((OptionHolder) holder).thirdButton.setVisibility(View.GONE);
            }
            if (option_split.length > 3) {
                ((OptionHolder) holder).fourthButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).fourthButton.setText(option_split[3]);
            }
            else {
                ((OptionHolder) holder).fourthButton.setVisibility(View.GONE);
            }
            if (option_split.length > 4) {
                ((OptionHolder) holder).fifthButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).fifthButton.setText(option_split[4]);
            }
            else {
                ((OptionHolder) holder).fifthButton.setVisibility(View.GONE);
            }
            if (option_split.length > 5) {
                ((OptionHolder) holder).sixthButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).sixthButton.setText(option_split[5]);
            }
            else {
                ((OptionHolder) holder).sixthButton.setVisibility(View.GONE);
            }
            if (option_split.length > 6) {
                ((OptionHolder) holder).seventhButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).seventhButton.setText(option_split[6]);
            }
            else {
                ((OptionHolder) holder).seventhButton.setVisibility(View.GONE);
            }
            if (option_split.length > 7) {
                ((OptionHolder) holder).eighthButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).eighthButton.setText(option_split[7]);
            }
            else {
                ((OptionHolder) holder).eighthButton.setVisibility(View.GONE);
            }
            if (option_split.length > 8) {
                ((OptionHolder) holder).ninthButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).ninthButton.setText(option_split[8]);
            }
            else {
                ((OptionHolder) holder).ninthButton.setVisibility(View.GONE);
            }
            if (option_split.length > 9) {
                ((OptionHolder) holder).tenthButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).tenthButton.setText(option_split[9]);
            }
            else {
                ((OptionHolder) holder).tenthButton.setVisibility(View.GONE);
            }
            // Options past the eleventh get no button. Each listener set below captures this
            // bind's position and holder, and sends its fixed index (0 to 10) with the button's
            // current text.
            if (option_split.length > 10) {
                ((OptionHolder) holder).eleventhButton.setVisibility(View.VISIBLE);
                ((OptionHolder) holder).eleventhButton.setText(option_split[10]);
            }
            else {
                ((OptionHolder) holder).eleventhButton.setVisibility(View.GONE);
            }
            ((OptionHolder) holder).firstButton.setOnClickListener(v -> onFirstOptionClick(position, holder, v));
            ((OptionHolder) holder).secondButton.setOnClickListener(v -> onSecondOptionClick(position, holder, v));
            ((OptionHolder) holder).thirdButton.setOnClickListener(v -> onThirdOptionClick(position, holder, v));
            ((OptionHolder) holder).fourthButton.setOnClickListener(v -> onFourthOptionClick(position, holder, v));
            ((OptionHolder) holder).fifthButton.setOnClickListener(v -> onFifthOptionClick(position, holder, v));
            ((OptionHolder) holder).sixthButton.setOnClickListener(v -> onSixthOptionClick(position, holder, v));
            ((OptionHolder) holder).seventhButton.setOnClickListener(v -> onSeventhOptionClick(position, holder, v));
            ((OptionHolder) holder).eighthButton.setOnClickListener(v -> onEighthOptionClick(position, holder, v));
            ((OptionHolder) holder).ninthButton.setOnClickListener(v -> onNinthOptionClick(position, holder, v));
            ((OptionHolder) holder).tenthButton.setOnClickListener(v -> onTenthOptionClick(position, holder, v));
            ((OptionHolder) holder).eleventhButton.setOnClickListener(v -> onEleventhOptionClick(position, holder, v));
        }
        // Only the text before "/" is shown. The range bar listener writes into fields shared with
        // every other slider row.
        if (messages.get(position).getType() == MessageSourceType.valueOf("SLIDER")) {
            // Unlike option rows, a slider message needs no "/", because only element 0 is read.
            String[] message_split = messages.get(position).getMessage().split("/");
            ((SliderHolder) holder).optionsText.setText(message_split[0]);
            ((SliderHolder) holder).rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                    // Only the right pin is kept; the left pin's index and value are ignored.
                    // Moving the right pin to index 7 with label "7" stores 7 and "7" for the next
                    // slider submit.
                    selectedValue = rightPinIndex;
                    selectedText = rightPinValue;
                }

                @Override
                public void a(RangeBar rangeBar) {

                }

                @Override
                public void b(RangeBar rangeBar) {

                }
            });
            ((SliderHolder) holder).submitButton.setOnClickListener(v -> onSliderSubmitClick(position, v));
        }
        // Same text parsing as option rows, except that any CRLF makes the marker split mandatory
        // here.
        if (messages.get(position).getType() == MessageSourceType.valueOf("BODY")) {
            String[] message_split = messages.get(position).getMessage().split("/");
            // A CRLF without the marker would leave message_split_two with one element, and
            // reading element 1 would throw.
            if (message_split[0].contains("\r\n")) {
                message_split[0] = message_split[0].replace("\r\n", " ");
                if (message_split[0].contains("**********")) {
                    message_split[0] = message_split[0].replace("**********", "**********");
                }
                // Asterisks are escaped for the regex split, as in the option branch.
                String[] message_split_two = message_split[0].split("\\*\\*\\*\\*\\*\\*\\*\\*\\*\\*");
                ((BodyHolder) holder).optionsText.setText(message_split_two[0]);
                ((BodyHolder) holder).bodySelectionText.setVisibility(View.VISIBLE);
                ((BodyHolder) holder).bodySelectionText.setText(message_split_two[1]);
            }
            else {

                ((BodyHolder) holder).bodySelectionText.setVisibility(View.GONE);
                ((BodyHolder) holder).optionsText.setText(message_split[0]);
            }
            // The element after "/" must exist, though the body choices come from the fixed
            // images, not from these pieces. The left hand image is wired to selectRightHand, and
            // the right hand image to selectLeftHand. The legs are crossed the same way.
            String[] option_split = message_split[1].split(",");
            ((BodyHolder) holder).submitButton.setEnabled(false);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_gray));
            ((BodyHolder) holder).headImage.setOnClickListener(v -> selectHeadArea(position, holder, v));
            ((BodyHolder) holder).leftHandImage.setOnClickListener(v -> selectRightHand(position, holder, v));
            ((BodyHolder) holder).bodyImage.setOnClickListener(v -> selectBody(position, holder, v));
            ((BodyHolder) holder).rightHandImage.setOnClickListener(v -> selectLeftHand(position, holder, v));
            ((BodyHolder) holder).leftLegImage.setOnClickListener(v -> selectRightLeg(position, holder, v));
            ((BodyHolder) holder).rightLegImage.setOnClickListener(v -> selectLeftLeg(position, holder, v));
            ((BodyHolder) holder).submitButton.setOnClickListener(v -> onSubmitBodyClick(position, v));

        }
        // Result rows: the message body is a JSON array that is parsed when the results are
        // revealed.
        if (messages.get(position).getType() == MessageSourceType.valueOf("END")) {
            // settings is assigned here as well as while an IMAGE row is being bound, because this
            // branch and the result handlers read it.
            settings = AppPreferences.getInstance(context);
            // On the first display the progress image shows and the results appear two seconds
            // later through showEndMessage. That call sets the flag, so later binds take the else
            // branch and show the results at once.
            if (!settings.getEndResultLoadingStatus()) {
                // Show the progress indicator for a moment before revealing the results
                ((EndHolder) holder).progressImage.setVisibility(View.VISIBLE);
                // Built without a Looper argument, so the delayed call runs on the thread doing
                // the bind, the UI thread.
                final Handler handler = new Handler();
                // The callback uses the holder and position captured at this bind.
                handler.postDelayed(() -> showEndMessage(holder, position), 2000);
            }
            else {
                ((EndHolder) holder).progressImage.setVisibility(View.GONE);
                ((EndHolder) holder).textLayout.setVisibility(View.VISIBLE);
                ((EndHolder) holder).viewResultsText.setVisibility(View.VISIBLE);
                ((EndHolder) holder).startOverText.setVisibility(View.VISIBLE);
                // Same reveal and parsing as showEndMessage, but wired to onViewResultsClick and
                // onStartOverClick.
                String message = messages.get(position).getMessage();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the element type List<JsonRespArrItem>,
                // so Gson builds JsonRespArrItem objects instead of generic maps.
                java.util.List<JsonRespArrItem> diagnose_results = gson.fromJson(message, new TypeToken<List<JsonRespArrItem>>(){}.getType());
                // Assigned before the click listeners are set, which is what lets the handlers
                // call analytics.logEvent.
                analytics = FirebaseAnalytics.getInstance(context);
                // One Bundle per bind is shared by every click on this row; each click overwrites
                // the same key.
                Bundle params = new Bundle();
                ((EndHolder) holder).viewResultsText.setOnClickListener(v -> onViewResultsClick(diagnose_results, params, v));
                ((EndHolder) holder).startOverText.setOnClickListener(v -> onStartOverClick(v));
            }
        }
        // Sets only the first text view. The two layouts just forward taps to the callback.
        if (messages.get(position).getType() == MessageSourceType.valueOf("START")) {
            ((StartHolder) holder).firstMessageText.setText(messages.get(position).getMessage());
            ((StartHolder) holder).captureLayout.setOnClickListener(v -> {
                onCaptureImageClick(v);
            });
            ((StartHolder) holder).galleryLayout.setOnClickListener(v -> {
                onGalleryClick(v);
            });
        }
    }

    /**
     * The first tap on any button of an unanswered row sends (0, text) and marks the row selected.
     * Later taps on that row's buttons return at once. The text is read at click time, so it is
     * whatever the latest bind put on the button.
     */
    private void onFirstOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(0, ((OptionHolder) holder).firstButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    /**
     * Same as onFirstOptionClick with index 1. Because the selected flag belongs to the row,
     * answering with any button locks all of them.
     */
    private void onSecondOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(1, ((OptionHolder) holder).secondButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onThirdOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(2, ((OptionHolder) holder).thirdButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onFourthOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(3, ((OptionHolder) holder).fourthButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onFifthOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(4, ((OptionHolder) holder).fifthButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onSixthOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(5, ((OptionHolder) holder).sixthButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onSeventhOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(6, ((OptionHolder) holder).seventhButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onEighthOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(7, ((OptionHolder) holder).eighthButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onNinthOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(8, ((OptionHolder) holder).ninthButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    private void onTenthOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(9, ((OptionHolder) holder).tenthButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    /**
     * Index 10 is the highest any option button sends.
     */
    private void onEleventhOptionClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        if (messages.get(position).isSelected() == false) {
            callback.sendOption(10, ((OptionHolder) holder).eleventhButton.getText().toString());
            messages.get(position).setSelected(true);
        }
    }

    /**
     * Sends once per row, as the option buttons do.
     */
    private void onSliderSubmitClick(int position, View v) {
        if (messages.get(position).isSelected()) {
            return;
        }

        // A row whose range bar was never moved sends 10 and "10". A move on another slider row
        // that was not yet submitted also counts, since the fields are shared.
        if (messages.get(position).isSelected() == false) {
            // Sends whatever the last slider move since the previous slider submit left in the
            // shared fields, or the default of 10 if there was no move. The default is restored
            // after sending.
            callback.sendOption(selectedValue, selectedText);
            // The reset happens only after a send, so a move on an already answered row still
            // changes what the next row would send.
            selectedValue = 10;
            selectedText = "10";
            messages.get(position).setSelected(true);
        }
    }

    // Highlights the head image and resets the other body part images
    private void selectHeadArea(int position, RecyclerView.ViewHolder holder, View v) {
        // Taps on an answered row keep the submit button disabled, so its answer cannot be sent
        // again.
        if (messages.get(position).isSelected()) {
            ((BodyHolder) holder).submitButton.setEnabled(false);
            return;
        }

        // All six images are set on every tap, so the previously highlighted part returns to its
        // plain image.
        if (messages.get(position).isSelected() == false) {
            ((BodyHolder) holder).headImage.setImageResource(2131230946);
            ((BodyHolder) holder).leftHandImage.setImageResource(2131231043);
            ((BodyHolder) holder).rightHandImage.setImageResource(2131231132);
            ((BodyHolder) holder).bodyImage.setImageResource(2131230813);
            ((BodyHolder) holder).leftLegImage.setImageResource(2131231045);
            ((BodyHolder) holder).rightLegImage.setImageResource(2131231134);
            // Code 0 for the head. The name comes from the localized head_area string and is what
            // sendOption passes as text.
            bodyAreaCode = 0;
            bodyAreaName = context.getString(R.string.head_area);
            ((BodyHolder) holder).submitButton.setEnabled(true);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner));
        }
    }

    // Highlights the left hand image, which stands for the right hand
    private void selectRightHand(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            ((BodyHolder) holder).submitButton.setEnabled(false);
            return;
        }

        if (messages.get(position).isSelected() == false) {
            ((BodyHolder) holder).headImage.setImageResource(2131230945);
            ((BodyHolder) holder).leftHandImage.setImageResource(2131231044);
            ((BodyHolder) holder).rightHandImage.setImageResource(2131231132);
            ((BodyHolder) holder).bodyImage.setImageResource(2131230813);
            ((BodyHolder) holder).leftLegImage.setImageResource(2131231045);
            ((BodyHolder) holder).rightLegImage.setImageResource(2131231134);
            // Both hands send code 1, so the code alone does not tell the side; only the name,
            // right_hand here and left_hand in selectLeftHand, does.
            bodyAreaCode = 1;
            bodyAreaName = context.getString(R.string.right_hand);
            ((BodyHolder) holder).submitButton.setEnabled(true);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner));
        }
    }

    // Highlights the body image and resets the other body part images
    private void selectBody(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            ((BodyHolder) holder).submitButton.setEnabled(false);
            return;
        }

        if (messages.get(position).isSelected() == false) {
            ((BodyHolder) holder).headImage.setImageResource(2131230945);
            ((BodyHolder) holder).leftHandImage.setImageResource(2131231043);
            ((BodyHolder) holder).rightHandImage.setImageResource(2131231132);
            ((BodyHolder) holder).bodyImage.setImageResource(2131230814);
            ((BodyHolder) holder).leftLegImage.setImageResource(2131231045);
            ((BodyHolder) holder).rightLegImage.setImageResource(2131231134);
            // Code 2 is used only by the body image.
            bodyAreaCode = 2;
            bodyAreaName = context.getString(R.string.body_area);
            ((BodyHolder) holder).submitButton.setEnabled(true);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner));
        }
    }

    // Highlights the right hand image, which stands for the left hand
    private void selectLeftHand(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            ((BodyHolder) holder).submitButton.setEnabled(false);
            return;
        }

        if (messages.get(position).isSelected() == false) {
            ((BodyHolder) holder).headImage.setImageResource(2131230945);
            ((BodyHolder) holder).leftHandImage.setImageResource(2131231043);
            ((BodyHolder) holder).rightHandImage.setImageResource(2131231133);
            ((BodyHolder) holder).bodyImage.setImageResource(2131230813);
            ((BodyHolder) holder).leftLegImage.setImageResource(2131231045);
            ((BodyHolder) holder).rightLegImage.setImageResource(2131231134);
            // Same code as selectRightHand; the left_hand name is the only difference in what is
            // sent.
            bodyAreaCode = 1;
            bodyAreaName = context.getString(R.string.left_hand);
            ((BodyHolder) holder).submitButton.setEnabled(true);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner));
        }
    }

    // Highlights the left leg image, which stands for the right leg
    private void selectRightLeg(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            ((BodyHolder) holder).submitButton.setEnabled(false);
            return;
        }

        if (messages.get(position).isSelected() == false) {
            ((BodyHolder) holder).headImage.setImageResource(2131230945);
            ((BodyHolder) holder).leftHandImage.setImageResource(2131231043);
            ((BodyHolder) holder).rightHandImage.setImageResource(2131231132);
            ((BodyHolder) holder).bodyImage.setImageResource(2131230813);
            ((BodyHolder) holder).leftLegImage.setImageResource(2131231046);
            ((BodyHolder) holder).rightLegImage.setImageResource(2131231134);
            // Both legs send code 3 and differ only in name.
            bodyAreaCode = 3;
            bodyAreaName = context.getString(R.string.right_leg);
            ((BodyHolder) holder).submitButton.setEnabled(true);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner));
        }
    }

    // Highlights the right leg image, which stands for the left leg
    private void selectLeftLeg(int position, RecyclerView.ViewHolder holder, View v) {
        if (messages.get(position).isSelected()) {
            ((BodyHolder) holder).submitButton.setEnabled(false);
            return;
        }

        if (messages.get(position).isSelected() == false) {
            ((BodyHolder) holder).headImage.setImageResource(2131230945);
            ((BodyHolder) holder).leftHandImage.setImageResource(2131231043);
            ((BodyHolder) holder).rightHandImage.setImageResource(2131231132);
            ((BodyHolder) holder).bodyImage.setImageResource(2131230813);
            ((BodyHolder) holder).leftLegImage.setImageResource(2131231045);
            ((BodyHolder) holder).rightLegImage.setImageResource(2131231135);
            // Same code as selectRightLeg, sent with the left_leg name.
            bodyAreaCode = 3;
            bodyAreaName = context.getString(R.string.left_leg);
            ((BodyHolder) holder).submitButton.setEnabled(true);
            ((BodyHolder) holder).submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner));
        }
    }

    /**
     * Returns if the row is answered or no part has ever been tapped. The fields are shared and
     * never cleared, but the button starts disabled on each bind, so what gets sent is the last
     * part tapped on any unanswered body row.
     */
    private void onSubmitBodyClick(int position, View v) {
        if (messages.get(position).isSelected() || messages.get(position).isSelected() || bodyAreaName.equals("")) {
            return;
        }

        if (messages.get(position).isSelected() == false && !bodyAreaName.equals("")) {
            // Sends the part code with its localized name and locks the row.
            callback.sendOption(bodyAreaCode, bodyAreaName);
            messages.get(position).setSelected(true);
        }
    }


    /**
     * Runs two seconds after the first bind of an END row, using the holder and position captured
     * then. It reveals the text, parses the JSON and wires the handlers.
     */
    private void showEndMessage(RecyclerView.ViewHolder holder, int position) {
        ((EndHolder) holder).progressImage.setVisibility(View.GONE);
        ((EndHolder) holder).textLayout.setVisibility(View.VISIBLE);
        ((EndHolder) holder).viewResultsText.setVisibility(View.VISIBLE);
        ((EndHolder) holder).startOverText.setVisibility(View.VISIBLE);
        String message = messages.get(position).getMessage();
        Gson gson = new Gson();
        java.util.List<JsonRespArrItem> diagnose_results = gson.fromJson(message, new TypeToken<List<JsonRespArrItem>>(){}.getType());
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        ((EndHolder) holder).viewResultsText.setOnClickListener(v -> onResultsButtonClick(diagnose_results, params, v));
        ((EndHolder) holder).startOverText.setOnClickListener(v -> onRestartClick(v));
        // Once set, later binds of any END row skip the delay. It is cleared again only by a
        // start-over click.
        settings.setEndResultLoadingStatus(true);
    }
    /**
     * results is a raw List, and only element 0 is read, cast to JsonRespArrItem. The array must
     * therefore hold at least one item, and the item's poem and discomfort objects (itch,
     * sleeploss, dryness) must be present.
     */
    private void onResultsButtonClick(List results, Bundle params, View v) {
        // If the location flag or the user IP flag is set, the location flag is cleared and the
        // results screen opens. Otherwise no activity starts: two preference flags are set and
        // resultsScreen asks for the location permission instead.
        if (settings.getLocationSuccess() || settings.getUserIp()) {
            // Once the flag is cleared, the next click opens the activity directly only if the
            // user IP flag is set or something sets the location flag again.
            settings.setLocationSuccess(false);
            // A sticky post is kept by EventBus, so a subscriber that registers after this call,
            // even after the activity starts, still receives the RecordInfo.
            EventBus.getDefault().postSticky(new RecordInfo(((JsonRespArrItem) results.get(0)).getProbability(),
                    ((JsonRespArrItem) results.get(0)).getWiki(), ((JsonRespArrItem) results.get(0)).getName(),
                    ((JsonRespArrItem) results.get(0)).getLabel(), ((JsonRespArrItem) results.get(0)).getValue(),
                    ((JsonRespArrItem) results.get(0)).getPoem().getLabel(), ((JsonRespArrItem) results.get(0)).getPoem().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getValue()));
            // Started from the adapter's context with no extras; the result data travels only
            // through the sticky event.
            Intent viewResults = new Intent(context, ViewResultActivity.class);
            context.startActivity(viewResults);
            // Logs a "view_results" event with the top result's name under "view_results_button".
            params.putString("view_results_button", ((JsonRespArrItem) results.get(0)).getName());
            analytics.logEvent("view_results", params);
            return;
        } else {
            // No activity starts here. Two flags are set, resultsScreen runs its permission check,
            // and the sticky event and analytics log still happen.
            settings.setLocationStatus(true);
            settings.setViewResults(true);
            resultsScreen.checkLocationPermission();
            EventBus.getDefault().postSticky(new RecordInfo(((JsonRespArrItem) results.get(0)).getProbability(),
                    ((JsonRespArrItem) results.get(0)).getWiki(), ((JsonRespArrItem) results.get(0)).getName(),
                    ((JsonRespArrItem) results.get(0)).getLabel(), ((JsonRespArrItem) results.get(0)).getValue(),
                    ((JsonRespArrItem) results.get(0)).getPoem().getLabel(), ((JsonRespArrItem) results.get(0)).getPoem().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getValue()));
            params.putString("view_results_button", ((JsonRespArrItem) results.get(0)).getName());
            analytics.logEvent("view_results", params);
        }
    }
    /**
     * Posts a plain, non-sticky EmptyMarker and clears the loading flag, so the next END row shows
     * the two-second progress again.
     */
    private void onRestartClick(View v) {
        EventBus.getDefault().post(new EmptyMarker());
        settings.setEndResultLoadingStatus(false);
    }


    /**
     * Same steps as onResultsButtonClick. This one is wired when an END row is bound after the
     * loading flag is already set.
     */
    private void onViewResultsClick(List results, Bundle params, View v) {
        if (settings.getLocationSuccess() || settings.getUserIp()) {
            settings.setLocationSuccess(false);
            EventBus.getDefault().postSticky(new RecordInfo(((JsonRespArrItem) results.get(0)).getProbability(),
                    ((JsonRespArrItem) results.get(0)).getWiki(), ((JsonRespArrItem) results.get(0)).getName(),
                    ((JsonRespArrItem) results.get(0)).getLabel(), ((JsonRespArrItem) results.get(0)).getValue(),
                    ((JsonRespArrItem) results.get(0)).getPoem().getLabel(), ((JsonRespArrItem) results.get(0)).getPoem().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getValue()));
            Intent viewResults = new Intent(context, ViewResultActivity.class);
            context.startActivity(viewResults);
            params.putString("view_results_button", ((JsonRespArrItem) results.get(0)).getName());
            analytics.logEvent("view_results", params);
            return;
        } else {
            settings.setLocationStatus(true);
            settings.setViewResults(true);
            resultsScreen.checkLocationPermission();
            EventBus.getDefault().postSticky(new RecordInfo(((JsonRespArrItem) results.get(0)).getProbability(),
                    ((JsonRespArrItem) results.get(0)).getWiki(), ((JsonRespArrItem) results.get(0)).getName(),
                    ((JsonRespArrItem) results.get(0)).getLabel(), ((JsonRespArrItem) results.get(0)).getValue(),
                    ((JsonRespArrItem) results.get(0)).getPoem().getLabel(), ((JsonRespArrItem) results.get(0)).getPoem().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getItch().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getSleeploss().getValue(),
                    ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getLabel(), ((JsonRespArrItem) results.get(0)).getDiscomfort().getDryness().getValue()));
            params.putString("view_results_button", ((JsonRespArrItem) results.get(0)).getName());
            analytics.logEvent("view_results", params);
        }
    }
    /**
     * Same steps as onRestartClick, for rows bound after the loading flag is set.
     */
    private void onStartOverClick(View v) {
        EventBus.getDefault().post(new EmptyMarker());
        settings.setEndResultLoadingStatus(false);
    }


    /**
     * Forwards to the callback; the adapter does not handle the camera itself.
     */
    private void onCaptureImageClick(View v) {
        callback.openCamera();
    }

    /**
     * Forwards to the callback; picking an image happens outside the adapter.
     */
    private void onGalleryClick(View v) {
        callback.openGallery();
    }

    /**
     * Counts the shared list directly, so the caller must notify the adapter after it adds or
     * removes messages.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Must map each type to the holder that onBindViewHolder casts to.
     */
    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).getType() == MessageSourceType.valueOf("BOT")) {
            return botViewType;
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("USER")) {
            return userViewType;
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("OPTION")) {
            return optionViewType;
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("END")) {
            return endViewType;
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("START")) {
            return startViewType;
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("SLIDER")) {
            return sliderViewType;
        }
        if (messages.get(position).getType() == MessageSourceType.valueOf("BODY")) {
            return bodyViewType;
        }
        // Any other type, including IMAGE, falls through to the image layout.
        return imageViewType;
    }

}
