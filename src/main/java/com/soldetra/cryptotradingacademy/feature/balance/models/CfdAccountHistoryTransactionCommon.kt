/*
 * Holds one CFD account history transaction as an immutable value that can be passed between
 * Android components in a Parcel. writeToParcel flattens the twelve fields in declaration order.
 * Enums go in as their names, BigDecimal amounts as serialized objects, and each nullable field
 * sits behind an int presence flag. CREATOR supplies the Parcelable.Creator that Android looks up
 * to rebuild instances. equals, hashCode and toString cover all twelve fields, so instances built
 * from the same data are interchangeable in sets, maps and list comparisons such as the one
 * TradeBalanceContent makes.
 */
package com.soldetra.cryptotradingacademy.feature.balance.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.balance.models.BalanceParcelCreator as ParcelCreators
import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountTransactionType
import com.soldetra.cryptotradingacademy.feature.cfd.models.RewardType
import java.math.BigDecimal

public class CfdAccountHistoryTransactionCommon(
    public val transactionId: String,
    public val transactionType: AccountTransactionType,
    public val balance: BigDecimal,
    public val btcPrice: BigDecimal,
    public val transactionSign: Int,
    public val createDate: Long,
    public val balanceChangeBtc: BigDecimal,
    public val balanceChangeUsd: BigDecimal,
    public val transactionStatus: Int,
    public val errorCode: Int?,
    public val accountCurrencyCode: String,
    public val rewardType: RewardType?
) : Parcelable  {

    init {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the parcel layout, and any reader has to take the values back in
     * exactly this sequence. Adding, removing or reordering a field changes the layout of every
     * parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        // The enum travels as its constant name rather than its ordinal.
        out.writeString(transactionType.name)
        // BigDecimal goes through Java serialization, which keeps both the unscaled value and the
        // scale.
        out.writeSerializable(balance)
        out.writeSerializable(btcPrice)
        out.writeInt(transactionSign)
        out.writeLong(createDate)
        out.writeSerializable(balanceChangeBtc)
        out.writeSerializable(balanceChangeUsd)
        out.writeInt(transactionStatus)
        // Parcel has no null int, so a flag comes first: null becomes a single 0, while an error
        // code of 5 becomes 1 followed by 5.
        if (errorCode != null) {
            out.writeInt(1)
            out.writeInt(errorCode)
        } else {
            out.writeInt(0)
        }
        out.writeString(accountCurrencyCode)
        // Same presence-flag pattern as errorCode: 0 alone for null, or 1 followed by the enum
        // name.
        if (rewardType != null) {
            out.writeInt(1)
            out.writeString(rewardType.name)
        } else {
            out.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CfdAccountHistoryTransactionCommon) return false

        if (transactionId != other.transactionId) return false
        if (transactionType != other.transactionType) return false
        // BigDecimal.equals also compares scale, so a balance of 1.0 and one of 1.00 make two
        // otherwise identical transactions unequal.
        if (balance != other.balance) return false
        if (btcPrice != other.btcPrice) return false
        if (transactionSign != other.transactionSign) return false
        if (createDate != other.createDate) return false
        if (balanceChangeBtc != other.balanceChangeBtc) return false
        if (balanceChangeUsd != other.balanceChangeUsd) return false
        if (transactionStatus != other.transactionStatus) return false
        if (errorCode != other.errorCode) return false
        if (accountCurrencyCode != other.accountCurrencyCode) return false
        if (rewardType != other.rewardType) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier. Nullable fields
     * add 0 when null, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + btcPrice.hashCode()
        result = 31 * result + transactionSign
        result = 31 * result + createDate.hashCode()
        result = 31 * result + balanceChangeBtc.hashCode()
        result = 31 * result + balanceChangeUsd.hashCode()
        result = 31 * result + transactionStatus
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + accountCurrencyCode.hashCode()
        result = 31 * result + (rewardType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CfdAccountHistoryTransactionCommon(transactionId=$transactionId, transactionType=$transactionType, balance=$balance, btcPrice=$btcPrice, transactionSign=$transactionSign, createDate=$createDate, balanceChangeBtc=$balanceChangeBtc, balanceChangeUsd=$balanceChangeUsd, transactionStatus=$transactionStatus, errorCode=$errorCode, accountCurrencyCode=$accountCurrencyCode, rewardType=$rewardType)"
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CfdAccountHistoryTransactionCommon> = ParcelCreators(
            10
        )
    }


}
