package market.auction;

import java.math.BigDecimal;

import re.KotlinIntrinsics;

/**
 * Immutable auction entry whose five fields are all required non-null; itemPrice is kept as a
 * String while nextBid is a BigDecimal.
 */
public final class AuctionItem {
    public final String auctionId;
    public final String itemImageUrl;
    public final String itemName;
    public final String itemPrice;
    public final BigDecimal nextBid;

    public AuctionItem(String auctionId, String itemImageUrl, String itemName, String itemPrice, BigDecimal nextBid) {
        KotlinIntrinsics.checkNotNullParameter(auctionId, "auctionId");
        KotlinIntrinsics.checkNotNullParameter(itemImageUrl, "itemImageUrl");
        KotlinIntrinsics.checkNotNullParameter(itemName, "itemName");
        KotlinIntrinsics.checkNotNullParameter(itemPrice, "itemPrice");
        KotlinIntrinsics.checkNotNullParameter(nextBid, "nextBid");
        this.auctionId = auctionId;
        this.itemImageUrl = itemImageUrl;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.nextBid = nextBid;
    }
}
