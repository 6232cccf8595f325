// Written by hand in the shape of generated view-binding code (layout/list_item_available_balance.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the available-balance row: a ConstraintLayout root with a balance text view and a title
 * text view beside it.
 */
public final class ListItemAvailableBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceTitleTextView;

  /**
   * Private; bind builds every instance, after both lookups have returned a view.
   */
  private ListItemAvailableBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceTextView, @NonNull TextView balanceTitleTextView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.balanceTitleTextView = balanceTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailableBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailableBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching; attachToParent true then
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_available_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailableBalanceBinding bind(@NonNull View rootView) {
    int id;
    // balanceTextView is searched first, so if both views are absent the message names
    // balanceTextView rather than the title.
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceTitleTextView;
      TextView balanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the inflated root is of
      // another type.
      return new ListItemAvailableBalanceBinding((ConstraintLayout) rootView, balanceTextView, balanceTitleTextView);
    }
    // id holds the id of the lookup that failed, so its resource name identifies the absent view
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
