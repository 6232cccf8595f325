package com.soldetra.cryptotradingacademy.common.ui.dialogs

import android.os.Bundle
import app.coin.CurrencyFormatter
import java.math.BigDecimal

// Argument keys and text helpers of the dialogs of this package.

const val ARG_ORDER = "ARG_ORDER"

const val ARG_TRADE = "ARG_TRADE"

const val ARG_VOLUME_CURRENCY = "ARG_VOLUME_CURRENCY"

/**
 * The argument under [key]; a missing argument is a caller's fault and throws.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.requireNotNull(key: String): T =
    requireNotNull(get(key) as T?) { "Missing argument $key" }

/**
 * A price in dollars, e.g. "$1,234.56".
 */
fun BigDecimal.price(): String = CurrencyFormatter.formatUsdAmount(this)

fun BigDecimal.usd(): String = CurrencyFormatter.formatFiatAmount(this)

/**
 * An amount of the coin [currency], e.g. "0.5 BTC".
 */
fun BigDecimal.volume(currency: String): String = CurrencyFormatter.formatWithScale(this, currency)
