/*
 * Bundles one page of a CFD trade balance history: an optional balance summary, the paging
 * position and that page's transactions, parcelable as a single value. writeToParcel writes the
 * summary behind a presence flag, then the two page numbers, then the list as a count followed by
 * each transaction's own fields. It reuses the nested writeToParcel methods, so nested objects
 * carry no class names. copy builds a new instance with any subset of fields replaced, and equals
 * and hashCode compare the list element by element.
 */
package com.soldetra.cryptotradingacademy.feature.balance.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.balance.models.BalanceParcelCreator as ParcelCreators
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance

public class TradeBalanceContent(
    public val tradeBalance: TradeBalance?,
    public val currentPage: Int,
    public val totalPages: Int,
    public val transactionsList: List<CfdAccountHistoryTransactionCommon>
) : Parcelable  {

    /**
     * Replaces only the named arguments. The list is passed on as the same reference rather than
     * duplicated, so both instances share it.
     */
    public fun copy(
        tradeBalance: TradeBalance? = this.tradeBalance,
        currentPage: Int = this.currentPage,
        totalPages: Int = this.totalPages,
        transactionsList: List<CfdAccountHistoryTransactionCommon> = this.transactionsList
    ): TradeBalanceContent {
        return TradeBalanceContent(tradeBalance, currentPage, totalPages, transactionsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val thisTradeBalanceResult = tradeBalance
        // The property is read into a local first, so the null check and the call see one value.
        // Flag 1 precedes the balance's inline fields; flag 0 stands alone.
        if (thisTradeBalanceResult != null) {
            out.writeInt(1)
            thisTradeBalanceResult.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeInt(currentPage)
        out.writeInt(totalPages)
        // The count comes first so a reader knows how many element blocks follow, and an empty
        // list writes just 0. Elements get no presence flag, which the non-null element type
        // allows.
        out.writeInt(transactionsList.size)
        for (arg in transactionsList) {
            arg.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradeBalanceContent) return false

        if (tradeBalance != other.tradeBalance) return false
        if (currentPage != other.currentPage) return false
        if (totalPages != other.totalPages) return false
        // List equality checks size and order and calls each transaction's equals, so the same
        // rows in a different order compare unequal.
        if (transactionsList != other.transactionsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tradeBalance?.hashCode() ?: 0
        result = 31 * result + currentPage
        result = 31 * result + totalPages
        result = 31 * result + transactionsList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TradeBalanceContent(tradeBalance=$tradeBalance, currentPage=$currentPage, totalPages=$totalPages, transactionsList=$transactionsList)"
    }

    public companion object {
        /**
         * Static CREATOR field that Android looks up by name to rebuild the page from a parcel.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TradeBalanceContent> = ParcelCreators(
            11
        )
    }


}
