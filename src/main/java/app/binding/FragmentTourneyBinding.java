// Generated-style view binding for layout fragment_navigation_tourney.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds fragment_navigation_tourney with fourteen child views, each a public field required by
 * bind, so a binding from this class never holds a null view.
 */
public final class FragmentTourneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are final and set once in the constructor; they keep the views found at bind time, so a
   * re-inflated layout needs a new binding.
   */
  @NonNull
  public final FragmentContainerView bannerContainerView;

  @NonNull
  public final TextView freeBalanceTextView;

  @NonNull
  public final TextView investedBalanceTextView;

  @NonNull
  public final TextView membersCountTextView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final NestedScrollView realScreenView;

  @NonNull
  public final TextView startBalanceTextView;

  @NonNull
  public final Button startTradeButton;

  @NonNull
  public final Button topButton;

  @NonNull
  public final TextView tourneyTimerTextView;

  @NonNull
  public final LinearLayout tourneyWelcomeView;

  @NonNull
  public final Button watchAdToPlayButton;

  @NonNull
  public final FragmentContainerView welcomeBannerContainerView;

  @NonNull
  public final RecyclerView winnersRecyclerView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the arguments follow the same order as the fields.
   */
  private FragmentTourneyBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView bannerContainerView, @NonNull TextView freeBalanceTextView, @NonNull TextView investedBalanceTextView, @NonNull TextView membersCountTextView, @NonNull ProgressBar progressIndicator, @NonNull NestedScrollView realScreenView, @NonNull TextView startBalanceTextView, @NonNull Button startTradeButton, @NonNull Button topButton, @NonNull TextView tourneyTimerTextView, @NonNull LinearLayout tourneyWelcomeView, @NonNull Button watchAdToPlayButton, @NonNull FragmentContainerView welcomeBannerContainerView, @NonNull RecyclerView winnersRecyclerView) {
    this.rootView = rootView;
    this.bannerContainerView = bannerContainerView;
    this.freeBalanceTextView = freeBalanceTextView;
    this.investedBalanceTextView = investedBalanceTextView;
    this.membersCountTextView = membersCountTextView;
    this.progressIndicator = progressIndicator;
    this.realScreenView = realScreenView;
    this.startBalanceTextView = startBalanceTextView;
    this.startTradeButton = startTradeButton;
    this.topButton = topButton;
    this.tourneyTimerTextView = tourneyTimerTextView;
    this.tourneyWelcomeView = tourneyWelcomeView;
    this.watchAdToPlayButton = watchAdToPlayButton;
    this.welcomeBannerContainerView = welcomeBannerContainerView;
    this.winnersRecyclerView = winnersRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the binding was created from; after inflate(inflater), that root has
    // no parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static FragmentTourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns this layout's root rather than parent, and takes
    // only layout parameters from parent.
    View root = inflater.inflate(R.layout.fragment_navigation_tourney, parent, false);
    // When attaching is requested, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourneyBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id left on
    // the view that was missing.
    missingId: {
      // Lookups go in field order, bannerContainerView first; if it and tourneyTimerTextView are
      // both absent, only bannerContainerView is named.
      id = R.id.bannerContainerView;
      FragmentContainerView bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      id = R.id.freeBalanceTextView;
      TextView freeBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeBalanceTextView == null) {
        break missingId;
      }

      id = R.id.investedBalanceTextView;
      TextView investedBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (investedBalanceTextView == null) {
        break missingId;
      }

      id = R.id.membersCountTextView;
      TextView membersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersCountTextView == null) {
        break missingId;
      }

      // The generic lookup is assigned to a ProgressBar variable, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.realScreenView;
      NestedScrollView realScreenView = ViewBindings.findChildViewById(rootView, id);
      if (realScreenView == null) {
        break missingId;
      }

      id = R.id.startBalanceTextView;
      TextView startBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (startBalanceTextView == null) {
        break missingId;
      }

      id = R.id.startTradeButton;
      Button startTradeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTradeButton == null) {
        break missingId;
      }

      id = R.id.topButton;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.tourneyTimerTextView;
      TextView tourneyTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourneyTimerTextView == null) {
        break missingId;
      }

      id = R.id.tourneyWelcomeView;
      LinearLayout tourneyWelcomeView = ViewBindings.findChildViewById(rootView, id);
      if (tourneyWelcomeView == null) {
        break missingId;
      }

      id = R.id.watchAdToPlayButton;
      Button watchAdToPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdToPlayButton == null) {
        break missingId;
      }

      // welcomeBannerContainerView and bannerContainerView are separate ids; both must be present,
      // and each is stored in its own field.
      id = R.id.welcomeBannerContainerView;
      FragmentContainerView welcomeBannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBannerContainerView == null) {
        break missingId;
      }

      // This is the last lookup, so a break here means the thirteen views before it were all
      // found.
      id = R.id.winnersRecyclerView;
      RecyclerView winnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (winnersRecyclerView == null) {
        break missingId;
      }

      // All fourteen were found; the root is cast to FrameLayout, which throws ClassCastException
      // if the layout root is a different type.
      return new FragmentTourneyBinding((FrameLayout) rootView, bannerContainerView, freeBalanceTextView, investedBalanceTextView, membersCountTextView, progressIndicator, realScreenView, startBalanceTextView, startTradeButton, topButton, tourneyTimerTextView, tourneyWelcomeView, watchAdToPlayButton, welcomeBannerContainerView, winnersRecyclerView);
    }
    // getResourceName runs only on this failure path and maps id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If winnersRecyclerView is the only view missing from the inflated layout, callers get a
    // NullPointerException that names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
