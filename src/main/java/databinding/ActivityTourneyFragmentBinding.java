// Generated-style view binding for layout activity_tourney.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.AdView;
import com.soldetra.cryptotradingacademy.R;

/**
 * Holds sixteen views of the tourney layout, found once in the private constructor. inflate is the
 * only way to get an instance, and there is no bind for a view that is already inflated.
 */
public final class ActivityTourneyFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final Button topButton;
  /**
   * One of two banner views; welcomeBannerView is the other.
   */
  @NonNull public final AdView bannerView;
  @NonNull public final LinearLayout statusLayout;
  @NonNull public final TextView earnedTextView;
  @NonNull public final TextView remainingTimeText;
  @NonNull public final TextView startTourneyNewStyle;
  @NonNull public final TextView okStartTourney;
  @NonNull public final Button discordButton;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout mainLayout;
  @NonNull public final TextView welcomeTextView;
  @NonNull public final ImageView casinoLogo1;
  @NonNull public final ImageView casinoLogo2;
  @NonNull public final Button watchAdToPlayButton;
  @NonNull public final AdView welcomeBannerView;
  @NonNull public final Button close;

  /**
   * Each field comes from findViewById on the root, which checks the root itself and then the
   * whole tree below it. None of the lookups is checked before it is stored.
   */
  private ActivityTourneyFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.topButton = rootView.findViewById(R.id.topButton);
    this.bannerView = rootView.findViewById(R.id.bannerView);
    this.statusLayout = rootView.findViewById(R.id.statusLayout);
    this.earnedTextView = rootView.findViewById(R.id.earnedTextView);
    this.remainingTimeText = rootView.findViewById(R.id.remainingTimeText);
    this.startTourneyNewStyle = rootView.findViewById(R.id.startTourneyNewStyle);
    this.okStartTourney = rootView.findViewById(R.id.okStartTourney);
    this.discordButton = rootView.findViewById(R.id.discordButton);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.mainLayout = rootView.findViewById(R.id.mainLayout);
    this.welcomeTextView = rootView.findViewById(R.id.welcomeTextView);
    this.casinoLogo1 = rootView.findViewById(R.id.casinoLogo1);
    this.casinoLogo2 = rootView.findViewById(R.id.casinoLogo2);
    this.watchAdToPlayButton = rootView.findViewById(R.id.watchAdToPlayButton);
    this.welcomeBannerView = rootView.findViewById(R.id.welcomeBannerView);
    // The lookups stand alone, so their order has no effect on the result.
    this.close = rootView.findViewById(R.id.close);
  }

  /**
   * Returns the FrameLayout built by inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes get no layout params from a
    // container. The cast needs the layout's top view to be a FrameLayout.
    return new ActivityTourneyFragmentBinding((FrameLayout) inflater.inflate(R.layout.activity_tourney, null, false));
  }
}
