// Generated-style view binding for layout activity_trader_tiers.xml (written by hand: view binding is not generated in this build).
package activitybindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the root LinearLayout with the toolbar and the tiers RecyclerView; every view is looked up
 * once in bind, so a layout without one of them fails there instead of at first use.
 */
public final class ActivityTraderTiersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvTiers;

  public ActivityTraderTiersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView rvTiers) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvTiers = rvTiers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraderTiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraderTiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params and the view is added by hand; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trader_tiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraderTiersBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // Each failed lookup leaves this block with id still naming that view, so one throw covers
    // both; the toolbar is checked first, so if both are missing the toolbar is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvTiers;
      RecyclerView rvTiers = ViewBindings.findChildViewById(rootView, id);
      if (rvTiers == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTraderTiersBinding((LinearLayout) rootView, toolbar, rvTiers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
