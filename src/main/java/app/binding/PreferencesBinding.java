// Generated-style view binding for layout activity_preferences.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Exposes seventeen views of the preferences screen; bind also requires appBarLayout and
 * bannerContainerView, which no field keeps, so nineteen lookups must succeed before a binding
 * exists.
 */
public final class PreferencesBinding implements ViewBinding {
  /**
   * The root is a LinearLayout through the cast in bind; contentView below is a separate
   * ConstraintLayout found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The row fields are typed as LinearLayout, so bind throws ClassCastException if the layout
   * gives any of these ids to a view of another type.
   */
  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final LinearLayout languageView;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  /**
   * A required field like the others: bind fails if the layout has no progressBar, whatever its
   * visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final LinearLayout rateView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView versionText;

  /**
   * Seventeen view parameters follow the root; their order must match the return in bind, which
   * leaves out appBarLayout and bannerContainerView.
   */
  public PreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersion,
      @NonNull ConstraintLayout contentView,
      @NonNull LinearLayout deleteAccountLayout,
      @NonNull LinearLayout faqLayout,
      @NonNull TextView languageValue,
      @NonNull LinearLayout languageView,
      @NonNull LinearLayout logoutLayout,
      @NonNull LinearLayout privacyLayout,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout promoCodeLayout,
      @NonNull LinearLayout rateView,
      @NonNull Button signInButton,
      @NonNull Button signUpButton,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView userLevel,
      @NonNull TextView usernameText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.contentView = contentView;
    this.deleteAccountLayout = deleteAccountLayout;
    this.faqLayout = faqLayout;
    this.languageValue = languageValue;
    this.languageView = languageView;
    this.logoutLayout = logoutLayout;
    this.privacyLayout = privacyLayout;
    this.progressBar = progressBar;
    this.promoCodeLayout = promoCodeLayout;
    this.rateView = rateView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.toolbar = toolbar;
    this.userLevel = userLevel;
    this.usernameText = usernameText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root the layout's
    // own, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of their ids, from appBarLayout to versionText, and the
    // first missing id in that order is the one reported.
    missingId: {
      id = R.id.appBarLayout;
      // Checked only for presence; the reference is discarded, so callers cannot reach the app bar
      // through this binding.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bannerContainerView;
      // Also checked only for presence and then discarded; a layout without it still fails, even
      // though no field needs it.
      FragmentContainerView bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deleteAccountLayout;
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.languageView;
      LinearLayout languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.rateView;
      LinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // Both the sign-in and the sign-up buttons must exist for bind to succeed; their visibility
      // is not examined here.
      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups pass; the two presence-only views are left out of
      // the constructor call.
      return new PreferencesBinding((LinearLayout) rootView, appVersion, contentView, deleteAccountLayout, faqLayout, languageValue, languageView, logoutLayout, privacyLayout, progressBar, promoCodeLayout, rateView, signInButton, signUpButton, toolbar, userLevel, usernameText, versionText);
    }
    // If appVersion and versionText were both missing, appVersion is named, because it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
