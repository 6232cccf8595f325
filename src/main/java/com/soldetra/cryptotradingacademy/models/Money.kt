/*
 * Pairs an exact BigDecimal amount with a currency code string so both can travel in a Parcel.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class Money(
    val value: BigDecimal,
    val code: String
) : Parcelable
