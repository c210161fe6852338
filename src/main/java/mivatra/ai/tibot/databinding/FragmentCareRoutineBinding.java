/*
 * Binds the care routine screen's inflated layout to its views. A static table maps 95 view ids to
 * slots 1 to 95, and mapBindings fills a 96-entry array by those slots, with the root in slot 0.
 * The private constructor then casts each slot into the constructor that ScreenLayoutBinding
 * declares. There are no binding expressions, so the only state is mDirtyFlags, a long guarded by
 * this object's monitor. Construction ends in invalidateAll, which sets the flag and requests a
 * rebind. executeBindings clears the flag, and hasPendingBindings reports whether that has
 * happened yet.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * ScreenLayoutBinding holds the view fields. This class only maps and casts the views and tracks
 * one dirty flag, and it declares no public fields of its own.
 */
public class FragmentCareRoutineBinding extends ScreenLayoutBinding {

    /**
     * Stays null because no included layouts are listed, so mapBindings receives none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array, and mapBindings uses it to
     * decide where each found view goes. Slots must stay below 96, the array size. Two ids given
     * the same slot would overwrite one another's entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 upward in the order listed here. Slot 0 is not used in this table
        // because the root view goes there.
        sViewsWithIds.put(mivatra.ai.tibot.R.id.home_toolbar, 1);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careRoutineToolbarTitle, 2);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careRoutineToolbarSubTitle, 3);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.treatmentIcon, 4);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.TreatmentSpinner, 5);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.messageDoctorChat, 6);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.doctorChat, 7);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.notificationCount, 8);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.editTracking, 9);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.doneTracking, 10);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.back_button, 11);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careRoutineScrollLayout, 12);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careRoutineLayout, 13);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careRoutineSaveEditlayout, 14);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dateLayout, 15);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dateLeft, 16);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.selectDate, 17);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.datePicker, 18);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.dateRight, 19);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.logShowHise, 20);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.doneLog, 21);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.tipsLayout, 22);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.tipsTrack, 23);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.tipsDoneLog, 24);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careCategoryRecycleView, 25);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.loggingCategoryRecycleView, 26);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careSettingsLayout, 27);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepViewLayout, 28);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneBackButton, 29);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoBackButton, 30);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeBackButton, 31);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourBackButton, 32);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFiveBackButton, 33);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.ViewFirstStep, 34);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneStepViewImage, 35);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoStepViewImage, 36);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeStepViewImage, 37);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourStepViewImage, 38);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFiveStepViewImage, 39);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneNextButton, 40);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoNextButton, 41);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeNextButton, 42);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourNextButton, 43);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFiveSaveButton, 44);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneLayout, 45);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneVideoTitle, 46);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneVimeoPlayerThumb, 47);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneWizardGuideline, 48);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.proceedDrySkin, 49);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepOneInfoGraphicImage, 50);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoLayout, 51);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoCareSettingsCategoryRecycleView, 52);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoBottomLayout, 53);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoFurtherReading, 54);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepTwoVideo, 55);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.two_view_pager, 56);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.TwoLayoutDots, 57);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeLayout, 58);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeCareSettingsCategoryRecycleView, 59);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeBottomLayout, 60);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeFurtherReading, 61);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepThreeVideo, 62);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.three_view_pager, 63);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.ThreeLayoutDots, 64);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourLayout, 65);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourScratchCategoryLayout, 66);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.categoryImage, 67);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careCategory, 68);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.viewChild, 69);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.hideChild, 70);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.scratchBorder, 71);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourScratchList, 72);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.addLayout, 73);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.careAdd, 74);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourBottomLayout, 75);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourFurtherReading, 76);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFourVideo, 77);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.four_view_pager, 78);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.FourLayoutDots, 79);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFiveLayout, 80);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.previewTitle, 81);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.previewSubTitle, 82);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.finalStepCareSettingsRecycleView, 83);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.stepFiveScratchLayout, 84);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.scratchControlTextLayout, 85);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.scratchImage, 86);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.scratchCategory, 87);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.editCareSetting, 88);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.cancelCareSetting, 89);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.noScratchData, 90);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.finalStepScratchRecycleView, 91);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.SaveButtonFinalStep, 92);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.featureDisable, 93);
        sViewsWithIds.put(mivatra.ai.tibot.R.id.choose_a_plan, 94);
        // Slot 95 is the highest slot, which is why the public constructor asks for an array of
        // 96. A new view would take slot 96, a larger array size and a matching argument in the
        // super call.
        sViewsWithIds.put(mivatra.ai.tibot.R.id.care_list_progress, 95);
    }

    /**
     * This is the public entry point. mapBindings walks the view tree under root and collects the
     * views listed in sViewsWithIds into a 96-entry array, which the private constructor then
     * unpacks.
     */
    public FragmentCareRoutineBinding(DataBindingComponent bindingComponent, View root) {
        // The array is built inline because Java allows no statement before a this(...) call.
        // Computing it as an argument is the only way to hand it to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. Each slot is cast to the type its superclass parameter declares, so
     * a view whose class in the layout differs from that type throws ClassCastException here.
     */
    private FragmentCareRoutineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScreenLayoutBinding's parameter order, not slot order. The first is
        // slot 79 and the second is slot 92, while slot 0, the root, is the fifteenth view
        // argument, cast to RelativeLayout. Moving a line assigns a view to the wrong superclass
        // field or makes the cast fail. The leading 0 is the local field count, meaning no
        // observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.TextView) bindings[92]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.LinearLayout) bindings[57]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[68]
            , (RecyclerView) bindings[25]
            , (android.widget.ProgressBar) bindings[95]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.Button) bindings[94]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[93]
            , (RecyclerView) bindings[83]
            , (RecyclerView) bindings[91]
            , (ViewPager) bindings[78]
            , (android.widget.ImageView) bindings[70]
            , (Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[87]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[66]
            , (RecyclerView) bindings[72]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[60]
            , (RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[53]
            , (RecyclerView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[28]
            , (ViewPager) bindings[63]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (ViewPager) bindings[56]
            , (android.widget.ImageView) bindings[69]
            );
        // overlayLayout is inherited from ScreenLayoutBinding, so it holds a view only after super
        // returns, and this call must come after it.
        this.overlayLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind. It sets the flag to 1, replacing the
     * all-ones starting value; any nonzero value counts as pending.
     */
    public void invalidateAll(){
        synchronized(this) {
            // Written under the same monitor that hasPendingBindings and executeBindings use. Java
            // does not guarantee that a plain long write is atomic, so each reader sees a whole
            // value.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the executeBindings it leads to can take the
        // monitor.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings runs. For example, the flag
     * starts at -1 with all bits set, and the constructor's invalidateAll makes it 1, so this
     * returns true. Once executeBindings sets it to 0, this returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag read under the lock was 0.
        return false;
    }

    /**
     * No view depends on an expression, so binding does no view work and only clears the flag. The
     * flag is cleared under the monitor, so a later invalidateAll sets it again and makes the
     * binding pending once more.
     */
    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
