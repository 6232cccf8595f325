// Generated-style view binding for layout activity_tourney_pro_trading.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds activity_tourney_pro_trading's root and six of its views, all found by bind. Each inflate
 * ends in bind, so every instance has passed its lookups.
 */
public final class TourneyProTradingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView spreadView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind can build an instance, and only after finding every view. The fields
   * then stay fixed for the binding's life.
   */
  private TourneyProTradingActivityBinding(@NonNull LinearLayout rootView, @NonNull Button buyButton, @NonNull Button sellButton, @NonNull Spinner spinner, @NonNull TextView spreadView, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.sellButton = sellButton;
    this.spinner = spinner;
    this.spreadView = spreadView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params against, so
   * layout_ attributes on the root element are dropped.
   */
  @NonNull
  public static TourneyProTradingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourneyProTradingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for. The parent still supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_tourney_pro_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourneyProTradingActivityBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. If the spinner is absent, both
    // buttons were found, id holds R.id.spinner, and the break jumps straight to the throw.
    missingId: {
      id = R.id.buyButton;
      // findChildViewById searches only beneath rootView, so a root that carries one of these ids
      // does not satisfy the lookup.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spreadView;
      TextView spreadView = ViewBindings.findChildViewById(rootView, id);
      if (spreadView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TourneyProTradingActivityBinding((LinearLayout) rootView, buyButton, sellButton, spinner, spreadView, toolbar, webView);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // <package>:id/spinner, so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
