// Written by hand in the shape of generated view-binding code (layout/list_item_shop_products_by_tag.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds a section of products under one tag: the tag text and a nested RecyclerView for that tag's
 * products, under a LinearLayout root. An instance can be built only through bind.
 */
public final class ListItemShopProductsByTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView tagTextView;

  private ListItemShopProductsByTagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView productsRecyclerView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.productsRecyclerView = productsRecyclerView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopProductsByTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopProductsByTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the section's own root rather than
    // parent, which is what bind needs. Attaching follows separately, and only when asked.
    View root = inflater.inflate(R.layout.list_item_shop_products_by_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopProductsByTagBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked first, then the tag text. Whichever lookup returns null first ends
    // the block and is named in the exception.
    missingId: {
      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. It throws ClassCastException if the root
      // is not a LinearLayout.
      return new ListItemShopProductsByTagBinding((LinearLayout) rootView, productsRecyclerView, tagTextView);
    }
    // The id left from the last lookup identifies the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
