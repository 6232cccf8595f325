package app.di;

import util.ActivityHelper;
import ads.banner.AdMobBanner;
import ads.banner.AdsConfig;
import ads.banner.BannerProvider;
import ads.banner.YandexBanner;
import android.content.Context;
import app.analytics.TrackerGroup;
import check.ComparisonUtils;
import geo.region.RegionSource;
import geo.region.RegionTier;
import appcontext.ContextHolder;
import resources.ResourcesProvider;
import provider.ConsumerEvent;
import lang.KotlinIntrinsics;
import entrypoint.ComponentEntryPoint;
import component.ComponentHolder;
import generated.GeneratedComponent;

/**
 * Root dependency graph for the application. It holds the context module and one provider per
 * binding index, and it builds the banner and resources objects on demand.
 */
public final class ApplicationComponent implements CashScrollApplication_GeneratedInjector, ComponentEntryPoint, ComponentHolder, GeneratedComponent {
    public final ContextHolder contextModule;
    /**
     * This field is set at its declaration, so it already holds this instance when the constructor
     * body passes it to each provider.
     */
    public final ApplicationComponent component = this;
    public final ConsumerEvent trackerGroup;
    public final ConsumerEvent regionSource;
    public final ConsumerEvent provider1;
    public final ConsumerEvent provider2;
    public final ConsumerEvent provider3;
    public final ConsumerEvent provider5;
    public final ConsumerEvent bannerUnitIdProvider;
    public final ConsumerEvent provider7;
    public final ConsumerEvent provider8;
    public final ConsumerEvent provider9;
    public final ConsumerEvent provider10;
    public final ConsumerEvent provider11;
    public final ConsumerEvent provider12;
    public final ConsumerEvent provider13;
    public final ConsumerEvent provider14;
    public final ConsumerEvent provider15;
    public final ConsumerEvent provider16;
    public final ConsumerEvent provider17;
    public final ConsumerEvent provider18;
    public final ConsumerEvent provider19;
    public final ConsumerEvent provider20;
    public final ConsumerEvent provider21;
    public final ConsumerEvent provider22;
    public final ConsumerEvent provider23;
    public final ConsumerEvent provider24;
    public final ConsumerEvent provider25;
    public final ConsumerEvent provider26;
    public final ConsumerEvent provider27;
    public final ConsumerEvent provider28;
    public final ConsumerEvent provider29;
    public final ConsumerEvent provider30;
    public final ConsumerEvent provider31;
    public final ConsumerEvent provider32;
    public final ConsumerEvent provider33;
    public final ConsumerEvent provider34;
    public final ConsumerEvent provider35;
    public final ConsumerEvent provider36;
    public final ConsumerEvent provider37;
    public final ConsumerEvent provider38;
    public final ConsumerEvent provider39;
    public final ConsumerEvent provider40;
    public final ConsumerEvent provider41;
    public final ConsumerEvent provider42;
    public final ConsumerEvent provider43;
    public final ConsumerEvent provider44;
    public final ConsumerEvent provider45;
    public final ConsumerEvent provider46;
    public final ConsumerEvent provider47;
    public final ConsumerEvent provider48;
    public final ConsumerEvent provider49;
    public final ConsumerEvent provider50;
    public final ConsumerEvent provider51;
    public final ConsumerEvent provider52;
    public final ConsumerEvent provider53;
    public final ConsumerEvent provider54;
    public final ConsumerEvent provider55;
    public final ConsumerEvent provider56;
    public final ConsumerEvent provider57;

