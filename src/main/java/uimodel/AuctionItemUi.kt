package uimodel

import java.math.BigDecimal
import market.auction.AuctionItem

/**
 * The auction lot as the screen shows it (market.auction.AuctionItem: id, image, name, formatted
 * price and the value of the next bid), under the argument names the auction loader passes.
 */
fun AuctionItemUi(id: String, imageUrl: String, name: String, price: String, bidPrice: BigDecimal): AuctionItem =
    AuctionItem(id, imageUrl, name, price, bidPrice)

val AuctionItem.id: String get() = auctionId

val AuctionItem.imageUrl: String get() = itemImageUrl

val AuctionItem.name: String get() = itemName

val AuctionItem.price: String get() = itemPrice

val AuctionItem.bidPrice: BigDecimal get() = nextBid
