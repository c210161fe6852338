/*
 * Holds final, typed references to a language selection screen: a toolbar with a back button, a
 * label, a radio group with two radio buttons and the root ConstraintLayout. The constructor
 * passes the binding component, the root view and the local field count to ViewDataBinding and
 * stores each view. LanguageBinding supplies the views in parameter order.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final Toolbar homeToolbar;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final RadioButton radioButtonEn;
    @NonNull
    public final RadioButton radioButtonEs;
    @NonNull
    public final RadioGroup radioGroupLanguage;
    /**
     * This public field is separate from the View passed as _root to ViewDataBinding;
     * LanguageBinding fills it from slot 0 of its mapped array.
     */
    @NonNull
    public final ConstraintLayout root;

    protected LanguageBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout backButton, final Toolbar homeToolbar, final LinearLayout languageLayout, final TextView languageText, final RadioButton radioButtonEn, final RadioButton radioButtonEs, final RadioGroup radioGroupLanguage, final ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.homeToolbar = homeToolbar;
        this.languageLayout = languageLayout;
        this.languageText = languageText;
        this.radioButtonEn = radioButtonEn;
        this.radioButtonEs = radioButtonEs;
        this.radioGroupLanguage = radioGroupLanguage;
        this.root = root;
    }
}
