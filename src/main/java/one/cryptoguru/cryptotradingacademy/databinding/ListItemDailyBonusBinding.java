// Written by hand in the shape of generated view-binding code (layout/list_item_daily_bonus.xml).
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
 * Binds the daily bonus item: a ConstraintLayout root with a bonus image, a lock image and a
 * number text view.
 */
public final class ListItemDailyBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bonusImageView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Public, so callers may build a binding from views they found themselves; it stores the
   * arguments without checking them.
   */
  public ListItemDailyBonusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bonusImageView, @NonNull ImageView lockImageView, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.bonusImageView = bonusImageView;
    this.lockImageView = lockImageView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; if attachToParent is true the view is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDailyBonusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bonusImageView, lockImageView, numberTextView; the first one that returns null
    // stops the rest and is the id reported.
    missingId: {
      id = R.id.bonusImageView;
      ImageView bonusImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusImageView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // All three children were found; the root cast to ConstraintLayout throws ClassCastException
      // if the layout's root has another type.
      return new ListItemDailyBonusBinding((ConstraintLayout) rootView, bonusImageView, lockImageView, numberTextView);
    }
    // Turns the failing id into its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
