// Generated-style view binding for layout dialog_information.xml (written by hand: view binding is not generated in this build).
package com.soldetra.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldetra.cryptotradingacademy.R;

/**
 * Holds the information dialog's views: a title, a second text and a button under a LinearLayout
 * root.
 */
public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Button button;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private DialogInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView text2, @NonNull Button button) {
    this.rootView = rootView;
    this.title = title;
    this.text2 = text2;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so inflate returns the dialog's own root, and the parent only
   * supplies layout params; attaching is done by addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order title, text2, button. The first one not found stops the
    // lookups, and its id goes into the NullPointerException. For example, a layout without text2
    // fails naming R.id.text2, and the button is never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogInformationBinding((LinearLayout) rootView, title, text2, button);
    }
    // getResourceName gives the package:type/name form of whichever id was last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
