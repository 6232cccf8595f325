// Generated-style view binding for layout staking_deposit_collect_dialog_fragment.xml (written by hand: view binding is not generated in this build).
package viewbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the collect button, the watch button and the progress bar of the staking deposit collect
 * dialog's layout, under its LinearLayout root. The public constructor takes views already found,
 * while the static methods find them, and bind refuses a layout that lacks any of them.
 */
public final class StakingDepositCollectDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCollect;

  @NonNull
  public final Button buttonWatch;

  @NonNull
  public final ProgressBar progressView;

  public StakingDepositCollectDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCollect,
      @NonNull Button buttonWatch,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.buttonCollect = buttonCollect;
    this.buttonWatch = buttonWatch;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingDepositCollectDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingDepositCollectDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its own root; addView below
    // attaches it when asked, and bind gets that root either way.
    View root = inflater.inflate(R.layout.staking_deposit_collect_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakingDepositCollectDialogFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // id holds the id of the current lookup, so breaking out at the first null view leaves id
    // pointing at exactly that view, and no later lookups run.
    missingId: {
      id = R.id.buttonCollect;
      Button buttonCollect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollect == null) {
        break missingId;
      }

      id = R.id.buttonWatch;
      Button buttonWatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatch == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout, which the layout must use as
      // its root.
      return new StakingDepositCollectDialogFragmentBinding((LinearLayout) rootView, buttonCollect, buttonWatch, progressView);
    }
    // getResourceName gives the id's full resource name, so the NullPointerException names the
    // view the layout lacks, for example one ending in id/buttonWatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
