/*
 * Bundles many small zero-argument actions into one function object whose behaviour is picked by
 * the integer kind and applied to one untyped payload. Calling invoke switches on kind. Some kinds
 * build and return objects such as list adapter groups, view bindings, calendars, digests or
 * wrappers. Kinds 0, 1, 5, 6, 9 and 17 instead delegate to performAction and return Unit.
 * performAction switches on the same kind again, either launching a coroutine task on a view
 * model's scope or, for kinds it does not list, running the payload as a DeferredAction. Every
 * branch casts payload to the type that branch expects, so a kind paired with the wrong payload
 * type only fails when invoke runs, with a ClassCastException.
 */
package app.tourney.dispatch

import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.c4_2
import androidx.fragment.app.FragmentContainerView
import arrays.ArrayFactory
import charts.BindingHolder
import charts.ChartDataSource
import charts.ChartRepositoryHolder
import charts.ChartSessionHolder
import charts.TourneyProRepositoryBinder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingActivity
import com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingActivity
import contextwrap.InflaterContextWrapper
import coroutines.CoroutineLauncher
import app.binding.ProTradingBinding
import app.binding.TourneyProTradingBinding
import app.binding.PrineMexBinding
import errors.ErrorReporter
import histogram.HistogramReporter
import histogram.HistogramReporterDelegate
import inject.InstanceProvider
import io.realm.kotlin.internal.interop.RealmInterop
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import layoutinflation.WrappingLayoutInflater
import lifecycle.ViewModelScopes
import app.listadapter.ListAdapterGroup
import listadapter.ListAdapterItem
import app.adapter.AdapterItemFactory
import app.adapter.MultiViewAdapter
import one.cryptoguru.cryptotradingacademy.R
import orderedit.EditOrderFragmentHolder
import orderedit.EditOrderTask
import app.orders.OrdersFragment
import orders.OrdersHandler
import profile.ProfileDataHolder
import profiles.ProfileResolver
import realmquery.QueryHolder
import resources.ResourcesContext
import resources.ResourcesWrapper
import storage.DatabaseAccess
import storage.StorageImpl
import tasks.DeferredAction
import time.Timestamp
import tourney.TourneyFragmentHolder
import tourney.TourneyTask
import tourneyorder.EditTourneyOrderFragmentHolder
import tourneyorder.EditTourneyOrderTask
import renbevex.TourneyOrdersFragment
import renbevex.TourneyOrdersHandler
import app.tourney.portfolio.PortfolioCallbacks
import app.tourney.portfolio.TourneyPortfolioFragment
import app.rx.TourneyTradesCallback
import app.rx.TourneyTradesFragment
import prinemex.TourneyTradingFragmentHolder
import prinemex.TourneyTradingTask
import trades.TradesCallback
import app.trades.TradesFragment
import transactions.TransactionKey
import views.StoreHolder

/**
 * Holds one payload and one kind for the object's lifetime; both are read only inside invoke and
 * performAction, so an instance performs the same action each time it is called. Extending Lambda
 * with arity 0 and implementing Function0 lets it be passed wherever a no-argument Kotlin function
 * is expected. Repeated calls redo the work, for example launching another coroutine or inflating
 * the layout again.
 */
