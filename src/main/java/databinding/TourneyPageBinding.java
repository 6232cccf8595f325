// Generated-style view binding for layout tourney_page.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.soldetra.cryptotradingacademy.R;

/** The other version's tournament page (FragmentNavigationTourney). */
public final class TourneyPageBinding implements ViewBinding {
  /**
   * The view the layout was inflated into. getRoot hands it out, and every other field is a view
   * found beneath it.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView timeLeftText;
  @NonNull public final TextView userPlaceText;
  @NonNull public final TextView prizesText;
  @NonNull public final Button startButton;
  @NonNull public final Button rewardButton;
  @NonNull public final Button premiumButton;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Each field is found once here, by id, anywhere in the tree under rootView. The references are
   * final, so views swapped into the tree later are not picked up.
   */
  private TourneyPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.progressBar = rootView.findViewById(R.id.tourneyPageProgress);
    this.timeLeftText = rootView.findViewById(R.id.tourneyPageTimeLeft);
    this.userPlaceText = rootView.findViewById(R.id.tourneyPageUserPlace);
    this.prizesText = rootView.findViewById(R.id.tourneyPagePrizes);
    this.startButton = rootView.findViewById(R.id.startButton);
    this.rewardButton = rootView.findViewById(R.id.rewardButton);
    this.premiumButton = rootView.findViewById(R.id.premiumButton);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates tourney_page without attaching, so the inflater can still build layout params from
   * parent. It attaches through addView only when attachToParent is true.
   */
  @NonNull
  public static TourneyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tourney_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout; any other root throws
    // ClassCastException here.
    return new TourneyPageBinding((LinearLayout) root);
  }
}
