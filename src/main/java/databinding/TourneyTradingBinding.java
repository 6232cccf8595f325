// Generated-style view binding for layout fragment_tourney_trading.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds fragment_tourney_trading's root and ten views: a chart WebView, buy and sell buttons,
 * three position and volume texts, a pro chart button, a video bonus button, and two banner
 * containers of different classes.
 */
public final class TourneyTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final WebView chartWebView;

  @NonNull
  public final TextView fullVolumeTextView;

  @NonNull
  public final Button goToProChartButton;

  @NonNull
  public final FragmentContainerView largeBannerContainerView;

  @NonNull
  public final TextView positionChangeTextView;

  @NonNull
  public final TextView positionUsdVolumeTextView;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final FrameLayout standardBannerContainerView;

  @NonNull
  public final Button videoBonusButton;

  /**
   * Built only by bind. Four Buttons and three TextViews share types among the parameters, so the
   * argument order in bind must keep to this order, or views would be swapped without any error.
   */
  private TourneyTradingBinding(@NonNull LinearLayout rootView, @NonNull Button buyButton, @NonNull WebView chartWebView, @NonNull TextView fullVolumeTextView, @NonNull Button goToProChartButton, @NonNull FragmentContainerView largeBannerContainerView, @NonNull TextView positionChangeTextView, @NonNull TextView positionUsdVolumeTextView, @NonNull Button sellButton, @NonNull FrameLayout standardBannerContainerView, @NonNull Button videoBonusButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.chartWebView = chartWebView;
    this.fullVolumeTextView = fullVolumeTextView;
    this.goToProChartButton = goToProChartButton;
    this.largeBannerContainerView = largeBannerContainerView;
    this.positionChangeTextView = positionChangeTextView;
    this.positionUsdVolumeTextView = positionUsdVolumeTextView;
    this.sellButton = sellButton;
    this.standardBannerContainerView = standardBannerContainerView;
    this.videoBonusButton = videoBonusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the inflated root's own layout_ attributes are dropped for lack
   * of a container.
   */
  @NonNull
  public static TourneyTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourneyTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout params; addView attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tourney_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourneyTradingBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Ten lookups in field order. The first miss breaks out with id still set, so a missing
    // sellButton, for example, leaves standardBannerContainerView and videoBonusButton unchecked.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.chartWebView;
      // findChildViewById walks only beneath rootView, so the root's own id never matches any of
      // these lookups.
      WebView chartWebView = ViewBindings.findChildViewById(rootView, id);
      if (chartWebView == null) {
        break missingId;
      }

      id = R.id.fullVolumeTextView;
      TextView fullVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullVolumeTextView == null) {
        break missingId;
      }

      id = R.id.goToProChartButton;
      Button goToProChartButton = ViewBindings.findChildViewById(rootView, id);
      if (goToProChartButton == null) {
        break missingId;
      }

      id = R.id.largeBannerContainerView;
      // The large banner slot is a FragmentContainerView, while the standard one below is a plain
      // FrameLayout. Each declared type must match its layout element, or the unchecked result
      // throws ClassCastException on assignment.
      FragmentContainerView largeBannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (largeBannerContainerView == null) {
        break missingId;
      }

      id = R.id.positionChangeTextView;
      TextView positionChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionChangeTextView == null) {
        break missingId;
      }

      id = R.id.positionUsdVolumeTextView;
      TextView positionUsdVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionUsdVolumeTextView == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.standardBannerContainerView;
      // Typed as FrameLayout, so the element may be a FrameLayout or any subclass of it. A
      // FragmentContainerView, which extends FrameLayout, would also pass this lookup.
      FrameLayout standardBannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (standardBannerContainerView == null) {
        break missingId;
      }

      id = R.id.videoBonusButton;
      Button videoBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (videoBonusButton == null) {
        break missingId;
      }

      // Only reached with all ten views found. The cast requires the layout's root element to be a
      // LinearLayout.
      return new TourneyTradingBinding((LinearLayout) rootView, buyButton, chartWebView, fullVolumeTextView, goToProChartButton, largeBannerContainerView, positionChangeTextView, positionUsdVolumeTextView, sellButton, standardBannerContainerView, videoBonusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. "Missing required view with ID:
    // <package>:id/chartWebView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
