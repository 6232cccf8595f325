/*
 * Routes TourneyOrdersViewModel stream callbacks by kind. Kind 0 stores a new orders list in saved
 * state and publishes its mapped rows. Kind 2 reloads orders after a stop-loss or take-profit
 * close. Kind 1 and every other kind put the error into dialogError.
 */
package renbevex

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel
import com.soldetra.cryptotradingacademy.models.OrdersContent
import app.trading.model.CfdTradeController

// kind selects which of the view model's stream callbacks this instance serves
class TourneyOrdersViewModelHandler(private val viewModel: TourneyOrdersViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<CfdOrder>
                if (viewModel.savedStateHandle.get<OrdersContent>("KEY_CONTENT") == null) {
                    OrdersContent()
                }
                val content = OrdersContent(list)
                val savedStateHandle = viewModel.savedStateHandle
                // The latest orders are kept in the SavedStateHandle under KEY_CONTENT. The rows
                // published below are read back from it, so orders ends up holding the mapped
                // slTpOrders of this content.
                savedStateHandle["KEY_CONTENT"] = content
                val orders = viewModel.orders
                val firstItems = ArrayList<Any?>()
                val storedContent = savedStateHandle.get<OrdersContent>("KEY_CONTENT")
                val storedOrders = (storedContent ?: OrdersContent()).slTpOrders
                val ordersMapper = viewModel.ordersMapper
                firstItems.addAll(ordersMapper.mapOrders(storedOrders))
                orders.value = firstItems
                val secondItems = ArrayList<Any?>()
                val reloadedContent = savedStateHandle.get<OrdersContent>("KEY_CONTENT")
                secondItems.addAll(ordersMapper.mapOrders((reloadedContent ?: OrdersContent()).slTpOrders))
                orders.value = secondItems
            }
            1 -> viewModel.dialogError.value = value as Throwable
            2 -> {
                // Only STOP_LOSS and TAKE_PROFIT closes trigger loadOrders for the view model's
                // symbol; every other order type is ignored.
                when ((value as CfdFullOrderData).orderType) {
                    CfdOrderType.STOP_LOSS, CfdOrderType.TAKE_PROFIT ->
                        (viewModel.ordersInteractor as CfdTradeController).loadOrders(viewModel.symbolCode)
                    else -> {}
                }
            }
            else -> viewModel.dialogError.value = value as Throwable
        }
    }
}
