/*
 * Serves both mapping contracts from one object by forwarding each call unchanged to the matching
 * injected TradeOrderMapperImpl. Callers can depend on a single type for orders and trades while
 * each kind of list goes to its own delegate.
 */
package app.time.mapper;

import java.util.List;

import resources.ResourcesProvider;

public final class TradeOrderMapper implements OrderMapper, TradeMapper {
    public final OrderMapper orderMapper;
    public final TradeMapper tradeMapper;

    public TradeOrderMapper(TradeOrderMapperImpl orderMapper, TradeOrderMapperImpl tradeMapper, ResourcesProvider resourcesProvider) {
        this.orderMapper = orderMapper;
        this.tradeMapper = tradeMapper;
    }

    @Override // app.time.mapper.TradeMapper
    public final List mapTrades(List trades) {
        return this.tradeMapper.mapTrades(trades);
    }

    @Override // app.time.mapper.OrderMapper
    public final List mapOrders(List orders) {
        return this.orderMapper.mapOrders(orders);
    }
}
