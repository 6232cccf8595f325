// Generated-style view binding for layout grid_first_row.xml (written by hand: view binding is not generated in this build).
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the root LinearLayout and six named views: the continue and video-bonus buttons, plus the
 * stop-loss and take-profit CurrencyEditText inputs and TextInputLayouts.
 */
public final class GridFirstRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CurrencyEditText stopLossInput;

  @NonNull
  public final TextInputLayout stopLossTextInputLayout;

  @NonNull
  public final CurrencyEditText takeProfitInput;

  @NonNull
  public final TextInputLayout takeProfitTextInputLayout;

  @NonNull
  public final Button videoBonusButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private GridFirstRowBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton, @NonNull CurrencyEditText stopLossInput, @NonNull TextInputLayout stopLossTextInputLayout, @NonNull CurrencyEditText takeProfitInput, @NonNull TextInputLayout takeProfitTextInputLayout, @NonNull Button videoBonusButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.stopLossInput = stopLossInput;
    this.stopLossTextInputLayout = stopLossTextInputLayout;
    this.takeProfitInput = takeProfitInput;
    this.takeProfitTextInputLayout = takeProfitTextInputLayout;
    this.videoBonusButton = videoBonusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFirstRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFirstRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the root is added to parent only afterwards, and with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.grid_first_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFirstRowBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first missing one leaves the block, so a layout lacking
    // both stopLossInput and videoBonusButton reports stopLossInput; the binding is built only
    // when all six are found.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.stopLossInput;
      CurrencyEditText stopLossInput = ViewBindings.findChildViewById(rootView, id);
      if (stopLossInput == null) {
        break missingId;
      }

      id = R.id.stopLossTextInputLayout;
      TextInputLayout stopLossTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTextInputLayout == null) {
        break missingId;
      }

      id = R.id.takeProfitInput;
      CurrencyEditText takeProfitInput = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitInput == null) {
        break missingId;
      }

      id = R.id.takeProfitTextInputLayout;
      TextInputLayout takeProfitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.videoBonusButton;
      Button videoBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (videoBonusButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new GridFirstRowBinding((LinearLayout) rootView, continueButton, stopLossInput, stopLossTextInputLayout, takeProfitInput, takeProfitTextInputLayout, videoBonusButton);
    }
    // getResourceName gives the full name, for example <package>:id/takeProfitInput, which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)} with attachToParent false, as the
   * sheet's onCreateView calls it.
   */
  @NonNull
  public static GridFirstRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent still supplies the root's layout params, while the caller adds the returned view
    // itself.
    return inflate(inflater, parent, false);
  }
}