    public ApplicationComponent(ContextHolder contextModule) {
        this.contextModule = contextModule;
        // The integer passed, not the field name, tells the providers apart, and the two do not
        // always match: trackerGroup uses 4 and bannerUnitIdProvider uses 6. The indices 0 to 57
        // each appear exactly once, so keep every field paired with its index when editing, and
        // give a new binding an unused index.
        this.regionSource = ActivityHelper.lazyProvider(this.component, 0);
        this.provider1 = ActivityHelper.lazyProvider(this.component, 1);
        this.trackerGroup = ActivityHelper.lazyProvider(this.component, 4);
        this.provider3 = ActivityHelper.lazyProvider(this.component, 3);
        this.provider2 = ActivityHelper.lazyProvider(this.component, 2);
        this.provider5 = ActivityHelper.lazyProvider(this.component, 5);
        this.bannerUnitIdProvider = ActivityHelper.lazyProvider(this.component, 6);
        this.provider10 = ActivityHelper.lazyProvider(this.component, 10);
        this.provider11 = ActivityHelper.lazyProvider(this.component, 11);
        this.provider9 = ActivityHelper.lazyProvider(this.component, 9);
        this.provider8 = ActivityHelper.lazyProvider(this.component, 8);
        this.provider7 = ActivityHelper.lazyProvider(this.component, 7);
        this.provider12 = ActivityHelper.lazyProvider(this.component, 12);
        this.provider13 = ActivityHelper.lazyProvider(this.component, 13);
        this.provider14 = ActivityHelper.lazyProvider(this.component, 14);
        this.provider16 = ActivityHelper.lazyProvider(this.component, 16);
        this.provider15 = ActivityHelper.lazyProvider(this.component, 15);
        this.provider18 = ActivityHelper.lazyProvider(this.component, 18);
        this.provider17 = ActivityHelper.lazyProvider(this.component, 17);
        this.provider21 = ActivityHelper.lazyProvider(this.component, 21);
        this.provider24 = ActivityHelper.lazyProvider(this.component, 24);
        this.provider25 = ActivityHelper.lazyProvider(this.component, 25);
        this.provider26 = ActivityHelper.lazyProvider(this.component, 26);
        this.provider27 = ActivityHelper.lazyProvider(this.component, 27);
        this.provider28 = ActivityHelper.lazyProvider(this.component, 28);
        this.provider29 = ActivityHelper.lazyProvider(this.component, 29);
        this.provider30 = ActivityHelper.lazyProvider(this.component, 30);
        this.provider23 = ActivityHelper.lazyProvider(this.component, 23);
        this.provider22 = ActivityHelper.lazyProvider(this.component, 22);
        this.provider20 = ActivityHelper.lazyProvider(this.component, 20);
        this.provider19 = ActivityHelper.lazyProvider(this.component, 19);
        this.provider31 = ActivityHelper.lazyProvider(this.component, 31);
        this.provider32 = ActivityHelper.lazyProvider(this.component, 32);
        this.provider33 = ActivityHelper.lazyProvider(this.component, 33);
        this.provider34 = ActivityHelper.lazyProvider(this.component, 34);
        this.provider38 = ActivityHelper.lazyProvider(this.component, 38);
        this.provider37 = ActivityHelper.lazyProvider(this.component, 37);
        this.provider36 = ActivityHelper.lazyProvider(this.component, 36);
        this.provider35 = ActivityHelper.lazyProvider(this.component, 35);
        this.provider40 = ActivityHelper.lazyProvider(this.component, 40);
        this.provider39 = ActivityHelper.lazyProvider(this.component, 39);
        this.provider41 = ActivityHelper.lazyProvider(this.component, 41);
        this.provider42 = ActivityHelper.lazyProvider(this.component, 42);
        this.provider43 = ActivityHelper.lazyProvider(this.component, 43);
        this.provider44 = ActivityHelper.lazyProvider(this.component, 44);
        this.provider45 = ActivityHelper.lazyProvider(this.component, 45);
        this.provider46 = ActivityHelper.lazyProvider(this.component, 46);
        this.provider47 = ActivityHelper.lazyProvider(this.component, 47);
        this.provider48 = ActivityHelper.lazyProvider(this.component, 48);
        this.provider49 = ActivityHelper.lazyProvider(this.component, 49);
        this.provider50 = ActivityHelper.lazyProvider(this.component, 50);
        this.provider51 = ActivityHelper.lazyProvider(this.component, 51);
        this.provider52 = ActivityHelper.lazyProvider(this.component, 52);
        this.provider53 = ActivityHelper.lazyProvider(this.component, 53);
        this.provider54 = ActivityHelper.lazyProvider(this.component, 54);
        this.provider55 = ActivityHelper.lazyProvider(this.component, 55);
        this.provider56 = ActivityHelper.lazyProvider(this.component, 56);
        this.provider57 = ActivityHelper.lazyProvider(this.component, 57);
    }

    /**
     * Chooses the banner implementation by region tier. All three dependencies are fetched and
     * null-checked before the choice, so the ad config must be present even on the Yandex branch,
     * which never uses it.
     */
    public static BannerProvider createBannerAds(ApplicationComponent instance) {
        AdsConfig bannerUnitId = (AdsConfig) instance.bannerUnitIdProvider.get();
        TrackerGroup trackerGroup = (TrackerGroup) instance.trackerGroup.get();
        RegionSource regionSource = (RegionSource) instance.regionSource.get();
        // Failures are reported under the names given here, which differ from the field names:
        // analyticsInteractor for trackerGroup and appAdsInteractor for regionSource.
        KotlinIntrinsics.checkNotNullParameter(bannerUnitId, "bannerUnitIdProvider");
        KotlinIntrinsics.checkNotNullParameter(trackerGroup, "analyticsInteractor");
        KotlinIntrinsics.checkNotNullParameter(regionSource, "appAdsInteractor");
        // The cast requires the region source to be a RegionTier; any other type throws
        // ClassCastException. Only tier 2 yields AdMobBanner. Every other value, including
        // unexpected ones, falls back to YandexBanner.
        return ((RegionTier) regionSource).tier == 2 ? new AdMobBanner(bannerUnitId, trackerGroup) : new YandexBanner(trackerGroup);
    }

    /**
     * Builds a new ResourcesProvider on every call from the context module's context; nothing is
     * cached between calls.
     */
    public final ResourcesProvider createAdsSdk() {
        Context context = this.contextModule.context;
        // Stops a null context before it reaches the ResourcesProvider constructor.
        ComparisonUtils.checkNotNull(context);
        return new ResourcesProvider(context);
    }
}
