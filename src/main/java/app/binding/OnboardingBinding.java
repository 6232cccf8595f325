// Generated-style view binding for layout activity_onboarding.xml (written by hand: view binding is not generated in this build).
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Gives typed access to the onboarding layout: only the progress bar and the setup button are
 * kept, though bind requires seven views to be present.
 */
public final class OnboardingBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts to that type; a different root type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button setupButton;

  public OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull Button setupButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.setupButton = setupButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment happens through addView so that bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Checks run in the order written; if count_text_view and setupButton were both absent, the
    // exception names count_text_view, because it is looked up first.
    missingId: {
      id = R.id.activeView;
      // activeView, choose_lang, count_desc_text_view, count_text_view and you_can_alw are checked
      // only for presence, and their references are dropped once bind returns.
      LinearLayout activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.choose_lang;
      TextView choose_lang = ViewBindings.findChildViewById(rootView, id);
      if (choose_lang == null) {
        break missingId;
      }

      id = R.id.count_desc_text_view;
      TextView count_desc_text_view = ViewBindings.findChildViewById(rootView, id);
      if (count_desc_text_view == null) {
        break missingId;
      }

      id = R.id.count_text_view;
      TextView count_text_view = ViewBindings.findChildViewById(rootView, id);
      if (count_text_view == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setupButton;
      Button setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      // This last check comes after setupButton, so a layout that has both exposed views still
      // fails to bind if this one is missing.
      id = R.id.you_can_alw;
      TextView you_can_alw = ViewBindings.findChildViewById(rootView, id);
      if (you_can_alw == null) {
        break missingId;
      }

      return new OnboardingBinding((ConstraintLayout) rootView, progressBar, setupButton);
    }
    // id still holds the failed lookup here, since every successful path returned inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
