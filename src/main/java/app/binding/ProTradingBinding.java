// Generated-style view binding for layout activity_pro_trading.xml (written by hand: view binding is not generated in this build).
package app.binding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Exposes the chart, the position texts and the buy and sell buttons; appBarLayout, buttonsLayout
 * and positionLayout are required by bind but not kept.
 */
public final class ProTradingBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Only located here; loading and settings of the web view are left to whoever holds the binding.
   */
  @NonNull
  public final WebView chartWebView;

  @NonNull
  public final TextView fullVolumeTextView;

  @NonNull
  public final TextView positionChangeTextView;

  @NonNull
  public final TextView positionUsdVolumeTextView;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes nine views after the root on one line; their order must match the return in bind, where
   * the three presence-only views are omitted.
   */
  public ProTradingBinding(@NonNull LinearLayout rootView, @NonNull Button buyButton, @NonNull FrameLayout chartLayout, @NonNull WebView chartWebView, @NonNull TextView fullVolumeTextView, @NonNull TextView positionChangeTextView, @NonNull TextView positionUsdVolumeTextView, @NonNull Button sellButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.chartLayout = chartLayout;
    this.chartWebView = chartWebView;
    this.fullVolumeTextView = fullVolumeTextView;
    this.positionChangeTextView = positionChangeTextView;
    this.positionUsdVolumeTextView = positionUsdVolumeTextView;
    this.sellButton = sellButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView attaches the root so the value passed to
    // bind is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_pro_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTradingBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // The order here is mostly alphabetical by id, so when several views are missing, the one
    // earliest in this sequence is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // buttonsLayout is checked before buyButton, so a layout missing both reports the
      // container's name.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      // chartLayout and chartWebView are separate required lookups; each must carry its own id,
      // with the type that its assignment casts to.
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chartWebView;
      WebView chartWebView = ViewBindings.findChildViewById(rootView, id);
      if (chartWebView == null) {
        break missingId;
      }

      id = R.id.fullVolumeTextView;
      TextView fullVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullVolumeTextView == null) {
        break missingId;
      }

      id = R.id.positionChangeTextView;
      TextView positionChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionChangeTextView == null) {
        break missingId;
      }

      // positionLayout is checked only for presence, between the change text and the volume text
      // that the fields keep.
      id = R.id.positionLayout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the constructor receives the eight kept
      // views in declared order.
      return new ProTradingBinding((LinearLayout) rootView, buyButton, chartLayout, chartWebView, fullVolumeTextView, positionChangeTextView, positionUsdVolumeTextView, sellButton, toolbar);
    }
    // id still holds the failed lookup, because every successful path returned inside the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
