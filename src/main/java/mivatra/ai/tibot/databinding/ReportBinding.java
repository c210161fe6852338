/*
 * Binds the report screen's layout to views. The data binding library finds 43 views under root:
 * slot 0 is the root RelativeLayout, and slots 1 to 42 are the ids listed in the static table.
 * Each found view is cast to its widget type and handed to the HomeFragmentBinding constructor.
 * The class declares no bound variables, so its dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;

import mivatra.ai.tibot.R;

public class ReportBinding extends HomeFragmentBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the private constructor reads the
     * view back from that slot. For example, R.id.back_button maps to 6, so bindings[6] is passed
     * on as an ImageView. A new view needs a slot that no other view uses and that is below the
     * count given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, before any instance is built. Numbering starts at 1
        // because mapBindings puts the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.insightTitle, 2);
        sViewsWithIds.put(R.id.messageDoctorChat, 3);
        sViewsWithIds.put(R.id.doctorChat, 4);
        sViewsWithIds.put(R.id.notificationCount, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.SeveritySummary, 7);
        sViewsWithIds.put(R.id.minimumSeverity, 8);
        sViewsWithIds.put(R.id.minSeverityDate, 9);
        sViewsWithIds.put(R.id.minImageSeverity, 10);
        sViewsWithIds.put(R.id.minSeverityLabel, 11);
        sViewsWithIds.put(R.id.maximumSeverity, 12);
        sViewsWithIds.put(R.id.maximumSeverityDate, 13);
        sViewsWithIds.put(R.id.maxImageSeverity, 14);
        sViewsWithIds.put(R.id.maxSeverityLabel, 15);
        sViewsWithIds.put(R.id.itemDivider_severity, 16);
        sViewsWithIds.put(R.id.TopTriggers, 17);
        sViewsWithIds.put(R.id.topTriggerTitle, 18);
        sViewsWithIds.put(R.id.foodTitle, 19);
        sViewsWithIds.put(R.id.foodElement, 20);
        sViewsWithIds.put(R.id.foodElementNoData, 21);
        sViewsWithIds.put(R.id.weatherTitle, 22);
        sViewsWithIds.put(R.id.weatherElement, 23);
        sViewsWithIds.put(R.id.weatherElementNoData, 24);
        sViewsWithIds.put(R.id.itemDivider_top_triggers, 25);
        sViewsWithIds.put(R.id.topEffectiveTreatmentsTitle, 26);
        sViewsWithIds.put(R.id.topTreatmentElement, 27);
        sViewsWithIds.put(R.id.topTreatmentElementNoData, 28);
        sViewsWithIds.put(R.id.treatmentCalculation, 29);
        sViewsWithIds.put(R.id.topTriggerDisclaimer, 30);
        sViewsWithIds.put(R.id.itemDivider_graph, 31);
        sViewsWithIds.put(R.id.reportLayout, 32);
        sViewsWithIds.put(R.id.toggleGraphButton, 33);
        sViewsWithIds.put(R.id.sevenDays, 34);
        sViewsWithIds.put(R.id.oneMonth, 35);
        sViewsWithIds.put(R.id.threeMonth, 36);
        sViewsWithIds.put(R.id.sevenDays_Graph_view_pager, 37);
        sViewsWithIds.put(R.id.sevenDaysGraphLayoutDots, 38);
        sViewsWithIds.put(R.id.oneMonth_Graph_view_pager, 39);
        sViewsWithIds.put(R.id.oneMonthGraphLayoutDots, 40);
        sViewsWithIds.put(R.id.threeMonths_Graph_view_pager, 41);
        sViewsWithIds.put(R.id.threeMonthsGraphLayoutDots, 42);
    }
    // views
    private final android.widget.RelativeLayout mContentLayout;
    /**
     * Starts with all bits set. The constructor then calls invalidateAll, which sets it to 0x1,
     * and any nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The count 43 must be larger than the highest slot, 42. With 42, the read of bindings[42] in
     * the private constructor would throw ArrayIndexOutOfBoundsException.
     */
    public ReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the order of the superclass constructor's parameters, and the slot
     * index chooses which view fills each position, so the slots are not in ascending order. A
     * view whose type differs from its cast throws ClassCastException here.
     */
    private ReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RadioButton) bindings[35]
                , (android.widget.LinearLayout) bindings[40]
                , (androidx.viewpager.widget.ViewPager) bindings[39]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.RadioButton) bindings[34]
                , (android.widget.LinearLayout) bindings[38]
                , (androidx.viewpager.widget.ViewPager) bindings[37]
                , (android.widget.RadioButton) bindings[36]
                , (android.widget.LinearLayout) bindings[42]
                , (androidx.viewpager.widget.ViewPager) bindings[41]
                , (android.widget.RadioGroup) bindings[33]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[22]
                );
        // Slot 0 holds the root RelativeLayout, which this class keeps for itself and does not
        // pass to the superclass.
        this.mContentLayout = (android.widget.RelativeLayout) bindings[0];
        this.mContentLayout.setTag(null);
        // Links this binding to the root view so that the data binding library can find the
        // binding again from that view.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    /**
     * The flag is written under the same lock that executeBindings uses to clear it, so a clear
     * running on another thread cannot interleave with the write. requestRebind then asks the
     * library to run executeBindings later.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock, so it sees the value last written by invalidateAll or
     * executeBindings.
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
     * Only clears the flag and sets no view values, because the class has no variables to bind.
     * After it runs, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
