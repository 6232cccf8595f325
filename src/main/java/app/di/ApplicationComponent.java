/*
 * Holds the application-wide object graph as one DoubleCheck-wrapped provider per binding, each
 * built from a SwitchingProvider given this component and an index. Nothing is created until a
 * field's get() is first called, and that first result is returned to every later caller of the
 * same field. Some fields are second names for an existing provider, so those names share one
 * cached object. Besides the providers, the class picks a banner implementation from the region
 * tier, creates the activity-retained component builder, and answers the entry-point calls that
 * Hilt and BaseActivity make on the application component.
 */
package app.di;

import dagger.internal.DoubleCheck;
import ads.banner.AdMobBanner;
import ads.banner.AdsConfig;
import ads.banner.BannerProvider;
import ads.banner.YandexBanner;
import android.content.Context;
import app.analytics.TrackerGroup;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import geo.region.RegionSource;
import geo.region.RegionTier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import resources.ResourcesProvider;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import ads.banner.RemoteConfigHolder;
import ads.reward.RewardedAdProvider;
import app.ads.FlowHub;
import app.ads.interstitial.InterstitialSource;
import app.ads.interstitial.InterstitialPresenter;
import app.analytics2.PreferencesContainer;
import app.cfd.AuthTokenProvider;
import app.cfd.wrappers.RealmStore;
import app.chart2.AccountStateMapper;
import app.chart2.PerformanceGraphMapper;
import app.chart2.ProfileMapper;
import app.chart2.ScreenBundle;
import app.chart2.ShopProductMapper;
import app.chart2.TournamentWinsMapper;
import app.chart2.UnreadCountMapper;
import app.chart2.UserRatingMapper;
import app.coroutine.ArticleRepository;
import app.coroutine.RemoteRepository;
import interactor.StakingRepository;
import app.language.LanguageInteractor;
import app.localization.LocalizationManager;
import app.rate.RateAppPrompter;
import app.referral.StateHolder;
import app.symbol.ChartUrlBuilder;
import app.trading.model.ActiveSymbolHandler;
import app.trading.model.BalanceObserver;
import app.trading.model.CfdTradeController;
import app.trading.model.ConnectionController;
import app.trading.model.LoadingObserver;
import app.trading.model.PositionObserver;
import app.trading.model.PriceFeedHolder;
import app.trading.model.SessionBinder;
import app.trading.model.SymbolWatcher;
import app.trading.model.TradingGateway;
import com.google.gson.Gson;
import com.soldetra.cryptotradingacademy.android.BaseActivity;
import config.TradingConfig;
import core.AccountRepository;
import core.AppSchedulers;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import java.util.Collections;
import java.util.Set;
import notifications.NotificationsRepository;
import okhttp3.OkHttpClient;
import provider.SimpleProvider;
import selvafen.LuckySpinRepository;
import session.SessionManager;
import urls.AppUrlProvider;

/**
 * BaseApplication gets this object from its component manager, casts it to the generated injector
 * interface and then back to ApplicationComponent, so this class must keep implementing that
 * interface for those casts to work.
 */
