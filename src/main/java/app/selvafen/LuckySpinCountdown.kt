package app.selvafen

import app.common.formatCountdown
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel
import kotlinx.coroutines.delay

// Shows the remaining cooldown once per second, then resets it and refreshes the spin state.
internal suspend fun LuckySpinCountdown(viewModel: LuckySpinViewModel) {
        // Runs cooldownRemaining + 1 ticks, one second apart. For 3 it shows 3, 2, 1, then an
        // empty string on the last tick.
        for (i in 0..viewModel.cooldownRemaining) {
            val seconds = viewModel.cooldownRemaining - i

            viewModel.mutableCountdown.value =
                if (seconds > 0) formatCountdown(seconds, "(%02d:%02d)") else ""

            delay(1000L)
        }

        viewModel.cooldownRemaining = 0

        viewModel.updateSpinAvailability()
    }
