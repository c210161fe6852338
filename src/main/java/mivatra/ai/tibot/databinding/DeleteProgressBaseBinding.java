/*
 * Abstract holder for one layout's two buttons and progress bar; a subclass looks the views up and
 * hands them to the constructor, and the public final fields never change afterwards.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteProgressBaseBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button proceedButton;

  public final ProgressBar deleteProgress;

  /**
   * Arguments are matched by position: cancel first, proceed second, progress bar third.
   */
  protected DeleteProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button proceedButton, ProgressBar deleteProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.proceedButton = proceedButton;
    this.deleteProgress = deleteProgress;
  }
}
