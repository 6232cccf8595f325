// Generated-style view binding for layout activity_closed_deal.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binding for activity_closed_deal whose only public view is the toolbar; the deal detail views
 * are required by bind but are not reachable through this binding.
 */
public final class ClosedDealBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it with that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes just the root and the toolbar; no other view from the layout is retained.
   */
  public ClosedDealBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, no attachment, no parent layout params.
   */
  @NonNull
  public static ClosedDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, so the explicit addView below is the single
    // place the view joins parent.
    View root = inflater.inflate(R.layout.activity_closed_deal, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Verifies fourteen ids under rootView in alphabetical order and throws on the first absent one;
   * a successful bind therefore shows the whole detail layout is present even though only the
   * toolbar is kept.
   */
  @NonNull
  public static ClosedDealBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Breaking out leaves id on the missing view; normal completion of the block always returns,
    // so the code after it runs only on a failure.
    missingId: {
      // Each lookup also fixes the expected type; a view with this id of another type makes the
      // assignment throw ClassCastException rather than reach the null check.
      id = R.id.activeView;
      LinearLayout activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeDateTextView;
      TextView closeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeDateTextView == null) {
        break missingId;
      }

      id = R.id.closePriceTextView;
      TextView closePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (closePriceTextView == null) {
        break missingId;
      }

      id = R.id.coinNameTextView;
      TextView coinNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTextView == null) {
        break missingId;
      }

      id = R.id.coinPriceTextView;
      TextView coinPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinPriceTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dealCoinImageView;
      ImageView dealCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealCoinImageView == null) {
        break missingId;
      }

      id = R.id.feeTextView;
      TextView feeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeTextView == null) {
        break missingId;
      }

      id = R.id.openDateTextView;
      TextView openDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (openDateTextView == null) {
        break missingId;
      }

      id = R.id.openPriceTextView;
      TextView openPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (openPriceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // volumeTextView is checked after toolbar, so a layout missing both reports toolbar.
      id = R.id.volumeTextView;
      TextView volumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeTextView == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; the thirteen other located views are discarded
      // here.
      return new ClosedDealBinding((ConstraintLayout) rootView, toolbar);
    }
    // Example: a layout lacking feeTextView and volumeTextView fails at the ninth check, so the
    // message names feeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
