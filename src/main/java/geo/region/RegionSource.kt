package geo.region

/**
 * Where the app takes its ads from. RegionTier is the one implementation; the ad factories read
 * its tier.
 */
interface RegionSource
