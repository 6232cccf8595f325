// Generated-style view binding for layout dialog_trade_details.xml (written by hand: view binding is not generated in this build).
package com.soldetra.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.soldetra.cryptotradingacademy.R;

/** The details of a closed trade (TradeDetailsDialogFragment). */
public final class DialogTradeDetailsBinding implements ViewBinding {
  /**
   * All fields are filled once, in the constructor, from the root passed to it.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView text0;
  @NonNull public final ImageView image;
  @NonNull public final TextView text1;
  @NonNull public final TextView text2;
  @NonNull public final TextView label2;
  @NonNull public final TextView label3;
  @NonNull public final TextView label4;
  @NonNull public final TextView text3;

  /**
   * findViewById searches the root and its descendants. An id absent from the layout leaves its
   * field null, and nothing throws at this point.
   */
  private DialogTradeDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.text0 = rootView.findViewById(R.id.text0);
    this.image = rootView.findViewById(R.id.image);
    this.text1 = rootView.findViewById(R.id.text1);
    this.text2 = rootView.findViewById(R.id.text2);
    this.label2 = rootView.findViewById(R.id.label2);
    this.label3 = rootView.findViewById(R.id.label3);
    this.label4 = rootView.findViewById(R.id.label4);
    this.text3 = rootView.findViewById(R.id.text3);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate is the only factory, so each binding wraps a new dialog_trade_details layout. The
   * layout's own root is returned because attachToRoot is false, and addView needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static DialogTradeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trade_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DialogTradeDetailsBinding((LinearLayout) root);
  }
}
