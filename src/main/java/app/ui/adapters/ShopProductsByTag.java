/*
 * Row model of one tag section, whose tag is the row id and whose products feed a nested list.
 * equals and hashCode use the tag and the whole product list, and List equality compares elements
 * in order. So a change to any product's fields, or to their order, makes the section unequal to
 * its earlier version. tag must not be null.
 */
package app.ui.adapters;

import java.util.List;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

/**
 * A tag title with the shop products under it, shown as one row with a nested list.
 */
public final class ShopProductsByTag implements ListItem {
    public final String tag;
    public final List<ShopItem> products;

    public ShopProductsByTag(String tag, List<ShopItem> products) {
        this.tag = tag;
        this.products = products;
    }

    public static int key() {
        return R.layout.list_item_shop_products_by_tag;
    }

    @Override
    public String getId() {
        return this.tag;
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
        if (!(o instanceof ShopProductsByTag)) {
            return false;
        }
        ShopProductsByTag other = (ShopProductsByTag) o;
        return this.tag.equals(other.tag) && this.products.equals(other.products);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode() * 31 + this.products.hashCode();
    }
}
