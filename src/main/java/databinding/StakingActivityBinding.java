// Generated-style view binding for layout activity_staking.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import one.cryptoguru.cryptotradingacademy.R;

public final class StakingActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, so the screen is always set or attached as one tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar, chip group and container are all non-null when built through bind, which throws
   * before construction if one is absent.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ChipGroup categoriesToggleGroup;

  @NonNull
  public final FragmentContainerView stakingContainer;

  /**
   * Public and unchecked; only bind verifies the three views before calling this.
   */
  public StakingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull ChipGroup categoriesToggleGroup,
      @NonNull FragmentContainerView stakingContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.categoriesToggleGroup = categoriesToggleGroup;
    this.stakingContainer = stakingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, giving a detached root suited to setting as
    // screen content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, so bind can
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_staking, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakingActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // Checks run toolbar, categoriesToggleGroup, stakingContainer and stop at the first null, so
    // with both the chip group and the container missing, only categoriesToggleGroup is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.categoriesToggleGroup;
      ChipGroup categoriesToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesToggleGroup == null) {
        break missingId;
      }

      id = R.id.stakingContainer;
      FragmentContainerView stakingContainer = ViewBindings.findChildViewById(rootView, id);
      if (stakingContainer == null) {
        break missingId;
      }

      // ClassCastException here if the inflated root is not a LinearLayout.
      return new StakingActivityBinding((LinearLayout) rootView, toolbar, categoriesToggleGroup, stakingContainer);
    }
    // id is left at the failed lookup, so getResourceName supplies its package:id/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
