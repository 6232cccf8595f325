// Written by hand in the shape of generated view-binding code (layout/list_item_history.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the history row: a ConstraintLayout root with a barrier, date, description and profit text
 * views, and a trend image.
 */
public final class ListItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper that places other views; it is still a required
   * child, so bind fails when the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView profitTextView;

  @NonNull
  public final ImageView trendImageView;

  /**
   * Public; stores each view as passed, with no checks, so callers building it directly must
   * supply real views.
   */
  public ListItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull TextView dateTextView, @NonNull TextView descriptionTextView, @NonNull TextView profitTextView, @NonNull ImageView trendImageView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.profitTextView = profitTextView;
    this.trendImageView = trendImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with parent for layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrier, date, description, profit, trend; the first one that returns null ends
    // the block and is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.profitTextView;
      TextView profitTextView = ViewBindings.findChildViewById(rootView, id);
      if (profitTextView == null) {
        break missingId;
      }

      id = R.id.trendImageView;
      ImageView trendImageView = ViewBindings.findChildViewById(rootView, id);
      if (trendImageView == null) {
        break missingId;
      }

      // All five children were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for a root of another type.
      return new ListItemHistoryBinding((ConstraintLayout) rootView, barrier, dateTextView, descriptionTextView, profitTextView, trendImageView);
    }
    // id holds the id whose lookup returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
