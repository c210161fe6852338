/*
 * Builds the alert settings binding by locating the views of the inflated layout in one pass and
 * handing them to the superclass constructor. A static table maps each view id to a slot number.
 * mapBindings walks the view tree, fills a 153-slot array from that table and puts the root in
 * slot 0. The private constructor then casts each slot to its widget type. This binding keeps no
 * variables or observable fields, so after construction only the dirty-flag cycle remains:
 * invalidateAll raises one bit and requests a rebind, and executeBindings clears it.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

/**
 * View fields come from TibotLayoutBinding; this class adds only the root layout reference and the
 * dirty-flag state.
 */
public class AlertSettingsBindingImpl extends TibotLayoutBinding {

    /**
     * Null, so mapBindings sets up no included-layout bindings and maps only the views listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots run from 1 to 152 with
     * no gaps or repeats, and slot 0 is kept for the root view, which is why 153 is passed below.
     * For example, a view with id R.id.AirQualityLayout lands in slot 27 and reaches the
     * constructor as (LinearLayout) bindings[27].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in this static initializer and only read afterwards. SparseIntArray keys on
        // the int id, so putting the same id a second time would replace its earlier slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indexes the constructor reads. Renumbering an entry means
        // changing the matching bindings[...] read below as well.
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.toggleWeather, 3);
        sViewsWithIds.put(R.id.weatherAlerts, 4);
        sViewsWithIds.put(R.id.Reminders, 5);
        sViewsWithIds.put(R.id.weatherAlertsLayout, 6);
        sViewsWithIds.put(R.id.LocationLayout, 7);
        sViewsWithIds.put(R.id.locaitonTitle, 8);
        sViewsWithIds.put(R.id.LocationValue, 9);
        sViewsWithIds.put(R.id.ChangeLocation, 10);
        sViewsWithIds.put(R.id.PollenCountLayout, 11);
        sViewsWithIds.put(R.id.PollenCountTitle, 12);
        sViewsWithIds.put(R.id.PollenSwitch, 13);
        sViewsWithIds.put(R.id.AlertRangeTitle, 14);
        sViewsWithIds.put(R.id.PollenSeekBar, 15);
        sViewsWithIds.put(R.id.pollenFirstOptionsValue, 16);
        sViewsWithIds.put(R.id.pollenFirstOptionslabels, 17);
        sViewsWithIds.put(R.id.pollenSecondOptionsValue, 18);
        sViewsWithIds.put(R.id.pollenSecondOptionslabels, 19);
        sViewsWithIds.put(R.id.pollenThirdOptionsValue, 20);
        sViewsWithIds.put(R.id.pollenThirdOptionslabels, 21);
        sViewsWithIds.put(R.id.pollenFourthOptionsValue, 22);
        sViewsWithIds.put(R.id.pollenFourthOptionslabels, 23);
        sViewsWithIds.put(R.id.pollenFifthOptionsValue, 24);
        sViewsWithIds.put(R.id.pollenFifthOptionslabels, 25);
        // Each divider id gets its own slot, and the constructor reads every divider slot as a
        // TextView.
        sViewsWithIds.put(R.id.itemDivider_pollen_count, 26);
        sViewsWithIds.put(R.id.AirQualityLayout, 27);
        sViewsWithIds.put(R.id.AirQualityTitle, 28);
        sViewsWithIds.put(R.id.AirQualitySwitch, 29);
        sViewsWithIds.put(R.id.AirQualityAlertTitle, 30);
        sViewsWithIds.put(R.id.AirQualitySeekBar, 31);
        sViewsWithIds.put(R.id.airFirstOptionsValue, 32);
        sViewsWithIds.put(R.id.airFirstOptionslabels, 33);
        sViewsWithIds.put(R.id.airSecondOptionsValue, 34);
        sViewsWithIds.put(R.id.airSecondOptionslabels, 35);
        sViewsWithIds.put(R.id.airThirdOptionsValue, 36);
        sViewsWithIds.put(R.id.airThirdOptionslabels, 37);
        sViewsWithIds.put(R.id.airFourthOptionsValue, 38);
        sViewsWithIds.put(R.id.airFourthOptionslabels, 39);
        sViewsWithIds.put(R.id.airFifthOptionsValue, 40);
        sViewsWithIds.put(R.id.airFifthOptionslabels, 41);
        sViewsWithIds.put(R.id.airSixthOptionsValue, 42);
        sViewsWithIds.put(R.id.airSixthOptionslabels, 43);
        sViewsWithIds.put(R.id.itemDivider_air_quality, 44);
        sViewsWithIds.put(R.id.UvIndexLayout, 45);
        sViewsWithIds.put(R.id.UvIndexTitle, 46);
        sViewsWithIds.put(R.id.UvIndexSwitch, 47);
        sViewsWithIds.put(R.id.UvIndexRangeTitle, 48);
        sViewsWithIds.put(R.id.UvIndexSeekBar, 49);
        sViewsWithIds.put(R.id.uvFirstOptionsValue, 50);
        sViewsWithIds.put(R.id.uvFirstOptionslabels, 51);
        sViewsWithIds.put(R.id.uvSecondOptionsValue, 52);
        sViewsWithIds.put(R.id.uvSecondOptionslabels, 53);
        sViewsWithIds.put(R.id.uvThirdOptionsValue, 54);
        sViewsWithIds.put(R.id.uvThirdOptionslabels, 55);
        sViewsWithIds.put(R.id.uvFourthOptionsValue, 56);
        sViewsWithIds.put(R.id.uvFourthOptionslabels, 57);
        sViewsWithIds.put(R.id.uvFifthOptionsValue, 58);
        sViewsWithIds.put(R.id.uvFifthOptionslabels, 59);
        sViewsWithIds.put(R.id.itemDivider_low_temperature, 60);
        sViewsWithIds.put(R.id.LowTemperatureLayout, 61);
        sViewsWithIds.put(R.id.LowTemperatureTitle, 62);
        sViewsWithIds.put(R.id.LowTemperatureSwitch, 63);
        sViewsWithIds.put(R.id.LowTemperatureRangeTitle, 64);
        sViewsWithIds.put(R.id.LowTemperatureSpinner, 65);
        sViewsWithIds.put(R.id.itemDivider_high_temperature, 66);
        sViewsWithIds.put(R.id.HighTemperatureLayout, 67);
        sViewsWithIds.put(R.id.HighTemperatureTitle, 68);
        sViewsWithIds.put(R.id.HighTemperatureSwitch, 69);
        sViewsWithIds.put(R.id.HighTemperatureRangeTitle, 70);
        sViewsWithIds.put(R.id.HighTemperatureSpinner, 71);
        sViewsWithIds.put(R.id.itemDivider_low_humidity, 72);
        sViewsWithIds.put(R.id.LowHumidityLayout, 73);
        sViewsWithIds.put(R.id.LowHumidityTitle, 74);
        sViewsWithIds.put(R.id.LowHumiditySwitch, 75);
        sViewsWithIds.put(R.id.LowHumidityRangeTitle, 76);
        sViewsWithIds.put(R.id.LowHumiditySeekBar, 77);
        sViewsWithIds.put(R.id.LowHumidityFirstOptionsValue, 78);
        sViewsWithIds.put(R.id.LowHumidityFirstOptionslabels, 79);
        sViewsWithIds.put(R.id.LowHumiditySecondOptionsValue, 80);
        sViewsWithIds.put(R.id.LowHumiditySecondOptionslabels, 81);
        sViewsWithIds.put(R.id.LowHumidityThirdOptionsValue, 82);
        sViewsWithIds.put(R.id.LowHumidityThirdOptionslabels, 83);
        sViewsWithIds.put(R.id.LowHumidityFourthOptionsValue, 84);
        sViewsWithIds.put(R.id.LowHumidityFourthOptionslabels, 85);
        sViewsWithIds.put(R.id.itemDivider_high_humidity, 86);
        sViewsWithIds.put(R.id.HighHumidityLayout, 87);
        sViewsWithIds.put(R.id.HighHumidityTitle, 88);
        sViewsWithIds.put(R.id.HighHumiditySwitch, 89);
        sViewsWithIds.put(R.id.HighHumidityRangeTitle, 90);
        sViewsWithIds.put(R.id.HighHumiditySeekBar, 91);
        sViewsWithIds.put(R.id.HighHumidityFirstOptionsValue, 92);
        sViewsWithIds.put(R.id.HighHumidityFirstOptionslabels, 93);
        sViewsWithIds.put(R.id.HighHumiditySecondOptionsValue, 94);
        sViewsWithIds.put(R.id.HighHumiditySecondOptionslabels, 95);
        sViewsWithIds.put(R.id.HighHumidityThirdOptionsValue, 96);
        sViewsWithIds.put(R.id.HighHumidityThirdOptionslabels, 97);
        sViewsWithIds.put(R.id.HighHumidityFourthOptionsValue, 98);
        sViewsWithIds.put(R.id.HighHumidityFourthOptionslabels, 99);
        sViewsWithIds.put(R.id.HighHumidityFifthOptionsValue, 100);
        sViewsWithIds.put(R.id.HighHumidityFifthOptionslabels, 101);
        sViewsWithIds.put(R.id.ReminderLayout, 102);
        sViewsWithIds.put(R.id.EczemaStatusLayout, 103);
        sViewsWithIds.put(R.id.EczemaStatusTitle, 104);
        sViewsWithIds.put(R.id.EczemaStatusSwitch, 105);
        sViewsWithIds.put(R.id.EczemaStatusRemindTitle, 106);
        sViewsWithIds.put(R.id.EczemaStatusSeekBar, 107);
        sViewsWithIds.put(R.id.eczemaStatusFirstOptionsValue, 108);
        sViewsWithIds.put(R.id.eczemaStatusSecondOptionsValue, 109);
        sViewsWithIds.put(R.id.eczemaStatusThirdOptionsValue, 110);
        sViewsWithIds.put(R.id.eczemaStatusFourthOptionsValue, 111);
        sViewsWithIds.put(R.id.eczemaStatusFifthOptionsValue, 112);
        sViewsWithIds.put(R.id.eczemaStatusSixthOptionsValue, 113);
        sViewsWithIds.put(R.id.eczemaStatusSevenOptionsValue, 114);
        sViewsWithIds.put(R.id.itemDivider_eczemaStatus, 115);
        sViewsWithIds.put(R.id.CarePlanLayout, 116);
        sViewsWithIds.put(R.id.CarePlanTitle, 117);
        sViewsWithIds.put(R.id.CarePlanSwitch, 118);
        sViewsWithIds.put(R.id.SelectPlan, 119);
        sViewsWithIds.put(R.id.CarePlanRemindTitle, 120);
        sViewsWithIds.put(R.id.CarePlanSeekBar, 121);
        sViewsWithIds.put(R.id.noCarePlanSelectedText, 122);
        sViewsWithIds.put(R.id.CarePlanSeekBarValueLayout, 123);
        sViewsWithIds.put(R.id.carePlanFirstOptionsValue, 124);
        sViewsWithIds.put(R.id.carePlanSecondOptionsValue, 125);
        sViewsWithIds.put(R.id.carePlanThirdOptionsValue, 126);
        sViewsWithIds.put(R.id.carePlanFourthOptionsValue, 127);
        sViewsWithIds.put(R.id.carePlanFifthOptionsValue, 128);
        sViewsWithIds.put(R.id.carePlanSixthOptionsValue, 129);
        sViewsWithIds.put(R.id.carePlanSevenOptionsValue, 130);
        sViewsWithIds.put(R.id.itemDivider_carePlan, 131);
        sViewsWithIds.put(R.id.DailyReminderLayout, 132);
        sViewsWithIds.put(R.id.DailyReminderTitle, 133);
        sViewsWithIds.put(R.id.DailyReminderSwitch, 134);
        sViewsWithIds.put(R.id.DailyReminderSubTitle, 135);
        sViewsWithIds.put(R.id.itemDivider_DailyReminder, 136);
        sViewsWithIds.put(R.id.cleaningLayout, 137);
        sViewsWithIds.put(R.id.cleaningDataTitle, 138);
        sViewsWithIds.put(R.id.cleaningSwitch, 139);
        sViewsWithIds.put(R.id.itemDivider_cleaning, 140);
        sViewsWithIds.put(R.id.moisturizeLayout, 141);
        sViewsWithIds.put(R.id.moisturizeDataTitle, 142);
        sViewsWithIds.put(R.id.moisturizeSwitch, 143);
        sViewsWithIds.put(R.id.itemDivider_healing, 144);
        sViewsWithIds.put(R.id.tropicalLayout, 145);
        sViewsWithIds.put(R.id.tropicalDataTitle, 146);
        sViewsWithIds.put(R.id.tropicalSwitch, 147);
        sViewsWithIds.put(R.id.itemDivider_medicine, 148);
        sViewsWithIds.put(R.id.medicineLayout, 149);
        sViewsWithIds.put(R.id.medicineDataTitle, 150);
        sViewsWithIds.put(R.id.medicineSwitch, 151);
        // Highest slot, 152. A new entry would need slot 153 and the size passed to mapBindings
        // raised to 154, or its index falls outside the array.
        sViewsWithIds.put(R.id.weather_alerts_progress, 152);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * mapBindings walks root's view tree once and returns an Object[153]. Each view whose id
     * appears in sViewsWithIds sits at its slot, and the root sits at slot 0. A slot whose id is
     * not found in the tree stays null.
     */
    public AlertSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 153, sIncludes, sViewsWithIds));
    }
    /**
     * Reached only through the public constructor, so bindings always comes from mapBindings with
     * sViewsWithIds. Every index read below is a slot number from that table.
     */
    private AlertSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root, then 0 local fields, matching onFieldChange always returning false,
        // then each view by position. Each cast throws ClassCastException if the inflated view at
        // that slot has another type, while a null slot passes any cast unchanged. For example,
        // the first view argument is slot 30, R.id.AirQualityAlertTitle, cast to TextView.
        super(bindingComponent, root, 0
            , (TextView) bindings[30]
            , (LinearLayout) bindings[27]
            , (AppCompatSeekBar) bindings[31]
            , (Switch) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[116]
            , (TextView) bindings[120]
            , (AppCompatSeekBar) bindings[121]
            , (LinearLayoutCompat) bindings[123]
            , (Switch) bindings[118]
            , (TextView) bindings[117]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[132]
            , (TextView) bindings[135]
            , (Switch) bindings[134]
            , (TextView) bindings[133]
            , (LinearLayout) bindings[103]
            , (TextView) bindings[106]
            , (AppCompatSeekBar) bindings[107]
            , (Switch) bindings[105]
            , (TextView) bindings[104]
            , (TextView) bindings[100]
            , (TextView) bindings[101]
            , (TextView) bindings[92]
            , (TextView) bindings[93]
            , (TextView) bindings[98]
            , (TextView) bindings[99]
            , (LinearLayout) bindings[87]
            , (TextView) bindings[90]
            , (TextView) bindings[94]
            , (TextView) bindings[95]
            , (AppCompatSeekBar) bindings[91]
            , (Switch) bindings[89]
            , (TextView) bindings[96]
            , (TextView) bindings[97]
            , (TextView) bindings[88]
            , (LinearLayout) bindings[67]
            , (TextView) bindings[70]
            , (Spinner) bindings[71]
            , (Switch) bindings[69]
            , (TextView) bindings[68]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[78]
            , (TextView) bindings[79]
            , (TextView) bindings[84]
            , (TextView) bindings[85]
            , (LinearLayout) bindings[73]
            , (TextView) bindings[76]
            , (TextView) bindings[80]
            , (TextView) bindings[81]
            , (AppCompatSeekBar) bindings[77]
            , (Switch) bindings[75]
            , (TextView) bindings[82]
            , (TextView) bindings[83]
            , (TextView) bindings[74]
            , (LinearLayout) bindings[61]
            , (TextView) bindings[64]
            , (Spinner) bindings[65]
            , (Switch) bindings[63]
            , (TextView) bindings[62]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (AppCompatSeekBar) bindings[15]
            , (Switch) bindings[13]
            , (LinearLayout) bindings[102]
            , (RadioButton) bindings[5]
            , (TextView) bindings[119]
            , (LinearLayout) bindings[45]
            , (TextView) bindings[48]
            , (AppCompatSeekBar) bindings[49]
            , (Switch) bindings[47]
            , (TextView) bindings[46]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[128]
            , (TextView) bindings[124]
            , (TextView) bindings[127]
            , (TextView) bindings[125]
            , (TextView) bindings[130]
            , (TextView) bindings[129]
            , (TextView) bindings[126]
            , (TextView) bindings[138]
            , (LinearLayout) bindings[137]
            , (Switch) bindings[139]
            , (TextView) bindings[112]
            , (TextView) bindings[108]
            , (TextView) bindings[111]
            , (TextView) bindings[109]
            , (TextView) bindings[114]
            , (TextView) bindings[113]
            , (TextView) bindings[110]
            , (Toolbar) bindings[1]
            , (TextView) bindings[44]
            , (TextView) bindings[131]
            , (TextView) bindings[140]
            , (TextView) bindings[136]
            , (TextView) bindings[115]
            , (TextView) bindings[144]
            , (TextView) bindings[86]
            , (TextView) bindings[66]
            , (TextView) bindings[72]
            , (TextView) bindings[60]
            , (TextView) bindings[148]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[150]
            , (LinearLayout) bindings[149]
            , (Switch) bindings[151]
            , (TextView) bindings[142]
            , (LinearLayout) bindings[141]
            , (Switch) bindings[143]
            , (TextView) bindings[122]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[146]
            , (LinearLayout) bindings[145]
            , (Switch) bindings[147]
            , (TextView) bindings[58]
            , (TextView) bindings[59]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[56]
            , (TextView) bindings[57]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (RadioButton) bindings[4]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[152]
            );
        // Slot 0 is the root view itself. The cast fails with ClassCastException unless the
        // layout's root is a RelativeLayout.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag now that mapping is done, so no inflation-time value stays
        // attached to it.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view, which is how lookups such as
        // DataBindingUtil.getBinding(root) find it later.
        setRootTag(root);
        // Runs last, after all views and the root tag are set, so the first binding pass it
        // schedules sees a fully built object.
        invalidateAll();
    }

    /**
     * Replaces the dirty flags with the single bit 0x1; before this first call they hold all bits
     * set from the field initializer. It then asks ViewDataBinding to schedule a binding pass,
     * which ends in executeBindings clearing the bit.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write, the check in hasPendingBindings and the reset in
        // executeBindings from interleaving across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set and outside the synchronized block, so the pass it schedules
        // finds the flag already raised.
        requestRebind();
    }

    /**
     * Any set bit means a pass is due. Right after construction the value is 0x1 and this returns
     * true; once executeBindings sets it to 0, this returns false until invalidateAll runs again.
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
     * Keeps no value and returns true for every variableId and value, so a caller always sees
     * success and no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable field is registered, since 0 local fields were passed to the superclass. So
     * this returns false for every change and never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is set from data here. The pass only resets the dirty flags under the lock, which
     * turns hasPendingBindings from true to false.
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
