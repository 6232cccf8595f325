package tierscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.listadapter.ListItem
import app.trading.model.ConnectionController
import base.BaseViewModel
import com.soldetra.cryptotradingacademy.models.TraderTier
import core.AppSchedulers
import core.ErrorHandler
import interactor.StakingRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import one.cryptoguru.cryptotradingacademy.R

/**
 * The trader tiers screen: the tiers by balance with the account's own marked, and the server's
 * push of a new tier, which the screen shows in the tier-up dialog.
 */
class TraderTiersViewModel(
    /** The account's balance stream over the trading socket, open while the screen is in front. */
    val heaps: ConnectionController,
    private val stakingRepository: StakingRepository,
    schedulers: AppSchedulers,
) : BaseViewModel() {

    private val state = MutableLiveData<ViewStateEvent>()
    val viewState: LiveData<ViewStateEvent> = state

    private val mutableErrors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val errors: Flow<Throwable> = mutableErrors

    private var tiers: List<TraderTier> = emptyList()
    private var currentTier = 0

    /** Loads the tiers the first time it is started (each resume starts it). */
    val clicks: Job = viewModelScope.launch(ErrorHandler(this), start = CoroutineStart.LAZY) {
        val loaded = stakingRepository.loadTiers().await()
        tiers = loaded.tiers
        currentTier = loaded.currentTier
        showTiers()
    }

    init {
        listen(stakingRepository.tierUpdates, schedulers) { update ->
            currentTier = update.currentTier.tier
            showTiers()
            state.value = ViewStateEvent(TierViewState.TierUpdated(update.currentTier), state.value)
        }
    }

    override fun handleError(error: Throwable?) {
        super.handleError(error)
        error?.let { mutableErrors.tryEmit(it) }
    }

    private fun showTiers() {
        state.value = ViewStateEvent(TierViewState.Tiers(tiers.map { TierItem(it, it.tier == currentTier) }))
    }
}

/** A tier of the grid (TraderTierAdapter); current marks the account's tier. */
class TierItem(val tier: TraderTier, val current: Boolean) : ListItem {
    override fun getId(): String = tier.tier.toString()
    override fun getType(): Int = R.layout.item_trader_tier
}

sealed class TierViewState {
    class Tiers(val items: List<TierItem>) : TierViewState()
    class TierUpdated(val tier: TraderTier) : TierViewState()
}

/**
 * One state for the screen. The tier list is handed over each time the screen asks (again after
 * it is recreated), a tier update only once.
 */
class ViewStateEvent(private val state: TierViewState, private val then: ViewStateEvent? = null) {
    private var consumed = false

    fun consume(block: (TierViewState) -> Unit) {
        then?.consume(block)
        if (state is TierViewState.TierUpdated) {
            if (consumed) return
            consumed = true
        }
        block(state)
    }
}
