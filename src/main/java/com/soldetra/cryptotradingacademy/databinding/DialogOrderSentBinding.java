// Generated-style view binding for layout dialog_order_sent.xml (written by hand: view binding is not generated in this build).
package com.soldetra.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldetra.cryptotradingacademy.R;

public final class DialogOrderSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView cryptoValue;

  @NonNull
  public final TextView usdValue;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonOpenPortfolio;

  private DialogOrderSentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView cryptoValue, @NonNull TextView usdValue, @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull Button buttonOk, @NonNull Button buttonOpenPortfolio) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.cryptoValue = cryptoValue;
    this.usdValue = usdValue;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.buttonOk = buttonOk;
    this.buttonOpenPortfolio = buttonOpenPortfolio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cryptoValue;
      TextView cryptoValue = ViewBindings.findChildViewById(rootView, id);
      if (cryptoValue == null) {
        break missingId;
      }

      id = R.id.usdValue;
      TextView usdValue = ViewBindings.findChildViewById(rootView, id);
      if (usdValue == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.buttonOpenPortfolio;
      Button buttonOpenPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenPortfolio == null) {
        break missingId;
      }

      return new DialogOrderSentBinding((LinearLayout) rootView, image, title, cryptoValue, usdValue, subtitle1, subtitle2, buttonOk, buttonOpenPortfolio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
