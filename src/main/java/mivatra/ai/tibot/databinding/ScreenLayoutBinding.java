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
 * Base type for a layout binding. It holds a public reference to each view with an id, so callers
 * reach views as fields instead of looking them up. It declares no variables of its own; a
 * subclass supplies the views through the constructor.
 */
public abstract class ScreenLayoutBinding extends ViewDataBinding {

    /**
     * Every field is final and assigned only in the constructor, so a binding keeps the same view
     * objects for its whole life. Nothing here checks for null, so each field holds exactly what
     * the subclass passed.
     */
    public final LinearLayout topLayout;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final Spinner spinner;

    public final LinearLayout footerLayout;

    /**
     * Typed as plain View, so any view class can fill this slot without a narrower cast in the
     * subclass.
     */
    public final View divider;

    public final LinearLayout bannerLayout;

    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final ImageView badgeImage;

    public final TextView summaryText;

    /**
     * The RecyclerView and ViewPager fields are bare references. This class attaches no adapter or
     * layout manager, so callers have to set those before any items appear.
     */
    public final RecyclerView itemList;

    public final ProgressBar loadingProgress;

    public final RelativeLayout careRoutineLayout;

    public final RelativeLayout overlayLayout;

    public final RelativeLayout panelLayout;

    public final ScrollView scrollView;

    public final TextView captionText;

    public final TextView subtitleText;

    public final RelativeLayout cardLayout;

    public final ImageView thumbnailImage;

    public final Button submitButton;

    public final LinearLayout rowLayout;

    public final LinearLayout columnLayout;

    public final EditText inputField;

    public final LinearLayout inputLayout;

    public final ImageView checkImage;

    public final TextView labelText;

    public final TextView valueText;

    public final ImageView photoImage;

    public final TextView detailText;

    public final TextView noteText;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final ViewPager pager;

    public final ImageView closeImage;

    /**
     * This is the AppCompat Toolbar rather than android.widget.Toolbar, so the subclass's cast
     * must name the same class or construction fails.
     */
    public final Toolbar toolbar;

    public final LinearLayout bottomLayout;

    public final RecyclerView gridList;

    public final RelativeLayout headerPanel;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final LinearLayout statusLayout;

    public final ImageView statusIcon;

    public final TextView statusText;

    public final TextView stepFiveBackButton;

    public final RelativeLayout stepFiveLayout;

    public final TextView stepFiveSaveButton;

    public final LinearLayout actionRowLayout;

    public final ImageView actionIcon;

    public final TextView stepFourBackButton;

    public final LinearLayout extraLayout;

    public final TextView extraText;

    public final RelativeLayout extraPanel;

    public final TextView stepFourNextButton;

    public final LinearLayout listLayout;

    public final RecyclerView historyList;

    public final ImageView historyIcon;

    public final TextView stepFourVideo;

    public final TextView stepOneBackButton;

    public final ImageView menuIcon;

    public final RelativeLayout stepOneLayout;

    public final TextView stepOneNextButton;

    public final ImageView menuArrowImage;

    public final TextView menuLabelText;

    public final ImageView shareIcon;

    public final TextView shareText;

    public final TextView stepThreeBackButton;

    public final LinearLayout shareLayout;

    public final RecyclerView shareList;

    public final TextView shareDetailText;

    public final RelativeLayout footerPanel;

    public final TextView stepThreeNextButton;

    public final ImageView footerIcon;

    public final TextView stepThreeVideo;

    public final TextView stepTwoBackButton;

    public final LinearLayout galleryLayout;

    public final RecyclerView galleryList;

    public final TextView galleryText;

    public final RelativeLayout galleryPanel;

    public final TextView stepTwoNextButton;

    public final ImageView galleryIcon;

    public final TextView galleryDetailText;

    public final LinearLayout mediaLayout;

    public final ViewPager mediaPager;

    public final TextView mediaText;

    public final LinearLayout mediaRowLayout;

    public final TextView mediaLabelText;

    public final ImageView mediaIcon;

    public final ViewPager mediaSecondPager;

    public final ImageView mediaSecondIcon;

