package app.preferences

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.rx.TourneyTradesFragment
import renbevex.TourneyOrdersFragment

/**
 * The deals and active-orders pages of the tournament symbol screen (SymbolPagerAdapter), for one
 * symbol; their view models read ARG_SYMBOL_CODE and ARG_NEED_TO_SHOW_BANNER.
 */
object PreferencesFragments {

    @JvmStatic
    fun newTradesFragment(symbolCode: String, needToShowBanner: Boolean): Fragment =
        TourneyTradesFragment().apply { arguments = pageArguments(symbolCode, needToShowBanner) }

    @JvmStatic
    fun newOrdersFragment(symbolCode: String, needToShowBanner: Boolean): Fragment =
        TourneyOrdersFragment().apply { arguments = pageArguments(symbolCode, needToShowBanner) }

    private fun pageArguments(symbolCode: String, needToShowBanner: Boolean) =
        bundleOf("ARG_SYMBOL_CODE" to symbolCode, "ARG_NEED_TO_SHOW_BANNER" to needToShowBanner)
}
