/*
 * Abstract holder for one layout's cancel and proceed buttons and a progress bar, which a subclass
 * resolves and stores once through the constructor.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProceedCancelBaseBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button proceedButton;

  public final ProgressBar deleteProgress;

  /**
   * Order is positional, and the progress bar, kept as deleteProgress, comes third.
   */
  protected ProceedCancelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button proceedButton, ProgressBar deleteProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.proceedButton = proceedButton;
    this.deleteProgress = deleteProgress;
  }
}
