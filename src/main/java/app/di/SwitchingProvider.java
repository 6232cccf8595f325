/*
 * Maps a fixed integer id to the construction of one application-wide object, such as an ad
 * loader, analytics trackers, an HTTP client, a Retrofit-backed repository, a trading socket
 * client or the mappers and stores around them. Each instance holds an ApplicationComponent and an
 * id, and get() switches on that id, pulls the inputs it needs from the component's other provider
 * fields or from the application Context, null-checks them and builds the result. Many objects are
 * assembled from other entries reached through the component, for example a repository over a
 * Retrofit service over an OkHttpClient. Several ids build the same type twice from parallel
 * component fields, such as socketTradingGateway and socketTradingGateway2, or authTokenProvider
 * and authTokenProvider2. An id with no case ends in an AssertionError.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.shop.ContentRepository;

import ads.banner.AdsConfig;
import ads.banner.RemoteConfigHolder;
import ads.reward.RewardedAdManager;
import ads.reward.RewardedAdManager2;
import app.ads.FlowHub;
import app.ads.interstitial.GoogleInterstitialLoader;
import app.ads.interstitial.InterstitialSource;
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
import interactor.StakingRepository;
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
import app.coroutine.ServerUrl;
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
import com.google.gson.GsonBuilder;
import com.soldetra.cryptotradingacademy.feature.network.CryptoDeserializer;
import com.soldetra.cryptotradingacademy.feature.network.OrderLimitDeserializer;
import com.soldetra.cryptotradingacademy.models.Crypto;
import com.soldetra.cryptotradingacademy.models.OrderLimit;

import config.TradingConfig;

import core.AccountRepository;
import core.AppSchedulers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import geo.region.RegionSource;
import geo.region.RegionTier;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import app.socket.ProductCache;
import okhttp3.logging.HttpLoggingInterceptor;

import selvafen.LuckySpinRepository;
import session.SessionManager;
import urls.AppUrlProvider;

import notifications.NotificationsRepository;

import provider.SimpleProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

// Builds the dependency selected by its id for the application component.
public final class SwitchingProvider implements Provider {
    /**
     * The component whose provider fields and contextModule supply every input a case needs; get()
     * dereferences it on each call for most ids, so those fields must be set before the first
     * get().
     */
    public final ApplicationComponent component;
    /**
     * Selects the branch in get(); being final, one instance always builds the same kind of
     * object. The handled values are 0 through 59 and 130.
     */
    public final int id;

    /**
     * Stores both arguments without checking them: an unknown id is only detected when get()
     * reaches its default branch, and a null component only when a case dereferences it, which ids
     * 4, 6 and 12, for example, never do.
     */
    public SwitchingProvider(ApplicationComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    /**
     * Runs the branch for id on every call and returns a newly built object; this method stores
     * nothing, so any reuse of one instance has to come from whatever wraps this provider. Inputs
     * from the component are fetched first, then passed through Kotlin's Intrinsics checks, which
     * throw naming the parameter if a value is null, and only then is the constructor called.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            // RegionTier is built straight from the application Context; cases 3 and 5 later read
            // a RegionSource from the component and cast it to RegionTier to read its tier, while
            // case 57 uses it uncast.
            case 0:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                // Dagger's check throws a NullPointerException if the context module hands back
                // null, so RegionTier never receives a null Context.
                Preconditions.checkNotNullFromProvides(context);
                return new RegionTier(context);
            case 1:
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                Preconditions.checkNotNullFromProvides(context2);
                // The container is rooted at the absolute path of the app's internal files
                // directory returned by getFilesDir().
                String path = context2.getFilesDir().getAbsolutePath();
                // Throws before the container constructor runs if getAbsolutePath produced null.
                Intrinsics.checkNotNullExpressionValue(path, "path");
                PreferencesContainer preferencesContainer = new PreferencesContainer(path);
                // The task is given the container it belongs to, plus the argument 1, which this
                // code passes through unchanged.
                PreferencesTask preferencesTask = new PreferencesTask(preferencesContainer, 1);
                // The task goes to the container's own executor before the container is returned,
                // so, depending on that executor, it may still be running when callers first use
                // the container.
                preferencesContainer.executor.execute(preferencesTask);
                return preferencesContainer;
            case 2:
                ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                PreferencesContainer preferencesContainer2 = (PreferencesContainer) this.component.preferencesContainer.get();
                InterstitialSource interstitialAdProvider = (InterstitialSource) this.component.interstitialAdProvider.get();
                Intrinsics.checkNotNullParameter(preferencesContainer2, "preferencesContainer");
                Intrinsics.checkNotNullParameter(interstitialAdProvider, "interstitialAdProvider");
                // The presenter takes the interstitial source first and the preferences container
                // second, the reverse of the order in which they were fetched above.
                return new InterstitialPresenter(interstitialAdProvider, preferencesContainer2);
            case 3:
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                Preconditions.checkNotNullFromProvides(context3);
                TrackerGroup trackerGroup = (TrackerGroup) this.component.trackerGroup.get();
                RegionSource regionSource = (RegionSource) this.component.regionSource.get();
                // The names in these checks, such as analyticsInteractor and adsInteractor, are
                // only the labels used in the exception message when a value is null.
                Intrinsics.checkNotNullParameter(trackerGroup, "analyticsInteractor");
                Intrinsics.checkNotNullParameter(regionSource, "adsInteractor");
                // The cast assumes the component's RegionSource is a RegionTier; any other
                // implementation fails here with a ClassCastException. A tier equal to 2 picks
                // GoogleInterstitialLoader and any other tier value picks
                // YandexInterstitialLoader; both receive the same context and tracker group.
                return ((RegionTier) regionSource).tier == 2 ? new GoogleInterstitialLoader(context3, trackerGroup) : new YandexInterstitialLoader(context3, trackerGroup);
            case 4:
                // Uses the process-wide Crashlytics instance rather than creating one, so every
                // TrackerGroup built here wraps the same Crashlytics object.
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // The read-only list keeps the order FirebaseTracker, AppMetricaTracker,
                // AdjustTracker; each call builds three new tracker objects around them.
                List listOf = CollectionsKt.listOf(new EventTracker[]{new FirebaseTracker(instance), new AppMetricaTracker(), new AdjustTracker()});
                return new TrackerGroup(listOf);
            case 5:
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                Preconditions.checkNotNullFromProvides(context4);
                TrackerGroup trackerGroup2 = (TrackerGroup) this.component.trackerGroup.get();
                PreferencesContainer preferencesContainer3 = (PreferencesContainer) this.component.preferencesContainer.get();
                RegionSource regionSource2 = (RegionSource) this.component.regionSource.get();
                Intrinsics.checkNotNullParameter(trackerGroup2, "analyticsInteractor");
                Intrinsics.checkNotNullParameter(preferencesContainer3, "preferencesContainer");
                Intrinsics.checkNotNullParameter(regionSource2, "appAdsInteractor");
                // Same tier rule and same unchecked cast as case 3: a tier of 2 yields
                // RewardedAdManager, any other tier RewardedAdManager2. Both get the context, the
                // tracker group and the preferences container.
                if (((RegionTier) regionSource2).tier == 2) {
                    // The ad config reaches only the tier-2 manager.
                    AdsConfig sizeLimiter = new AdsConfig();
                    // That config is a new object made on each call rather than fetched from the
                    // component, so it is never the instance that case 6 returns.
                    return new RewardedAdManager(context4, trackerGroup2, sizeLimiter, preferencesContainer3);
                }
                return new RewardedAdManager2(context4, trackerGroup2, preferencesContainer3);
            case 6:
                // Takes no inputs and returns a fresh AdsConfig on each call.
                return new AdsConfig();
            case 7:
                RemoteRepository remoteRepository = (RemoteRepository) this.component.remoteRepository.get();
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                Preconditions.checkNotNullFromProvides(context5);
                // Only the repository needs an Intrinsics check here because the context was
                // already checked by Dagger's Preconditions just above.
                Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
                return new LocalizationManager(remoteRepository, context5);
            case 8:
                // Builds a Retrofit UserService on the client from the component's okHttpClient
                // field and wraps it in a RemoteRepository; case 39 repeats the same steps over
                // remoteOkHttpClient.
                OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClient.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The base URL goes through ServerUrl.resolve first; Retrofit's baseUrl throws
                // IllegalArgumentException if the resolved URL cannot be parsed or its path does
                // not end in a slash.
                retrofitBuilder.baseUrl(ServerUrl.resolve("https://api.service.example/"));
                retrofitBuilder.client(okHttpClient);
                // A plain Gson backs the converter, so the Crypto and OrderLimit deserializers
                // registered in case 10 are not applied to these responses.
                Gson gson = new Gson();
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(gsonConverterFactory);
                // create returns a proxy implementing UserService; no request is sent until one of
                // its methods is called.
                Object create = retrofitBuilder.build().create(UserService.class);
                Intrinsics.checkNotNullExpressionValue(create, "remoteApi");
                return new RemoteRepository((UserService) create);
            case 9:
                Gson gson2 = (Gson) this.component.gson.get();
                PreferencesContainer preferencesContainer4 = (PreferencesContainer) this.component.preferencesContainer.get();
                AuthTokenProvider authTokenProvider = (AuthTokenProvider) this.component.authTokenProvider.get();
                TrackerGroup trackerGroup3 = (TrackerGroup) this.component.trackerGroup.get();
                Intrinsics.checkNotNullParameter(gson2, "gson");
                Intrinsics.checkNotNullParameter(preferencesContainer4, "preferencesContainer");
                Intrinsics.checkNotNullParameter(authTokenProvider, "authTokenProvider");
                Intrinsics.checkNotNullParameter(trackerGroup3, "analyticsInteractor");
                // Builds the authenticated REST client: AuthInterceptor, then logging, then
                // ErrorInterceptor, with 30-second timeouts; case 40 builds the same chain with
                // authTokenProvider2.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Level.NONE makes this interceptor log nothing; raising the level would log each
                // request after AuthInterceptor has handled it, since it is added after that
                // interceptor.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                // OkHttp runs application interceptors in the order they are added, so a request
                // passes AuthInterceptor, then logging, then ErrorInterceptor, and the response
                // returns through them in reverse, reaching ErrorInterceptor first.
                okHttpClientBuilder.addInterceptor(new AuthInterceptor(preferencesContainer4, authTokenProvider));
                okHttpClientBuilder.addInterceptor(loggingInterceptor);
                // The error parser uses the component's gson, not a plain Gson, and
                // ErrorInterceptor also gets a new ContentRepository and the tracker group.
                ErrorResponseParser errorResponseParser = new ErrorResponseParser(gson2);
                ContentRepository appCompatHelper = new ContentRepository();
                okHttpClientBuilder.addInterceptor(new ErrorInterceptor(errorResponseParser, appCompatHelper, trackerGroup3));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // With SECONDS each of connect, read and write is capped at 30 seconds, so a
                // stalled read fails after 30 s instead of OkHttp's default of 10 s.
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                okHttpClientBuilder.connectTimeout(30L, timeUnit);
                okHttpClientBuilder.readTimeout(30L, timeUnit);
                okHttpClientBuilder.writeTimeout(30L, timeUnit);
                // A new builder means each call returns a client with its own connection pool and
                // dispatcher.
                return okHttpClientBuilder.build();
            case 10:
                // Only Crypto and OrderLimit get custom deserializers; every other type is read by
                // Gson's default reflective rules, and create() returns a new Gson each call.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Crypto.class, new CryptoDeserializer());
                gsonBuilder.registerTypeAdapter(OrderLimit.class, new OrderLimitDeserializer());
                return gsonBuilder.create();
            case 11:
                PreferencesContainer preferencesContainer5 = (PreferencesContainer) this.component.preferencesContainer.get();
                Intrinsics.checkNotNullParameter(preferencesContainer5, "preferencesContainer");
                // Cases 11 and 38 build CfdTokenSource from the same preferences container and
                // differ only in the second argument, 0 here and 1 there.
                return new CfdTokenSource(preferencesContainer5, 0);
            case 12:
                // Cases 12, 14, 18, 58 and 59 take no inputs and simply construct their type.
                return new SimpleProvider();
            case 13:
                TrackerGroup trackerGroup4 = (TrackerGroup) this.component.trackerGroup.get();
                PreferencesContainer preferencesContainer6 = (PreferencesContainer) this.component.preferencesContainer.get();
                Intrinsics.checkNotNullParameter(trackerGroup4, "analyticsInteractor");
                Intrinsics.checkNotNullParameter(preferencesContainer6, "preferencesContainer");
                // RateAppPrompter takes the preferences container first and the tracker group
                // second, the reverse of the fetch order above.
                return new RateAppPrompter(preferencesContainer6, trackerGroup4);
            case 14:
                return new AccountRepository();
            case 15:
                // Same Retrofit steps as case 8, a plain Gson converter and the URL passed through
                // ServerUrl.resolve, but for ArticleService, on the client from cfdOkHttpClient
                // and with a different base URL.
                OkHttpClient okHttpClient2 = (OkHttpClient) this.component.cfdOkHttpClient.get();
                Intrinsics.checkNotNullParameter(okHttpClient2, "okHttpClient");
                Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
                retrofitBuilder2.baseUrl(ServerUrl.resolve("https://service.example/"));
                retrofitBuilder2.client(okHttpClient2);
                Gson gson3 = new Gson();
                GsonConverterFactory gsonConverterFactory2 = GsonConverterFactory.create(gson3);
                retrofitBuilder2.addConverterFactory(gsonConverterFactory2);
                Object create2 = retrofitBuilder2.build().create(ArticleService.class);
                Intrinsics.checkNotNullExpressionValue(create2, "remoteApi");
                return new ArticleRepository((ArticleService) create2);
            case 16:
                Gson gson4 = (Gson) this.component.gson.get();
                TrackerGroup trackerGroup5 = (TrackerGroup) this.component.trackerGroup.get();
                Intrinsics.checkNotNullParameter(gson4, "gson");
                Intrinsics.checkNotNullParameter(trackerGroup5, "analyticsInteractor");
                // Same client as case 9 without AuthInterceptor: requests pass only logging and
                // then ErrorInterceptor, so nothing in this chain uses an auth token provider.
                HttpLoggingInterceptor loggingInterceptor2 = new HttpLoggingInterceptor();
                loggingInterceptor2.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder okHttpClientBuilder2 = new OkHttpClient.Builder();
                okHttpClientBuilder2.addInterceptor(loggingInterceptor2);
                ErrorResponseParser errorResponseParser2 = new ErrorResponseParser(gson4);
                ContentRepository appCompatHelper2 = new ContentRepository();
                okHttpClientBuilder2.addInterceptor(new ErrorInterceptor(errorResponseParser2, appCompatHelper2, trackerGroup5));
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(timeUnit2, "unit");
                okHttpClientBuilder2.connectTimeout(30L, timeUnit2);
                okHttpClientBuilder2.readTimeout(30L, timeUnit2);
                okHttpClientBuilder2.writeTimeout(30L, timeUnit2);
                return okHttpClientBuilder2.build();
            case 17:
                PreferencesContainer preferencesContainer7 = (PreferencesContainer) this.component.preferencesContainer.get();
                Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                Preconditions.checkNotNullFromProvides(context6);
                AppSchedulers appSchedulers = (AppSchedulers) this.component.appSchedulers.get();
                RemoteRepository remoteRepository2 = (RemoteRepository) this.component.remoteRepository.get();
                // A new ContentRepository is made for each LanguageInteractor; it is never the
                // same object as those created for ErrorInterceptor in cases 9, 16 and 40.
                ContentRepository appCompatHelper3 = new ContentRepository();
                Intrinsics.checkNotNullParameter(preferencesContainer7, "preferencesContainer");
                Intrinsics.checkNotNullParameter(appSchedulers, "rxSchedulersProvider");
                Intrinsics.checkNotNullParameter(remoteRepository2, "remoteRepository");
                return new LanguageInteractor(context6, preferencesContainer7, appSchedulers, remoteRepository2, appCompatHelper3);
            case 18:
                return new AppSchedulers();
            case 19:
                // Cases 19, 32 to 34, 44 to 46, 48 and 56 wire a trading-model class to
                // socketTradingGateway, while 35 and 50 to 55 build classes on
                // socketTradingGateway2; each also takes the component's AppSchedulers.
                // ConnectionController has both forms, here and in case 55.
                TradingGateway tradingGateway = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers2 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers2, "rxSchedulersProvider");
                return new ConnectionController(tradingGateway, appSchedulers2);
            case 20:
                // CfdRepositoryWrapper combines a live gateway, the RealmStore and the mapper
                // bundle; case 36 builds the same wrapper over liveTradingGateway2.
                TradingGateway tradingGateway2 = (TradingGateway) this.component.liveTradingGateway.get();
                RealmStore realmStore = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle = (ScreenBundle) this.component.screenBundle.get();
                Intrinsics.checkNotNullParameter(tradingGateway2, "cfdLiveDataSource");
                Intrinsics.checkNotNullParameter(realmStore, "localDataSource");
                Intrinsics.checkNotNullParameter(screenBundle, "localDataSourceMapper");
                return new CfdRepositoryWrapper(tradingGateway2, realmStore, screenBundle);
            case 21:
                // Builds a socket trading client from a ProductCache, the component's gson,
                // schedulers, the first AuthTokenProvider and a new CfdErrorHandlerImpl; case 37
                // is identical except that it reads authTokenProvider2.
                Gson gson5 = (Gson) this.component.gson.get();
                AppSchedulers appSchedulers3 = (AppSchedulers) this.component.appSchedulers.get();
                AuthTokenProvider authTokenProvider2 = (AuthTokenProvider) this.component.authTokenProvider.get();
                Intrinsics.checkNotNullParameter(gson5, "gson");
                Intrinsics.checkNotNullParameter(appSchedulers3, "rxSchedulersProvider");
                Intrinsics.checkNotNullParameter(authTokenProvider2, "authTokenProvider");
                // A default OkHttpClient, not one of the clients built in cases 9, 16 or 40, so
                // their interceptors and 30-second timeouts do not apply here; each call also
                // creates a separate connection pool and dispatcher.
                OkHttpClient okHttpClient3 = new OkHttpClient();
                // OkHttpClient implements WebSocket.Factory, so this is the same object seen
                // through the narrower interface ProductCache accepts.
                WebSocket.Factory okHttpClientWrapper = okHttpClient3;
                ProductCache productCache = new ProductCache(okHttpClientWrapper, gson5);
                CfdErrorHandlerImpl cfdErrorHandlerImpl = new CfdErrorHandlerImpl();
                return new CfdTradingClient(productCache, gson5, appSchedulers3, authTokenProvider2, cfdErrorHandlerImpl);
            case 22:
                ScreenBundle screenBundle2 = (ScreenBundle) this.component.screenBundle.get();
                Intrinsics.checkNotNullParameter(screenBundle2, "localDataSourceMapper");
                // RealmStore is built around the mapper bundle; cases 20, 36, 41, 42 and 49 take
                // both a RealmStore and a ScreenBundle from the component.
                return new RealmStore(screenBundle2);
            case 23:
                // ScreenBundle gathers seven mappers, each read from its own component field and
                // passed in the same order as the checks below; ids 24 to 30 construct those
                // mapper types in that order with no arguments.
                ProfileMapper profileMapper = (ProfileMapper) this.component.profileMapper.get();
                UserRatingMapper userRatingMapper = (UserRatingMapper) this.component.userRatingMapper.get();
                UnreadCountMapper unreadCountMapper = (UnreadCountMapper) this.component.unreadCountMapper.get();
                AccountStateMapper accountStateMapper = (AccountStateMapper) this.component.accountStateMapper.get();
                TournamentWinsMapper tournamentWinsMapper = (TournamentWinsMapper) this.component.tournamentWinsMapper.get();
                ShopProductMapper shopProductMapper = (ShopProductMapper) this.component.shopProductMapper.get();
                PerformanceGraphMapper performanceGraphMapper = (PerformanceGraphMapper) this.component.performanceGraphMapper.get();
                Intrinsics.checkNotNullParameter(profileMapper, "profileMapper");
                Intrinsics.checkNotNullParameter(userRatingMapper, "userRatingMapper");
                Intrinsics.checkNotNullParameter(unreadCountMapper, "unreadCountMapper");
                Intrinsics.checkNotNullParameter(accountStateMapper, "accountStateMapper");
                Intrinsics.checkNotNullParameter(tournamentWinsMapper, "tournamentWinsMapper");
                Intrinsics.checkNotNullParameter(shopProductMapper, "shopProductMapper");
                Intrinsics.checkNotNullParameter(performanceGraphMapper, "performanceGraphMapper");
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
                Intrinsics.checkNotNullParameter(preferencesContainer8, "preferencesContainer");
                // TradingConfig is built from the preferences container alone.
                return new TradingConfig(preferencesContainer8);
            case 32:
                TradingGateway tradingGateway3 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers4 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway3, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers4, "rxSchedulersProvider");
                // SessionBinder is only built on socketTradingGateway; no case builds it on
                // socketTradingGateway2.
                return new SessionBinder(tradingGateway3, appSchedulers4);
            case 33:
                TradingGateway tradingGateway4 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers5 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway4, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers5, "rxSchedulersProvider");
                // SymbolWatcher here uses the first socket gateway; case 50 builds one on the
                // second.
                return new SymbolWatcher(tradingGateway4, appSchedulers5);
            case 34:
                TradingGateway tradingGateway5 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers6 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway5, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers6, "rxSchedulersProvider");
                // Cases 34 and 35 both return CfdTradeController and differ only in the gateway
                // field they read: socketTradingGateway here, socketTradingGateway2 in case 35.
                return new CfdTradeController(tradingGateway5, appSchedulers6);
            case 35:
                TradingGateway tradingGateway6 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers7 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway6, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers7, "rxSchedulersProvider");
                return new CfdTradeController(tradingGateway6, appSchedulers7);
            case 36:
                // Pairs with case 20: only the live gateway differs, while RealmStore and
                // ScreenBundle come from the same component fields.
                TradingGateway tradingGateway7 = (TradingGateway) this.component.liveTradingGateway2.get();
                RealmStore realmStore2 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle3 = (ScreenBundle) this.component.screenBundle.get();
                Intrinsics.checkNotNullParameter(tradingGateway7, "cfdLiveDataSource");
                Intrinsics.checkNotNullParameter(realmStore2, "localDataSource");
                Intrinsics.checkNotNullParameter(screenBundle3, "localDataSourceMapper");
                return new CfdRepositoryWrapper(tradingGateway7, realmStore2, screenBundle3);
            case 37:
                Gson gson6 = (Gson) this.component.gson.get();
                AppSchedulers appSchedulers8 = (AppSchedulers) this.component.appSchedulers.get();
                // The one input that differs from case 21: authTokenProvider2 in place of
                // authTokenProvider.
                AuthTokenProvider authTokenProvider3 = (AuthTokenProvider) this.component.authTokenProvider2.get();
                Intrinsics.checkNotNullParameter(gson6, "gson");
                Intrinsics.checkNotNullParameter(appSchedulers8, "rxSchedulersProvider");
                Intrinsics.checkNotNullParameter(authTokenProvider3, "authTokenProvider");
                OkHttpClient okHttpClient4 = new OkHttpClient();
                WebSocket.Factory okHttpClientWrapper2 = okHttpClient4;
                ProductCache productCache2 = new ProductCache(okHttpClientWrapper2, gson6);
                CfdErrorHandlerImpl cfdErrorHandlerImpl2 = new CfdErrorHandlerImpl();
                return new CfdTradingClient(productCache2, gson6, appSchedulers8, authTokenProvider3, cfdErrorHandlerImpl2);
            case 38:
                PreferencesContainer preferencesContainer9 = (PreferencesContainer) this.component.preferencesContainer.get();
                Intrinsics.checkNotNullParameter(preferencesContainer9, "preferencesContainer");
                // Second CfdTokenSource, built with 1 where case 11 passes 0.
                return new CfdTokenSource(preferencesContainer9, 1);
            case 39:
                // Repeats case 8 over remoteOkHttpClient; RemoteRepository wraps a freshly created
                // UserService proxy in both cases.
                OkHttpClient okHttpClient5 = (OkHttpClient) this.component.remoteOkHttpClient.get();
                Intrinsics.checkNotNullParameter(okHttpClient5, "okHttpClient");
                Retrofit.Builder retrofitBuilder3 = new Retrofit.Builder();
                retrofitBuilder3.baseUrl(ServerUrl.resolve("https://api.service.example/"));
                retrofitBuilder3.client(okHttpClient5);
                Gson gson7 = new Gson();
                GsonConverterFactory gsonConverterFactory3 = GsonConverterFactory.create(gson7);
                retrofitBuilder3.addConverterFactory(gsonConverterFactory3);
                Object create3 = retrofitBuilder3.build().create(UserService.class);
                Intrinsics.checkNotNullExpressionValue(create3, "remoteApi");
                return new RemoteRepository((UserService) create3);
            case 40:
                Gson gson8 = (Gson) this.component.gson.get();
                PreferencesContainer preferencesContainer10 = (PreferencesContainer) this.component.preferencesContainer.get();
                AuthTokenProvider authTokenProvider4 = (AuthTokenProvider) this.component.authTokenProvider2.get();
                TrackerGroup trackerGroup6 = (TrackerGroup) this.component.trackerGroup.get();
                Intrinsics.checkNotNullParameter(gson8, "gson");
                Intrinsics.checkNotNullParameter(preferencesContainer10, "preferencesContainer");
                Intrinsics.checkNotNullParameter(authTokenProvider4, "authTokenProvider");
                Intrinsics.checkNotNullParameter(trackerGroup6, "analyticsInteractor");
                HttpLoggingInterceptor loggingInterceptor3 = new HttpLoggingInterceptor();
                loggingInterceptor3.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder okHttpClientBuilder3 = new OkHttpClient.Builder();
                // The only difference from case 9: AuthInterceptor is built with
                // authTokenProvider2, while the interceptor order and the 30-second timeouts
                // match.
                okHttpClientBuilder3.addInterceptor(new AuthInterceptor(preferencesContainer10, authTokenProvider4));
                okHttpClientBuilder3.addInterceptor(loggingInterceptor3);
                ErrorResponseParser errorResponseParser3 = new ErrorResponseParser(gson8);
                ContentRepository appCompatHelper4 = new ContentRepository();
                okHttpClientBuilder3.addInterceptor(new ErrorInterceptor(errorResponseParser3, appCompatHelper4, trackerGroup6));
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(timeUnit3, "unit");
                okHttpClientBuilder3.connectTimeout(30L, timeUnit3);
                okHttpClientBuilder3.readTimeout(30L, timeUnit3);
                okHttpClientBuilder3.writeTimeout(30L, timeUnit3);
                return okHttpClientBuilder3.build();
            case 41:
                RemoteRepository remoteRepository3 = (RemoteRepository) this.component.remoteRepository.get();
                RealmStore realmStore3 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle4 = (ScreenBundle) this.component.screenBundle.get();
                Intrinsics.checkNotNullParameter(remoteRepository3, "repository");
                Intrinsics.checkNotNullParameter(realmStore3, "localDataSource");
                Intrinsics.checkNotNullParameter(screenBundle4, "localDataSourceMapper");
                // Cases 41, 42 and 49 take the same three inputs, the remote repository,
                // RealmStore and ScreenBundle, and differ only in the class they build:
                // NotificationsRepository, FlowHub and StateHolder.
                return new NotificationsRepository(remoteRepository3, realmStore3, screenBundle4);
            case 42:
                RemoteRepository remoteRepository4 = (RemoteRepository) this.component.remoteRepository.get();
                RealmStore realmStore4 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle5 = (ScreenBundle) this.component.screenBundle.get();
                Intrinsics.checkNotNullParameter(remoteRepository4, "repository");
                Intrinsics.checkNotNullParameter(realmStore4, "localDataSource");
                Intrinsics.checkNotNullParameter(screenBundle5, "localDataSourceMapper");
                return new FlowHub(remoteRepository4, realmStore4, screenBundle5);
            case 43:
                PreferencesContainer preferencesContainer11 = (PreferencesContainer) this.component.preferencesContainer.get();
                Intrinsics.checkNotNullParameter(preferencesContainer11, "preferencesContainer");
                // LuckySpinRepository is built from the preferences container alone.
                return new LuckySpinRepository(preferencesContainer11);
            case 44:
                TradingGateway tradingGateway8 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers9 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway8, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers9, "rxSchedulersProvider");
                // LoadingObserver here uses the first socket gateway; case 51 builds one on the
                // second.
                return new LoadingObserver(tradingGateway8, appSchedulers9);
            case 45:
                TradingGateway tradingGateway9 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers10 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway9, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers10, "rxSchedulersProvider");
                // BalanceObserver on socketTradingGateway; case 52 is its socketTradingGateway2
                // counterpart.
                return new BalanceObserver(tradingGateway9, appSchedulers10);
            case 46:
                TradingGateway tradingGateway10 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers11 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway10, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers11, "rxSchedulersProvider");
                // ActiveSymbolHandler on socketTradingGateway; case 53 is its
                // socketTradingGateway2 counterpart.
                return new ActiveSymbolHandler(tradingGateway10, appSchedulers11);
            case 47:
                // ChartUrlBuilder depends only on LanguageInteractor, so asking for it also calls
                // get() on the component's languageInteractor field.
                LanguageInteractor languageInteractor = (LanguageInteractor) this.component.languageInteractor.get();
                Intrinsics.checkNotNullParameter(languageInteractor, "languageInteractor");
                return new ChartUrlBuilder(languageInteractor);
            case 48:
                TradingGateway tradingGateway11 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers12 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway11, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers12, "rxSchedulersProvider");
                // PriceFeedHolder, like SessionBinder, is only built on socketTradingGateway.
                return new PriceFeedHolder(tradingGateway11, appSchedulers12);
            case 49:
                RemoteRepository remoteRepository5 = (RemoteRepository) this.component.remoteRepository.get();
                RealmStore realmStore5 = (RealmStore) this.component.realmStore.get();
                ScreenBundle screenBundle6 = (ScreenBundle) this.component.screenBundle.get();
                Intrinsics.checkNotNullParameter(remoteRepository5, "repository");
                Intrinsics.checkNotNullParameter(realmStore5, "localDataSource");
                Intrinsics.checkNotNullParameter(screenBundle6, "localDataSourceMapper");
                return new StateHolder(remoteRepository5, realmStore5, screenBundle6);
            case 50:
                TradingGateway tradingGateway12 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers13 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway12, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers13, "rxSchedulersProvider");
                return new SymbolWatcher(tradingGateway12, appSchedulers13);
            case 51:
                TradingGateway tradingGateway13 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers14 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway13, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers14, "rxSchedulersProvider");
                return new LoadingObserver(tradingGateway13, appSchedulers14);
            case 52:
                TradingGateway tradingGateway14 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers15 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway14, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers15, "rxSchedulersProvider");
                return new BalanceObserver(tradingGateway14, appSchedulers15);
            case 53:
                TradingGateway tradingGateway15 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers16 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway15, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers16, "rxSchedulersProvider");
                return new ActiveSymbolHandler(tradingGateway15, appSchedulers16);
            case 54:
                TradingGateway tradingGateway16 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers17 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway16, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers17, "rxSchedulersProvider");
                // PositionObserver on socketTradingGateway2 here; case 56 builds it on
                // socketTradingGateway.
                return new PositionObserver(tradingGateway16, appSchedulers17);
            case 55:
                TradingGateway tradingGateway17 = (TradingGateway) this.component.socketTradingGateway2.get();
                AppSchedulers appSchedulers18 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway17, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers18, "rxSchedulersProvider");
                return new ConnectionController(tradingGateway17, appSchedulers18);
            case 56:
                TradingGateway tradingGateway18 = (TradingGateway) this.component.socketTradingGateway.get();
                AppSchedulers appSchedulers19 = (AppSchedulers) this.component.appSchedulers.get();
                Intrinsics.checkNotNullParameter(tradingGateway18, "cfdSocketDataSource");
                Intrinsics.checkNotNullParameter(appSchedulers19, "rxSchedulersProvider");
                return new PositionObserver(tradingGateway18, appSchedulers19);
            case 57:
                RegionSource regionSource3 = (RegionSource) this.component.regionSource.get();
                Intrinsics.checkNotNullParameter(regionSource3, "appAdsInteractor");
                // RemoteConfigHolder takes the region source through the RegionSource interface
                // with no cast, unlike cases 3 and 5, so it accepts any implementation.
                return new RemoteConfigHolder(regionSource3);
            case 58:
                return new SessionManager();
            case 59:
                return new AppUrlProvider();
            // The only id above 59; ids 60 through 129 have no case. The cast needs
            // liveTradingGateway to return a CfdTradingClient or a ClassCastException follows, and
            // no Intrinsics null check runs on that value before StakingRepository is built.
            case 130:
                // The main account's socket client itself (not its Realm-cached wrapper).
                return new StakingRepository((CfdTradingClient) this.component.liveTradingGateway.get());
            // For example, an id of 60 reaches this branch; every other branch returns a newly
            // constructed or built object, so get() never returns null.
            default:
                // Any id without a case above ends here, and the AssertionError carries that id as its
                // detail message.
                throw new AssertionError(this.id);
        }
    }
}
