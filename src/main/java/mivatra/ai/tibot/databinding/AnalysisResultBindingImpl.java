/*
 * Builds the concrete binding for the analysis result layout by finding each view once and handing
 * it to the abstract base. A static table maps every view id to a slot number from 1 to 100. The
 * public constructor asks ViewDataBinding.mapBindings to walk the root view and fill a 101-slot
 * array, with slot 0 holding the root itself. It then chains to a private constructor that casts
 * each slot and passes it to the base in field order. No variables or expressions are bound, so
 * the invalidateAll, requestRebind and executeBindings cycle only sets and clears a flag and never
 * writes to a view.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Order of construction matters: the static id table must exist before mapBindings reads it, which
 * class initialization guarantees, and the tag and rebind steps run only after the base has stored
 * every field.
 */
public class AnalysisResultBindingImpl extends AnalysisResultBinding {

    /**
     * Null because this binding has no included layouts, so mapBindings fills slots only from the
     * root and from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; each slot must be unique and below the 101
     * passed to mapBindings, otherwise two views would share a slot or a slot would fall outside
     * the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once during class initialization, before any instance can call mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Example: the home_toolbar view lands in slot 1, and the private constructor casts
        // bindings[1] to Toolbar for the homeToolbar field.
        sViewsWithIds.put(mivatra.ai.tibot.R.id.home_toolbar, 1);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.back_button, 2);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.layout_result, 3);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.disclaimerText, 4);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.date, 5);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.userImage, 6);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.imageOne, 7);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itemDivider_analysis_result, 8);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severityLayout, 9);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severityName, 10);
        // The id keeps its capital I; slot 11 becomes the imageSeverity field.
        sViewsWithIds.put(mivatra.ai.tibot.R.id.ImageSeverity, 11);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_arrow, 12);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_one_arrow, 13);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_two_arrow, 14);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_three_arrow, 15);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_four_arrow, 16);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_five_arrow, 17);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_color, 18);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_one_color, 19);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_two_color, 20);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_three_color, 21);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_four_color, 22);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.severity_five_color, 23);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itemDivider_image_severity, 24);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itchLayout, 25);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itchName, 26);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_arrow, 27);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_one_arrow, 28);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_two_arrow, 29);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_three_arrow, 30);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_four_arrow, 31);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_five_arrow, 32);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_color, 33);
        // The itch colors are listed from five down to one (slots 34 to 38) while the arrows run
        // one to five; the constructor follows the slots, so itchOneColor reads bindings[38] and
        // itchFiveColor reads bindings[34].
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_five_color, 34);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_four_color, 35);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_three_color, 36);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_two_color, 37);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itch_one_color, 38);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itchLabel, 39);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.drynessLayout, 40);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.drynessName, 41);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_arrow, 42);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_one_arrow, 43);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_two_arrow, 44);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_three_arrow, 45);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_four_arrow, 46);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_five_arrow, 47);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_color, 48);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_one_color, 49);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_two_color, 50);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_three_color, 51);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_four_color, 52);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dryness_five_color, 53);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.drynessLabel, 54);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeplossLayout, 55);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeplossName, 56);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_arrow, 57);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_one_arrow, 58);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_two_arrow, 59);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_three_arrow, 60);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_four_arrow, 61);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_five_arrow, 62);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_color, 63);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_one_color, 64);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_two_color, 65);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_three_color, 66);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_four_color, 67);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeploss_five_color, 68);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sleeplossLabel, 69);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dlqiLayout, 70);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dlqiName, 71);
        // porem_arrow takes slot 72 and becomes poremArrow; the poem colors after it also run five
        // to one (slots 79 to 83), so poemOneColor reads bindings[83].
        sViewsWithIds.put(mivatra.ai.tibot.R.id.porem_arrow, 72);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_one_arrow, 73);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_two_arrow, 74);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_three_arrow, 75);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_four_arrow, 76);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_five_arrow, 77);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_color, 78);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_five_color, 79);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_four_color, 80);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_three_color, 81);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_two_color, 82);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.poem_one_color, 83);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dlqiLabel, 84);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.suggestedReadingLayout, 85);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.suggestedReadingImage, 86);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.suggestedReadingUrl, 87);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.suggestedReadingTitle, 88);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.suggestedReadingDesc, 89);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itemDivider_suggested_reading, 90);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sponsoredLayout, 91);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sponsoredCaption, 92);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sponsoredImage, 93);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sponsoredUrl, 94);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sponsoredTitle, 95);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.sponsoredDesc, 96);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.itemDivider_two_button, 97);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.HomeButton, 98);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.HistoryButton, 99);
        // Slot 100 is the highest in the table, which is why the array size passed to mapBindings
        // is 101.
        sViewsWithIds.put(mivatra.ai.tibot.R.id.verify_doctor_progress, 100);
    }

    /**
     * The argument is evaluated before any constructor body runs, so all views are located first.
     * An id missing from the inflated tree leaves its slot null, and the matching field ends up
     * null rather than failing here.
     */
    public AnalysisResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 101, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view class; if the layout declared, say, a plain View under
     * severity_one_arrow, construction would fail here with ClassCastException. The 0 tells the
     * base there are no observable local fields to watch.
     */
    private AnalysisResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[99]
        // goes to HistoryButton, bindings[98] to HomeButton, bindings[11] to imageSeverity and
        // bindings[0], the root, to activityHome.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[99]
            , (android.widget.Button) bindings[98]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[84]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[97]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[82]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[96]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.TextView) bindings[89]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.TextView) bindings[88]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[100]);
        // activityHome is slot 0, the root view; its tag is cleared before setRootTag records this
        // binding on the root, so the binding can later be fetched back from that view.
        this.activityHome.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which in this class only clears the flag
        // again.
        invalidateAll();
    }

    /**
     * The flag is written under the object's lock, the same lock hasPendingBindings and
     * executeBindings take, so readers on other threads see a whole value; requestRebind is called
     * after the lock is released and leaves when executeBindings runs to the base class.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs: the field starts with all bits
     * set and invalidateAll sets it to 1, and both values are nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables to apply, this only resets the flags, after which hasPendingBindings
     * returns false until invalidateAll runs again; view contents are whatever callers set through
     * the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
