// Generated-style view binding for layout fragment_staking_portfolio.xml (written by hand: view binding is not generated in this build).
package portfoliobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the staking portfolio screen: a RecyclerView, an action button, a banner fragment
 * container and a Lottie animation under a FrameLayout root. bind looks up four views and exposes
 * the animation through two fields.
 */
public final class StakingPortfolioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FragmentContainerView fcvBanner;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The collect animation, also under the name the collect dialog uses.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The animation is passed in once and stored in both animation fields.
   */
  public StakingPortfolioBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull Button actionButton,
      @NonNull FragmentContainerView fcvBanner,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.fcvBanner = fcvBanner;
    this.animationView = animationView;
    // Both fields refer to one view object, so playing or hiding through either name changes the
    // same animation.
    this.lottieAnimationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root rather than parent, so bind
    // gets the right view. Attaching is done below only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_staking_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakingPortfolioBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // The checks run recycler, button, banner container, then animation, and the first null breaks
    // out with id naming it. For example, a layout lacking animationView passes three checks, and
    // the message names animationView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fcv_banner;
      FragmentContainerView fcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (fcvBanner == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout, and animationView feeds both animation fields
      // through the constructor.
      return new StakingPortfolioBinding((FrameLayout) rootView, recyclerView, actionButton, fcvBanner, animationView);
    }
    // The id of the failed lookup becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
