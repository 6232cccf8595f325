package homescreen

import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.home.HomeActivity
import kotlinx.coroutines.launch

/**
 * The deferred parts of HomeActivity (the other version's dashboard screen): kind 0 claims the
 * video bonus once its ad has earned the reward (the wallet, profile and cooldown follow, as on
 * the dashboard page); any other kind gives the screen's ad loader, its rewarded-ad provider.
 */
class HomeInit(val activity: HomeActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        if (kind != 0) return activity.rewardedProvider
        val model = activity.viewModel
        model.viewModelScope.launch(model.exceptionHandler + model.dispatchers.background) { model.fetchProfile() }
        return Unit
    }
}
