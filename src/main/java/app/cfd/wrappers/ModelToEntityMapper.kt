/*
 * Builds Realm entities from domain values before they are written, and the kind given at
 * construction picks which of four mappings invoke performs. Every entity built here gets the
 * primary key 1, so each of these tables is keyed as a single row for the current account or user.
 * Decimals are stored as plain strings, and the reading mapper parses them back with toBigDecimal.
 */
package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountState
import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ProfileEntity
import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import com.soldetra.cryptotradingacademy.feature.local.models.UserRatingEntity
import app.model2.RatingValue
import app.model2.Profile

class ModelToEntityMapper(private val owner: RealmStore, private val kind: Int = 0) : (Any?) -> Any? {

    /**
     * The write mapper RealmStore.write takes: kind 0 an AccountState, 1 a Profile, 2 an unread
     * count, 3 a RatingValue.
     */
    override fun invoke(model: Any?): Any? = when (kind) {
        // Each cast fails when the value does not match the kind. Kinds 0 to 2 also fail on null,
        // while kind 3 casts to a nullable type and accepts null.
        0 -> mapAccountStateToEntity(model as AccountState)
        1 -> mapUserToEntity(model as Profile)
        2 -> mapUnreadCountToEntity(model as Int)
        else -> mapUserRatingToEntity(model as RatingValue?)
    }


    fun mapAccountStateToEntity(model: AccountState): AccountStateEntity {
        return AccountStateEntity().apply {
            id = 1
            // toPlainString avoids exponent notation: a BigDecimal of 1E+3 is stored as "1000"
            // rather than "1E+3", and the scale's trailing zeros are kept, so 1.500 is stored as
            // "1.500".
            availableBalanceBtcAsString = model.availableBalanceBtc.toPlainString()
            availableBalanceUsdAsString = model.availableBalanceUsd.toPlainString()
            tradeLimitMaximumAsString = model.tradeLimitMaximum.toPlainString()
            availableTradeLimitAsString = model.availableTradeLimit.toPlainString()
            accountPnLAsString = model.accountPnL.toPlainString()
            marginStatus = model.marginStatus
            usedLeverageAsString = model.usedLeverage.toPlainString()
            accountCurrencyCode = model.accountCurrencyCode
            ordersCount = model.ordersCount
            lockedForOrdersUsdAsString = model.lockedForOrdersUsd.toPlainString()
            totalBalanceUsdAsString = model.totalBalanceUsd.toPlainString()
            lockedInPositionsUsdAsString = model.lockedInPositionsUsd.toPlainString()
            freeBalanceUsdAsString = model.freeBalanceUsd.toPlainString()
            dealsNumber = model.dealsNumber
        }
    }

    /**
     * Copies the profile fields one for one, without checking or converting any value.
     */
    fun mapUserToEntity(model: Profile): ProfileEntity {
        return ProfileEntity().apply {
            id = 1
            email = model.email
            username = model.username
            level = model.level
            anonymous = model.anonymous
            photoUrl = model.photoUrl
            createDate = model.createDate
        }
    }

    fun mapUserRatingToEntity(model: RatingValue?): UserRatingEntity {
        // A null RatingValue is stored as rating 0 rather than skipped, so a row is always
        // produced.
        val rating = model?.rating ?: 0
        return UserRatingEntity().apply {
            id = 1
            this.rating = rating
        }
    }

    fun mapUnreadCountToEntity(model: Int): UnreadCountEntity {
        return UnreadCountEntity().apply {
            // Fixed at 1 for a single row.
            id = 1
            count = model
        }
    }
}
