package app.di;

import android.content.Context;

import androidx.appcompat.widget.p_2;

import ads.banner.AdsConfig;
import ads.banner.RemoteConfigHolder;
import ads.reward.RewardedAdManager;
import ads.reward.RewardedAdManager2;
import app.ads.FlowHub;
import app.ads.interstitial.GoogleInterstitialLoader;
import app.ads.interstitial.InterstitialAdProvider;
import app.ads.interstitial.InterstitialPresenter;
import app.ads.interstitial.YandexInterstitialLoader;
import app.analytics.AdjustTracker;
import app.analytics.AppMetricaTracker;
import app.analytics.EventTracker;
import app.analytics.FirebaseTracker;
import app.analytics.TrackerGroup;
import app.analytics2.PreferencesContainer;
import app.analytics2.PreferencesTask;
import app.cfd.AuthTokenProvider;
import app.cfd.CfdErrorHandlerImpl;
import app.cfd.CfdTokenSource;
import app.cfd.CfdTradingClient;
import app.cfd.wrappers.CfdRepositoryWrapper;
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
import app.coroutine.ArticleService;
import app.coroutine.AuthInterceptor;
import app.coroutine.ErrorInterceptor;
import app.coroutine.RemoteRepository;
import app.coroutine.UserService;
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.k_2;
import com.soldetra.cryptotradingacademy.feature.network.CryptoDeserializer;
import com.soldetra.cryptotradingacademy.feature.network.OrderLimitDeserializer;
import com.soldetra.cryptotradingacademy.models.Crypto;
import com.soldetra.cryptotradingacademy.models.OrderLimit;

import config.TradingConfig;

import core.AccountRepository;
import core.AppSchedulers;

import coroutines.w0_2;

import geo.region.RegionSource;
import geo.region.RegionTier;

import il.i0_2;
import il.j0_2;

import selvafen.SelvaFenRepository;

import notifications.NotificationsRepository;

import provider.SimpleProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

