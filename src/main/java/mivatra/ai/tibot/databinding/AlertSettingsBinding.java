/*
 * Declares an abstract view-binding base that keeps direct references to the widgets of an alert
 * settings screen: air quality, pollen, UV index, temperature and humidity rows, reminder and
 * care-plan rows, a toolbar and a progress bar. A subclass passes the views it has already located
 * to the protected constructor. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then copies each view into a public final field. Screen
 * code reads those fields instead of looking views up by id. The class keeps no other state and
 * has no methods besides the constructor.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Only a subclass can create an instance, because the class is abstract and the constructor is
 * protected. The fields are final, so an instance points at the same views for its whole life.
 */
public abstract class AlertSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView airQualityAlertTitle;
    @NonNull
    public final TextView airQualityTitle;
    @NonNull
    public final TextView airQualitySwitch;
    @NonNull
    public final TextView AirQualitySeekBar;
    /**
     * Pollen count row: three TextViews and the LinearLayout that groups them.
     */
    @NonNull
    public final TextView PollenCountTitle;
    @NonNull
    public final TextView PollenCountRangeTitle;
    @NonNull
    public final TextView PollenCountSwitch;
    @NonNull
    public final LinearLayout PollenCountLayout;
    /**
     * UV index row. The range title field starts lowercase while its constructor parameter starts
     * uppercase, so the two are distinct identifiers.
     */
    @NonNull
    public final TextView UvIndexTitle;
    @NonNull
    public final TextView uvIndexRangeTitle;
    @NonNull
    public final TextView UvIndexSwitch;
    @NonNull
    public final TextView UvIndexSeekBar;
    @NonNull
    public final LinearLayout UvIndexLayout;
    @NonNull
    public final TextView LowTemperatureTitle;
    @NonNull
    public final TextView LowTemperatureRangeTitle;
    @NonNull
    public final TextView lowTemperatureSwitch;
    @NonNull
    public final TextView LowTemperatureSpinner;
    @NonNull
    public final TextView HighTemperatureTitle;
    @NonNull
    public final TextView HighTemperatureRangeTitle;
    @NonNull
    public final TextView HighTemperatureSwitch;
    @NonNull
    public final LinearLayout HighTemperatureSpinner;
    @NonNull
    public final androidx.appcompat.widget.Toolbar home_toolbar;
    /**
     * Low humidity row, made only of TextViews.
     */
    @NonNull
    public final TextView LowHumidityTitle;
    @NonNull
    public final TextView LowHumidityRangeTitle;
    @NonNull
    public final TextView LowHumiditySwitch;
    @NonNull
    public final TextView LowHumiditySeekBar;
    @NonNull
    public final TextView LowHumidityLayout;
    /**
     * High humidity row; besides its TextViews it has an ImageView icon and a LinearLayout.
     */
    @NonNull
    public final TextView HighHumidityTitle;
    @NonNull
    public final TextView HighHumidityRangeTitle;
    @NonNull
    public final TextView HighHumiditySwitch;
    @NonNull
    public final TextView HighHumiditySeekBar;
    @NonNull
    public final ImageView HighHumidityIcon;
    @NonNull
    public final LinearLayout highHumidityLayout;
    @NonNull
    public final TextView Reminders;
    @NonNull
    public final LinearLayout ReminderLayout;
    @NonNull
    public final TextView EczemaStatusTitle;
    @NonNull
    public final ImageView EczemaStatusIcon;
    @NonNull
    public final LinearLayout eczemaStatusLayout;
    @NonNull
    public final TextView CarePlanTitle;
    @NonNull
    public final LinearLayout CarePlanLayout;
    @NonNull
    public final TextView CarePlanRemindTitle;
    @NonNull
    public final TextView CarePlanSeekBarTitle;
    @NonNull
    public final TextView DailyReminderTitle;
    @NonNull
    public final TextView DailyReminderSubTitle;
    /**
     * Stored like the other views; nothing in this class shows or hides it.
     */
    @NonNull
    public final ProgressBar weather_alerts_progress;

    /**
     * Arguments are matched by position, and many neighbouring parameters share the TextView type.
     * A subclass that swaps two of them still compiles but binds each field to the wrong widget.
     * Adding a view means adding a parameter here, an assignment below and an argument in every
     * subclass call.
     */
    protected AlertSettingsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                   @NonNull TextView AirQualityAlertTitle, @NonNull TextView AirQualityTitle, @NonNull TextView AirQualitySwitch,
                                   @NonNull TextView AirQualitySeekBar, @NonNull TextView PollenCountTitle, @NonNull TextView PollenCountRangeTitle,
                                   @NonNull TextView PollenCountSwitch, @NonNull LinearLayout PollenCountLayout, @NonNull TextView UvIndexTitle,
                                   @NonNull TextView UvIndexRangeTitle, @NonNull TextView UvIndexSwitch, @NonNull TextView UvIndexSeekBar,
                                   @NonNull LinearLayout UvIndexLayout, @NonNull TextView LowTemperatureTitle, @NonNull TextView LowTemperatureRangeTitle,
                                   @NonNull TextView LowTemperatureSwitch, @NonNull TextView LowTemperatureSpinner, @NonNull TextView HighTemperatureTitle,
                                   @NonNull TextView HighTemperatureRangeTitle, @NonNull TextView HighTemperatureSwitch, @NonNull LinearLayout HighTemperatureSpinner,
                                   @NonNull androidx.appcompat.widget.Toolbar home_toolbar, @NonNull TextView LowHumidityTitle, @NonNull TextView LowHumidityRangeTitle,
                                   @NonNull TextView LowHumiditySwitch, @NonNull TextView LowHumiditySeekBar, @NonNull TextView LowHumidityLayout,
                                   @NonNull TextView HighHumidityTitle, @NonNull TextView HighHumidityRangeTitle, @NonNull TextView HighHumiditySwitch,
                                   @NonNull TextView HighHumiditySeekBar, @NonNull ImageView HighHumidityIcon, @NonNull LinearLayout HighHumidityLayout,
                                   @NonNull TextView Reminders, @NonNull LinearLayout ReminderLayout, @NonNull TextView EczemaStatusTitle,
                                   @NonNull ImageView EczemaStatusIcon, @NonNull LinearLayout EczemaStatusLayout, @NonNull TextView CarePlanTitle,
                                   @NonNull LinearLayout CarePlanLayout, @NonNull TextView CarePlanRemindTitle, @NonNull TextView CarePlanSeekBarTitle,
                                   @NonNull TextView DailyReminderTitle, @NonNull TextView DailyReminderSubTitle, @NonNull ProgressBar weather_alerts_progress) {
        // Java requires this call first. ViewDataBinding keeps the binding component and root
        // view, and sizes its tracking of observable local fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        // Java requires each final field to be assigned exactly once before the constructor
        // returns, so no line in this block can be dropped.
        this.airQualityAlertTitle = AirQualityAlertTitle;
        this.airQualityTitle = AirQualityTitle;
        this.airQualitySwitch = AirQualitySwitch;
        // Field and parameter share one name here, so this. is what selects the field. Without it
        // the parameter would be assigned to itself and the final field would stay unassigned,
        // which is a compile error.
        this.AirQualitySeekBar = AirQualitySeekBar;
        this.PollenCountTitle = PollenCountTitle;
        this.PollenCountRangeTitle = PollenCountRangeTitle;
        this.PollenCountSwitch = PollenCountSwitch;
        this.PollenCountLayout = PollenCountLayout;
        this.UvIndexTitle = UvIndexTitle;
        this.uvIndexRangeTitle = UvIndexRangeTitle;
        this.UvIndexSwitch = UvIndexSwitch;
        this.UvIndexSeekBar = UvIndexSeekBar;
        this.UvIndexLayout = UvIndexLayout;
        this.LowTemperatureTitle = LowTemperatureTitle;
        this.LowTemperatureRangeTitle = LowTemperatureRangeTitle;
        this.lowTemperatureSwitch = LowTemperatureSwitch;
        this.LowTemperatureSpinner = LowTemperatureSpinner;
        this.HighTemperatureTitle = HighTemperatureTitle;
        this.HighTemperatureRangeTitle = HighTemperatureRangeTitle;
        this.HighTemperatureSwitch = HighTemperatureSwitch;
        this.HighTemperatureSpinner = HighTemperatureSpinner;
        // Same shadowing as above: home_toolbar names both the parameter and the field.
        this.home_toolbar = home_toolbar;
        this.LowHumidityTitle = LowHumidityTitle;
        this.LowHumidityRangeTitle = LowHumidityRangeTitle;
        this.LowHumiditySwitch = LowHumiditySwitch;
        this.LowHumiditySeekBar = LowHumiditySeekBar;
        this.LowHumidityLayout = LowHumidityLayout;
        this.HighHumidityTitle = HighHumidityTitle;
        this.HighHumidityRangeTitle = HighHumidityRangeTitle;
        this.HighHumiditySwitch = HighHumiditySwitch;
        this.HighHumiditySeekBar = HighHumiditySeekBar;
        this.HighHumidityIcon = HighHumidityIcon;
        this.highHumidityLayout = HighHumidityLayout;
        this.Reminders = Reminders;
        this.ReminderLayout = ReminderLayout;
        this.EczemaStatusTitle = EczemaStatusTitle;
        this.EczemaStatusIcon = EczemaStatusIcon;
        // Lowercase field, uppercase parameter: unlike the same-name cases, leaving out this. here
        // would still compile.
        this.eczemaStatusLayout = EczemaStatusLayout;
        this.CarePlanTitle = CarePlanTitle;
        this.CarePlanLayout = CarePlanLayout;
        this.CarePlanRemindTitle = CarePlanRemindTitle;
        this.CarePlanSeekBarTitle = CarePlanSeekBarTitle;
        this.DailyReminderTitle = DailyReminderTitle;
        this.DailyReminderSubTitle = DailyReminderSubTitle;
        this.weather_alerts_progress = weather_alerts_progress;
    }
}
