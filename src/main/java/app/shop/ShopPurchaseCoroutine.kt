/*
 * Purchases a shop product. It loads the product on the provider's dispatcher and, only when the
 * product comes back owned, logs the purchase with its id and price and reloads the catalogue in
 * the background.
 */
package app.shop

import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ShopViewModel.purchase(productId: String) {
  val dispatcher = dispatchersProvider.dispatcher
  val product = withContext(dispatcher) { repository.getProduct(productId) }
  if (product.isOwned) {
    analyticsInteractor.trackEvent(
      "shopItemDidPurchase",
      mapOf(
        "id" to productId,
        "price" to product.productData.price,
      )
    )
    // Reload the products and regroup them by category
    viewModelScope.launch(exceptionHandler + dispatcher) {
      val products = repository.getProducts()
      // Example: products in categories X, X and Y give a map of X to two items and Y to one,
      // published on Main.
      withContext(kotlinx.coroutines.Dispatchers.Main) { publishItems(content.copy(shopItemsMap = products.groupBy { it.productData.category.name })) }
    }
  }
}
