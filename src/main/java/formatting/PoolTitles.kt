package formatting

import com.soldetra.cryptotradingacademy.models.StakingPool

/**
 * The pool's title for the account's language: the server sends the names in the language the
 * app reported (PUT /v2/users/locale), so the name is shown as it comes; the coin follows it.
 */
fun StakingPool.localizedTitle(language: String): String = "$name · $coin"
