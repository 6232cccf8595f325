package app.trading.nav

import ads.BaseFragment

/**
 * Base of the main screen's trading page: a plain injected fragment (injection kind 8 of
 * [BaseFragment]) whose tabs are child fragments.
 */
abstract class BaseNavigationFragment : BaseFragment(8)
