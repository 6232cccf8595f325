// Generated-style view binding for layout dialog_order_sent.xml (written by hand: view binding is not generated in this build).
package com.soldetra.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.soldetra.cryptotradingacademy.R;

/** The order-sent dialog (OrderSentDialogFragment). */
public final class DialogOrderSentBinding implements ViewBinding {
  /**
   * Every field is assigned once, in the constructor, from the inflated root.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView image;
  @NonNull public final TextView title;
  @NonNull public final TextView cryptoValue;
  @NonNull public final TextView usdValue;
  @NonNull public final TextView subtitle1;
  @NonNull public final TextView subtitle2;
  @NonNull public final Button buttonOk;
  @NonNull public final Button buttonOpenPortfolio;

  /**
   * Each view is found with findViewById over the root and its descendants. An id the layout lacks
   * leaves its field null with no exception here, so the problem appears only where that field is
   * used.
   */
  private DialogOrderSentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.image = rootView.findViewById(R.id.image);
    this.title = rootView.findViewById(R.id.title);
    this.cryptoValue = rootView.findViewById(R.id.cryptoValue);
    this.usdValue = rootView.findViewById(R.id.usdValue);
    this.subtitle1 = rootView.findViewById(R.id.subtitle1);
    this.subtitle2 = rootView.findViewById(R.id.subtitle2);
    this.buttonOk = rootView.findViewById(R.id.buttonOk);
    this.buttonOpenPortfolio = rootView.findViewById(R.id.buttonOpenPortfolio);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the one factory, so every binding wraps a freshly inflated dialog_order_sent layout.
   * attachToRoot false makes inflate return the layout's root; attachToParent true then needs a
   * non-null parent for addView.
   */
  @NonNull
  public static DialogOrderSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new DialogOrderSentBinding((LinearLayout) root);
  }
}
