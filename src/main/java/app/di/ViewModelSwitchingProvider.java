/*
 * Builds view models on demand: each instance is tied to one integer id, and every call to get()
 * switches on that id and constructs a new view model of the matching class. Arguments come from
 * two places, the application component, whose provider fields are asked for an object each time a
 * view model is built, and the view model component, which supplies the owner handed to most
 * screens. Some helpers, such as content repositories, order mappers, staking interactors and a
 * few connection controllers, are created with new inside the case, so each view model gets its
 * own. The id is fixed at construction, and an id with no case ends in an error on the first get()
 * call.
 */
package app.di;

import app.shop.ContentRepository;

import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerViewModel;
import com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsViewModel;
import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel;
import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel;
import com.soldetra.cryptotradingacademy.feature.balance.BalanceViewModel;
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoViewModel;
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel;
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusViewModel;
import com.soldetra.cryptotradingacademy.feature.deal.closed.ClosedDealViewModel;
import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel;
import com.soldetra.cryptotradingacademy.feature.faq.FaqViewModel;
import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel;
import com.soldetra.cryptotradingacademy.feature.language.LanguageViewModel;
import com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsViewModel;
import com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.LuckySpinLegendViewModel;
import com.soldetra.cryptotradingacademy.feature.spin.slots.main.SlotsViewModel;
import config.AppConfigProvider;
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel;
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel;
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel;
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingViewModel;
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel;
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel;
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileViewModel;
import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel;
import com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel;
import com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel;
import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details.TourneyOrderDetailsViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions.TourneyPortfolioViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingViewModel;
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.TourneySymbolDetailsViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details.OrderDetailsViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.positions.PortfolioViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingViewModel;
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel;

import core.AccountRepository;
import app.bonus.DailyRewardMapper;
import app.coroutine.RemoteRepository;
import app.faq.FaqContent;
import javax.inject.Provider;
import app.network.ScopeOwner;
import app.time.mapper.TradeOrderMapper;
import app.time.mapper.TradeOrderMapperImpl;
import app.trading.model.OrderRepository;
import app.trading.model.ConnectionController;
import deposits.StakingDepositInteractor;
import interactor.StakingPoolsInteractor;
import balance.LowBalanceViewModel;
import com.google.android.play.core.review.ReviewManagerFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Implements the raw javax.inject.Provider, so get() is typed Object and a caller that needs the
 * concrete class has to cast; if the id and the expected class do not match, the mistake shows up
 * only at run time as a ClassCastException.
 */
public final class ViewModelSwitchingProvider implements Provider {
    /**
     * Main source of dependencies; this class never caches what its providers return, so each
     * appComponent.x.get() below is a fresh call made while the view model is being built.
     */
    public final ApplicationComponent appComponent;

    /**
     * Selects the branch in get(). Labelled values are 0 to 47, 110, 130 to 137, 150 and 160;
     * every other int, negatives included, falls to the default branch.
     */
    public final int providerId;

    /**
     * Gives the owner that most cases pass on, and in cases 40 and 44 also the application
     * component from which the trade mappers get their ads SDK.
     */
    public final ViewModelComponent viewModelComponent;

