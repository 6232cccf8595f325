package shopevents

/**
 * What the shop's buy confirmation needs: the product's name and price (the dialog's title) and
 * its code (what is bought).
 */
data class ShopBuyAlertData(
    val first: String,
    val second: String,
    val productCode: String,
)
