/*
 * Builds a concrete data-binding object for one layout, extending ContentBinding, and gives it no
 * bound expressions. A static table assigns view resource ids to slots 1 to 141. The public
 * constructor has ViewDataBinding.mapBindings walk the inflated tree into a 142-slot array. The
 * private constructor casts selected slots to widget types for ContentBinding's constructor and
 * keeps slot 0, the root RelativeLayout, in its own field. One long, mDirtyFlags, records whether
 * a binding pass is pending: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it. All access to mDirtyFlags happens under the
 * instance lock.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class HomeFragmentBindingImpl extends ContentBinding  {

    /**
     * This stays null because the layout declares no included layouts that need their own
     * bindings. mapBindings therefore has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This table maps a view id to its index in the bindings array. It is static and filled once,
     * when the class is initialized, and then shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are array slots. Slot 0 is never a value, because
        // mapBindings places the root there by itself. A slot value of 142 or higher would index
        // past the array that mapBindings allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, a view with id home_toolbar is stored in slot 1. The private constructor
        // later reads bindings[1] and casts it to the AppCompat Toolbar.
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.logout, 2);
        sViewsWithIds.put(R.id.AccountSpinner, 3);
        sViewsWithIds.put(R.id.messageDoctorChat, 4);
        sViewsWithIds.put(R.id.doctorChat, 5);
        sViewsWithIds.put(R.id.notificationCount, 6);
        sViewsWithIds.put(R.id.userWeather, 7);
        sViewsWithIds.put(R.id.HomeMainLayout, 8);
        sViewsWithIds.put(R.id.UserOverViewLayout, 9);
        sViewsWithIds.put(R.id.oldUserLayoutOne, 10);
        sViewsWithIds.put(R.id.SeveritySummary, 11);
        sViewsWithIds.put(R.id.adherenceLayout, 12);
        sViewsWithIds.put(R.id.adherencePercentageLayout, 13);
        sViewsWithIds.put(R.id.adherenceCircularProgressBar, 14);
        sViewsWithIds.put(R.id.percentageLoggedValue, 15);
        sViewsWithIds.put(R.id.totalLoggedValue, 16);
        sViewsWithIds.put(R.id.effictivenessLayout, 17);
        sViewsWithIds.put(R.id.effectivenessClearLayout, 18);
        sViewsWithIds.put(R.id.effectivenessCircularProgressBar, 19);
        sViewsWithIds.put(R.id.effectivenessClearValue, 20);
        sViewsWithIds.put(R.id.clear_day_text, 21);
        sViewsWithIds.put(R.id.avgSeverityValue, 22);
        sViewsWithIds.put(R.id.newUserFirstLayout, 23);
        sViewsWithIds.put(R.id.analyse_now_first_new_user, 24);
        sViewsWithIds.put(R.id.itemDivider_track_now_new_user, 25);
        sViewsWithIds.put(R.id.setACarePlanFirst, 26);
        sViewsWithIds.put(R.id.newUserSecondLayout, 27);
        sViewsWithIds.put(R.id.itemDivider_analyze_second_new_user, 28);
        sViewsWithIds.put(R.id.analyse_now_second_new_user, 29);
        sViewsWithIds.put(R.id.newUserThirdLayout, 30);
        sViewsWithIds.put(R.id.setACarePlanThird, 31);
        sViewsWithIds.put(R.id.oldUserLayoutTwo, 32);
        sViewsWithIds.put(R.id.itemDivider_severity, 33);
        sViewsWithIds.put(R.id.user_weather_loading_progress, 34);
        sViewsWithIds.put(R.id.analyze_now_layout, 35);
        sViewsWithIds.put(R.id.lastSeverityCheckLayout, 36);
        sViewsWithIds.put(R.id.lastSeverityDate, 37);
        sViewsWithIds.put(R.id.downloadReport, 38);
        sViewsWithIds.put(R.id.SeverityLevelLayout, 39);
        sViewsWithIds.put(R.id.severityLayout, 40);
        sViewsWithIds.put(R.id.severityName, 41);
        sViewsWithIds.put(R.id.severityLabel, 42);
        sViewsWithIds.put(R.id.severity_arrow, 43);
        sViewsWithIds.put(R.id.severity_one_arrow, 44);
        sViewsWithIds.put(R.id.severity_two_arrow, 45);
        sViewsWithIds.put(R.id.severity_three_arrow, 46);
        sViewsWithIds.put(R.id.severity_four_arrow, 47);
        sViewsWithIds.put(R.id.severity_five_arrow, 48);
        sViewsWithIds.put(R.id.severity_color, 49);
        sViewsWithIds.put(R.id.severity_five_color, 50);
        sViewsWithIds.put(R.id.severity_four_color, 51);
        sViewsWithIds.put(R.id.severity_three_color, 52);
        sViewsWithIds.put(R.id.severity_two_color, 53);
        sViewsWithIds.put(R.id.severity_one_color, 54);
        sViewsWithIds.put(R.id.itchLayout, 55);
        sViewsWithIds.put(R.id.itchName, 56);
        sViewsWithIds.put(R.id.itchLabel, 57);
        sViewsWithIds.put(R.id.itch_arrow, 58);
        sViewsWithIds.put(R.id.itch_one_arrow, 59);
        sViewsWithIds.put(R.id.itch_two_arrow, 60);
        sViewsWithIds.put(R.id.itch_three_arrow, 61);
        sViewsWithIds.put(R.id.itch_four_arrow, 62);
        sViewsWithIds.put(R.id.itch_five_arrow, 63);
        sViewsWithIds.put(R.id.itch_color, 64);
        sViewsWithIds.put(R.id.itch_five_color, 65);
        sViewsWithIds.put(R.id.itch_four_color, 66);
        sViewsWithIds.put(R.id.itch_three_color, 67);
        sViewsWithIds.put(R.id.itch_two_color, 68);
        sViewsWithIds.put(R.id.itch_one_color, 69);
        sViewsWithIds.put(R.id.poemLayout, 70);
        sViewsWithIds.put(R.id.poemName, 71);
        sViewsWithIds.put(R.id.poemLabel, 72);
        sViewsWithIds.put(R.id.poem_arrow, 73);
        sViewsWithIds.put(R.id.poem_one_arrow, 74);
        sViewsWithIds.put(R.id.poem_two_arrow, 75);
        sViewsWithIds.put(R.id.poem_three_arrow, 76);
        sViewsWithIds.put(R.id.poem_four_arrow, 77);
        sViewsWithIds.put(R.id.poem_five_arrow, 78);
        sViewsWithIds.put(R.id.poem_color, 79);
        sViewsWithIds.put(R.id.poem_five_color, 80);
        sViewsWithIds.put(R.id.poem_four_color, 81);
        sViewsWithIds.put(R.id.poem_three_color, 82);
        sViewsWithIds.put(R.id.poem_two_color, 83);
        sViewsWithIds.put(R.id.poem_one_color, 84);
        sViewsWithIds.put(R.id.itemDivider_analyze_layout, 85);
        sViewsWithIds.put(R.id.analyse_log_now, 86);
        sViewsWithIds.put(R.id.past_case_now, 87);
        sViewsWithIds.put(R.id.itemDivider_last_severity, 88);
        sViewsWithIds.put(R.id.reportLayout, 89);
        sViewsWithIds.put(R.id.addUserDetails, 90);
        sViewsWithIds.put(R.id.addUserTextPart, 91);
        sViewsWithIds.put(R.id.addUser, 92);
        sViewsWithIds.put(R.id.itemDivider_add_user, 93);
        sViewsWithIds.put(R.id.carePlanViewDetails, 94);
        sViewsWithIds.put(R.id.careTextPart, 95);
        sViewsWithIds.put(R.id.viewDetails, 96);
        sViewsWithIds.put(R.id.itemDivider_your_care_plan, 97);
        sViewsWithIds.put(R.id.severityCheckDetails, 98);
        sViewsWithIds.put(R.id.severityTextPart, 99);
        sViewsWithIds.put(R.id.severityViewDetails, 100);
        sViewsWithIds.put(R.id.itemDivider_feedback_layout, 101);
        sViewsWithIds.put(R.id.feedbackLayout, 102);
        sViewsWithIds.put(R.id.feedbackReminderText, 103);
        sViewsWithIds.put(R.id.feedback, 104);
        sViewsWithIds.put(R.id.trackLayout, 105);
        sViewsWithIds.put(R.id.reminderText, 106);
        sViewsWithIds.put(R.id.track, 107);
        sViewsWithIds.put(R.id.itemDivider_sponsored_layout, 108);
        sViewsWithIds.put(R.id.sponsoredLayout, 109);
        sViewsWithIds.put(R.id.sponsoredCaption, 110);
        sViewsWithIds.put(R.id.sponsoredHtml, 111);
        sViewsWithIds.put(R.id.sponsoredImage, 112);
        sViewsWithIds.put(R.id.sponsoredUrl, 113);
        sViewsWithIds.put(R.id.sponsoredTitle, 114);
        sViewsWithIds.put(R.id.sponsoredDesc, 115);
        sViewsWithIds.put(R.id.sponsoredVideo, 116);
        sViewsWithIds.put(R.id.sponsoredVideoTitle, 117);
        sViewsWithIds.put(R.id.sponsoredVimeoPlayerThumb, 118);
        sViewsWithIds.put(R.id.itemDivider_adMessageAlt_layout, 119);
        sViewsWithIds.put(R.id.adMessageAltLayout, 120);
        sViewsWithIds.put(R.id.adMessageAltCaption, 121);
        sViewsWithIds.put(R.id.adMessageAltHtml, 122);
        sViewsWithIds.put(R.id.adMessageAltImage, 123);
        sViewsWithIds.put(R.id.adMessageAltUrl, 124);
        sViewsWithIds.put(R.id.adMessageAltTitle, 125);
        sViewsWithIds.put(R.id.adMessageAltDesc, 126);
        sViewsWithIds.put(R.id.adMessageAltVideo, 127);
        sViewsWithIds.put(R.id.adMessageAltVideoTitle, 128);
        sViewsWithIds.put(R.id.adMessageAltVimeoPlayerThumb, 129);
        sViewsWithIds.put(R.id.itemDivider_UserBlogArticle_layout, 130);
        sViewsWithIds.put(R.id.userBlogArticleLayout, 131);
        sViewsWithIds.put(R.id.userBlogArticleCaption, 132);
        sViewsWithIds.put(R.id.userBlogArticleHtml, 133);
        sViewsWithIds.put(R.id.userBlogArticleImage, 134);
        sViewsWithIds.put(R.id.userBlogArticleUrl, 135);
        sViewsWithIds.put(R.id.userBlogArticleTitle, 136);
        sViewsWithIds.put(R.id.userBlogArticleDesc, 137);
        sViewsWithIds.put(R.id.userBlogArticleVideo, 138);
        sViewsWithIds.put(R.id.userBlogArticleVideoTitle, 139);
        sViewsWithIds.put(R.id.userBlogArticleVimeoPlayerThumb, 140);
        // This is the highest slot, 141, which is why the public constructor asks mapBindings for
        // 142 entries (0 through 141). Adding an id means using slot 142 and raising that count to
        // 143.
        sViewsWithIds.put(R.id.user_loading_progress, 141);
    }
    /**
     * This field holds bindings[0], the root of the inflated layout, cast to RelativeLayout. It is
     * the only view this class keeps itself; every other view goes to ContentBinding.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1L has every bit set, so any read before the constructor finishes sees the binding as
     * dirty. invalidateAll, called at the end of construction, replaces this value with 0x1L.
     */
    private long mDirtyFlags = -1L;

    /**
     * This constructor is called with an already inflated root view. It does no work of its own
     * beyond building the bindings array and delegating.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a new Object[142]. It puts the
        // root in slot 0 and each view whose id appears in sViewsWithIds in that id's slot. A slot
        // whose id is not found stays null, and null passes through the later casts without an
        // exception.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 142, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must match ContentBinding's constructor parameters in order and type, and their
     * slot numbers are not ascending. For example, the first argument is bindings[3], the
     * AccountSpinner slot, cast to Spinner, and the second is bindings[8], the HomeMainLayout
     * slot, cast to RelativeLayout.
     */
    private HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count, so no observable fields are watched;
        // this matches executeBindings reading nothing. Each cast runs here, so a view of the
        // wrong class throws ClassCastException during construction. For example, slots 14 and 19
        // must hold CircularProgressBar instances from the com.mikhaellopez library.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[126]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.TextView) bindings[125]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.TextView) bindings[128]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.TextView) bindings[92]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[104]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[97]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[72]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[106]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[115]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.TextView) bindings[114]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.ImageView) bindings[118]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[107]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[137]
            , (android.widget.LinearLayout) bindings[133]
            , (android.widget.ImageView) bindings[134]
            , (android.widget.LinearLayout) bindings[131]
            , (android.widget.TextView) bindings[136]
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.LinearLayout) bindings[138]
            , (android.widget.TextView) bindings[139]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ProgressBar) bindings[141]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.TextView) bindings[96]
            );
        // Java allows this assignment only after super returns. A layout root that is not a
        // RelativeLayout fails this cast.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The plain view tag is cleared after mapBindings has already used it to place the root at
        // slot 0.
        this.rootLayout.setTag(null);

        // setRootTag attaches this binding to the root view under a keyed tag, so
        // DataBindingUtil.getBinding(root) can return this object.
        setRootTag(root);
        // This call comes last, after every field is assigned, so the scheduled pass runs on a
        // fully built object. It changes mDirtyFlags from -1L to 0x1L and requests the first pass.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set. Because no other bits have a meaning, any nonzero value means
     * everything is dirty.
     */
    public void invalidateAll() {
        // The write is locked so it cannot interleave with the read in hasPendingBindings or the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released. The pass it schedules reaches
        // executeBindings, which takes the same lock, so it does not run while this method still
        // holds it.
        requestRebind();
    }

    /**
     * This returns true from construction until the first executeBindings, then false until
     * invalidateAll runs again. With no included bindings, there are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L and the 0x1L set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This line is reached only after the lock is released, when the value read was 0.
        return false;
    }

    /**
     * Each binding pass only zeroes mDirtyFlags. It evaluates no expressions and updates no views,
     * so calling invalidateAll leads to nothing more than this clear.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The old flags are discarded rather than saved to a local, because no bit selects any
            // update work.
            mDirtyFlags = 0;
        }
    }
}
