// Generated-style view binding for layout list_item_faq_section.xml (written by hand: view binding is not generated in this build).
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * A layout whose root is a single RecyclerView (the FAQ section row). variant is the merged
 * binding's kind (13 for the FAQ section).
 */
public final class SingleViewListBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView questionsListView;

  public SingleViewListBinding(int variant, @NonNull RecyclerView rootView,
      @NonNull RecyclerView questionsListView) {
    this.variant = variant;
    this.rootView = rootView;
    this.questionsListView = questionsListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_faq_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleViewListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView questionsListView = (RecyclerView) rootView;
    return new SingleViewListBinding(13, questionsListView, questionsListView);
  }
}