public final class ApplicationComponent implements CashScrollApplication_GeneratedInjector, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, BaseActivity.PreferencesEntryPoint {
    /**
     * Read only by createAdsSdk, which takes the application Context from it on each call.
     */
    public final ApplicationContextModule contextModule;
    /**
     * Initialized before the constructor body runs, so every SwitchingProvider built there
     * receives this same, non-null object.
     */
    public final ApplicationComponent component = this;
    /**
     * Each Provider field below is final and assigned once in the constructor, so injected code
     * can keep a field's provider and call get() whenever it needs the object.
     */
    public final Provider<TrackerGroup> trackerGroup;
    public final Provider<RegionSource> regionSource;
    public final Provider<PreferencesContainer> preferencesContainer;
    public final Provider<InterstitialPresenter> interstitialProvider;
    public final Provider<InterstitialSource> interstitialAdProvider;
    public final Provider<RewardedAdProvider> rewardedAdProvider;
    public final Provider<AdsConfig> bannerUnitIdProvider;
    public final Provider<LocalizationManager> localizationManager;
    public final Provider<RemoteRepository> remoteRepository;
    /**
     * okHttpClient, cfdOkHttpClient and remoteOkHttpClient are three separate wrappers (indices 9,
     * 16 and 40), each with its own cache, so injecting one in place of another can hand code a
     * different client.
     */
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<Gson> gson;
    public final Provider<AuthTokenProvider> authTokenProvider;
    public final Provider<SimpleProvider> simpleProvider;
    public final Provider<RateAppPrompter> rateAppPrompter;
    public final Provider<AccountRepository> accountRepository;
    public final Provider<ArticleRepository> articleRepository;
    public final Provider<OkHttpClient> cfdOkHttpClient;
    public final Provider<LanguageInteractor> languageInteractor;
    public final Provider<AppSchedulers> appSchedulers;
    public final Provider<ConnectionController> connectionController;
    /**
     * socketTradingGateway (index 20) and liveTradingGateway (21) share a type but not a cache;
     * socketTradingGateway2 (36) and liveTradingGateway2 (37) below are two more independent
     * wrappers of the same type.
     */
    public final Provider<TradingGateway> socketTradingGateway;
    public final Provider<TradingGateway> liveTradingGateway;
    public final Provider<RealmStore> realmStore;
    public final Provider<ScreenBundle> screenBundle;
    public final Provider<ProfileMapper> profileMapper;
    public final Provider<UserRatingMapper> userRatingMapper;
    public final Provider<UnreadCountMapper> unreadCountMapper;
    public final Provider<AccountStateMapper> accountStateMapper;
    public final Provider<TournamentWinsMapper> tournamentWinsMapper;
    public final Provider<ShopProductMapper> shopProductMapper;
    public final Provider<PerformanceGraphMapper> performanceGraphMapper;
    public final Provider<TradingConfig> tradingConfig;
    public final Provider<SessionBinder> sessionBinder;
    public final Provider<SymbolWatcher> symbolWatcher;
    /**
     * orderRepository (34) and tourneyOrderRepository (35) are two CfdTradeController wrappers;
     * the type alone doesn't tell them apart, so code must pick the field by name.
     */
    public final Provider<CfdTradeController> orderRepository;
    public final Provider<CfdTradeController> tourneyOrderRepository;
    public final Provider<TradingGateway> socketTradingGateway2;
    public final Provider<TradingGateway> liveTradingGateway2;
    /**
     * A second AuthTokenProvider wrapper (index 38), cached apart from authTokenProvider (11).
     */
    public final Provider<AuthTokenProvider> authTokenProvider2;
    /**
     * Index 39, cached apart from remoteRepository (8).
     */
    public final Provider<RemoteRepository> tourneyRemoteRepository;
    public final Provider<OkHttpClient> remoteOkHttpClient;
    public final Provider<NotificationsRepository> notificationsRepository;
    public final Provider<FlowHub> flowHub;
    public final Provider<LuckySpinRepository> luckySpinRepository;
    public final Provider<LoadingObserver> loadingObserver;
    public final Provider<BalanceObserver> balanceObserver;
    public final Provider<ActiveSymbolHandler> activeSymbolHandler;
    public final Provider<ChartUrlBuilder> chartUrlBuilder;
    public final Provider<PriceFeedHolder> priceFeedHolder;
    public final Provider<StateHolder> stateHolder;
    /**
     * Each tourney-prefixed field from here to tourneyConnectionController has a same-typed
     * partner without the prefix (symbolWatcher, loadingObserver, balanceObserver,
     * activeSymbolHandler, positionObserver, connectionController), and each pair is two wrappers
     * with separate caches.
     */
    public final Provider<SymbolWatcher> tourneySymbolWatcher;
    public final Provider<LoadingObserver> tourneyLoadingObserver;
    public final Provider<BalanceObserver> tourneyBalanceObserver;
    public final Provider<ActiveSymbolHandler> tourneyActiveSymbolHandler;
    public final Provider<PositionObserver> tourneyPositionObserver;
    public final Provider<ConnectionController> tourneyConnectionController;
    public final Provider<PositionObserver> positionObserver;
    public final Provider<RemoteConfigHolder> remoteConfigHolder;
    /**
     * Of the fields from here to appUrlProviderProvider, only sessionManagerProvider and
     * appUrlProviderProvider get a wrapper of their own; the rest are assigned from existing
     * fields in the constructor.
     */
    public final Provider<PreferencesContainer> preferencesContainerProvider;
    public final Provider<InterstitialPresenter> interstitialPresenterProvider;
    public final Provider<TrackerGroup> trackerGroupProvider;
    public final Provider<RewardedAdProvider> rewardedAdProviderProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<RewardedAdProvider> provideAdManagerProvider;
    public final Provider<RateAppPrompter> rateAppInteractorProvider;
    public final Provider<AppUrlProvider> appUrlProviderProvider;
    /** Staking and trader tiers over the main account's trading socket (index 130). */
    public final Provider<StakingRepository> stakingRepository;

