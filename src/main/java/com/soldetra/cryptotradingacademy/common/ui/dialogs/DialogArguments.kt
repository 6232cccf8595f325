package com.soldetra.cryptotradingacademy.common.ui.dialogs

import android.os.Bundle
import androidx.core.os.BundleCompat

// The argument keys of the dialogs of this package (OrderSentDialogFragment,
// TradeDetailsDialogFragment) and how they read them.

const val ARG_ORDER = "ARG_ORDER"
const val ARG_TRADE = "ARG_TRADE"
const val ARG_VOLUME_CURRENCY = "ARG_VOLUME_CURRENCY"
const val ARG_COIN_NAME = "ARG_COIN_NAME"

/** A required argument (a parcelable or a string); a missing one throws. */
inline fun <reified T : Any> Bundle.requireNotNull(key: String): T =
    requireNotNull(if (T::class == String::class) getString(key) as T? else BundleCompat.getParcelable(this, key, T::class.java)) {
        "Missing argument $key"
    }