class TourneyActionDispatcher(
    val payload: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Side-effect half of the dispatcher, reached from invoke for kinds 0, 1, 5, 6, 9 and 17. Each
     * listed kind pulls a view model from a differently typed holder and starts one coroutine on
     * that model's own scope. Kind 17 has no branch here and falls to the else branch, which runs
     * the payload as a DeferredAction.
     */
    fun performAction() {
        when (kind) {
            0 -> {
                val model = (payload as EditOrderViewModelHolder).viewModel
                // The context combines the model's dispatcher with its error-handling handler, so
                // the task runs with that handler in its context. The task receives the model and
                // a null second argument, and the 0 and 2 arguments are the same in every launch
                // in this method.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(model),
                    model.dispatcher.plus(model.errorHandling.handler),
                    0,
                    TournamentDealTask(model, null),
                    2
                )
            }

            1 -> {
                val model = (payload as EditTourneyOrderFragmentHolder).viewModel
                // Same launch shape as kind 0, with EditTourneyOrderTask bound to the tourney
                // edit-order model.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(model),
                    model.dispatcher.plus(model.errorHandling.handler),
                    0,
                    EditTourneyOrderTask(model, null),
                    2
                )
            }

            5 -> {
                val model = (payload as TourneyTradingFragmentHolder).viewModel
                // Same launch shape again, starting TourneyTradingTask for the tourney trading
                // model.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(model),
                    model.dispatcher.plus(model.errorHandling.handler),
                    0,
                    TourneyTradingTask(model, null),
                    2
                )
            }

            6 -> {
                val model = (payload as TourneyFragmentHolder).viewModel
                // The content id is read once here, so the task receives the id as it is at this
                // moment.
                val id = model.content.id
                // A null id means nothing is launched and the call returns without reporting any
                // error.
                if (id != null) {
                    val scope = ViewModelScopes.scopeOf(model)
                    // Unlike the other launches in this method, the context here is only
                    // model.dispatcher, without the model's error-handling handler added.
                    CoroutineLauncher.launch(scope, model.dispatcher, 0, TourneyTask(model, id, null), 2)
                }
            }

            9 -> {
                val model = (payload as EditOrderFragmentHolder).viewModel
                // Same launch shape as kind 0, starting EditOrderTask for the plain edit-order
                // model.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(model),
                    model.dispatcher.plus(model.errorHandling.handler),
                    0,
                    EditOrderTask(model, null),
                    2
                )
            }

            else -> {
                (payload as DeferredAction).perform()
            }
        }
    }

    /**
     * Each branch either returns a value built from the payload, or calls performAction and drops
     * through to the final return Unit. Kind 13 always throws. Any kind not listed, including
     * negative values, falls to the else branch and is treated as an array.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                performAction()
            }

            1 -> {
                performAction()
            }

            2 -> {
                // A new group is built on every call, holding one item whose handler wraps the
                // tourney orders fragment.
                return ListAdapterGroup().also {
                    it.setup(
                        arrayOf<ListAdapterItem>(
                            AdapterItemFactory(1, TourneyOrdersHandler(payload as TourneyOrdersFragment, 0))
                        )
                    )
                }
            }

            3 -> {
                // Two items are passed to setup: a MultiViewAdapter first, then the item whose
                // callbacks are bound to the portfolio fragment.
                return ListAdapterGroup().also {
                    it.setup(
                        arrayOf<ListAdapterItem>(
                            MultiViewAdapter(0),
                            AdapterItemFactory(3, PortfolioCallbacks(payload as TourneyPortfolioFragment, 0))
                        )
                    )
                }
            }

            4 -> {
                // Same one-item group shape as kind 2, here bound to the tourney trades fragment.
                return ListAdapterGroup().also {
                    it.setup(
                        arrayOf<ListAdapterItem>(
                            AdapterItemFactory(2, TourneyTradesCallback(payload as TourneyTradesFragment, 0))
                        )
                    )
                }
            }

            5 -> {
                performAction()
            }

            6 -> {
                performAction()
            }

            7 -> {
                // Inflates with no parent and attachToRoot false, so the returned root is the
                // layout's own top view and is not attached to any parent.
                val rootView = (payload as PrineMexActivity).layoutInflater
                    .inflate(R.layout.activity_tourney_trading, null, /* attachToRoot = */ false)
                // missingId always holds the ID currently being checked and is updated just before
                // each lookup, so when a lookup gives null the throw below names that view. Checks
                // run in a fixed order. For example, if dealsChip is absent, activeOrdersChip,
                // appBarLayout and bannerContainerView have already passed and the message names
                // dealsChip.
                var missingId = R.id.activeOrdersChip
                if (k_2.k<Chip>(rootView, missingId) != null) {
                    missingId = R.id.appBarLayout
                    if (k_2.k<AppBarLayout>(rootView, missingId) != null) {
                        missingId = R.id.bannerContainerView
                        if (k_2.k<FragmentContainerView>(rootView, missingId) != null) {
                            missingId = R.id.dealsChip
                            if (k_2.k<Chip>(rootView, missingId) != null) {
                                missingId = R.id.fragmentContainerView
                                if (k_2.k<FragmentContainerView>(rootView, missingId) != null) {
                                    missingId = R.id.marketChip
                                    if (k_2.k<Chip>(rootView, missingId) != null) {
                                        missingId = R.id.portfolioChip
                                        if (k_2.k<Chip>(rootView, missingId) != null) {
                                            missingId = R.id.toolbar
                                            val toolbar = k_2.k<MaterialToolbar>(rootView, missingId)
                                            if (toolbar != null) {
                                                missingId = R.id.tradingChipGroup
                                                val chipGroup = k_2.k<ChipGroup>(rootView, missingId)
                                                if (chipGroup != null) {
                                                    // Only the root, toolbar and chip group are stored
                                                    // in the binding; the other views are checked for
                                                    // presence but not kept. The root cast throws
                                                    // ClassCastException if the layout's top view is not
                                                    // a LinearLayout.
                                                    return PrineMexBinding(
                                                        rootView as LinearLayout,
                                                        toolbar,
                                                        chipGroup
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup gave null; getResourceName turns the numeric ID
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
            }

            8 -> {
                // Same check-then-bind pattern as kind 7, applied to the tourney pro trading
                // layout.
                val rootView = (payload as TourneyProTradingActivity).layoutInflater
                    .inflate(R.layout.activity_tourney_pro_trading, null, /* attachToRoot = */ false)
                var missingId = R.id.appBarLayout
                if (k_2.k<AppBarLayout>(rootView, missingId) != null) {
                    missingId = R.id.buttonsLayout
                    if (k_2.k<LinearLayout>(rootView, missingId) != null) {
                        missingId = R.id.buyButton
                        val buyButton = k_2.k<Button>(rootView, missingId)
                        if (buyButton != null) {
                            missingId = R.id.chartLayout
                            val chartLayout = k_2.k<FrameLayout>(rootView, missingId)
                            if (chartLayout != null) {
                                missingId = R.id.chartWebView
                                val chartWebView = k_2.k<WebView>(rootView, missingId)
                                if (chartWebView != null) {
                                    missingId = R.id.fullVolumeTextView
                                    val fullVolumeTextView = k_2.k<TextView>(rootView, missingId)
                                    if (fullVolumeTextView != null) {
                                        missingId = R.id.positionChangeTextView
                                        val positionChangeTextView = k_2.k<TextView>(rootView, missingId)
                                        if (positionChangeTextView != null) {
                                            missingId = R.id.positionLayout
                                            if (k_2.k<LinearLayout>(rootView, missingId) != null) {
                                                missingId = R.id.positionUsdVolumeTextView
                                                val positionUsdVolumeTextView = k_2.k<TextView>(rootView, missingId)
                                                if (positionUsdVolumeTextView != null) {
                                                    missingId = R.id.sellButton
                                                    val sellButton = k_2.k<Button>(rootView, missingId)
                                                    if (sellButton != null) {
                                                        missingId = R.id.toolbar
                                                        val toolbar = k_2.k<MaterialToolbar>(rootView, missingId)
                                                        if (toolbar != null) {
                                                            // appBarLayout, buttonsLayout and positionLayout
                                                            // must exist but are not stored. The eight views
                                                            // that are kept go to the binding in the
                                                            // constructor's order.
                                                            return TourneyProTradingBinding(
                                                                rootView as LinearLayout,
                                                                buyButton,
                                                                chartLayout,
                                                                chartWebView,
                                                                fullVolumeTextView,
                                                                positionChangeTextView,
                                                                positionUsdVolumeTextView,
                                                                sellButton,
                                                                toolbar
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
            }

            9 -> {
                performAction()
            }

            10 -> {
                return ListAdapterGroup().also {
                    it.setup(
                        arrayOf<ListAdapterItem>(
                            AdapterItemFactory(1, OrdersHandler(payload as OrdersFragment, 0))
                        )
                    )
                }
            }

            11 -> {
                return ListAdapterGroup().also {
                    it.setup(
                        arrayOf<ListAdapterItem>(
                            AdapterItemFactory(2, TradesCallback(payload as TradesFragment, 0))
                        )
                    )
                }
            }

            12 -> {
                // Same IDs in the same order as kind 8, but inflating activity_pro_trading and
                // returning ProTradingBinding. The two branches are separate copies, so editing
                // one leaves the other unchanged.
                val rootView = (payload as ProTradingActivity).layoutInflater
                    .inflate(R.layout.activity_pro_trading, null, /* attachToRoot = */ false)
                var missingId = R.id.appBarLayout
                if (k_2.k<AppBarLayout>(rootView, missingId) != null) {
                    missingId = R.id.buttonsLayout
                    if (k_2.k<LinearLayout>(rootView, missingId) != null) {
                        missingId = R.id.buyButton
                        val buyButton = k_2.k<Button>(rootView, missingId)
                        if (buyButton != null) {
                            missingId = R.id.chartLayout
                            val chartLayout = k_2.k<FrameLayout>(rootView, missingId)
                            if (chartLayout != null) {
                                missingId = R.id.chartWebView
                                val chartWebView = k_2.k<WebView>(rootView, missingId)
                                if (chartWebView != null) {
                                    missingId = R.id.fullVolumeTextView
                                    val fullVolumeTextView = k_2.k<TextView>(rootView, missingId)
                                    if (fullVolumeTextView != null) {
                                        missingId = R.id.positionChangeTextView
                                        val positionChangeTextView = k_2.k<TextView>(rootView, missingId)
                                        if (positionChangeTextView != null) {
                                            missingId = R.id.positionLayout
                                            if (k_2.k<LinearLayout>(rootView, missingId) != null) {
                                                missingId = R.id.positionUsdVolumeTextView
                                                val positionUsdVolumeTextView = k_2.k<TextView>(rootView, missingId)
                                                if (positionUsdVolumeTextView != null) {
                                                    missingId = R.id.sellButton
                                                    val sellButton = k_2.k<Button>(rootView, missingId)
                                                    if (sellButton != null) {
                                                        missingId = R.id.toolbar
                                                        val toolbar = k_2.k<MaterialToolbar>(rootView, missingId)
                                                        if (toolbar != null) {
                                                            return ProTradingBinding(
                                                                rootView as LinearLayout,
                                                                buyButton,
                                                                chartLayout,
                                                                chartWebView,
                                                                fullVolumeTextView,
                                                                positionChangeTextView,
                                                                positionUsdVolumeTextView,
                                                                sellButton,
                                                                toolbar
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
            }

            13 -> {
                // The expected payload type no longer exists, so any non-null payload fails the cast
                if (payload != null) throw ClassCastException()
                // A null payload ends here, so this kind has no path that returns a value.
                throw NullPointerException()
            }

            14 -> {
                // A new HistogramReporter is created around the delegate on each call.
                return HistogramReporter(payload as HistogramReporterDelegate)
            }

            15 -> {
                // The provider's instance must be a StorageImpl, and only its repository is
                // returned, not the storage itself.
                return ((payload as InstanceProvider<*>).get() as StorageImpl).repository
            }

            16 -> {
                // Passes the resources returned by ResourcesContext.superResources for this
                // payload into a new ResourcesWrapper.
                return ResourcesWrapper(ResourcesContext.superResources(payload as ResourcesContext))
            }

            17 -> {
                // Kind 17 reaches performAction's else branch, so its payload must be a
                // DeferredAction.
                performAction()
            }

            18 -> {
                val key = payload as TransactionKey
                val transactionId = key.transactionId
                // Joins the token, an optional transaction id and the caller timestamp with '#',
                // and drops the id segment when the id is empty. For example, token abc, id t1 and
                // timestamp 42 give abc#t1#42; the same values with an empty id give abc#42.
                return "${key.token}${if (transactionId.length > 0) "#$transactionId" else ""}#${key.callerTimestamp}"
            }

            19 -> {
                // Returns the holder's viewModelStore itself rather than building a new one.
                return (payload as StoreHolder).viewModelStore
            }

            20 -> {
                return ProfileResolver.resolve(payload as ProfileDataHolder)
            }

            21 -> {
                // The returned Calendar is set from the payload's millisecond value, and its
                // fields are computed in Timestamp.TIME_ZONE rather than the device default.
                return Calendar.getInstance(Timestamp.TIME_ZONE)
                    .also { calendar -> calendar.setTimeInMillis((payload as Timestamp).timestampMillis) }
            }

            22 -> {
                val connection = (payload as DatabaseAccess).connection
                val manager = connection.manager
                // Opens the writable database and records the thread that holds it
                val database = synchronized(manager) {
                    manager.database = manager.openHelper.getWritableDatabase()
                    manager.openCount++
                    @Suppress("UNCHECKED_CAST")
                    (manager.openingThreads as MutableSet<Thread>).add(Thread.currentThread())
                    // The !! throws NullPointerException if database is still null after the
                    // assignment, and the cast throws if the value is not an SQLiteDatabase.
                    manager.database!! as SQLiteDatabase
                }
                // Wrapping happens after the lock is released, using the database captured inside
                // it.
                return connection.wrap(database)
            }

            23 -> {
                return try {
                    // On success, a new digest instance is returned on each call.
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((payload as c4_2).b as ErrorReporter).report(
                        IllegalStateException(/* message = */ "Storage cannot work with templates!", /* cause = */ e)
                    )
                    null
                }
            }

            24 -> {
                val wrapper = payload as InflaterContextWrapper
                // The inflater comes from the wrapper's base context, not from the wrapper itself,
                // and the wrapper is then passed alongside it.
                val inflater = LayoutInflater.from(wrapper.baseContext)
                return WrappingLayoutInflater(inflater, wrapper, false)
            }

            25 -> {
                // Returns the payload itself after a cast; a payload of any other type throws
                // ClassCastException here.
                return payload as BindingHolder
            }

            26 -> {
                // Each call builds a new binder around the chart repository holder.
                return TourneyProRepositoryBinder(payload as ChartRepositoryHolder)
            }

            27 -> {
                val holder = payload as ChartSessionHolder
                val sessionInfo = holder.sessionInfo
                // The session info is passed twice, once whole and once as its descriptor, along
                // with the holder's dispatcher.
                return ChartDataSource(sessionInfo, sessionInfo.descriptor, holder.dispatcher)
            }

            28 -> {
                // Runs the holder's query through RealmInterop's find-all call and returns that
                // result directly.
                return RealmInterop.realm_query_find_all((payload as QueryHolder).query)
            }

            else -> {
                // The payload must be an Array here, otherwise the cast throws.
                return ArrayFactory.create(payload as Array<Any?>)
            }
        }
        // Reached only by the kinds that call performAction (0, 1, 5, 6, 9 and 17), which
        // therefore return Unit.
        return Unit
    }
}
