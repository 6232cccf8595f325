package app.orders

import app.time.mapper.OrderMapper
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.models.OrdersContent

/**
 * The rows of the active orders [orders] (OrderMapper.mapOrders), under the name the orders
 * screen uses.
 */
@Suppress("UNCHECKED_CAST")
fun OrderMapper.map(orders: List<CfdOrder>): List<Any?> = mapOrders(orders) as List<Any?>

/**
 * The stored SL/TP orders, under the name the orders screen uses.
 */
val OrdersContent.orders: List<CfdOrder> get() = slTpOrders
