// Generated-style view binding for layout fragment_tourney_market.xml (written by hand: view binding is not generated in this build).
package app.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the root of fragment_tourney_market and its market list, which bind exposes as content;
 * the root must be a FrameLayout.
 */
public final class LetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The tournament market list (marketRecyclerView).
   */
  @NonNull
  public final RecyclerView content;

  public LetterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout's own root; it is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tourney_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be named by its resource name in the exception.
    int id = R.id.marketRecyclerView;
    RecyclerView marketRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (marketRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new LetterBinding((FrameLayout) rootView, marketRecyclerView);
  }
}
