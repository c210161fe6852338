/*
 * Declares the abstract base binding for one screen layout: it holds public final references to
 * views and fills them all in its single constructor, which a concrete subclass calls with views
 * it has already located. The constructor first hands the binding component, root view and local
 * field count to ViewDataBinding, then copies each view argument into a field by position alone,
 * so a parameter's name says nothing about which field receives it. The fields are final and are
 * set only there, so callers read them directly and never reassign them. The rebinding methods
 * that ViewDataBinding leaves abstract must come from the subclass.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Abstract, so it is never built on its own; a subclass must call the protected constructor below
 * with every view argument in the declared order.
 */
public abstract class ScreenLayoutBinding extends ViewDataBinding {

    /**
     * Each field keeps the declared widget type of its argument, so the subclass must pass a view
     * of that type; nothing here checks for null, so a null argument leaves its field null.
     */
    public final LinearLayout dotsLayoutStepFour;

    public final TextView connectDoctorTitle;

    public final LinearLayout dotsLayoutStepThree;

    public final Spinner spinner;

    public final LinearLayout dotsLayoutStepTwo;

    /**
     * Typed only as View, unlike its neighbours, so any widget can be passed in; callers get no
     * subclass API from it without a cast.
     */
    public final View introIndicator;

    public final LinearLayout apiView;

    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final ImageView pageEdit;

    public final ImageView badgeImage;

    public final TextView summaryText;

    /**
     * Holds a RecyclerView, the argument passed as itemList; the field names here give no hint of
     * widget type, so check the declared type before calling methods on a field.
     */
    public final RecyclerView wholeHeaderLayout;

    public final ProgressBar loadingProgress;

    public final RelativeLayout careRoutineLayout;

    public final RelativeLayout overlayLayout;

    public final RelativeLayout board;

    public final ScrollView scrollView;

    public final TextView careRoutineCaption;

    public final TextView careRoutineTitle;

    public final RelativeLayout cardLayout;

    public final ImageView thumbnailImage;

    /**
     * The only Button among these fields; the constructor receives it under the name submitButton.
     */
    public final Button photosCountBox;

    public final LinearLayout unavailableDoctor;

    public final LinearLayout columnLayout;

    /**
     * An EditText, so unlike the TextView fields its text can be edited by the user; it is filled
     * from the inputField argument.
     */
    public final EditText date;

    public final LinearLayout inputLayout;

    public final ImageView doctorVisible;

    public final TextView previewBack;

    public final TextView doneHeading;

    /**
     * Typed as ImageView and filled from photoImage, so it is an image view and not a container,
     * whatever the name suggests.
     */
    public final ImageView innerLayout;

    public final TextView careRoutineSubtitle;

    public final TextView textListSubtitle;

    public final RecyclerView careTextStepFourOneList;

    public final RecyclerView helpNote;

    /**
     * One of three ViewPager fields, with stepThreeViewPager and stepTwoViewPager, filled from the
     * pager, mediaPager and mediaSecondPager arguments respectively.
     */
    public final ViewPager stepFourViewPager;

    public final ImageView downArrow;

    /**
     * This is the androidx.appcompat Toolbar, so the subclass must pass that class and not
     * android.widget.Toolbar.
     */
    public final Toolbar toolbar;

    public final LinearLayout bottomLayout;

    public final RecyclerView wholeFooterLayout;

    public final RelativeLayout headerPanel;

    public final TextView imageTwo;

    public final TextView messageCount;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView seeFollowListTitle;

    public final TextView seventhText;

    public final LinearLayout statusLayout;

    public final ImageView statusIcon;

    public final TextView doneSavedTitle;

    public final TextView stepFiveBackButton;

    public final RelativeLayout stepFiveLayout;

    public final TextView stepFiveSaveButton;

    public final LinearLayout actionRowLayout;

    public final ImageView stepFiveProgress;

    public final TextView stepFourBackButton;

    public final LinearLayout extraLayout;

    public final TextView stepFourText;

    public final RelativeLayout historyInnerLayout;

    public final TextView stepFourNextButton;

    public final LinearLayout listLayout;

    public final RecyclerView historyList;

    public final ImageView stepFourProgress;

    public final TextView stepFourVideo;

    public final TextView stepOneBackButton;

    public final ImageView menuIcon;

    public final RelativeLayout stepOneLayout;

    public final TextView stepOneNextButton;

    public final ImageView stepOneProgress;

    public final TextView menuLabelText;

