package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the rate button and the close text view. Fields are final.
 */
public abstract class ReviewBaseBinding extends ViewDataBinding {
  public final Button rateButton;

  public final TextView closeButton;

  protected ReviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button rateButton, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateButton = rateButton;
    this.closeButton = closeButton;
  }
}
