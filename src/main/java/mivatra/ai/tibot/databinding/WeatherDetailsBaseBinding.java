/*
 * Keeps final references to the weather card's views, set once in the constructor under their
 * parameter names. Air quality, dryness, humidity, pollen, temperature and UV index each have
 * three TextViews, told apart by the suffixes Color, Text and Value. The card also holds a close
 * image, condition text, divider, place text and root layout. The first three constructor
 * arguments go to ViewDataBinding unchanged.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the current weather card: for each reading its label, colour mark and value.
 * WeatherDetailsBinding finds the views and passes them in.
 */
public abstract class WeatherDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView AirQualityColor;
    @NonNull
    public final TextView AirQualityText;
    @NonNull
    public final TextView AirQualityValue;
    /**
     * The only ImageView here; every other field except rootLayout is a TextView.
     */
    @NonNull
    public final ImageView CancelButton;
    @NonNull
    public final TextView CurrentWeatherConditionText;
    @NonNull
    public final TextView DrynessColor;
    @NonNull
    public final TextView DrynessText;
    @NonNull
    public final TextView DrynessValue;
    /**
     * Field and parameter are both spelt Humadity, so code that reads them must use that spelling.
     */
    @NonNull
    public final TextView HumadityColor;
    @NonNull
    public final TextView HumadityText;
    @NonNull
    public final TextView HumadityValue;
    @NonNull
    public final TextView ItemDivider;
    @NonNull
    public final TextView LocationPlace;
    @NonNull
    public final TextView PollenColor;
    @NonNull
    public final TextView PollenText;
    @NonNull
    public final TextView PollenValue;
    @NonNull
    public final TextView TemperatureColor;
    @NonNull
    public final TextView TemperatureText;
    @NonNull
    public final TextView TemperatureValue;
    /**
     * The UV index trio uses the all-capital prefix UVINDEX, unlike the other readings.
     */
    @NonNull
    public final TextView UVINDEXColor;
    @NonNull
    public final TextView UVINDEXText;
    @NonNull
    public final TextView UVINDEXValue;
    /**
     * Protected, unlike the public views, so only subclasses and this package can reach it.
     */
    @NonNull
    protected final LinearLayout rootLayout;

    /**
     * Twenty-three views follow and are matched by position. Twenty-one of them are TextViews, so
     * a misplaced argument still compiles and puts the wrong text in a field.
     */
    protected WeatherDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView AirQualityColor, TextView AirQualityText, TextView AirQualityValue, ImageView CancelButton,
            TextView CurrentWeatherConditionText, TextView DrynessColor, TextView DrynessText,
            TextView DrynessValue, TextView HumadityColor, TextView HumadityText, TextView HumadityValue,
            TextView ItemDivider, TextView LocationPlace, TextView PollenColor, TextView PollenText,
            TextView PollenValue, TextView TemperatureColor, TextView TemperatureText,
            TextView TemperatureValue, TextView UVINDEXColor, TextView UVINDEXText, TextView UVINDEXValue,
            LinearLayout rootLayout) {
        // ViewDataBinding is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.AirQualityColor = AirQualityColor;
        this.AirQualityText = AirQualityText;
        this.AirQualityValue = AirQualityValue;
        this.CancelButton = CancelButton;
        this.CurrentWeatherConditionText = CurrentWeatherConditionText;
        this.DrynessColor = DrynessColor;
        this.DrynessText = DrynessText;
        this.DrynessValue = DrynessValue;
        this.HumadityColor = HumadityColor;
        this.HumadityText = HumadityText;
        this.HumadityValue = HumadityValue;
        this.ItemDivider = ItemDivider;
        this.LocationPlace = LocationPlace;
        this.PollenColor = PollenColor;
        this.PollenText = PollenText;
        this.PollenValue = PollenValue;
        this.TemperatureColor = TemperatureColor;
        this.TemperatureText = TemperatureText;
        this.TemperatureValue = TemperatureValue;
        this.UVINDEXColor = UVINDEXColor;
        this.UVINDEXText = UVINDEXText;
        this.UVINDEXValue = UVINDEXValue;
        this.rootLayout = rootLayout;
    }
}