// Builds the dependency selected by its id for the application component.
public final class SwitchingProvider implements qh.a_2 {
    /**
     * The component is read at every get() call, never at construction, so this class holds no
     * dependency of its own beyond it.
     */
    public final ApplicationComponent component;
    /**
     * Chooses the case in get(). Valid values are 0 to 57; any other value is accepted here and
     * only fails when get() is called.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        // This class caches nothing: every call runs the chosen case again and constructs new
        // objects. Any sharing of instances has to come from the component's provider fields.
        switch (this.id) {
            case 0:
                Context context = this.component.contextModule.context;
                cf.d_2.d0(context);
                return new RegionTier(context);
            case 1:
                Context context2 = this.component.contextModule.context;
                cf.d_2.d0(context2);
                // Preferences are rooted at the absolute path of the app's internal files
                // directory.
                String path = context2.getFilesDir().getAbsolutePath();
                re.b_2.i0(path, "path");
                PreferencesContainer preferencesContainer = new PreferencesContainer(path);
                // The task is handed to the container's own executor before the container is
                // returned, so it is started on every run of this case. Callers should not assume
                // it has finished when they receive the container.
                PreferencesTask preferencesTask = new PreferencesTask(preferencesContainer, 1);
                preferencesContainer.executor.execute(preferencesTask);
                return preferencesContainer;
            case 2:
                cf.d_2.d0(this.component.contextModule.context);
                // Both come through the component's providers, so the presenter uses whatever
                // instances those providers return.
                PreferencesContainer preferencesContainer2 = (PreferencesContainer) this.component.preferencesContainer.get();
                InterstitialAdProvider interstitialAdProvider = (InterstitialAdProvider) this.component.interstitialAdProvider.get();
                re.b_2.j0(preferencesContainer2, "preferencesContainer");
                re.b_2.j0(interstitialAdProvider, "interstitialAdProvider");
                return new InterstitialPresenter(interstitialAdProvider, preferencesContainer2);
            case 3:
                Context context3 = this.component.contextModule.context;
                cf.d_2.d0(context3);
                TrackerGroup trackerGroup = (TrackerGroup) this.component.trackerGroup.get();
                RegionSource regionSource = (RegionSource) this.component.regionSource.get();
                re.b_2.j0(trackerGroup, "analyticsInteractor");
                re.b_2.j0(regionSource, "adsInteractor");
                // The cast requires the regionSource provider to yield a RegionTier; any other
                // RegionSource type throws ClassCastException here. Only tier 2 selects the Google
                // loader, and every other value, including unexpected ones, falls through to the
                // Yandex loader.
                return ((RegionTier) regionSource).tier == 2 ? new GoogleInterstitialLoader(context3, trackerGroup) : new YandexInterstitialLoader(context3, trackerGroup);
            case 4:
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                re.b_2.i0(instance, "getInstance()");
                // TrackerGroup receives the trackers in this order. The Crashlytics handle is the
                // shared instance from getInstance(), while the three trackers are new on every
                // call.
                List listOf = re.b_2.L1(new EventTracker[]{new FirebaseTracker(instance), new AppMetricaTracker(), new AdjustTracker()});
                return new TrackerGroup(listOf);
            case 5:
                Context context4 = this.component.contextModule.context;
                cf.d_2.d0(context4);
                TrackerGroup trackerGroup2 = (TrackerGroup) this.component.trackerGroup.get();
                PreferencesContainer preferencesContainer3 = (PreferencesContainer) this.component.preferencesContainer.get();
                RegionSource regionSource2 = (RegionSource) this.component.regionSource.get();
                re.b_2.j0(trackerGroup2, "analyticsInteractor");
                re.b_2.j0(preferencesContainer3, "preferencesContainer");
                re.b_2.j0(regionSource2, "appAdsInteractor");
                // This follows the same rule as case 3 and has the same RegionTier cast
                // requirement. Tier 2 gets RewardedAdManager, and every other tier gets
                // RewardedAdManager2, which takes no sizeLimiter.
                if (((RegionTier) regionSource2).tier == 2) {
                    // The 25 is passed through unchanged and reaches only the tier-2 manager.
                    com.google.gson.internal.e_2 sizeLimiter = new com.google.gson.internal.e_2(25);
                    return new RewardedAdManager(context4, trackerGroup2, sizeLimiter, preferencesContainer3);
                }
                return new RewardedAdManager2(context4, trackerGroup2, preferencesContainer3);
            case 6:
                return new AdsConfig();
            case 7:
                RemoteRepository remoteRepository = (RemoteRepository) this.component.remoteRepository.get();
                Context context5 = this.component.contextModule.context;
                cf.d_2.d0(context5);
                re.b_2.j0(remoteRepository, "remoteRepository");
                return new LocalizationManager(remoteRepository, context5);
            case 8:
                // This case uses the okHttpClient provider. Case 39 builds the same UserService
                // repository against the same base URL, but over remoteOkHttpClient.
                j0_2 okHttpClient = (j0_2) this.component.okHttpClient.get();
                re.b_2.j0(okHttpClient, "okHttpClient");
                w0_2 retrofitBuilder = new w0_2();
                retrofitBuilder.a("https://api.service.example/");
                retrofitBuilder.a = okHttpClient;
                // This is a fresh default Gson, not the component gson from case 10, so
                // CryptoDeserializer and OrderLimitDeserializer do not apply to responses decoded
                // here. Cases 15 and 39 do the same.
                Gson gson = new Gson();
                fm.a_2 gsonConverterFactory = new fm.a_2(gson);
                retrofitBuilder.c.add(gsonConverterFactory);
                Object create = retrofitBuilder.b().d(UserService.class);
                re.b_2.i0(create, "remoteApi");
                return new RemoteRepository((UserService) create);
            case 9:
                Gson gson2 = (Gson) this.component.gson.get();
                PreferencesContainer preferencesContainer4 = (PreferencesContainer) this.component.preferencesContainer.get();
                AuthTokenProvider authTokenProvider = (AuthTokenProvider) this.component.authTokenProvider.get();
                TrackerGroup trackerGroup3 = (TrackerGroup) this.component.trackerGroup.get();
                re.b_2.j0(gson2, "gson");
                re.b_2.j0(preferencesContainer4, "preferencesContainer");
                re.b_2.j0(authTokenProvider, "authTokenProvider");
                re.b_2.j0(trackerGroup3, "analyticsInteractor");
                // Case 40 repeats this whole client with authTokenProvider2 in place of
                // authTokenProvider. Case 16 builds the same chain without the auth interceptor
                // and without preferences.
                wl.b_2 loggingInterceptor = new wl.b_2();
                loggingInterceptor.c = 1;
                i0_2 okHttpClientBuilder = new i0_2();
                // Interceptors are added in this order: auth, then logging, then error handling.
                // Cases 16 and 40 keep the same relative order.
                okHttpClientBuilder.a(new AuthInterceptor(preferencesContainer4, authTokenProvider));
                okHttpClientBuilder.a(loggingInterceptor);
                ErrorResponseParser errorResponseParser = new ErrorResponseParser(gson2);
                p_2 appCompatHelper = new p_2();
                okHttpClientBuilder.a(new ErrorInterceptor(errorResponseParser, appCompatHelper, trackerGroup3));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                re.b_2.j0(timeUnit, "unit");
                // All three time settings use 30 seconds. Cases 16 and 40 use the same values, so
                // change them together if the clients are meant to match.
                okHttpClientBuilder.A = jl.a_2.b("timeout", 30L, timeUnit);
                okHttpClientBuilder.b(30L, timeUnit);
                okHttpClientBuilder.c(30L, timeUnit);
                return new j0_2(okHttpClientBuilder);
            case 10:
                k_2 gsonBuilder = new k_2();
                // Deserializers are registered per target class. Types with no entry here are
                // handled by Gson's default reflective mapping.
                gsonBuilder.b(new CryptoDeserializer(), Crypto.class);
                gsonBuilder.b(new OrderLimitDeserializer(), OrderLimit.class);
                return gsonBuilder.a();
            case 11:
                PreferencesContainer preferencesContainer5 = (PreferencesContainer) this.component.preferencesContainer.get();
                re.b_2.j0(preferencesContainer5, "preferencesContainer");
                // Cases 11 and 38 differ only in this second argument, 0 here and 1 there. Keep
                // each value paired with its own provider.
                return new CfdTokenSource(preferencesContainer5, 0);
            case 12:
                return new SimpleProvider();
            case 13:
                TrackerGroup trackerGroup4 = (TrackerGroup) this.component.trackerGroup.get();
                PreferencesContainer preferencesContainer6 = (PreferencesContainer) this.component.preferencesContainer.get();
                re.b_2.j0(trackerGroup4, "analyticsInteractor");
                re.b_2.j0(preferencesContainer6, "preferencesContainer");
                return new RateAppPrompter(preferencesContainer6, trackerGroup4);
            case 14:
                return new AccountRepository();
            case 15:
                // The ArticleService repository is built over cfdOkHttpClient, not over
                // okHttpClient like cases 8 and 39.
                j0_2 okHttpClient2 = (j0_2) this.component.cfdOkHttpClient.get();
                re.b_2.j0(okHttpClient2, "okHttpClient");
                w0_2 retrofitBuilder2 = new w0_2();
                retrofitBuilder2.a("https://service.example/");
                retrofitBuilder2.a = okHttpClient2;
                Gson gson3 = new Gson();
                fm.a_2 gsonConverterFactory2 = new fm.a_2(gson3);
                retrofitBuilder2.c.add(gsonConverterFactory2);
                Object create2 = retrofitBuilder2.b().d(ArticleService.class);
                re.b_2.i0(create2, "remoteApi");
                return new ArticleRepository((ArticleService) create2);
            case 16:
                Gson gson4 = (Gson) this.component.gson.get();
                TrackerGroup trackerGroup5 = (TrackerGroup) this.component.trackerGroup.get();
                re.b_2.j0(gson4, "gson");
                re.b_2.j0(trackerGroup5, "analyticsInteractor");
                wl.b_2 loggingInterceptor2 = new wl.b_2();
                loggingInterceptor2.c = 1;
                i0_2 okHttpClientBuilder2 = new i0_2();
                okHttpClientBuilder2.a(loggingInterceptor2);
                ErrorResponseParser errorResponseParser2 = new ErrorResponseParser(gson4);
                p_2 appCompatHelper2 = new p_2();
                okHttpClientBuilder2.a(new ErrorInterceptor(errorResponseParser2, appCompatHelper2, trackerGroup5));
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                re.b_2.j0(timeUnit2, "unit");
                okHttpClientBuilder2.A = jl.a_2.b("timeout", 30L, timeUnit2);
                okHttpClientBuilder2.b(30L, timeUnit2);
                okHttpClientBuilder2.c(30L, timeUnit2);
                return new j0_2(okHttpClientBuilder2);
            case 17:
                PreferencesContainer preferencesContainer7 = (PreferencesContainer) this.component.preferencesContainer.get();
                Context context6 = this.component.contextModule.context;
                cf.d_2.d0(context6);
                AppSchedulers appSchedulers = (AppSchedulers) this.component.appSchedulers.get();
                RemoteRepository remoteRepository2 = (RemoteRepository) this.component.remoteRepository.get();
                p_2 appCompatHelper3 = new p_2();
                re.b_2.j0(preferencesContainer7, "preferencesContainer");
                re.b_2.j0(appSchedulers, "rxSchedulersProvider");
                re.b_2.j0(remoteRepository2, "remoteRepository");
                return new LanguageInteractor(context6, preferencesContainer7, appSchedulers, remoteRepository2, appCompatHelper3);
            case 18:
                return new AppSchedulers();
            case 19:
                // Cases 19, 32, 33, 34, 44, 45, 46, 48 and 56 read socketTradingGateway. Their
                // counterparts 55, 50, 35, 51, 52, 53 and 54 read socketTradingGateway2.
                // SessionBinder and PriceFeedHolder exist only for the first gateway. Both fields
                // are cast to TradingGateway, so picking the wrong one still compiles.
                TradingGateway tradingGateway = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers2 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers2, "rxSchedulersProvider");
                return new ConnectionController(tradingGateway, appSchedulers2);
            case 20:
                // This pairs with case 36, which reads liveTradingGateway2. Both cases share
                // realmStore and screenBundle.
                TradingGateway tradingGateway2 = (TradingGateway) this.component.liveTradingGateway.get();
                RealmStore realmStore = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle = (ScreenBundle) this.component.screenBundle.get();
                re.b_2.j0(tradingGateway2, "cfdLiveDataSource");
                re.b_2.j0(realmStore, "localDataSource");
                re.b_2.j0(screenBundle, "localDataSourceMapper");
                return new CfdRepositoryWrapper(tradingGateway2, realmStore, screenBundle);
            case 21:
                Gson gson5 = (Gson) this.component.gson.get();
                AppSchedulers appSchedulers3 = (AppSchedulers) this.component.appSchedulers.get();
                AuthTokenProvider authTokenProvider2 = (AuthTokenProvider) this.component.authTokenProvider.get();
                re.b_2.j0(gson5, "gson");
                re.b_2.j0(appSchedulers3, "rxSchedulersProvider");
                re.b_2.j0(authTokenProvider2, "authTokenProvider");
                // The client is created here rather than taken from one of the component's client
                // providers. Case 37 repeats this case with authTokenProvider2.
                j0_2 okHttpClient3 = new j0_2();
                km.d_2 okHttpClientWrapper = new km.d_2(okHttpClient3);
                im.e_2 productCache = new im.e_2(okHttpClientWrapper, gson5);
                CfdErrorHandlerImpl cfdErrorHandlerImpl = new CfdErrorHandlerImpl();
                return new CfdTradingClient(productCache, gson5, appSchedulers3, authTokenProvider2, cfdErrorHandlerImpl);
            case 22:
                // RealmStore depends on screenBundle, and ScreenBundle in turn depends only on the
                // seven mapper providers, none of which take inputs.
                ScreenBundle screenBundle2 = (ScreenBundle) this.component.screenBundle.get();
                re.b_2.j0(screenBundle2, "localDataSourceMapper");
                return new RealmStore(screenBundle2);
            case 23:
                // Every mapper comes from its own component provider, so ScreenBundle gets
                // whatever instances those providers return.
                ProfileMapper profileMapper = (ProfileMapper) this.component.profileMapper.get();
                UserRatingMapper userRatingMapper = (UserRatingMapper) this.component.userRatingMapper.get();
                UnreadCountMapper unreadCountMapper = (UnreadCountMapper) this.component.unreadCountMapper.get();
                AccountStateMapper accountStateMapper = (AccountStateMapper) this.component.accountStateMapper.get();
                TournamentWinsMapper tournamentWinsMapper = (TournamentWinsMapper) this.component.tournamentWinsMapper.get();
                ShopProductMapper shopProductMapper = (ShopProductMapper) this.component.shopProductMapper.get();
                PerformanceGraphMapper performanceGraphMapper = (PerformanceGraphMapper) this.component.performanceGraphMapper.get();
                re.b_2.j0(profileMapper, "profileMapper");
                re.b_2.j0(userRatingMapper, "userRatingMapper");
                re.b_2.j0(unreadCountMapper, "unreadCountMapper");
                re.b_2.j0(accountStateMapper, "accountStateMapper");
                re.b_2.j0(tournamentWinsMapper, "tournamentWinsMapper");
                re.b_2.j0(shopProductMapper, "shopProductMapper");
                re.b_2.j0(performanceGraphMapper, "performanceGraphMapper");
                return new ScreenBundle(profileMapper, userRatingMapper, unreadCountMapper, accountStateMapper, tournamentWinsMapper, shopProductMapper, performanceGraphMapper);
            case 24:
                return new ProfileMapper();
            case 25:
                return new UserRatingMapper();
            case 26:
                return new UnreadCountMapper();
            case 27:
                return new AccountStateMapper();
            case 28:
                return new TournamentWinsMapper();
            case 29:
                return new ShopProductMapper();
            case 30:
                return new PerformanceGraphMapper();
            case 31:
                PreferencesContainer preferencesContainer8 = (PreferencesContainer) this.component.preferencesContainer.get();
                re.b_2.j0(preferencesContainer8, "preferencesContainer");
                return new TradingConfig(preferencesContainer8);
            case 32:
                TradingGateway tradingGateway3 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers4 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway3, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers4, "rxSchedulersProvider");
                return new SessionBinder(tradingGateway3, appSchedulers4);
            case 33:
                TradingGateway tradingGateway4 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers5 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway4, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers5, "rxSchedulersProvider");
                return new SymbolWatcher(tradingGateway4, appSchedulers5);
            case 34:
                TradingGateway tradingGateway5 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers6 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway5, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers6, "rxSchedulersProvider");
                return new CfdTradeController(tradingGateway5, appSchedulers6);
            case 35:
                TradingGateway tradingGateway6 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers7 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway6, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers7, "rxSchedulersProvider");
                return new CfdTradeController(tradingGateway6, appSchedulers7);
            case 36:
                TradingGateway tradingGateway7 = (TradingGateway) this.component.liveTradingGateway2.get();
                RealmStore realmStore2 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle3 = (ScreenBundle) this.component.screenBundle.get();
                re.b_2.j0(tradingGateway7, "cfdLiveDataSource");
                re.b_2.j0(realmStore2, "localDataSource");
                re.b_2.j0(screenBundle3, "localDataSourceMapper");
                return new CfdRepositoryWrapper(tradingGateway7, realmStore2, screenBundle3);
            case 37:
                Gson gson6 = (Gson) this.component.gson.get();
                AppSchedulers appSchedulers8 = (AppSchedulers) this.component.appSchedulers.get();
                // authTokenProvider2 is the only input that separates this client from case 21.
                AuthTokenProvider authTokenProvider3 = (AuthTokenProvider) this.component.authTokenProvider2.get();
                re.b_2.j0(gson6, "gson");
                re.b_2.j0(appSchedulers8, "rxSchedulersProvider");
                re.b_2.j0(authTokenProvider3, "authTokenProvider");
                j0_2 okHttpClient4 = new j0_2();
                km.d_2 okHttpClientWrapper2 = new km.d_2(okHttpClient4);
                im.e_2 productCache2 = new im.e_2(okHttpClientWrapper2, gson6);
                CfdErrorHandlerImpl cfdErrorHandlerImpl2 = new CfdErrorHandlerImpl();
                return new CfdTradingClient(productCache2, gson6, appSchedulers8, authTokenProvider3, cfdErrorHandlerImpl2);
            case 38:
                PreferencesContainer preferencesContainer9 = (PreferencesContainer) this.component.preferencesContainer.get();
                re.b_2.j0(preferencesContainer9, "preferencesContainer");
                return new CfdTokenSource(preferencesContainer9, 1);
            case 39:
                // This is the same construction as case 8, but it reads remoteOkHttpClient.
                j0_2 okHttpClient5 = (j0_2) this.component.remoteOkHttpClient.get();
                re.b_2.j0(okHttpClient5, "okHttpClient");
                w0_2 retrofitBuilder3 = new w0_2();
                retrofitBuilder3.a("https://api.service.example/");
                retrofitBuilder3.a = okHttpClient5;
                Gson gson7 = new Gson();
                fm.a_2 gsonConverterFactory3 = new fm.a_2(gson7);
                retrofitBuilder3.c.add(gsonConverterFactory3);
                Object create3 = retrofitBuilder3.b().d(UserService.class);
                re.b_2.i0(create3, "remoteApi");
                return new RemoteRepository((UserService) create3);
            case 40:
                Gson gson8 = (Gson) this.component.gson.get();
                PreferencesContainer preferencesContainer10 = (PreferencesContainer) this.component.preferencesContainer.get();
                // Like case 9, this client includes the auth interceptor, but its token comes from
                // authTokenProvider2.
                AuthTokenProvider authTokenProvider4 = (AuthTokenProvider) this.component.authTokenProvider2.get();
                TrackerGroup trackerGroup6 = (TrackerGroup) this.component.trackerGroup.get();
                re.b_2.j0(gson8, "gson");
                re.b_2.j0(preferencesContainer10, "preferencesContainer");
                re.b_2.j0(authTokenProvider4, "authTokenProvider");
                re.b_2.j0(trackerGroup6, "analyticsInteractor");
                wl.b_2 loggingInterceptor3 = new wl.b_2();
                loggingInterceptor3.c = 1;
                i0_2 okHttpClientBuilder3 = new i0_2();
                okHttpClientBuilder3.a(new AuthInterceptor(preferencesContainer10, authTokenProvider4));
                okHttpClientBuilder3.a(loggingInterceptor3);
                ErrorResponseParser errorResponseParser3 = new ErrorResponseParser(gson8);
                p_2 appCompatHelper4 = new p_2();
                okHttpClientBuilder3.a(new ErrorInterceptor(errorResponseParser3, appCompatHelper4, trackerGroup6));
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                re.b_2.j0(timeUnit3, "unit");
                okHttpClientBuilder3.A = jl.a_2.b("timeout", 30L, timeUnit3);
                okHttpClientBuilder3.b(30L, timeUnit3);
                okHttpClientBuilder3.c(30L, timeUnit3);
                return new j0_2(okHttpClientBuilder3);
            case 41:
                // NotificationsRepository, FlowHub in case 42 and StateHolder in case 49 are all
                // built from the same three inputs: remoteRepository, realmStore and screenBundle.
                RemoteRepository remoteRepository3 = (RemoteRepository) this.component.remoteRepository.get();
                RealmStore realmStore3 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle4 = (ScreenBundle) this.component.screenBundle.get();
                re.b_2.j0(remoteRepository3, "repository");
                re.b_2.j0(realmStore3, "localDataSource");
                re.b_2.j0(screenBundle4, "localDataSourceMapper");
                return new NotificationsRepository(remoteRepository3, realmStore3, screenBundle4);
            case 42:
                RemoteRepository remoteRepository4 = (RemoteRepository) this.component.remoteRepository.get();
                RealmStore realmStore4 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle5 = (ScreenBundle) this.component.screenBundle.get();
                re.b_2.j0(remoteRepository4, "repository");
                re.b_2.j0(realmStore4, "localDataSource");
                re.b_2.j0(screenBundle5, "localDataSourceMapper");
                return new FlowHub(remoteRepository4, realmStore4, screenBundle5);
            case 43:
                PreferencesContainer preferencesContainer11 = (PreferencesContainer) this.component.preferencesContainer.get();
                re.b_2.j0(preferencesContainer11, "preferencesContainer");
                return new SelvaFenRepository(preferencesContainer11);
            case 44:
                TradingGateway tradingGateway8 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers9 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway8, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers9, "rxSchedulersProvider");
                return new LoadingObserver(tradingGateway8, appSchedulers9);
            case 45:
                TradingGateway tradingGateway9 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers10 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway9, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers10, "rxSchedulersProvider");
                return new BalanceObserver(tradingGateway9, appSchedulers10);
            case 46:
                TradingGateway tradingGateway10 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers11 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway10, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers11, "rxSchedulersProvider");
                return new ActiveSymbolHandler(tradingGateway10, appSchedulers11);
            case 47:
                // The interactor is fetched through the component's languageInteractor provider,
                // not built inline.
                LanguageInteractor languageInteractor = (LanguageInteractor) this.component.languageInteractor.get();
                re.b_2.j0(languageInteractor, "languageInteractor");
                return new ChartUrlBuilder(languageInteractor);
            case 48:
                TradingGateway tradingGateway11 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers12 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway11, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers12, "rxSchedulersProvider");
                return new PriceFeedHolder(tradingGateway11, appSchedulers12);
            case 49:
                RemoteRepository remoteRepository5 = (RemoteRepository) this.component.remoteRepository.get();
                RealmStore realmStore5 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle6 = (ScreenBundle) this.component.screenBundle.get();
                re.b_2.j0(remoteRepository5, "repository");
                re.b_2.j0(realmStore5, "localDataSource");
                re.b_2.j0(screenBundle6, "localDataSourceMapper");
                return new StateHolder(remoteRepository5, realmStore5, screenBundle6);
            case 50:
                TradingGateway tradingGateway12 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers13 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway12, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers13, "rxSchedulersProvider");
                return new SymbolWatcher(tradingGateway12, appSchedulers13);
            case 51:
                TradingGateway tradingGateway13 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers14 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway13, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers14, "rxSchedulersProvider");
                return new LoadingObserver(tradingGateway13, appSchedulers14);
            case 52:
                TradingGateway tradingGateway14 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers15 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway14, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers15, "rxSchedulersProvider");
                return new BalanceObserver(tradingGateway14, appSchedulers15);
            case 53:
                TradingGateway tradingGateway15 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers16 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway15, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers16, "rxSchedulersProvider");
                return new ActiveSymbolHandler(tradingGateway15, appSchedulers16);
            case 54:
                TradingGateway tradingGateway16 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers17 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway16, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers17, "rxSchedulersProvider");
                return new PositionObserver(tradingGateway16, appSchedulers17);
            case 55:
                TradingGateway tradingGateway17 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers18 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway17, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers18, "rxSchedulersProvider");
                return new ConnectionController(tradingGateway17, appSchedulers18);
            case 56:
                TradingGateway tradingGateway18 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers19 = (AppSchedulers) this.component.appSchedulers.get();
                re.b_2.j0(tradingGateway18, "cfdSocketDataSource");
                re.b_2.j0(appSchedulers19, "rxSchedulersProvider");
                return new PositionObserver(tradingGateway18, appSchedulers19);
            case 57:
                // Unlike cases 3 and 5, there is no RegionTier cast here; RemoteConfigHolder
                // receives the RegionSource as it is.
                RegionSource regionSource3 = (RegionSource) this.component.regionSource.get();
                re.b_2.j0(regionSource3, "appAdsInteractor");
                return new RemoteConfigHolder(regionSource3);
            default:
                // Any id outside 0 to 57 ends here, and the AssertionError carries that id as its
                // detail message.
                throw new AssertionError(this.id);
        }
    }
}
