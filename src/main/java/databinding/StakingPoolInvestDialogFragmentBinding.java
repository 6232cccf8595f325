// Generated-style view binding for layout staking_pool_invest_dialog_fragment.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;
import one.cryptoguru.cryptotradingacademy.R;

public final class StakingPoolInvestDialogFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot only, so a dialog uses the whole tree as its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six public views are non-null when built through bind, which throws before construction if
   * any is absent.
   */
  @NonNull
  public final TextView textViewInvestAmountLabel;

  /**
   * The amount field's type is the app's CurrencyEditText, so the view under this id must be that
   * class or a subclass for the lookup's generic cast to hold.
   */
  @NonNull
  public final CurrencyEditText editTextInvestAmount;

  @NonNull
  public final TextView textViewInfoLabel;

  @NonNull
  public final Button buttonWithoutProtection;

  @NonNull
  public final Button buttonInvestWithProtection;

  /**
   * Part of the same checked set, so a layout without this progress bar fails bind like any other
   * required view.
   */
  @NonNull
  public final ProgressBar progressView;

  /**
   * Public and unchecked; the two TextViews and the two Buttons share types, so argument order
   * here is the only thing that pairs each with its field.
   */
  public StakingPoolInvestDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewInvestAmountLabel,
      @NonNull CurrencyEditText editTextInvestAmount,
      @NonNull TextView textViewInfoLabel,
      @NonNull Button buttonWithoutProtection,
      @NonNull Button buttonInvestWithProtection,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.textViewInvestAmountLabel = textViewInvestAmountLabel;
    this.editTextInvestAmount = editTextInvestAmount;
    this.textViewInfoLabel = textViewInfoLabel;
    this.buttonWithoutProtection = buttonWithoutProtection;
    this.buttonInvestWithProtection = buttonInvestWithProtection;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingPoolInvestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach, returning a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingPoolInvestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate hands back the layout root instead of the parent, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.staking_pool_invest_dialog_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakingPoolInvestDialogFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // Six lookups run in field order and the first null breaks to the throw; if only progressView
    // is absent, five lookups succeed and the message names progressView.
    missingId: {
      id = R.id.textViewInvestAmountLabel;
      TextView textViewInvestAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvestAmountLabel == null) {
        break missingId;
      }

      id = R.id.editTextInvestAmount;
      CurrencyEditText editTextInvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvestAmount == null) {
        break missingId;
      }

      id = R.id.textViewInfoLabel;
      TextView textViewInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoLabel == null) {
        break missingId;
      }

      // Both buttons are required; a layout that drops either one fails bind at its lookup, before
      // the later views are checked.
      id = R.id.buttonWithoutProtection;
      Button buttonWithoutProtection = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithoutProtection == null) {
        break missingId;
      }

      id = R.id.buttonInvestWithProtection;
      Button buttonInvestWithProtection = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvestWithProtection == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // ClassCastException here if the inflated root is not a LinearLayout.
      return new StakingPoolInvestDialogFragmentBinding((LinearLayout) rootView, textViewInvestAmountLabel, editTextInvestAmount, textViewInfoLabel, buttonWithoutProtection, buttonInvestWithProtection, progressView);
    }
    // id is left at the failed lookup, so getResourceName gives its package:id/entry name, as in
    // "Missing required view with ID: <package>:id/editTextInvestAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
