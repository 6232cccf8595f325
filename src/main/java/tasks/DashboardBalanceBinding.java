// Generated-style view binding for layout dashboard_balance.xml (written by hand: view binding is not generated in this build).
package tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the six text views of the dashboard balance block along with its LinearLayout root, each
 * looked up once by id. Instances come only from bind, directly or through inflate, because the
 * constructor is private.
 */
public final class DashboardBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView freeNumTextView;

  @NonNull
  public final TextView investedNumTextView;

  @NonNull
  public final TextView primaryValueTextView;

  @NonNull
  public final TextView secondaryValueTextView;

  @NonNull
  public final TextView tertiaryValueTextView;

  private DashboardBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTextView, @NonNull TextView freeNumTextView, @NonNull TextView investedNumTextView, @NonNull TextView primaryValueTextView, @NonNull TextView secondaryValueTextView, @NonNull TextView tertiaryValueTextView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.freeNumTextView = freeNumTextView;
    this.investedNumTextView = investedNumTextView;
    this.primaryValueTextView = primaryValueTextView;
    this.secondaryValueTextView = secondaryValueTextView;
    this.tertiaryValueTextView = tertiaryValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static DashboardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it
    // without adding the view. Adding happens by hand below and throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.dashboard_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. The first one not found leaves id holding its
   * resource id and breaks out of the labelled block, skipping construction. For example, if
   * freeNumTextView is absent after balanceTextView is found, id becomes R.id.freeNumTextView.
   */
  @NonNull
  public static DashboardBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.freeNumTextView;
      TextView freeNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeNumTextView == null) {
        break missingId;
      }

      id = R.id.investedNumTextView;
      TextView investedNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (investedNumTextView == null) {
        break missingId;
      }

      id = R.id.primaryValueTextView;
      TextView primaryValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryValueTextView == null) {
        break missingId;
      }

      id = R.id.secondaryValueTextView;
      TextView secondaryValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValueTextView == null) {
        break missingId;
      }

      id = R.id.tertiaryValueTextView;
      TextView tertiaryValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryValueTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with a ClassCastException even when every id is present.
      return new DashboardBalanceBinding((LinearLayout) rootView, balanceTextView, freeNumTextView, investedNumTextView, primaryValueTextView, secondaryValueTextView, tertiaryValueTextView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:id/name
    // form, so the message ends in, say, id/freeNumTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
