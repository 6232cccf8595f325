// Written by hand in the shape of generated view-binding code (layout/list_item_history_trade.xml).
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
 * Binds the trade history row: a ConstraintLayout root with action and coin images plus time,
 * price and two volume text views.
 */
public final class ListItemHistoryTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView tradePriceTextView;

  @NonNull
  public final TextView volumeCryptoTextView;

  @NonNull
  public final TextView volumeUsdTextView;

  /**
   * Private; bind calls it once all six children are found, passing them in lookup order.
   */
  private ListItemHistoryTradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionImageView, @NonNull ImageView coinImageView, @NonNull TextView timeTextView, @NonNull TextView tradePriceTextView, @NonNull TextView volumeCryptoTextView, @NonNull TextView volumeUsdTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.coinImageView = coinImageView;
    this.timeTextView = timeTextView;
    this.tradePriceTextView = tradePriceTextView;
    this.volumeCryptoTextView = volumeCryptoTextView;
    this.volumeUsdTextView = volumeUsdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but unattached; attachToParent true adds the view
    // after the fact and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_history_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryTradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action image, coin image, time, price, crypto volume, USD volume; the first that
    // returns null ends the block and decides the reported id.
    missingId: {
      id = R.id.actionImageView;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      // coinImageView is the second image lookup; if actionImageView were missing, this one would
      // not run and the message would name the action image.
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tradePriceTextView;
      TextView tradePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceTextView == null) {
        break missingId;
      }

      id = R.id.volumeCryptoTextView;
      TextView volumeCryptoTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeCryptoTextView == null) {
        break missingId;
      }

      // Last lookup; reaching it means the five earlier views exist in the layout.
      id = R.id.volumeUsdTextView;
      TextView volumeUsdTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeUsdTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even though every child was found.
      return new ListItemHistoryTradeBinding((ConstraintLayout) rootView, actionImageView, coinImageView, timeTextView, tradePriceTextView, volumeCryptoTextView, volumeUsdTextView);
    }
    // id holds the id whose lookup failed, and its resource name is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
