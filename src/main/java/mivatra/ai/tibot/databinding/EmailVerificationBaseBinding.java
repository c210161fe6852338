/*
 * Abstract holder for one layout's three buttons, a text view, its root LinearLayout and a
 * SpinKitView. A subclass resolves the views and passes them to the constructor, and the public
 * final fields never change after that.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class EmailVerificationBaseBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button openEmailAppButton;

  public final Button sendEmailButton;

  public final TextView emailIdText;

  public final LinearLayout rootLayout;

  public final SpinKitView signUpLoadingProgress;

  /**
   * Views are taken by position, so a subclass must pass them in exactly this parameter order; the
   * root layout comes fifth.
   */
  protected EmailVerificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button openEmailAppButton, Button sendEmailButton,
      TextView emailIdText, LinearLayout rootLayout, SpinKitView signUpLoadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.openEmailAppButton = openEmailAppButton;
    this.sendEmailButton = sendEmailButton;
    this.emailIdText = emailIdText;
    this.rootLayout = rootLayout;
    this.signUpLoadingProgress = signUpLoadingProgress;
  }
}
