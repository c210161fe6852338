/*
 * Binds the result screen's inflated view tree to typed references and tracks whether a rebind is
 * pending. A static table maps each view id to a slot index. The public constructor asks
 * ViewDataBinding.mapBindings to fill a 93-slot array from the root using that table. The private
 * constructor then casts every slot to its view type and passes them to ResultLayoutBindingBase in
 * that constructor's parameter order, keeping slot 0, the root ScrollView, for itself. A rebind
 * only clears dirtyFlags, because no expressions here write to any view; callers set content
 * through the inherited fields.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class ResultLayoutBinding extends ResultLayoutBindingBase {
    /**
     * Null means no included layouts are bound, so mapBindings resolves views only through the id
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled once by the static initializer below and read by mapBindings; a view whose id has no
     * key here gets no slot in the array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Taken from slot 0, which has no entry in viewsWithIds; it is the only view not exposed
     * through the base class fields.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Pending-rebind bits, guarded by this object's lock. The starting value -1 sets every bit, so
     * the binding counts as dirty even before the constructor's invalidateAll runs; 1 is the
     * single flag invalidateAll uses, and 0 means nothing is pending.
     */
    private long dirtyFlags = -1;

    /**
     * The constant 93 is the slot count: one for the root plus the 92 ids mapped below. An id
     * added to viewsWithIds at index 93 or higher also needs this number raised.
     */
    public ResultLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, includes, viewsWithIds));
    }

    /**
     * Receives the filled array; each cast must match the widget class used in the layout, or
     * construction fails with a ClassCastException.
     */
    private ResultLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[32] (ImageSeverity) goes first as imageSeverity, and bindings[31]
        // (severityLabel) lands in the severityLabel parameter. The 0 says no observable fields
        // are tracked. Each index must equal the value put for that view's id in the static block.
        super(bindingComponent, root, 0, (ImageView)bindings[32], (RelativeLayout)bindings[1], (LinearLayout)bindings[4], (TextView)bindings[7], (ImageView)bindings[3], (TextView)bindings[6], (TextView)bindings[92], (LinearLayout)bindings[78], (TextView)bindings[79], (LinearLayout)bindings[50], (LinearLayout)bindings[56], (TextView)bindings[55], (TextView)bindings[61], (TextView)bindings[54], (TextView)bindings[60], (TextView)bindings[62], (LinearLayout)bindings[48], (TextView)bindings[49], (TextView)bindings[51], (TextView)bindings[57], (TextView)bindings[53], (TextView)bindings[59], (TextView)bindings[52], (TextView)bindings[58], (Toolbar)bindings[2], (ImageView)bindings[9], (ImageView)bindings[12], (ImageView)bindings[11], (LinearLayout)bindings[35], (LinearLayout)bindings[41], (TextView)bindings[40], (TextView)bindings[42], (TextView)bindings[39], (TextView)bindings[43], (TextView)bindings[47], (LinearLayout)bindings[33], (TextView)bindings[34], (TextView)bindings[36], (TextView)bindings[46], (TextView)bindings[38], (TextView)bindings[44], (TextView)bindings[37], (TextView)bindings[45], (TextView)bindings[16], (LinearLayout)bindings[15], (RelativeLayout)bindings[5], (LinearLayout)bindings[86], (TextView)bindings[85], (TextView)bindings[87], (TextView)bindings[84], (TextView)bindings[88], (TextView)bindings[81], (TextView)bindings[91], (TextView)bindings[83], (TextView)bindings[89], (TextView)bindings[82], (TextView)bindings[90], (LinearLayout)bindings[80], (LinearLayout)bindings[19], (LinearLayout)bindings[25], (TextView)bindings[24], (TextView)bindings[30], (TextView)bindings[23], (TextView)bindings[29], (TextView)bindings[31], (LinearLayout)bindings[17], (TextView)bindings[18], (TextView)bindings[20], (TextView)bindings[26], (TextView)bindings[22], (TextView)bindings[28], (TextView)bindings[21], (TextView)bindings[27], (LinearLayout)bindings[65], (LinearLayout)bindings[71], (TextView)bindings[70], (TextView)bindings[76], (TextView)bindings[69], (TextView)bindings[75], (TextView)bindings[77], (LinearLayout)bindings[63], (TextView)bindings[64], (TextView)bindings[66], (TextView)bindings[72], (TextView)bindings[68], (TextView)bindings[74], (TextView)bindings[67], (TextView)bindings[73], (TextView)bindings[14], (LinearLayout)bindings[13], (LinearLayout)bindings[8], (ImageView)bindings[10]);
        this.scrollView = (ScrollView)bindings[0];
        // Clears any tag on the ScrollView before setRootTag links the root view to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which executeBindings answers by
        // clearing the flag.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock and only then asks ViewDataBinding to schedule executeBindings,
     * so the scheduled pass always finds the flag already set.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll. Reading under the same lock as the writers keeps the answer consistent across
     * threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only resets dirtyFlags to 0: with no variables or expressions in this binding, there is
     * nothing to compute or push into views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is reserved for the root ScrollView.
        viewsWithIds.put(R.id.activity_main, 1);
        viewsWithIds.put(R.id.home_toolbar, 2);
        viewsWithIds.put(R.id.delete, 3);
        viewsWithIds.put(R.id.back_button, 4);
        viewsWithIds.put(R.id.layout_result, 5);
        viewsWithIds.put(R.id.disclaimerText, 6);
        viewsWithIds.put(R.id.date, 7);
        viewsWithIds.put(R.id.userImage, 8);
        viewsWithIds.put(R.id.imageOne, 9);
        viewsWithIds.put(R.id.zoomOne, 10);
        viewsWithIds.put(R.id.imageTwo, 11);
        viewsWithIds.put(R.id.imageThree, 12);
        viewsWithIds.put(R.id.symptoms, 13);
        viewsWithIds.put(R.id.sympTomsValue, 14);
        viewsWithIds.put(R.id.itemDividerLayout, 15);
        viewsWithIds.put(R.id.itemDivider, 16);
        // Each block from here follows one pattern: a layout, a name, an arrow container with five
        // step slots, a colour container with five step slots, and a label.
        viewsWithIds.put(R.id.severityLayout, 17);
        viewsWithIds.put(R.id.severityName, 18);
        viewsWithIds.put(R.id.severity_arrow, 19);
        viewsWithIds.put(R.id.severity_one_arrow, 20);
        viewsWithIds.put(R.id.severity_two_arrow, 21);
        viewsWithIds.put(R.id.severity_three_arrow, 22);
        viewsWithIds.put(R.id.severity_four_arrow, 23);
        viewsWithIds.put(R.id.severity_five_arrow, 24);
        viewsWithIds.put(R.id.severity_color, 25);
        viewsWithIds.put(R.id.severity_one_color, 26);
        viewsWithIds.put(R.id.severity_two_color, 27);
        viewsWithIds.put(R.id.severity_three_color, 28);
        viewsWithIds.put(R.id.severity_four_color, 29);
        viewsWithIds.put(R.id.severity_five_color, 30);
        viewsWithIds.put(R.id.severityLabel, 31);
        viewsWithIds.put(R.id.ImageSeverity, 32);
        viewsWithIds.put(R.id.itchLayout, 33);
        viewsWithIds.put(R.id.itchName, 34);
        viewsWithIds.put(R.id.itch_arrow, 35);
        viewsWithIds.put(R.id.itch_one_arrow, 36);
        viewsWithIds.put(R.id.itch_two_arrow, 37);
        viewsWithIds.put(R.id.itch_three_arrow, 38);
        viewsWithIds.put(R.id.itch_four_arrow, 39);
        viewsWithIds.put(R.id.itch_five_arrow, 40);
        viewsWithIds.put(R.id.itch_color, 41);
        // Itch colour slots run from five down to one, so itch_five_color sits at 42 and
        // itch_one_color at 46; the base constructor call relies on exactly these indices.
        viewsWithIds.put(R.id.itch_five_color, 42);
        viewsWithIds.put(R.id.itch_four_color, 43);
        viewsWithIds.put(R.id.itch_three_color, 44);
        viewsWithIds.put(R.id.itch_two_color, 45);
        viewsWithIds.put(R.id.itch_one_color, 46);
        viewsWithIds.put(R.id.itchLabel, 47);
        viewsWithIds.put(R.id.drynessLayout, 48);
        viewsWithIds.put(R.id.drynessName, 49);
        viewsWithIds.put(R.id.dryness_arrow, 50);
        viewsWithIds.put(R.id.dryness_one_arrow, 51);
        viewsWithIds.put(R.id.dryness_two_arrow, 52);
        viewsWithIds.put(R.id.dryness_three_arrow, 53);
        viewsWithIds.put(R.id.dryness_four_arrow, 54);
        viewsWithIds.put(R.id.dryness_five_arrow, 55);
        viewsWithIds.put(R.id.dryness_color, 56);
        viewsWithIds.put(R.id.dryness_one_color, 57);
        viewsWithIds.put(R.id.dryness_two_color, 58);
        viewsWithIds.put(R.id.dryness_three_color, 59);
        viewsWithIds.put(R.id.dryness_four_color, 60);
        viewsWithIds.put(R.id.dryness_five_color, 61);
        viewsWithIds.put(R.id.drynessLabel, 62);
        viewsWithIds.put(R.id.sleeplossLayout, 63);
        viewsWithIds.put(R.id.sleeplossName, 64);
        viewsWithIds.put(R.id.sleeploss_arrow, 65);
        viewsWithIds.put(R.id.sleeploss_one_arrow, 66);
        viewsWithIds.put(R.id.sleeploss_two_arrow, 67);
        viewsWithIds.put(R.id.sleeploss_three_arrow, 68);
        viewsWithIds.put(R.id.sleeploss_four_arrow, 69);
        viewsWithIds.put(R.id.sleeploss_five_arrow, 70);
        viewsWithIds.put(R.id.sleeploss_color, 71);
        viewsWithIds.put(R.id.sleeploss_one_color, 72);
        viewsWithIds.put(R.id.sleeploss_two_color, 73);
        viewsWithIds.put(R.id.sleeploss_three_color, 74);
        viewsWithIds.put(R.id.sleeploss_four_color, 75);
        viewsWithIds.put(R.id.sleeploss_five_color, 76);
        viewsWithIds.put(R.id.sleeplossLabel, 77);
        viewsWithIds.put(R.id.dlqiLayout, 78);
        viewsWithIds.put(R.id.dlqiName, 79);
        // The poem views sit between dlqiName (79) and dlqiLabel (92) in slot order, and the arrow
        // container's id is spelled porem_arrow; bindings[80] is passed as poemArrow.
        viewsWithIds.put(R.id.porem_arrow, 80);
        viewsWithIds.put(R.id.poem_one_arrow, 81);
        viewsWithIds.put(R.id.poem_two_arrow, 82);
        viewsWithIds.put(R.id.poem_three_arrow, 83);
        viewsWithIds.put(R.id.poem_four_arrow, 84);
        viewsWithIds.put(R.id.poem_five_arrow, 85);
        viewsWithIds.put(R.id.poem_color, 86);
        // As in the itch block, poem colour slots descend from five at 87 to one at 91.
        viewsWithIds.put(R.id.poem_five_color, 87);
        viewsWithIds.put(R.id.poem_four_color, 88);
        viewsWithIds.put(R.id.poem_three_color, 89);
        viewsWithIds.put(R.id.poem_two_color, 90);
        viewsWithIds.put(R.id.poem_one_color, 91);
        // 92 is the highest slot, which is why mapBindings is asked for 93 entries.
        viewsWithIds.put(R.id.dlqiLabel, 92);
    }
}
