/*
 * Handles emissions from the Rx streams of OrdersViewModel's interactor. Received orders are saved
 * under "KEY_CONTENT" in savedStateHandle, read back, mapped by orderMapper and posted to
 * orderItems, which the fragment renders. A close of a stop-loss or take-profit order triggers a
 * reload for the view model's symbolCode. Both stream errors are posted to mutableError, which the
 * fragment shows through its activity.
 */
package app.orders

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel
import com.soldetra.cryptotradingacademy.models.OrdersContent
import kotlin.jvm.internal.Lambda

// Rx callbacks of OrdersViewModel, chosen by caseIndex:
// 0 - orders received, 2 - order closed, others - errors
class OrdersViewModelLambda(
    private val viewModel: OrdersViewModel,
    private val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val orders = value as List<CfdOrder>
                if (viewModel.savedStateHandle.get<OrdersContent>("KEY_CONTENT") == null) {
                    OrdersContent()
                }
                val content = OrdersContent(orders)
                // Storing the content in savedStateHandle lets it be read back under the same key
                // in the lines below.
                viewModel.savedStateHandle["KEY_CONTENT"] = content

                val firstItems = ArrayList<Any?>()
                val firstContent = viewModel.savedStateHandle.get<OrdersContent>("KEY_CONTENT")
                // If nothing is stored under the key, an empty OrdersContent is mapped instead.
                firstItems.addAll(viewModel.orderMapper.map((firstContent ?: OrdersContent()).orders))
                viewModel.orderItems.value = firstItems

                val secondItems = ArrayList<Any?>()
                val secondContent = viewModel.savedStateHandle.get<OrdersContent>("KEY_CONTENT")
                secondItems.addAll(viewModel.orderMapper.map((secondContent ?: OrdersContent()).orders))
                viewModel.orderItems.value = secondItems
            }
            1 -> {
                viewModel.mutableError.value = value as Throwable
            }
            2 -> {
                val orderResult = value as CfdFullOrderData
                // Only stop-loss and take-profit closes reload the orders. Any other order type is
                // ignored here.
                when (orderResult.orderType) {
                    CfdOrderType.STOP_LOSS, CfdOrderType.TAKE_PROFIT ->
                        viewModel.ordersInteractor.loadOrders(viewModel.symbolCode)
                    else -> {}
                }
            }
            else -> {
                // Reached with caseIndex 3, which is the error path of ordersCloseEvent. Errors
                // from that stream land in the same LiveData as errors from the orders stream.
                viewModel.mutableError.value = value as Throwable
            }
        }
    }


}
