// Written by hand in the shape of generated view-binding code (layout/list_item_coin.xml).
package app.binding;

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
 * Binding for one row of the list_item_coin layout, exposing the icon, name, symbol, value and
 * change views of that row.
 */
public final class CoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeTextView;

  @NonNull
  public final ImageView coinIconImageView;

  @NonNull
  public final TextView coinNameTextView;

  @NonNull
  public final TextView coinSymbolTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Private, so instances come only from bind, directly or through inflate; the fields are
   * therefore always views found in one inflated tree.
   */
  private CoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeTextView, @NonNull ImageView coinIconImageView, @NonNull TextView coinNameTextView, @NonNull TextView coinSymbolTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.changeTextView = changeTextView;
    this.coinIconImageView = coinIconImageView;
    this.coinNameTextView = coinNameTextView;
    this.coinSymbolTextView = coinSymbolTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a row with no parent; when a parent is available, the three-argument form lets the
   * row receive layout params from it.
   */
  @NonNull
  public static CoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params.
    View root = inflater.inflate(R.layout.list_item_coin, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the five row views in alphabetical order of their names and returns the binding, or
   * throws NullPointerException naming the first one absent.
   */
  @NonNull
  public static CoinBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly which view
    // was missing.
    int id;
    // Every check exits through break on null; only when all five succeed does control reach the
    // return inside the block.
    missingId: {
      id = R.id.changeTextView;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.coinIconImageView;
      ImageView coinIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinIconImageView == null) {
        break missingId;
      }

      id = R.id.coinNameTextView;
      TextView coinNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTextView == null) {
        break missingId;
      }

      id = R.id.coinSymbolTextView;
      TextView coinSymbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbolTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CoinBinding((ConstraintLayout) rootView, changeTextView, coinIconImageView, coinNameTextView, coinSymbolTextView, valueTextView);
    }
    // Example: if coinNameTextView is the only missing view, changeTextView and coinIconImageView
    // are found first, id is then R.id.coinNameTextView, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