    /**
     * Parameters are positional, and many share a type. A subclass that swaps two TextViews or two
     * LinearLayouts still compiles but wires the wrong views to the fields, so its argument order
     * must follow this list exactly. localFieldCount is passed on unchanged and tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topLayout, TextView titleText, LinearLayout contentLayout, Spinner spinner, LinearLayout footerLayout, View divider,LinearLayout bannerLayout, ImageView iconImage, ImageView arrowImage, ImageView badgeImage, TextView summaryText,RecyclerView itemList, ProgressBar loadingProgress, RelativeLayout dialogLayout, RelativeLayout overlayLayout, RelativeLayout panelLayout, ScrollView scrollView, TextView captionText, TextView subtitleText, RelativeLayout cardLayout, ImageView thumbnailImage, Button submitButton, LinearLayout rowLayout, LinearLayout columnLayout, EditText inputField, LinearLayout inputLayout,ImageView checkImage, TextView labelText, TextView valueText, ImageView photoImage, TextView detailText,TextView noteText, RecyclerView primaryList, RecyclerView secondaryList, ViewPager pager, ImageView closeImage,Toolbar toolbar, LinearLayout bottomLayout, RecyclerView gridList, RelativeLayout headerPanel, TextView firstText,TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,  TextView seventhText, LinearLayout statusLayout, ImageView statusIcon, TextView statusText, TextView statusDetailText, RelativeLayout actionLayout, TextView actionText, LinearLayout actionRowLayout, ImageView actionIcon, TextView actionLabel,LinearLayout extraLayout, TextView extraText, RelativeLayout extraPanel, TextView extraDetailText,LinearLayout listLayout, RecyclerView historyList, ImageView historyIcon, TextView historyText, TextView historyDetailText, ImageView menuIcon, RelativeLayout menuLayout, TextView menuText, ImageView menuArrowImage, TextView menuLabelText, ImageView shareIcon, TextView shareText, TextView shareLabelText,LinearLayout shareLayout, RecyclerView shareList, TextView shareDetailText, RelativeLayout footerPanel,TextView footerText, ImageView footerIcon, TextView footerLabelText, TextView footerDetailText, LinearLayout galleryLayout, RecyclerView galleryList, TextView galleryText, RelativeLayout galleryPanel,TextView galleryLabelText, ImageView galleryIcon, TextView galleryDetailText,LinearLayout mediaLayout, ViewPager mediaPager, TextView mediaText, LinearLayout mediaRowLayout, TextView mediaLabelText, ImageView mediaIcon, ViewPager mediaSecondPager, ImageView mediaSecondIcon) {
        // bindingComponent is typed Object here and goes straight to ViewDataBinding. Java
        // requires this call before any field assignment below.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.spinner = spinner;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.bannerLayout = bannerLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.summaryText = summaryText;
        this.itemList = itemList;
        this.loadingProgress = loadingProgress;
        this.careRoutineLayout = dialogLayout;
        this.overlayLayout = overlayLayout;
        this.panelLayout = panelLayout;
        this.scrollView = scrollView;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
        this.thumbnailImage = thumbnailImage;
        this.submitButton = submitButton;
        this.rowLayout = rowLayout;
        this.columnLayout = columnLayout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.checkImage = checkImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.photoImage = photoImage;
        this.detailText = detailText;
        this.noteText = noteText;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.pager = pager;
        this.closeImage = closeImage;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.gridList = gridList;
        this.headerPanel = headerPanel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.stepFiveBackButton = statusDetailText;
        this.stepFiveLayout = actionLayout;
        this.stepFiveSaveButton = actionText;
        this.actionRowLayout = actionRowLayout;
        this.actionIcon = actionIcon;
        this.stepFourBackButton = actionLabel;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.extraPanel = extraPanel;
        this.stepFourNextButton = extraDetailText;
        this.listLayout = listLayout;
        this.historyList = historyList;
        this.historyIcon = historyIcon;
        this.stepFourVideo = historyText;
        this.stepOneBackButton = historyDetailText;
        this.menuIcon = menuIcon;
        this.stepOneLayout = menuLayout;
        this.stepOneNextButton = menuText;
        this.menuArrowImage = menuArrowImage;
        this.menuLabelText = menuLabelText;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.stepThreeBackButton = shareLabelText;
        this.shareLayout = shareLayout;
        this.shareList = shareList;
        this.shareDetailText = shareDetailText;
        this.footerPanel = footerPanel;
        this.stepThreeNextButton = footerText;
        this.footerIcon = footerIcon;
        this.stepThreeVideo = footerLabelText;
        this.stepTwoBackButton = footerDetailText;
        this.galleryLayout = galleryLayout;
        this.galleryList = galleryList;
        this.galleryText = galleryText;
        this.galleryPanel = galleryPanel;
        this.stepTwoNextButton = galleryLabelText;
        this.galleryIcon = galleryIcon;
        this.galleryDetailText = galleryDetailText;
        this.mediaLayout = mediaLayout;
        this.mediaPager = mediaPager;
        this.mediaText = mediaText;
        this.mediaRowLayout = mediaRowLayout;
        this.mediaLabelText = mediaLabelText;
        this.mediaIcon = mediaIcon;
        this.mediaSecondPager = mediaSecondPager;
        this.mediaSecondIcon = mediaSecondIcon;
    }
}
