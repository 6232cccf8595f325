// Written by hand in the shape of generated view-binding code (layout/list_item_shop_product.xml).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds one shop product row: a buy button, price and name texts, and a product image under a
 * ConstraintLayout root. The constructor is private, so bind is the only way to get an instance,
 * and every field is non-null once it returns.
 */
public final class ListItemShopProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final ImageView shopProductImageView;

  private ListItemShopProductBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton, @NonNull TextView priceTextView, @NonNull TextView productNameTextView, @NonNull ImageView shopProductImageView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.priceTextView = priceTextView;
    this.productNameTextView = productNameTextView;
    this.shopProductImageView = shopProductImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root's layout attributes are not applied, so a caller that adds it
    // later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.list_item_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopProductBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view, the break skips to the throw with id left at that view's
    // resource, so its name appears in the message. For example, a layout without the price text
    // reports priceTextView.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.shopProductImageView;
      ImageView shopProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopProductImageView == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a ConstraintLayout.
      return new ListItemShopProductBinding((ConstraintLayout) rootView, buyButton, priceTextView, productNameTextView, shopProductImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