    /**
     * Only wires providers: DoubleCheck.provider defers building, so no SwitchingProvider runs
     * here and none of the bound objects is created. That is why the assignments can follow any
     * order, e.g. trackerGroup (4) is set before interstitialAdProvider (3) and
     * interstitialProvider (2). Any get() made after construction finds every field set.
     */
    public ApplicationComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // Each index from 0 to 57 appears once in this block, and 58, 59 and 130 follow after the
        // aliases; reusing an index in a new wrapper would give it a second, separate cache.
        this.regionSource = DoubleCheck.provider(new SwitchingProvider(this.component, 0));
        this.preferencesContainer = DoubleCheck.provider(new SwitchingProvider(this.component, 1));
        this.trackerGroup = DoubleCheck.provider(new SwitchingProvider(this.component, 4));
        this.interstitialAdProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 3));
        this.interstitialProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 2));
        this.rewardedAdProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 5));
        this.bannerUnitIdProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 6));
        this.gson = DoubleCheck.provider(new SwitchingProvider(this.component, 10));
        this.authTokenProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 11));
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider(this.component, 9));
        this.remoteRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 8));
        this.localizationManager = DoubleCheck.provider(new SwitchingProvider(this.component, 7));
        this.simpleProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 12));
        this.rateAppPrompter = DoubleCheck.provider(new SwitchingProvider(this.component, 13));
        this.accountRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 14));
        this.cfdOkHttpClient = DoubleCheck.provider(new SwitchingProvider(this.component, 16));
        this.articleRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 15));
        this.appSchedulers = DoubleCheck.provider(new SwitchingProvider(this.component, 18));
        this.languageInteractor = DoubleCheck.provider(new SwitchingProvider(this.component, 17));
        this.liveTradingGateway = DoubleCheck.provider(new SwitchingProvider(this.component, 21));
        this.profileMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 24));
        this.userRatingMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 25));
        this.unreadCountMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 26));
        this.accountStateMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 27));
        this.tournamentWinsMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 28));
        this.shopProductMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 29));
        this.performanceGraphMapper = DoubleCheck.provider(new SwitchingProvider(this.component, 30));
        this.screenBundle = DoubleCheck.provider(new SwitchingProvider(this.component, 23));
        this.realmStore = DoubleCheck.provider(new SwitchingProvider(this.component, 22));
        this.socketTradingGateway = DoubleCheck.provider(new SwitchingProvider(this.component, 20));
        this.connectionController = DoubleCheck.provider(new SwitchingProvider(this.component, 19));
        this.tradingConfig = DoubleCheck.provider(new SwitchingProvider(this.component, 31));
        this.sessionBinder = DoubleCheck.provider(new SwitchingProvider(this.component, 32));
        this.symbolWatcher = DoubleCheck.provider(new SwitchingProvider(this.component, 33));
        this.orderRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 34));
        this.authTokenProvider2 = DoubleCheck.provider(new SwitchingProvider(this.component, 38));
        this.liveTradingGateway2 = DoubleCheck.provider(new SwitchingProvider(this.component, 37));
        this.socketTradingGateway2 = DoubleCheck.provider(new SwitchingProvider(this.component, 36));
        this.tourneyOrderRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 35));
        this.remoteOkHttpClient = DoubleCheck.provider(new SwitchingProvider(this.component, 40));
        this.tourneyRemoteRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 39));
        this.notificationsRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 41));
        this.flowHub = DoubleCheck.provider(new SwitchingProvider(this.component, 42));
        this.luckySpinRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 43));
        this.loadingObserver = DoubleCheck.provider(new SwitchingProvider(this.component, 44));
        this.balanceObserver = DoubleCheck.provider(new SwitchingProvider(this.component, 45));
        this.activeSymbolHandler = DoubleCheck.provider(new SwitchingProvider(this.component, 46));
        this.chartUrlBuilder = DoubleCheck.provider(new SwitchingProvider(this.component, 47));
        this.priceFeedHolder = DoubleCheck.provider(new SwitchingProvider(this.component, 48));
        this.stateHolder = DoubleCheck.provider(new SwitchingProvider(this.component, 49));
        this.tourneySymbolWatcher = DoubleCheck.provider(new SwitchingProvider(this.component, 50));
        this.tourneyLoadingObserver = DoubleCheck.provider(new SwitchingProvider(this.component, 51));
        this.tourneyBalanceObserver = DoubleCheck.provider(new SwitchingProvider(this.component, 52));
        this.tourneyActiveSymbolHandler = DoubleCheck.provider(new SwitchingProvider(this.component, 53));
        this.tourneyPositionObserver = DoubleCheck.provider(new SwitchingProvider(this.component, 54));
        this.tourneyConnectionController = DoubleCheck.provider(new SwitchingProvider(this.component, 55));
        this.positionObserver = DoubleCheck.provider(new SwitchingProvider(this.component, 56));
        this.remoteConfigHolder = DoubleCheck.provider(new SwitchingProvider(this.component, 57));
        // The same providers under the names the activity and fragment injectors read them by.
        this.preferencesContainerProvider = this.preferencesContainer;
        // The same wrapper object is assigned, not a new one, so there is one cache:
        // interstitialPresenterProvider.get() and interstitialProvider.get() return the same
        // InterstitialPresenter.
        this.interstitialPresenterProvider = this.interstitialProvider;
        this.trackerGroupProvider = this.trackerGroup;
        this.rewardedAdProviderProvider = this.rewardedAdProvider;
        // provideAdManagerProvider and rewardedAdProviderProvider both point at
        // rewardedAdProvider, so all three names yield one RewardedAdProvider.
        this.provideAdManagerProvider = this.rewardedAdProvider;
        this.rateAppInteractorProvider = this.rateAppPrompter;
        // Bindings the numbered list above does not have, for the screens built on android/BaseActivity.
        this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 58));
        // Like sessionManagerProvider, a new wrapper rather than an alias, so this index has its
        // own cache.
        this.appUrlProviderProvider = DoubleCheck.provider(new SwitchingProvider(this.component, 59));
        // Created last but, like every wrapper here, built only on its first get().
        this.stakingRepository = DoubleCheck.provider(new SwitchingProvider(this.component, 130));
    }

    /**
     * Picks a banner implementation from the region tier. All three get() calls run, building
     * their objects on first use, before the tier is examined, so the ad config is resolved even
     * when the chosen banner doesn't take it. A new banner is created on every call and nothing
     * caches it.
     */
    public static BannerProvider createBannerAds(ApplicationComponent instance) {
        AdsConfig bannerUnitId = (AdsConfig) instance.bannerUnitIdProvider.get();
        TrackerGroup trackerGroup = (TrackerGroup) instance.trackerGroup.get();
        RegionSource regionSource = (RegionSource) instance.regionSource.get();
        // Each check throws if get() returned null; the quoted string is the name given in the
        // exception message.
        Intrinsics.checkNotNullParameter(bannerUnitId, "bannerUnitIdProvider");
        Intrinsics.checkNotNullParameter(trackerGroup, "analyticsInteractor");
        Intrinsics.checkNotNullParameter(regionSource, "appAdsInteractor");
        // The cast requires the bound RegionSource to be a RegionTier, or a ClassCastException is
        // thrown. A tier equal to 2 creates the banner that takes both the ad config and the
        // tracker; any other value, e.g. 0, 1 or 3, creates the one that takes the tracker alone.
        return ((RegionTier) regionSource).tier == 2 ? new AdMobBanner(bannerUnitId, trackerGroup) : new YandexBanner(trackerGroup);
    }

    /**
     * Not cached: each call wraps the application Context from contextModule in a new
     * ResourcesProvider.
     */
    public final ResourcesProvider createAdsSdk() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        return new ResourcesProvider(context);
    }

    /**
     * Returns a new builder on each call, each holding this component as its parent graph.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponent.Builder(this);
    }

    /**
     * An empty set means no binding supplies the flag, so Hilt falls back to its own default for
     * the fragment getContext() behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Serves BaseActivity.PreferencesEntryPoint and returns the same cached object that
     * preferencesContainerProvider and other users of the preferencesContainer field receive.
     */
    @Override
    public PreferencesContainer preferencesContainer() {
        return this.preferencesContainer.get();
    }
}
