/*
 * Keeps final references to the pollen dialog's views, set once in the constructor. Grass, mold,
 * ragweed and trees each have two fields whose names differ only in the case of their first
 * letter. The first three constructor arguments go to ViewDataBinding unchanged.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the pollen dialog. The four pollen values are held under the names
 * WeatherPushNotificationActivity reads (moldText ...), beside their labels (MoldText ...).
 * PollenDetailBinding finds the views and passes them in.
 */
public abstract class PollenDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout AllPolenValueLayout;
    /**
     * Set from the CancelButton argument.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView CurrentWeatherConditionText;
    @NonNull
    public final TextView GrassText;
    @NonNull
    public final TextView grassText;
    @NonNull
    public final TextView ItemDivider;
    @NonNull
    public final TextView MoldText;
    @NonNull
    public final TextView moldText;
    @NonNull
    public final TextView RagweedText;
    @NonNull
    public final TextView ragweedText;
    @NonNull
    public final TextView TreesText;
    /**
     * The singular treeText takes TreesTextValue, while its label field is the plural TreesText.
     */
    @NonNull
    public final TextView treeText;
    /**
     * Protected, unlike the public views, so only subclasses and this package can reach it.
     */
    @NonNull
    protected final LinearLayout rootLayout;

    /**
     * Within each pollen kind the label comes first and its value second. Swapping two
     * neighbouring TextViews still compiles, but it puts a label where a value is read.
     */
    protected PollenDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout AllPolenValueLayout, ImageView CancelButton, TextView CurrentWeatherConditionText,
            TextView GrassText, TextView GrassTextValue, TextView ItemDivider, TextView MoldText,
            TextView MoldTextValue, TextView RagweedText, TextView RagweedTextValue, TextView TreesText,
            TextView TreesTextValue, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AllPolenValueLayout = AllPolenValueLayout;
        this.closeButton = CancelButton;
        this.CurrentWeatherConditionText = CurrentWeatherConditionText;
        this.GrassText = GrassText;
        this.grassText = GrassTextValue;
        this.ItemDivider = ItemDivider;
        this.MoldText = MoldText;
        this.moldText = MoldTextValue;
        this.RagweedText = RagweedText;
        this.ragweedText = RagweedTextValue;
        this.TreesText = TreesText;
        this.treeText = TreesTextValue;
        this.rootLayout = rootLayout;
    }
}
