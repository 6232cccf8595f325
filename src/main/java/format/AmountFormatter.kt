package format

/**
 * Formats amounts with [fractionDigits] decimals (FragmentNavigationProfile keeps one with 2).
 */
class AmountFormatter(val fractionDigits: Int)
