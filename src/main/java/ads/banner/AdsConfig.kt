package ads.banner

/**
 * The ad unit ids of the banner and native placements. The ids are string resources
 * (ad_mob_banner_*, ad_mob_native_*) that AdMobBanner and the native loader read by placement;
 * the DI hands this object to both.
 */
class AdsConfig
