// Generated-style view binding for layout dashboard_bonus.xml (written by hand: view binding is not generated in this build).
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
 * Binds the dashboard bonus block, a LinearLayout root with a single text view. DashboardBinding
 * creates it through bind when it resolves its bonusItem include.
 */
public final class DashboardBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusTextView;

  private DashboardBonusBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusTextView) {
    this.rootView = rootView;
    this.bonusTextView = bonusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. The view is added by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view, the labelled block has a single exit. If bonusTextView is absent, the
   * message ends in id/bonusTextView. Otherwise the root is cast to LinearLayout, which throws for
   * any other root type.
   */
  @NonNull
  public static DashboardBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      return new DashboardBonusBinding((LinearLayout) rootView, bonusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
