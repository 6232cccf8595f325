package adstate

import ads.banner.AdPlacement

/**
 * Which ad a banner slot shows: a native ad (isNative) or a plain banner, for one placement.
 */
data class AdEvent(val isNative: Boolean, val placement: AdPlacement)
