package app.shop

import app.model2.StringPair
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import shopevents.ShopBuyAlertData

/**
 * The shop screen's product actions: opening a product and buying one after a confirmation.
 */
class PurchaseManager {

    /**
     * The shop screen currently in front (set on each start).
     */
    var activity: ShopActivity? = null
        private set

    fun attach(activity: ShopActivity) {
        this.activity = activity
    }

    /**
     * A tap on a product card (its name and image) opens the product.
     */
    fun showProduct(activity: ShopActivity, name: String, imageUrl: String) {
        ShopActivityObserver(activity, 3).invoke(StringPair(name, imageUrl))
    }

    /**
     * The buy button of a card (name, price, code) asks to confirm the purchase first.
     */
    fun purchase(activity: ShopActivity, name: String, price: String, productCode: String) {
        ShopActivityObserver(activity, 2).invoke(ShopBuyAlertData(name, price, productCode))
    }
}
