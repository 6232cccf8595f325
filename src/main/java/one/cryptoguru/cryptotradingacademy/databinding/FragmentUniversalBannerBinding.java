// Generated-style view binding for layout fragment_universal_banner.xml (written by hand: view binding is not generated in this build).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the banner layout's root FrameLayout and six views found in it; adContainer is not looked
 * up separately but is the root object itself, so both fields refer to one view.
 */
public final class FragmentUniversalBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adPictureImageView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores each argument as given, without null checks; the public constructor and bind both end
   * up here.
   */
  private FragmentUniversalBannerBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout adContainer,
      @NonNull ImageView adPictureImageView, @NonNull TextView bodyTextView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.adPictureImageView = adPictureImageView;
    this.bodyTextView = bodyTextView;
    this.nativeAdView = nativeAdView;
    this.titleTextView = titleTextView;
  }

  /**
   * The binding the banner fragment builds from the views it looked up itself; variant is the
   * number the merged binding constructor carried (this layout has one variant). The root is the
   * ad container.
   */
  public FragmentUniversalBannerBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView adPictureImageView,
      @NonNull TextView bodyTextView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView titleTextView, int variant) {
    // rootView fills both the root slot and the adContainer slot, so getRoot() and adContainer
    // return the same object; the variant value is not stored anywhere.
    this(rootView, actionButton, rootView, adPictureImageView, bodyTextView, nativeAdView,
        titleTextView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view to it; adding is done in the next step, and only on request.
    View root = inflater.inflate(R.layout.fragment_universal_banner, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversalBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is set before its lookup, so a break leaves the missing view's id in place; lookups
    // run in a fixed order, so if bodyTextView and titleTextView were both absent, the message
    // would name bodyTextView.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root cast to FrameLayout, so a root of any
      // other type throws ClassCastException.
      FrameLayout adContainer = (FrameLayout) rootView;

      id = R.id.adPictureImageView;
      ImageView adPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (adPictureImageView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentUniversalBannerBinding((FrameLayout) rootView, actionButton, adContainer,
          adPictureImageView, bodyTextView, nativeAdView, titleTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
