// Generated-style view binding for layout dialog_low_balance.xml (written by hand: view binding is not generated in this build).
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
import androidx.viewbinding.ViewBinding;
import com.soldetra.cryptotradingacademy.R;

/**
 * Wraps the low balance dialog's views and groups some of them into small holder objects. It has
 * only the three-argument inflate, and every view is a plain findViewById result.
 */
public final class DialogLowBalanceBinding implements ViewBinding {
  /** The header row: the saved steps (label) and the "+1" badge. */
  public static final class Header {
    @NonNull public final View badge;
    @NonNull public final TextView label;

    /**
     * The constructor is package-private, so only this binding builds the holders.
     */
    Header(@NonNull View badge, @NonNull TextView label) {
      this.badge = badge;
      this.label = label;
    }
  }

  /** One offer card. */
  public static final class Card {
    @NonNull public final View root;

    Card(@NonNull View root) {
      this.root = root;
    }
  }

  /** A text section of the offer. */
  public static final class Section {
    @NonNull public final View content;

    Section(@NonNull View content) {
      this.content = content;
    }
  }

  @NonNull private final LinearLayout rootView;
  @NonNull public final Header header;
  @NonNull public final Card firstOfferCard;
  @NonNull public final Card secondOfferCard;
  @NonNull public final Card thirdOfferCard;
  @NonNull public final Section bonusSection;
  @NonNull public final Section footer;
  @NonNull public final Button actionButton;
  @NonNull public final ProgressBar progressBar;

  /**
   * Private, so inflate is the only way to get an instance. findViewById searches the whole tree
   * from the root down.
   */
  private DialogLowBalanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The header pairs two ids, badge and label, into one holder.
    this.header = new Header(rootView.findViewById(R.id.badge), rootView.findViewById(R.id.label));
    this.firstOfferCard = new Card(rootView.findViewById(R.id.firstOfferCard));
    this.secondOfferCard = new Card(rootView.findViewById(R.id.secondOfferCard));
    this.thirdOfferCard = new Card(rootView.findViewById(R.id.thirdOfferCard));
    // The section fields use the ids bonusContent and footerContent, which differ from the field
    // names bonusSection and footer.
    this.bonusSection = new Section(rootView.findViewById(R.id.bonusContent));
    this.footer = new Section(rootView.findViewById(R.id.footerContent));
    this.actionButton = rootView.findViewById(R.id.actionButton);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below.
    View root = inflater.inflate(R.layout.dialog_low_balance, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike the bind methods of the other bindings, nothing is looked up before construction, and
    // the root is cast to LinearLayout.
    return new DialogLowBalanceBinding((LinearLayout) root);
  }
}
