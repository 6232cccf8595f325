/*
 * Rebuilds the balance screen's parcelled models from a Parcel, with one creator class serving two
 * result types chosen by the kind passed at construction. createFromParcel picks the type by kind,
 * and both branches share readTransaction, so the reads there must match the writer's order field
 * by field.
 */
package com.soldetra.cryptotradingacademy.feature.balance.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountTransactionType
import com.soldetra.cryptotradingacademy.feature.cfd.models.RewardType
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import java.math.BigDecimal

/**
 * The Parcelable.Creator of the balance screen's saved content. kind 10 reads a
 * CfdAccountHistoryTransactionCommon, kind 11 a TradeBalanceContent, each in the order its
 * writeToParcel writes.
 */
class BalanceParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * Any kind other than 10 reads a TradeBalanceContent: a presence int (nonzero means a
     * TradeBalance follows), two ints, then a count n and n transactions read back to back. The
     * cast to T is unchecked, so T must be the class that kind selects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        10 -> readTransaction(parcel)
        else -> TradeBalanceContent(
            if (parcel.readInt() != 0) TradeBalance.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt(),
            parcel.readInt(),
            List(parcel.readInt()) { readTransaction(parcel) }
        )
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        10 -> arrayOfNulls<CfdAccountHistoryTransactionCommon>(size)
        else -> arrayOfNulls<TradeBalanceContent>(size)
    } as Array<T?>

    /**
     * Nullable fields are preceded by a flag int. For the tenth argument, a nonzero flag is
     * followed by the int. For the last, a nonzero flag is followed by a RewardType name, and
     * valueOf throws on a name it does not know.
     */
    private fun readTransaction(parcel: Parcel) = CfdAccountHistoryTransactionCommon(
        parcel.readString()!!,
        AccountTransactionType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        if (parcel.readInt() != 0) RewardType.valueOf(parcel.readString()!!) else null
    )
}
