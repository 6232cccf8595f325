// Generated-style view binding for layout fragment_staking_pools.xml (written by hand: view binding is not generated in this build).
package poolsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds a screen with a RecyclerView and a FragmentContainerView for a banner under a LinearLayout
 * root. The layout it inflates is fragment_staking_pools.
 */
public final class FragmentNavigationAcademyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FragmentContainerView fcvBanner;

  public FragmentNavigationAcademyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull FragmentContainerView fcvBanner) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.fcvBanner = fcvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, so bind
    // receives the right view. Attaching is done separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_staking_pools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationAcademyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // recyclerView is checked before fcv_banner. The first missing one leaves its id set and is
    // named in the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup uses the resource id fcv_banner, which holds the banner fragment container.
      id = R.id.fcv_banner;
      FragmentContainerView fcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (fcvBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNavigationAcademyBinding((LinearLayout) rootView, recyclerView, fcvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
