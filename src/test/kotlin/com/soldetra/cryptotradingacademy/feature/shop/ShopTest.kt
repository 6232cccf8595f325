/*
 * Opens ShopActivity for a signed-in account at a fixed screen size and reads the screen as the
 * ordered list of texts under its decor view. One test buys an item through the confirmation
 * dialog, then checks ownership and balance on the account itself. Another opens a product's
 * details sheet. The last has the purchase of an already owned item refused, with the balance left
 * unchanged.
 */
package com.soldetra.cryptotradingacademy.feature.shop

import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The shop's products with the balance, a confirmed purchase, the details sheet, an owned item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShopTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Waits until both a product name and the balance appear, so no test reads a half-filled
     * screen.
     */
    private fun open() = SignedIn.open<ShopActivity>(ShopActivity.newIntent(RuntimeEnvironment.getApplication())).also {
        SignedIn.until("the products") { texts(it).contains("Trader cap") && texts(it).contains("$10,000") }
    }

    private fun texts(screen: ShopActivity) = SignedIn.texts(screen.window.decorView)

    @Test
    fun confirmedPurchaseMakesTheItemOwned() {
        val account = SignedIn.account()
        val screen = open()
        // subList(1, 8) skips the first text and compares the next seven in display order.
        assertEquals(listOf("Available balance", "$10,000", "Auction", "Clothes", "Trader cap", "$500", "Buy"), texts(screen).subList(1, 8))

        SignedIn.click(screen.window.decorView, "Buy")
        assertTrue(SignedIn.dialogTexts().contains("Buy Trader cap for $500?"))
        SignedIn.clickInDialog("Buy")
        // After the purchase, the same three positions show Purchased where Buy was.
        SignedIn.until("the owned item") { texts(screen).subList(5, 8) == listOf("Trader cap", "$500", "Purchased") }

        assertTrue("hat_cap" in account.ownedItems)
        // 10,000 minus the $500 price.
        assertEquals(9500, SignedIn.balance(account))
    }

    @Test
    fun tappedProductOpensItsDetailsSheet() {
        SignedIn.account()
        val screen = open()
        SignedIn.click(screen.window.decorView, "Bull T-shirt")
        assertTrue(SignedIn.dialogTexts().contains("Bull T-shirt"))
    }

    @Test
    fun buyingAnOwnedItemIsRefused() {
        val account = SignedIn.account { it.ownedItems += "hat_cap" }
        val screen = open()
        // The purchase is started through purchaseManager directly, since an owned item shows
        // Purchased rather than a Buy button.
        screen.purchaseManager.purchase(screen, "Trader cap", "$500", "hat_cap")
        SignedIn.clickInDialog("Buy")
        SignedIn.until("the refusal") { SignedIn.dialogTexts().contains("You already own Trader cap") }
        // The refused purchase leaves the full 10,000.
        assertEquals(10000, SignedIn.balance(account))
    }
}
