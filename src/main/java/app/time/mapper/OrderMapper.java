/*
 * Contract for turning a raw list of orders into a list of display items.
 */
package app.time.mapper;

import java.util.List;

public interface OrderMapper {
    List mapOrders(List orders);
}
