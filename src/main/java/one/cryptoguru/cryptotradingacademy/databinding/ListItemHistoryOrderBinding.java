// Written by hand in the shape of generated view-binding code (layout/list_item_history_order.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds the order history row: a ConstraintLayout root with two image views, for action and
 * status, and five text views for price, type, time and the two volumes.
 */
public final class ListItemHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final TextView orderPriceTextView;

  @NonNull
  public final TextView orderTypeTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView volumeCryptoTextView;

  @NonNull
  public final TextView volumeUsdTextView;

  /**
   * Private, so instances come from bind, which passes the seven children in the same order as its
   * lookups.
   */
  private ListItemHistoryOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionImageView, @NonNull TextView orderPriceTextView, @NonNull TextView orderTypeTextView, @NonNull ImageView statusImageView, @NonNull TextView timeTextView, @NonNull TextView volumeCryptoTextView, @NonNull TextView volumeUsdTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.orderPriceTextView = orderPriceTextView;
    this.orderTypeTextView = orderTypeTextView;
    this.statusImageView = statusImageView;
    this.timeTextView = timeTextView;
    this.volumeCryptoTextView = volumeCryptoTextView;
    this.volumeUsdTextView = volumeUsdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters while the view stays unattached; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryOrderBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from actionImageView to volumeUsdTextView; the first missing one stops the
    // rest, so with both volume views absent the message names volumeCryptoTextView.
    missingId: {
      id = R.id.actionImageView;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.orderPriceTextView;
      TextView orderPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderTypeTextView;
      TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      // statusImageView and actionImageView share the ImageView type, so the ids decide which
      // image goes into which field.
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.volumeCryptoTextView;
      TextView volumeCryptoTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeCryptoTextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means the six earlier views were found.
      id = R.id.volumeUsdTextView;
      TextView volumeUsdTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeUsdTextView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new ListItemHistoryOrderBinding((ConstraintLayout) rootView, actionImageView, orderPriceTextView, orderTypeTextView, statusImageView, timeTextView, volumeCryptoTextView, volumeUsdTextView);
    }
    // Reached only by a break, with id naming the view that was not found; its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
