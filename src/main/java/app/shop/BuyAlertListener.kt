package app.shop

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import kotlinx.coroutines.launch
import shopevents.ShopBuyAlertData

/**
 * The buy button of the purchase confirmation: buys the product in the background; the list is
 * reloaded once the product is owned.
 */
class BuyAlertListener(
    private val activity: ShopActivity,
    private val data: ShopBuyAlertData,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.purchase(data.productCode)
        }
    }
}
