/*
 * Row model of one product card. key() gives the layout resource, which is also the row type, and
 * the product id is the row id. equals compares all five fields and hashCode mixes the same
 * fields, so equal items hash alike. Every string field must be non-null, because both methods
 * call methods on it.
 */
package app.ui.adapters;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

/**
 * One shop product card: the id the buy request names, the texts and image shown, and whether
 * the user already owns it.
 */
public final class ShopItem implements ListItem {
    public final String id;
    public final String description;
    public final String imageUrl;
    public final String price;
    public final boolean isPurchased;

    public ShopItem(String id, String description, String imageUrl, String price, boolean isPurchased) {
        this.id = id;
        this.description = description;
        this.imageUrl = imageUrl;
        this.price = price;
        this.isPurchased = isPurchased;
    }

    public static int key() {
        return R.layout.list_item_shop_product;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getType() {
        return key();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShopItem)) {
            return false;
        }
        ShopItem other = (ShopItem) o;
        return this.id.equals(other.id) && this.description.equals(other.description) && this.imageUrl.equals(other.imageUrl)
                && this.price.equals(other.price) && this.isPurchased == other.isPurchased;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier mix: with field hashes a, b, c, d and e, the result is
        // (((a·31+b)·31+c)·31+d)·31+e, and int overflow wraps silently.
        int result = this.id.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.price.hashCode();
        return result * 31 + Boolean.hashCode(this.isPurchased);
    }
}
