// Generated-style view binding for layout dialog_new_achievement.xml (written by hand: view binding is not generated in this build).
package viewbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.soldetra.cryptotradingacademy.R;

/** The new-achievement dialog (NewAchievementDialogFragment). */
public final class NewAchievementBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView achievementName;
  @NonNull public final TextView achievementReward;
  @NonNull public final Button takeBonusButton;

  /**
   * Looks each of the three views up once, when the binding is built; the fields keep those same
   * views afterwards.
   */
  private NewAchievementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.achievementName = rootView.findViewById(R.id.achievementName);
    this.achievementReward = rootView.findViewById(R.id.achievementReward);
    this.takeBonusButton = rootView.findViewById(R.id.takeBonusButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only way to get this binding, since the constructor is private. The layout is
   * inflated unattached so that root is the layout's own LinearLayout, which is then added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static NewAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new NewAchievementBinding((LinearLayout) root);
  }
}
