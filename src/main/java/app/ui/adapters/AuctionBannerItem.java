package app.ui.adapters;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

/**
 * The auction banner row; it carries no data, a tap opens the auction.
 */
public final class AuctionBannerItem implements ListItem {

    public static int key() {
        return R.layout.list_item_auction_banner;
    }

    @Override
    public String getId() {
        return "auction_banner";
    }

    @Override
    public int getType() {
        return key();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuctionBannerItem;
    }

    @Override
    public int hashCode() {
        return key();
    }
}
