// Generated-style view binding for layout activity_main.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds activity_main; the field names differ from the ids, with navigationBar coming from
 * bottomNavigationView and pager from view_pager.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navigationBar;

  @NonNull
  public final ViewPager2 pager;

  public MainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView navigationBar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root itself; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // There are two lookups, bottomNavigationView then view_pager; the first one absent is
    // reported and the second is not searched.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new MainBinding((LinearLayout) rootView, navigationBar, pager);
    }
    // The message uses the id's resource name, so a missing pager is reported as view_pager, not
    // pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
