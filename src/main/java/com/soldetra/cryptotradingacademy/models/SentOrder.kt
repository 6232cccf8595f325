/*
 * Parcelable record of a sent order, with coin details and USD amount as strings and its OrderSide
 * direction.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.model2.OrderSide

@Parcelize
data class SentOrder(
    val firstCoinCode: String,
    val firstCoinName: String,
    val firstCoinAmount: String,
    val dealAmountUsd: String,
    val firstCoinPrice: String,
    val dealDirection: OrderSide,
) : Parcelable
