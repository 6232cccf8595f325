/*
 * Immutable record of one auction entry: its id, image link, name, price text, and the next bid as
 * a BigDecimal. The constructor rejects a null in any of its five arguments through Kotlin's
 * parameter checks, so every field is non-null once the object is built.
 */
package market.auction;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class AuctionItem {
    public final String auctionId;
    public final String itemImageUrl;
    public final String itemName;
    public final String itemPrice;
    public final BigDecimal nextBid;

    public AuctionItem(String auctionId, String itemImageUrl, String itemName, String itemPrice, BigDecimal nextBid) {
        Intrinsics.checkNotNullParameter(auctionId, "auctionId");
        Intrinsics.checkNotNullParameter(itemImageUrl, "itemImageUrl");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemPrice, "itemPrice");
        Intrinsics.checkNotNullParameter(nextBid, "nextBid");
        this.auctionId = auctionId;
        this.itemImageUrl = itemImageUrl;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.nextBid = nextBid;
    }
}
