// Generated-style view binding for layout dialog_low_balance.xml (written by hand: view binding is not generated in this build).
package databinding;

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
import com.soldetra.cryptotradingacademy.R;

public final class DialogLowBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LowBalanceHeaderBinding header;

  @NonNull
  public final LowBalanceOfferFirstBinding firstOfferCard;

  @NonNull
  public final LowBalanceOfferSecondBinding secondOfferCard;

  @NonNull
  public final LowBalanceOfferThirdBinding thirdOfferCard;

  @NonNull
  public final LowBalanceBonusSectionBinding bonusSection;

  @NonNull
  public final LowBalanceFooterBinding footer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button actionButton;

  private DialogLowBalanceBinding(@NonNull LinearLayout rootView, @NonNull LowBalanceHeaderBinding header, @NonNull LowBalanceOfferFirstBinding firstOfferCard, @NonNull LowBalanceOfferSecondBinding secondOfferCard, @NonNull LowBalanceOfferThirdBinding thirdOfferCard, @NonNull LowBalanceBonusSectionBinding bonusSection, @NonNull LowBalanceFooterBinding footer, @NonNull ProgressBar progressBar, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.header = header;
    this.firstOfferCard = firstOfferCard;
    this.secondOfferCard = secondOfferCard;
    this.thirdOfferCard = thirdOfferCard;
    this.bonusSection = bonusSection;
    this.footer = footer;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_low_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      LowBalanceHeaderBinding header = LowBalanceHeaderBinding.bind(headerView);

      id = R.id.firstOfferCard;
      View firstOfferCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferCardView == null) {
        break missingId;
      }
      LowBalanceOfferFirstBinding firstOfferCard = LowBalanceOfferFirstBinding.bind(firstOfferCardView);

      id = R.id.secondOfferCard;
      View secondOfferCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferCardView == null) {
        break missingId;
      }
      LowBalanceOfferSecondBinding secondOfferCard = LowBalanceOfferSecondBinding.bind(secondOfferCardView);

      id = R.id.thirdOfferCard;
      View thirdOfferCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdOfferCardView == null) {
        break missingId;
      }
      LowBalanceOfferThirdBinding thirdOfferCard = LowBalanceOfferThirdBinding.bind(thirdOfferCardView);

      id = R.id.bonusSection;
      View bonusSectionView = ViewBindings.findChildViewById(rootView, id);
      if (bonusSectionView == null) {
        break missingId;
      }
      LowBalanceBonusSectionBinding bonusSection = LowBalanceBonusSectionBinding.bind(bonusSectionView);

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      LowBalanceFooterBinding footer = LowBalanceFooterBinding.bind(footerView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new DialogLowBalanceBinding((LinearLayout) rootView, header, firstOfferCard, secondOfferCard, thirdOfferCard, bonusSection, footer, progressBar, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