    public final ImageView stepOneVimeoPlayerThumb;

    public final TextView shareText;

    public final TextView stepThreeBackButton;

    public final LinearLayout shareLayout;

    public final RecyclerView followList;

    public final TextView stepThreeText;

    public final RelativeLayout followListInnerLayout;

    public final TextView stepThreeNextButton;

    public final ImageView stepThreeProgress;

    public final TextView stepThreeVideo;

    public final TextView stepTwoBackButton;

    public final LinearLayout galleryLayout;

    public final RecyclerView galleryList;

    public final TextView galleryText;

    public final RelativeLayout galleryInnerLayout;

    public final TextView stepTwoNextButton;

    public final ImageView stepTwoProgress;

    public final TextView galleryTextVideo;

    public final LinearLayout mediaLayout;

    public final ViewPager stepThreeViewPager;

    public final TextView emptyText;

    public final LinearLayout careRoutineHeadingDescription;

    public final TextView careRoutineStep;

    public final ImageView selectedTreatmentIcon;

    public final ViewPager stepTwoViewPager;

    public final ImageView upArrow;

    /**
     * Protected, so only subclasses and classes in this package can call it. localFieldCount tells
     * ViewDataBinding how many observable objects the binding tracks. The view arguments follow in
     * a fixed order and are matched to fields by position only: for example, the RecyclerView
     * given as itemList ends up in wholeHeaderLayout, and the one given as gridList ends up in
     * wholeFooterLayout.
     */
    protected ScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topLayout, TextView titleText, LinearLayout contentLayout, Spinner spinner, LinearLayout footerLayout, View divider,LinearLayout bannerLayout, ImageView iconImage, ImageView arrowImage, ImageView badgeImage, TextView summaryText,RecyclerView itemList, ProgressBar loadingProgress, RelativeLayout dialogLayout, RelativeLayout overlayLayout, RelativeLayout panelLayout, ScrollView scrollView, TextView captionText, TextView subtitleText, RelativeLayout cardLayout, ImageView thumbnailImage, Button submitButton, LinearLayout rowLayout, LinearLayout columnLayout, EditText inputField, LinearLayout inputLayout,ImageView checkImage, TextView labelText, TextView valueText, ImageView photoImage, TextView detailText,TextView noteText, RecyclerView primaryList, RecyclerView secondaryList, ViewPager pager, ImageView closeImage,Toolbar toolbar, LinearLayout bottomLayout, RecyclerView gridList, RelativeLayout headerPanel, TextView firstText,TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,  TextView seventhText, LinearLayout statusLayout, ImageView statusIcon, TextView statusText, TextView statusDetailText, RelativeLayout actionLayout, TextView actionText, LinearLayout actionRowLayout, ImageView actionIcon, TextView actionLabel,LinearLayout extraLayout, TextView extraText, RelativeLayout extraPanel, TextView extraDetailText,LinearLayout listLayout, RecyclerView historyList, ImageView historyIcon, TextView historyText, TextView historyDetailText, ImageView menuIcon, RelativeLayout menuLayout, TextView menuText, ImageView menuArrowImage, TextView menuLabelText, ImageView shareIcon, TextView shareText, TextView shareLabelText,LinearLayout shareLayout, RecyclerView shareList, TextView shareDetailText, RelativeLayout footerPanel,TextView footerText, ImageView footerIcon, TextView footerLabelText, TextView footerDetailText, LinearLayout galleryLayout, RecyclerView galleryList, TextView galleryText, RelativeLayout galleryPanel,TextView galleryLabelText, ImageView galleryIcon, TextView galleryDetailText,LinearLayout mediaLayout, ViewPager mediaPager, TextView mediaText, LinearLayout mediaRowLayout, TextView mediaLabelText, ImageView mediaIcon, ViewPager mediaSecondPager, ImageView mediaSecondIcon) {
        // Java requires this call first, and ViewDataBinding uses it to record the root and
        // binding component and to size its listener storage from localFieldCount before any field
        // below is set.
        super(bindingComponent, root, localFieldCount);
        // From here on, each line copies one argument into one field by position, so topLayout
        // becomes dotsLayoutStepFour and titleText becomes connectDoctorTitle; renaming a
        // parameter changes nothing at run time.
        this.dotsLayoutStepFour = topLayout;
        this.connectDoctorTitle = titleText;
        this.dotsLayoutStepThree = contentLayout;
        this.spinner = spinner;
        this.dotsLayoutStepTwo = footerLayout;
        this.introIndicator = divider;
        this.apiView = bannerLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.pageEdit = arrowImage;
        this.badgeImage = badgeImage;
        this.summaryText = summaryText;
        this.wholeHeaderLayout = itemList;
        this.loadingProgress = loadingProgress;
        this.careRoutineLayout = dialogLayout;
        this.overlayLayout = overlayLayout;
        this.board = panelLayout;
        this.scrollView = scrollView;
        this.careRoutineCaption = captionText;
        this.careRoutineTitle = subtitleText;
        this.cardLayout = cardLayout;
        this.thumbnailImage = thumbnailImage;
        // The Button passed as submitButton is stored as photosCountBox, so reading photosCountBox
        // gives whatever button the subclass placed in that slot.
        this.photosCountBox = submitButton;
        this.unavailableDoctor = rowLayout;
        this.columnLayout = columnLayout;
        this.date = inputField;
        this.inputLayout = inputLayout;
        this.doctorVisible = checkImage;
        this.previewBack = labelText;
        this.doneHeading = valueText;
        this.innerLayout = photoImage;
        this.careRoutineSubtitle = detailText;
        this.textListSubtitle = noteText;
        this.careTextStepFourOneList = primaryList;
        this.helpNote = secondaryList;
        // The single pager argument fills stepFourViewPager; the other two pagers arrive near the
        // end of the list as mediaPager and mediaSecondPager.
        this.stepFourViewPager = pager;
        this.downArrow = closeImage;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.wholeFooterLayout = gridList;
        this.headerPanel = headerPanel;
        // firstText and secondText go to imageTwo and messageCount, thirdText, fourthText,
        // fifthText and seventhText go to fields of the same name, and sixthText goes to
        // seeFollowListTitle.
        this.imageTwo = firstText;
        this.messageCount = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.seeFollowListTitle = sixthText;
        this.seventhText = seventhText;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.doneSavedTitle = statusText;
        this.stepFiveBackButton = statusDetailText;
        // The action, extra, history, menu, share, footer and gallery argument groups below fill
        // the step-one to step-five fields, so reordering any group in a subclass call changes
        // which step control receives which view.
        this.stepFiveLayout = actionLayout;
        this.stepFiveSaveButton = actionText;
        this.actionRowLayout = actionRowLayout;
        this.stepFiveProgress = actionIcon;
        this.stepFourBackButton = actionLabel;
        this.extraLayout = extraLayout;
        this.stepFourText = extraText;
        this.historyInnerLayout = extraPanel;
        this.stepFourNextButton = extraDetailText;
        this.listLayout = listLayout;
        this.historyList = historyList;
        this.stepFourProgress = historyIcon;
        this.stepFourVideo = historyText;
        this.stepOneBackButton = historyDetailText;
        this.menuIcon = menuIcon;
        this.stepOneLayout = menuLayout;
        this.stepOneNextButton = menuText;
        this.stepOneProgress = menuArrowImage;
        this.menuLabelText = menuLabelText;
        this.stepOneVimeoPlayerThumb = shareIcon;
        this.shareText = shareText;
        this.stepThreeBackButton = shareLabelText;
        this.shareLayout = shareLayout;
        this.followList = shareList;
        this.stepThreeText = shareDetailText;
        this.followListInnerLayout = footerPanel;
        this.stepThreeNextButton = footerText;
        this.stepThreeProgress = footerIcon;
        this.stepThreeVideo = footerLabelText;
        this.stepTwoBackButton = footerDetailText;
        this.galleryLayout = galleryLayout;
        this.galleryList = galleryList;
        this.galleryText = galleryText;
        this.galleryInnerLayout = galleryPanel;
        this.stepTwoNextButton = galleryLabelText;
        this.stepTwoProgress = galleryIcon;
        this.galleryTextVideo = galleryDetailText;
        this.mediaLayout = mediaLayout;
        this.stepThreeViewPager = mediaPager;
        this.emptyText = mediaText;
        this.careRoutineHeadingDescription = mediaRowLayout;
        this.careRoutineStep = mediaLabelText;
        this.selectedTreatmentIcon = mediaIcon;
        // The last two arguments end the positional list. Adding a view means adding a field, a
        // parameter at the matching place, an assignment here, and an updated call in every
        // subclass.
        this.stepTwoViewPager = mediaSecondPager;
        this.upArrow = mediaSecondIcon;
    }
}
