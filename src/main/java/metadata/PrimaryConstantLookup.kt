/*
 * Looks up the given TradingOrderBinding in the primary constants of a PropertyConstants.
 */
package metadata

object PrimaryConstantLookup : Function2<PropertyConstants, TradingOrderBinding, Any?> {
    override operator fun invoke(propertyConstants: PropertyConstants, container: TradingOrderBinding): Any? {
        return propertyConstants.getPrimaryConstants().get(container)
    }
}
