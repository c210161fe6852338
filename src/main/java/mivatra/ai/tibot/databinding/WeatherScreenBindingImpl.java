/*
 * Connects one inflated layout to its abstract binding base. A static table links each view id to
 * a slot in a 46-entry array, and the public constructor has ViewDataBinding.mapBindings fill that
 * array from the root view. The private constructor then casts the slots, passes them to the
 * superclass and tags the root. The binding declares no variables, so its only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

/**
 * Extends AlertSettingsBinding, whose constructor receives the cast views below; Java matches
 * those arguments by position, so their order must follow its parameter list.
 */
public class WeatherScreenBindingImpl extends AlertSettingsBinding {

    /**
     * Null, so mapBindings treats no view in the hierarchy as an included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Maps each view id of the layout to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Index 0 is not listed because it holds the root layout, read back below as bindings[0].
        // For example, R.id.weather_alerts_progress maps to 9, and bindings[9] is later cast to
        // ProgressBar and passed last to the superclass.
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.setAlerts, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.LocationLayout, 4);
        sViewsWithIds.put(R.id.locaitonTitle, 5);
        sViewsWithIds.put(R.id.LocationValue, 6);
        sViewsWithIds.put(R.id.ChangeLocation, 7);
        sViewsWithIds.put(R.id.itemDivider_approximate_location, 8);
        sViewsWithIds.put(R.id.weather_alerts_progress, 9);
        sViewsWithIds.put(R.id.TemperatureText, 10);
        sViewsWithIds.put(R.id.TemperatureValue, 11);
        sViewsWithIds.put(R.id.tempHighText, 12);
        sViewsWithIds.put(R.id.tempHighTextValue, 13);
        sViewsWithIds.put(R.id.itemDivider_temp_high_low, 14);
        sViewsWithIds.put(R.id.tempLowText, 15);
        sViewsWithIds.put(R.id.tempLowTextValue, 16);
        sViewsWithIds.put(R.id.UVINDEXText, 17);
        sViewsWithIds.put(R.id.UVINDEXColor, 18);
        sViewsWithIds.put(R.id.UVINDEXValue, 19);
        sViewsWithIds.put(R.id.itemDivider_temp_uvindex, 20);
        sViewsWithIds.put(R.id.PollenValueLineaerLayout, 21);
        sViewsWithIds.put(R.id.PollenText, 22);
        sViewsWithIds.put(R.id.PollenColor, 23);
        sViewsWithIds.put(R.id.PollenValue, 24);
        sViewsWithIds.put(R.id.airQualityText, 25);
        sViewsWithIds.put(R.id.AirQualityColor, 26);
        sViewsWithIds.put(R.id.airQualityTextValue, 27);
        sViewsWithIds.put(R.id.itemDivider_pollen, 28);
        sViewsWithIds.put(R.id.DrynessText, 29);
        sViewsWithIds.put(R.id.DrynessColor, 30);
        sViewsWithIds.put(R.id.DrynessValue, 31);
        sViewsWithIds.put(R.id.HumadityText, 32);
        sViewsWithIds.put(R.id.HumidityValue, 33);
        sViewsWithIds.put(R.id.itemDivider_air_quality, 34);
        sViewsWithIds.put(R.id.suggestedReadingLayout, 35);
        sViewsWithIds.put(R.id.suggestedReadingImage, 36);
        sViewsWithIds.put(R.id.suggestedReadingUrl, 37);
        sViewsWithIds.put(R.id.suggestedReadingTitle, 38);
        sViewsWithIds.put(R.id.suggestedReadingDesc, 39);
        sViewsWithIds.put(R.id.itemDivider_suggested_reading, 40);
        sViewsWithIds.put(R.id.sponsoredLayout, 41);
        sViewsWithIds.put(R.id.sponsoredImage, 42);
        sViewsWithIds.put(R.id.sponsoredUrl, 43);
        sViewsWithIds.put(R.id.sponsoredTitle, 44);
        sViewsWithIds.put(R.id.sponsoredDesc, 45);
    }

    private final RelativeLayout mRootLayout;

    /**
     * Starts at -1, so every bit is set and the binding counts as dirty even before invalidateAll
     * runs; afterwards the shown code only ever sets it to 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    public WeatherScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is the array size mapBindings fills: one slot for the root plus the 45 ids in
        // sViewsWithIds, so indices 0 to 45 are valid.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private WeatherScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are tracked. Each slot is cast to the
        // type the superclass expects, so a layout view of a different class throws
        // ClassCastException here, and a slot that mapBindings left empty passes null through.
        super(bindingComponent, root, 0,
                (TextView) bindings[26],
                (TextView) bindings[7],
                (TextView) bindings[30],
                (TextView) bindings[29],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33],
                (LinearLayout) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[24],
                (LinearLayout) bindings[21],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[25],
                (TextView) bindings[27],
                (LinearLayout) bindings[3],
                (Toolbar) bindings[1],
                (TextView) bindings[34],
                (TextView) bindings[8],
                (TextView) bindings[28],
                (TextView) bindings[40],
                (TextView) bindings[14],
                (TextView) bindings[20],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[45],
                (ImageView) bindings[42],
                (LinearLayout) bindings[41],
                (TextView) bindings[44],
                (LinearLayout) bindings[43],
                (TextView) bindings[39],
                (ImageView) bindings[36],
                (LinearLayout) bindings[35],
                (TextView) bindings[38],
                (LinearLayout) bindings[37],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (ProgressBar) bindings[9]);
        // The root's marker tag is cleared once mapping is done, and setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, so the flag is read and
        // written under one lock even if invalidateAll is called off the UI thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; ViewDataBinding then schedules the pending rebind instead
        // of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: with no variables there are no values to
            // push, so no view is changed here.
            mDirtyFlags = 0;
        }
    }
}
