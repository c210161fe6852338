package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the review button and the decline text view. Fields are final.
 */
public abstract class ReviewBaseBinding extends ViewDataBinding {
  public final Button reviewButton;

  public final TextView noWayText;

  protected ReviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button reviewButton, TextView noWayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewButton = reviewButton;
    this.noWayText = noWayText;
  }
}
