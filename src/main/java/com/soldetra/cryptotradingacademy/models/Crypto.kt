/*
 * Parcelable quote for one coin, with prices, ask and bid held as BigDecimal both in a conversion
 * currency and in BTC.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * A plain class, not a data class, so equal fields still compare unequal and there is no copy().
 */
@Parcelize
class Crypto(
    val id: String,
    val conversionCurrency: String,
    val marketCap: BigDecimal,
    val percentChange: BigDecimal,
    val price: BigDecimal,
    val priceBtc: BigDecimal,
    val ask: BigDecimal,
    val bid: BigDecimal,
    val askBtc: BigDecimal,
    val bidBtc: BigDecimal,
    val rank: Int,
    val precision: Int,
    val updatedAt: Long,
    val coin: Coin
) : Parcelable
