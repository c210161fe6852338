/*
 * Binds a layout with no variables, made of six groups of three TextViews plus a condition text, a
 * place text, a cancel image and a divider. mapBindings places 22 ids in slots 1 to 22 of a
 * 23-slot array. The private constructor casts every slot, root included, and passes them to the
 * base class in its fixed order, then tags the root and calls invalidateAll. The dirty flag,
 * guarded by this object's lock, is then the only state the three overrides share.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class WeatherDetailsBinding extends WeatherDetailsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come in triples of Text, Color and Value on consecutive slots, for example Pollen at
        // 5, 6 and 7; the first four slots hold the single views.
        sViewsWithIds.put(R.id.CurrentWeatherConditionText, 1);
        sViewsWithIds.put(R.id.LocationPlace, 2);
        sViewsWithIds.put(R.id.CancelButton, 3);
        sViewsWithIds.put(R.id.ItemDivider, 4);
        sViewsWithIds.put(R.id.PollenText, 5);
        sViewsWithIds.put(R.id.PollenColor, 6);
        sViewsWithIds.put(R.id.PollenValue, 7);
        sViewsWithIds.put(R.id.TemperatureText, 8);
        sViewsWithIds.put(R.id.TemperatureColor, 9);
        sViewsWithIds.put(R.id.TemperatureValue, 10);
        sViewsWithIds.put(R.id.AirQualityText, 11);
        sViewsWithIds.put(R.id.AirQualityColor, 12);
        sViewsWithIds.put(R.id.AirQualityValue, 13);
        sViewsWithIds.put(R.id.DrynessText, 14);
        sViewsWithIds.put(R.id.DrynessColor, 15);
        sViewsWithIds.put(R.id.DrynessValue, 16);
        sViewsWithIds.put(R.id.UVINDEXText, 17);
        sViewsWithIds.put(R.id.UVINDEXColor, 18);
        sViewsWithIds.put(R.id.UVINDEXValue, 19);
        sViewsWithIds.put(R.id.HumadityText, 20);
        sViewsWithIds.put(R.id.HumadityColor, 21);
        sViewsWithIds.put(R.id.HumadityValue, 22);
    }

    public WeatherDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WeatherDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each triple is passed as Color, Text, Value, so AirQuality goes as slots 12, 11, 13. The
        // cancel image (slot 3) and the condition text (slot 1) sit between AirQuality and
        // Dryness, and the root from slot 0 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // No view is written here, so every text, colour and value view keeps whatever the calling
        // code sets on it.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
