// Written by hand in the shape of generated view-binding code (layout/list_item_spin.xml).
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
 * Binds one spin list row, an image and a name text under a ConstraintLayout root. The constructor
 * is public, so a binding can also be made from views a caller already holds, without the lookups
 * bind performs.
 */
public final class ListItemSpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinImageView;

  @NonNull
  public final TextView spinNameTextView;

  public ListItemSpinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView spinImageView, @NonNull TextView spinNameTextView) {
    this.rootView = rootView;
    this.spinImageView = spinImageView;
    this.spinNameTextView = spinNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself instead of parent, which bind
    // requires. The optional add needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name, and the first null breaks to the throw with id naming
    // that view.
    missingId: {
      id = R.id.spinImageView;
      ImageView spinImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinImageView == null) {
        break missingId;
      }

      id = R.id.spinNameTextView;
      TextView spinNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemSpinBinding((ConstraintLayout) rootView, spinImageView, spinNameTextView);
    }
    // The resource name of the failed id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
