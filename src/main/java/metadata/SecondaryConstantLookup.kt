/*
 * Same lookup as PrimaryConstantLookup, but it reads the secondary constants for the given
 * TradingOrderBinding.
 */
package metadata

object SecondaryConstantLookup : Function2<PropertyConstants, TradingOrderBinding, Any?> {
    override operator fun invoke(propertyConstants: PropertyConstants, container: TradingOrderBinding): Any? {
        return propertyConstants.getSecondaryConstants().get(container)
    }
}
