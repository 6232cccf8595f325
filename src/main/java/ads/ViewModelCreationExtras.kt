package ads

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras of the lazily created owner: its default extras when it has a default
 * factory, else empty. caseId only tells the call sites apart; every case does the same.
 */
class ViewModelCreationExtras(
    val viewModel: Lazy<*>,
    val caseId: Int,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras =
        (viewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
