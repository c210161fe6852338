/*
 * Defines an abstract data-binding base that holds public, final references to the views of one
 * layout and passes the framework arguments up to ViewDataBinding. All of its state is set once,
 * in the protected constructor. A subclass calls that constructor with a binding component, a root
 * view, a local field count and one widget per field, in parameter order. The first three values
 * go to ViewDataBinding, and each remaining argument is stored in the field of the same name.
 * There are no setters and no logic after construction, so callers read the fields directly.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class is abstract, so it cannot be instantiated directly. ViewDataBinding's abstract
 * methods, such as executeBindings and hasPendingBindings, are not implemented here and must come
 * from a subclass.
 */
public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    /**
     * This field has the AppCompat Toolbar type, so the subclass must pass that class or a subtype
     * of it. A framework android.widget.Toolbar would not compile here, and an unchecked cast of
     * one in a subclass would throw ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.TextView fifthText;
    @NonNull
    public final android.widget.TextView sixthText;
    @NonNull
    public final android.widget.TextView seventhText;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.TextView eighthText;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final android.widget.TextView ninthText;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.ImageView fourthImage;
    @NonNull
    public final android.widget.TextView tenthText;
    @NonNull
    public final android.widget.TextView eleventhText;
    @NonNull
    public final android.widget.LinearLayout fourthLayout;
    @NonNull
    public final android.widget.TextView twelfthText;
    @NonNull
    public final android.widget.RadioButton firstRadioButton;
    @NonNull
    public final android.widget.LinearLayout fifthLayout;
    /**
     * This is the androidx.viewpager ViewPager, a different class from ViewPager2. The same type
     * rule as the toolbar applies to the three pager fields.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager firstViewPager;
    @NonNull
    public final android.widget.LinearLayout sixthLayout;
    @NonNull
    public final android.widget.RadioButton secondRadioButton;
    @NonNull
    public final android.widget.LinearLayout seventhLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager secondViewPager;
    @NonNull
    public final android.widget.RadioButton thirdRadioButton;
    @NonNull
    public final android.widget.LinearLayout eighthLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager thirdViewPager;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView thirteenthText;
    @NonNull
    public final android.widget.TextView fourteenthText;
    @NonNull
    public final android.widget.TextView fifteenthText;
    @NonNull
    public final android.widget.TextView sixteenthText;
    @NonNull
    public final android.widget.TextView seventeenthText;
    @NonNull
    public final android.widget.TextView eighteenthText;
    @NonNull
    public final android.widget.TextView nineteenthText;
    @NonNull
    public final android.widget.TextView twentiethText;
    @NonNull
    public final android.widget.TextView twentyFirstText;
    /**
     * Arguments after _localFieldCount map to fields purely by position. Many of them share a
     * type, for example the twenty-one TextView parameters, so swapping two of them in a subclass
     * call still compiles and silently stores the wrong view under a field name.
     */
    protected HomeFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView fourthText
        , android.widget.TextView fifthText
        , android.widget.TextView sixthText
        , android.widget.TextView seventhText
        , android.widget.ImageView thirdImage
        , android.widget.TextView eighthText
        , android.widget.LinearLayout thirdLayout
        , android.widget.TextView ninthText
        , android.widget.RelativeLayout relativeLayout
        , android.widget.ImageView fourthImage
        , android.widget.TextView tenthText
        , android.widget.TextView eleventhText
        , android.widget.LinearLayout fourthLayout
        , android.widget.TextView twelfthText
        , android.widget.RadioButton firstRadioButton
        , android.widget.LinearLayout fifthLayout
        , androidx.viewpager.widget.ViewPager firstViewPager
        , android.widget.LinearLayout sixthLayout
        , android.widget.RadioButton secondRadioButton
        , android.widget.LinearLayout seventhLayout
        , androidx.viewpager.widget.ViewPager secondViewPager
        , android.widget.RadioButton thirdRadioButton
        , android.widget.LinearLayout eighthLayout
        , androidx.viewpager.widget.ViewPager thirdViewPager
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView thirteenthText
        , android.widget.TextView fourteenthText
        , android.widget.TextView fifteenthText
        , android.widget.TextView sixteenthText
        , android.widget.TextView seventeenthText
        , android.widget.TextView eighteenthText
        , android.widget.TextView nineteenthText
        , android.widget.TextView twentiethText
        , android.widget.TextView twentyFirstText
    ) {
        // Java requires the super call to come first. _localFieldCount is how many observable
        // local fields ViewDataBinding tracks, and it sizes that class's listener storage.
        // _bindingComponent may be null, as its annotation allows.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so each one must be assigned exactly once before the constructor
        // returns, or the class does not compile. A new field needs both a parameter and an
        // assignment here.
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdImage = thirdImage;
        this.eighthText = eighthText;
        this.thirdLayout = thirdLayout;
        this.ninthText = ninthText;
        this.relativeLayout = relativeLayout;
        this.fourthImage = fourthImage;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.fourthLayout = fourthLayout;
        this.twelfthText = twelfthText;
        this.firstRadioButton = firstRadioButton;
        this.fifthLayout = fifthLayout;
        this.firstViewPager = firstViewPager;
        this.sixthLayout = sixthLayout;
        this.secondRadioButton = secondRadioButton;
        this.seventhLayout = seventhLayout;
        this.secondViewPager = secondViewPager;
        this.thirdRadioButton = thirdRadioButton;
        this.eighthLayout = eighthLayout;
        this.thirdViewPager = thirdViewPager;
        this.radioGroup = radioGroup;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.nineteenthText = nineteenthText;
        this.twentiethText = twentiethText;
        this.twentyFirstText = twentyFirstText;
    }
}
