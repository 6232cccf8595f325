// Generated-style view binding (written by hand: view binding is not generated in this build).
package app.balance;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A binding of a layout with four views below its root, shared by several layouts (variant names
 * the layout; 5 is dialog_notification: banner container, close button, message, title). The
 * fields follow the order of the layout's ids.
 */
public final class BalanceItemBinding implements ViewBinding {
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  public final int variant;

  public BalanceItemBinding(@NonNull View rootLayout, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, @NonNull View fifthView, int variant) {
    this.rootLayout = rootLayout;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
