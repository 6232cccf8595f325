// Written by hand in the shape of generated view-binding code (layout/dialog_history_trade.xml).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import com.soldetra.cryptotradingacademy.R;

/**
 * Holds the root and seven views of the trade history dialog. The constructor is private, so
 * instances come only from inflate or bind, which checks every view first.
 */
public final class DialogHistoryTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final ImageView dealCoinImageView;

  @NonNull
  public final TextView dealTypeTextView;

  @NonNull
  public final TextView paymentAssetVolumeTextView;

  @NonNull
  public final TextView tradePriceTextView;

  @NonNull
  public final TextView tradeSymbolTextView;

  @NonNull
  public final TextView tradeVolumeTextView;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private DialogHistoryTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTimeTextView, @NonNull ImageView dealCoinImageView, @NonNull TextView dealTypeTextView, @NonNull TextView paymentAssetVolumeTextView, @NonNull TextView tradePriceTextView, @NonNull TextView tradeSymbolTextView, @NonNull TextView tradeVolumeTextView) {
    this.rootView = rootView;
    this.dateTimeTextView = dateTimeTextView;
    this.dealCoinImageView = dealCoinImageView;
    this.dealTypeTextView = dealTypeTextView;
    this.paymentAssetVolumeTextView = paymentAssetVolumeTextView;
    this.tradePriceTextView = tradePriceTextView;
    this.tradeSymbolTextView = tradeSymbolTextView;
    this.tradeVolumeTextView = tradeVolumeTextView;
  }

  /**
   * Returns the LinearLayout passed in at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: the root is inflated unattached, and its layout_ attributes
   * have no parent to apply to.
   */
  @NonNull
  public static DialogHistoryTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so inflation only borrows the parent's layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_history_trade, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven views in field order and stops at the first missing one. If
   * dealTypeTextView and tradeVolumeTextView are both absent, the exception names
   * dealTypeTextView.
   */
  @NonNull
  public static DialogHistoryTradeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a break it still names the view that was
    // not found.
    int id;
    // The block is left only by the return below or by a break, which skips past it to build the
    // exception.
    missingId: {
      id = R.id.dateTimeTextView;
      // The returned view is cast to the local's type, so a view of another class under this id
      // throws ClassCastException.
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.dealCoinImageView;
      ImageView dealCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealCoinImageView == null) {
        break missingId;
      }

      id = R.id.dealTypeTextView;
      TextView dealTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTypeTextView == null) {
        break missingId;
      }

      id = R.id.paymentAssetVolumeTextView;
      TextView paymentAssetVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAssetVolumeTextView == null) {
        break missingId;
      }

      id = R.id.tradePriceTextView;
      TextView tradePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceTextView == null) {
        break missingId;
      }

      id = R.id.tradeSymbolTextView;
      TextView tradeSymbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradeSymbolTextView == null) {
        break missingId;
      }

      id = R.id.tradeVolumeTextView;
      TextView tradeVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradeVolumeTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogHistoryTradeBinding((LinearLayout) rootView, dateTimeTextView, dealCoinImageView, dealTypeTextView, paymentAssetVolumeTextView, tradePriceTextView, tradeSymbolTextView, tradeVolumeTextView);
    }
    // getResourceName gives the full package:type/name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