    /**
     * Stores the three values and checks none of them; note the parameter order (component, view
     * model component, id) differs from the field order, and an unknown id is not caught here.
     */
    public ViewModelSwitchingProvider(ApplicationComponent appComponent,
            ViewModelComponent viewModelComponent, int providerId) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;
    }

    /**
     * Each call returns a newly built object, so two calls on one provider give two distinct view
     * models. Arguments are evaluated left to right, which fixes the order in which providers are
     * asked; in case 1 that is accountRepository, then articleRepository, then languageInteractor.
     */
    @Override
    public final Object get() {
        // Java matches switch labels by value, so their order in the text has no effect, but each
        // label must be unique or the class does not compile; a new view model needs an unused id,
        // and the same id has to be passed to the constructor.
        switch (providerId) {
            case 0: // com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsViewModel
            // Needs only the owner; nothing is taken from the application component.
            return new ArticleDetailsViewModel(viewModelComponent.owner);

            case 1: // com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel
            // All three dependencies come from application-level providers, and this screen gets
            // no owner.
            return new ArticlesListViewModel(appComponent.accountRepository.get(), appComponent.articleRepository.get(), appComponent.languageInteractor.get());

            case 2: // com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel
            // Seven arguments; remoteRepository.get() is called twice, for the second and the
            // fifth parameter, so the view model receives whatever each of those two calls
            // returns.
            return new AuctionViewModel(appComponent.appSchedulers.get(), appComponent.remoteRepository.get(), appComponent.connectionController.get(), appComponent.accountRepository.get(), appComponent.remoteRepository.get(), appComponent.trackerGroup.get(), appComponent.tradingConfig.get());

            case 3: // com.soldetra.cryptotradingacademy.feature.balance.BalanceViewModel
            // The mapper is a new TradeOrderMapperImpl around one createAdsSdk() call, built again
            // for every BalanceViewModel; here the owner is the second argument, not the first.
            return new BalanceViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.connectionController.get(), appComponent.sessionBinder.get(), new TradeOrderMapperImpl(appComponent.createAdsSdk()));

            case 4: // com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel
            {
                // Locals are read before the constructor call, so providers are asked in the order
                // remoteRepository, accountRepository, then trackerGroup, while the constructor
                // takes owner, trackerGroup, account, remote. The braces give these locals their
                // own scope, so cases 9 and 28 can reuse the same names.
                RemoteRepository remoteRepository = appComponent.remoteRepository.get();
                AccountRepository accountRepository = appComponent.accountRepository.get();
                return new ChallengesListViewModel(viewModelComponent.owner, appComponent.trackerGroup.get(), accountRepository, remoteRepository);
            }

            case 5: // com.soldetra.cryptotradingacademy.feature.deal.closed.ClosedDealViewModel
            // Takes no arguments and so depends on neither component.
            return new ClosedDealViewModel();

            case 6: // com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoViewModel
            return new DailyBonusVideoViewModel(viewModelComponent.owner, appComponent.remoteRepository.get(), appComponent.trackerGroup.get());

            case 7: // com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusViewModel
            // A new DailyRewardMapper is made for each view model; it needs no constructor
            // arguments.
            return new DailyBonusViewModel(appComponent.remoteRepository.get(), new DailyRewardMapper(), appComponent.trackerGroup.get());

            case 8: // com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel
            // Nine arguments, all from the main trading side: symbolWatcher, orderRepository and
            // remoteRepository, where case 33 uses their tourney counterparts.
            return new DealViewModel(appComponent.symbolWatcher.get(), appComponent.appSchedulers.get(), appComponent.preferencesContainer.get(), viewModelComponent.owner, appComponent.orderRepository.get(), appComponent.remoteRepository.get(), appComponent.accountRepository.get(), appComponent.trackerGroup.get(), appComponent.tradingConfig.get());

            case 9: // com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel
            {
                // Providers are asked in the order account, remote, order, and then tradingConfig
                // while the arguments are evaluated; the constructor order is owner,
                // tradingConfig, account, order, remote.
                AccountRepository accountRepository = appComponent.accountRepository.get();
                RemoteRepository remoteRepository = appComponent.remoteRepository.get();
                OrderRepository orderRepository = appComponent.orderRepository.get();
                return new EditOrderViewModel(viewModelComponent.owner, appComponent.tradingConfig.get(), accountRepository, orderRepository, remoteRepository);
            }

            case 10: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel
            {
                // The tourney repositories are declared as OrderRepository and RemoteRepository,
                // the same types as the main ones in case 9, so putting a main provider here would
                // still compile; the tourney pairing has to be kept by hand.
                AccountRepository accountRepository = appComponent.accountRepository.get();
                OrderRepository tourneyOrderRepository = appComponent.tourneyOrderRepository.get();
                RemoteRepository tourneyRemoteRepository = appComponent.tourneyRemoteRepository.get();
                return new EditTourneyOrderViewModel(viewModelComponent.owner, appComponent.tradingConfig.get(), accountRepository, tourneyOrderRepository, tourneyRemoteRepository);
            }

            case 11: // com.soldetra.cryptotradingacademy.feature.faq.FaqViewModel
            // FaqContent is created for each view model, and no component dependency is used.
            return new FaqViewModel(new FaqContent());

            case 12: // com.soldetra.cryptotradingacademy.feature.home.HomeViewModel
            // Nine application-level dependencies and no owner; notificationsRepository is asked
            // for only in this case.
            return new HomeViewModel(appComponent.appSchedulers.get(), appComponent.remoteRepository.get(), appComponent.accountRepository.get(), appComponent.connectionController.get(), appComponent.preferencesContainer.get(), appComponent.trackerGroup.get(), appComponent.tradingConfig.get(), appComponent.notificationsRepository.get(), appComponent.flowHub.get());

            case 13: // com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsViewModel
            return new LanguageSettingsViewModel(appComponent.languageInteractor.get());

            case 14: // com.soldetra.cryptotradingacademy.feature.language.LanguageViewModel
            // Uses the same languageInteractor provider as case 13, plus the owner, which case 13
            // does not pass.
            return new LanguageViewModel(appComponent.languageInteractor.get(), viewModelComponent.owner);

            case 15: // com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.LuckySpinLegendViewModel
            return new LuckySpinLegendViewModel(viewModelComponent.owner);

            case 16: // com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel
            // luckySpinRepository is asked for only here.
            return new LuckySpinViewModel(appComponent.appSchedulers.get(), appComponent.remoteRepository.get(), appComponent.connectionController.get(), appComponent.trackerGroup.get(), appComponent.luckySpinRepository.get());

            case 17: // com.soldetra.cryptotradingacademy.feature.main.MainViewModel
            // ScopeOwner and ContentRepository are created here per MainViewModel. Only the wrapped
            // remoteRepository comes from the application component.
            return new MainViewModel(new ScopeOwner(appComponent.remoteRepository.get()), viewModelComponent.owner, appComponent.languageInteractor.get(), new ContentRepository());

            case 18: // com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketViewModel
            // Takes loadingObserver and balanceObserver, the main counterparts of the tourney
            // observers in the same positions in case 34, and its own new ContentRepository.
            return new MarketViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.loadingObserver.get(), appComponent.balanceObserver.get(), new ContentRepository());

            case 19: // com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel
            return new NotificationsViewModel(viewModelComponent.owner, appComponent.remoteRepository.get(), appComponent.accountRepository.get());

            case 20: // com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingViewModel
            return new OnboardingViewModel(appComponent.remoteRepository.get(), appComponent.accountRepository.get(), appComponent.preferencesContainer.get());

            case 21: // com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details.OrderDetailsViewModel
            // Needs only the main orderRepository; case 35 is the same shape with
            // tourneyOrderRepository.
            return new OrderDetailsViewModel(appComponent.orderRepository.get());

            case 22: // com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel
            // Builds the mapper the same way as case 3, with one createAdsSdk() call wrapped in a
            // new TradeOrderMapperImpl, here as the third argument.
            return new OrdersViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, new TradeOrderMapperImpl(appComponent.createAdsSdk()), appComponent.orderRepository.get());

            case 23: // com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileViewModel
            return new OtherProfileViewModel(viewModelComponent.owner, new ContentRepository());

            case 24: // com.soldetra.cryptotradingacademy.feature.trading.fragments.positions.PortfolioViewModel
            // Active symbol, loading state and symbol watcher all come from the main side; case 37
            // has the same argument layout with the tourney fields in each slot.
            return new PortfolioViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.activeSymbolHandler.get(), appComponent.loadingObserver.get(), appComponent.symbolWatcher.get(), new TradeOrderMapperImpl(appComponent.createAdsSdk()));

            case 25: // com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel
            // realmStore goes to this case and to SignViewModel in case 31, the only two cases
            // that receive it.
            return new PreferencesViewModel(appComponent.remoteRepository.get(), appComponent.accountRepository.get(), appComponent.languageInteractor.get(), appComponent.preferencesContainer.get(), appComponent.realmStore.get());

            case 26: // com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingViewModel
            // createAdsSdk() is passed directly as the last argument here rather than wrapped in a
            // mapper.
            return new ProTradingViewModel(appComponent.appSchedulers.get(), appComponent.chartUrlBuilder.get(), viewModelComponent.owner, appComponent.orderRepository.get(), appComponent.symbolWatcher.get(), appComponent.activeSymbolHandler.get(), appComponent.trackerGroup.get(), appComponent.createAdsSdk());

            case 27: // com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel
            // priceFeedHolder and stateHolder are asked for in no other case; this view model also
            // gets its own new ContentRepository.
            return new ProfileViewModel(appComponent.appSchedulers.get(), appComponent.accountRepository.get(), appComponent.connectionController.get(), appComponent.priceFeedHolder.get(), new ContentRepository(), appComponent.trackerGroup.get(), appComponent.stateHolder.get(), appComponent.flowHub.get(), appComponent.createAdsSdk());

            case 28: // com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel
            {
                // Only remoteRepository is read in advance; trackerGroup and accountRepository are
                // still asked while arguments are evaluated, so the provider order is remote,
                // tracker, account.
                RemoteRepository remoteRepository = appComponent.remoteRepository.get();
                return new RatingViewModel(viewModelComponent.owner, appComponent.trackerGroup.get(), appComponent.accountRepository.get(), remoteRepository);
            }

            case 29: // com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel
            return new RestorePasswordViewModel(appComponent.remoteRepository.get(), appComponent.accountRepository.get());

            case 30: // com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel
            // Takes the main connectionController provider and a private ContentRepository, with
            // the owner in fourth position.
            return new ShopViewModel(appComponent.appSchedulers.get(), appComponent.remoteRepository.get(), appComponent.accountRepository.get(), viewModelComponent.owner, appComponent.connectionController.get(), new ContentRepository(), appComponent.trackerGroup.get());

            case 31: // com.soldetra.cryptotradingacademy.feature.sign.SignViewModel
            return new SignViewModel(viewModelComponent.owner, appComponent.remoteRepository.get(), appComponent.accountRepository.get(), appComponent.preferencesContainer.get(), appComponent.trackerGroup.get(), appComponent.realmStore.get());

            case 32: // com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel
            // Same six dependencies in the same order as case 39 but from the main side;
            // chartUrlBuilder has no tourney-named field anywhere in the switch, so both cases
            // share that provider.
            return new SymbolDetailsViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.orderRepository.get(), appComponent.symbolWatcher.get(), appComponent.trackerGroup.get(), appComponent.chartUrlBuilder.get());

            case 33: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel
            // Tourney symbol watcher, order and remote repositories, but the main
            // accountRepository and the common tradingConfig.
            return new TournamentDealViewModel(appComponent.tourneySymbolWatcher.get(), appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.tourneyOrderRepository.get(), appComponent.tourneyRemoteRepository.get(), appComponent.accountRepository.get(), appComponent.trackerGroup.get(), appComponent.tradingConfig.get());

            case 34: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel
            // Tourney loading and balance observers in the positions that case 18 fills from the
            // main side.
            return new TourneyMarketViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.tourneyLoadingObserver.get(), appComponent.tourneyBalanceObserver.get(), new ContentRepository());

            case 35: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details.TourneyOrderDetailsViewModel
            return new TourneyOrderDetailsViewModel(appComponent.tourneyOrderRepository.get());

            case 36: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel
            // Tourney twin of case 22: same mapper construction, with tourneyOrderRepository as
            // the last argument.
            return new TourneyOrdersViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, new TradeOrderMapperImpl(appComponent.createAdsSdk()), appComponent.tourneyOrderRepository.get());

            case 37: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions.TourneyPortfolioViewModel
            // Tourney twin of case 24, with the tourney active symbol handler, loading observer
            // and symbol watcher in the same slots.
            return new TourneyPortfolioViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.tourneyActiveSymbolHandler.get(), appComponent.tourneyLoadingObserver.get(), appComponent.tourneySymbolWatcher.get(), new TradeOrderMapperImpl(appComponent.createAdsSdk()));

            case 38: // com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingViewModel
            // Tourney twin of case 26: tourney order repository, symbol watcher and active symbol
            // handler, while chartUrlBuilder and trackerGroup are shared.
            return new TourneyProTradingViewModel(appComponent.appSchedulers.get(), appComponent.chartUrlBuilder.get(), viewModelComponent.owner, appComponent.tourneyOrderRepository.get(), appComponent.tourneySymbolWatcher.get(), appComponent.tourneyActiveSymbolHandler.get(), appComponent.trackerGroup.get(), appComponent.createAdsSdk());

            case 39: // com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.TourneySymbolDetailsViewModel
            return new TourneySymbolDetailsViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.tourneyOrderRepository.get(), appComponent.tourneySymbolWatcher.get(), appComponent.trackerGroup.get(), appComponent.chartUrlBuilder.get());

            case 40: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel
            // The TradeOrderMapper takes two TradeOrderMapperImpl objects and an ads SDK, so each
            // construction makes three createAdsSdk() calls, all through
            // viewModelComponent.appComponent rather than the appComponent field; trades come from
            // tourneyPositionObserver.
            return new TourneyTradesViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, new TradeOrderMapper(new TradeOrderMapperImpl(viewModelComponent.appComponent.createAdsSdk()), new TradeOrderMapperImpl(viewModelComponent.appComponent.createAdsSdk()), viewModelComponent.appComponent.createAdsSdk()), appComponent.tourneyPositionObserver.get());

            case 41: // com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel
            // Ten arguments; the remote repository is the tourney one while accountRepository
            // stays on the main side, and createAdsSdk() is passed as-is.
            return new TourneyTradingViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.chartUrlBuilder.get(), appComponent.tourneySymbolWatcher.get(), appComponent.tourneyActiveSymbolHandler.get(), appComponent.createAdsSdk(), appComponent.tourneyRemoteRepository.get(), appComponent.accountRepository.get(), appComponent.trackerGroup.get(), appComponent.tradingConfig.get());

            case 42: // com.soldetra.cryptotradingacademy.feature.tourney.trading.main.TourneyTradingViewModel
            // Written with its full name because the simple name TourneyTradingViewModel is
            // already imported for the class built in case 41; only the owner is passed.
            return new com.soldetra.cryptotradingacademy.feature.tourney.trading.main.TourneyTradingViewModel(viewModelComponent.owner);

            case 43: // com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel
            // Takes the main remoteRepository but the tourney connection controller.
            return new TourneyViewModel(appComponent.appSchedulers.get(), appComponent.remoteRepository.get(), viewModelComponent.owner, appComponent.preferencesContainer.get(), appComponent.tourneyConnectionController.get(), appComponent.trackerGroup.get());

            case 44: // com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel
            // Same three-call mapper layout as case 40, fed by the main positionObserver.
            return new TradesViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, new TradeOrderMapper(new TradeOrderMapperImpl(viewModelComponent.appComponent.createAdsSdk()), new TradeOrderMapperImpl(viewModelComponent.appComponent.createAdsSdk()), viewModelComponent.appComponent.createAdsSdk()), appComponent.positionObserver.get());

            case 45: // com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel
            // Eleven arguments, more than any other case; preferencesContainer is passed here but
            // not to its tourney counterpart in case 41.
            return new TradingViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.chartUrlBuilder.get(), appComponent.preferencesContainer.get(), appComponent.symbolWatcher.get(), appComponent.activeSymbolHandler.get(), appComponent.createAdsSdk(), appComponent.remoteRepository.get(), appComponent.accountRepository.get(), appComponent.trackerGroup.get(), appComponent.tradingConfig.get());

            case 46: // com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel
            // Written with its full name for the same reason as case 42: TradingViewModel is
            // already imported for case 45. It takes no arguments.
            return new com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel();

            case 47: // com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerViewModel
            // remoteConfigHolder is asked for only here.
            return new UniversalBannerViewModel(viewModelComponent.owner, appComponent.remoteConfigHolder.get());

            // The staking and trader tier screens (ids 130 to 137); the invest dialog and the tiers
            // screen get a balance stream over the main socket client itself (not its Realm-cached wrapper).
            case 130: // com.soldetra.cryptotradingacademy.feature.staking.main.StakingViewModel
            // Takes the staking repository itself; cases 131, 132, 134, 135 and 136 instead wrap a
            // fresh stakingRepository.get() in an interactor created for that one view model.
            return new com.soldetra.cryptotradingacademy.feature.staking.main.StakingViewModel(appComponent.remoteRepository.get(), appComponent.stakingRepository.get());

            case 131: // com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsViewModel
            // This StakingPoolsInteractor is built per view model, so it is never the same object
            // as the one case 134 builds.
            return new com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.remoteRepository.get(), new StakingPoolsInteractor(appComponent.stakingRepository.get()), appComponent.trackerGroup.get(), appComponent.languageInteractor.get());

            case 132: // com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioViewModel
            // accountRepository is the first parameter here, ahead of the owner.
            return new com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioViewModel(appComponent.accountRepository.get(), viewModelComponent.owner, appComponent.remoteRepository.get(), new StakingDepositInteractor(appComponent.stakingRepository.get()), appComponent.trackerGroup.get());

            case 133: // com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingViewModel
            return new com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.remoteRepository.get(), appComponent.trackerGroup.get(), appComponent.stakingRepository.get());

            case 134: // com.soldetra.cryptotradingacademy.feature.staking.dialog.invest.StakingPoolInvestViewModel
            // Builds its own ConnectionController from liveTradingGateway instead of using the
            // connectionController provider, so appSchedulers.get() is called twice, once for that
            // controller and once as the first argument.
            return new com.soldetra.cryptotradingacademy.feature.staking.dialog.invest.StakingPoolInvestViewModel(appComponent.appSchedulers.get(), viewModelComponent.owner, appComponent.remoteRepository.get(), new ConnectionController(appComponent.liveTradingGateway.get(), appComponent.appSchedulers.get()), appComponent.createAdsSdk(), new StakingPoolsInteractor(appComponent.stakingRepository.get()), appComponent.trackerGroup.get(), appComponent.languageInteractor.get());

            case 135: // com.soldetra.cryptotradingacademy.feature.staking.dialog.collect.StakingDepositCollectViewModel
            // Same four dependencies in the same order as case 136, each case with its own
            // StakingDepositInteractor.
            return new com.soldetra.cryptotradingacademy.feature.staking.dialog.collect.StakingDepositCollectViewModel(viewModelComponent.owner, appComponent.remoteRepository.get(), appComponent.trackerGroup.get(), new StakingDepositInteractor(appComponent.stakingRepository.get()));

            case 136: // com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectViewModel
            return new com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectViewModel(viewModelComponent.owner, appComponent.remoteRepository.get(), appComponent.trackerGroup.get(), new StakingDepositInteractor(appComponent.stakingRepository.get()));

            case 137: // tierscreen.TraderTiersViewModel
            // Also builds a private ConnectionController, so appSchedulers.get() is called twice,
            // for the controller and as the last argument; no owner is passed.
            return new tierscreen.TraderTiersViewModel(new ConnectionController(appComponent.liveTradingGateway.get(), appComponent.appSchedulers.get()), appComponent.stakingRepository.get(), appComponent.appSchedulers.get());

            // ReviewManagerFactory.create gets the application context from the context module and
            // is called again for every construction of this view model.
            case 150: // balance.LowBalanceViewModel
            // The low-balance offer dialog.
            return new LowBalanceViewModel(appComponent.remoteRepository.get(), appComponent.preferencesContainer.get(), appComponent.trackerGroup.get(), ReviewManagerFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule)));

            // Lives in the articles package, not the feature class imported for case 1, hence the
            // full name; unlike case 1 it gets no accountRepository.
            case 160: // articles.ArticlesListViewModel
            // The other version's academy page (FragmentNavigationAcademy).
            return new articles.ArticlesListViewModel(appComponent.articleRepository.get(), appComponent.languageInteractor.get());

            // Id 110 sits outside the 0 to 47 block and after 160 in the text; order in the switch
            // does not change which branch is taken.
            case 110: // com.soldetra.cryptotradingacademy.feature.spin.slots.main.SlotsViewModel
            // AppConfigProvider only reads the remote config, so each view model gets its own.
            return new SlotsViewModel(appComponent.appSchedulers.get(), appComponent.remoteRepository.get(), appComponent.connectionController.get(), appComponent.trackerGroup.get(), appComponent.preferencesContainer.get(), appComponent.accountRepository.get(), new AppConfigProvider());

            // For example, providerId 48 or 120 matches no label, so get() throws instead of
            // returning; there is no fallback view model.
            default:
            // Reached only for ids without a case above. The AssertionError carries the offending id as
            // its message, and it is an Error, so catch (Exception) blocks will not stop it.
            throw new AssertionError(providerId);
        }
    }
}
