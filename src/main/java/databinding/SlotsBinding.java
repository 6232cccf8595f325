// Generated-style view binding for layout activity_slots.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import one.cryptoguru.cryptotradingacademy.R;

public final class SlotsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot only, so the whole screen tree is set as content or
   * attached as a unit.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine public views are non-null when built through bind, which throws before construction
   * if any one is absent.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CarouselRecyclerview firstReel;

  @NonNull
  public final CarouselRecyclerview secondReel;

  @NonNull
  public final CarouselRecyclerview thirdReel;

  @NonNull
  public final LottieAnimationView freeReelSpinLoader;

  @NonNull
  public final Button paidReelSpin;

  @NonNull
  public final Button purchaseSpinButton;

  @NonNull
  public final Button halfSpinPurchase;

  @NonNull
  public final Button startBonusAd;

  /**
   * Public and unchecked; the argument order must match the field order, since reels and buttons
   * share a type and a swapped argument would still compile.
   */
  public SlotsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull CarouselRecyclerview firstReel,
      @NonNull CarouselRecyclerview secondReel,
      @NonNull CarouselRecyclerview thirdReel,
      @NonNull LottieAnimationView freeReelSpinLoader,
      @NonNull Button paidReelSpin,
      @NonNull Button purchaseSpinButton,
      @NonNull Button halfSpinPurchase,
      @NonNull Button startBonusAd) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstReel = firstReel;
    this.secondReel = secondReel;
    this.thirdReel = thirdReel;
    this.freeReelSpinLoader = freeReelSpinLoader;
    this.paidReelSpin = paidReelSpin;
    this.purchaseSpinButton = purchaseSpinButton;
    this.halfSpinPurchase = halfSpinPurchase;
    this.startBonusAd = startBonusAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, which suits a screen whose root is set directly
    // as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root rather than the parent, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_slots, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Nine lookups run in order and each null breaks to the throw; if only halfSpinPurchase is
    // absent, seven lookups succeed before the break and the message names halfSpinPurchase.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three reels are looked up by separate ids, so a layout must declare all three for bind
      // to succeed.
      id = R.id.firstReel;
      CarouselRecyclerview firstReel = ViewBindings.findChildViewById(rootView, id);
      if (firstReel == null) {
        break missingId;
      }

      id = R.id.secondReel;
      CarouselRecyclerview secondReel = ViewBindings.findChildViewById(rootView, id);
      if (secondReel == null) {
        break missingId;
      }

      id = R.id.thirdReel;
      CarouselRecyclerview thirdReel = ViewBindings.findChildViewById(rootView, id);
      if (thirdReel == null) {
        break missingId;
      }

      // Typed as LottieAnimationView, so the view under this id must be one or a subclass, since
      // findChildViewById returns it through an unchecked generic cast.
      id = R.id.freeReelSpinLoader;
      LottieAnimationView freeReelSpinLoader = ViewBindings.findChildViewById(rootView, id);
      if (freeReelSpinLoader == null) {
        break missingId;
      }

      id = R.id.paidReelSpin;
      Button paidReelSpin = ViewBindings.findChildViewById(rootView, id);
      if (paidReelSpin == null) {
        break missingId;
      }

      id = R.id.purchaseSpinButton;
      Button purchaseSpinButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSpinButton == null) {
        break missingId;
      }

      id = R.id.halfSpinPurchase;
      Button halfSpinPurchase = ViewBindings.findChildViewById(rootView, id);
      if (halfSpinPurchase == null) {
        break missingId;
      }

      id = R.id.startBonusAd;
      Button startBonusAd = ViewBindings.findChildViewById(rootView, id);
      if (startBonusAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated screen is not a LinearLayout.
      return new SlotsBinding((LinearLayout) rootView, toolbar, firstReel, secondReel, thirdReel, freeReelSpinLoader, paidReelSpin, purchaseSpinButton, halfSpinPurchase, startBonusAd);
    }
    // id holds the failed lookup, so getResourceName gives its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
