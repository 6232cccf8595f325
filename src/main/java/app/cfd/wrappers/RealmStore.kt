/*
 * Opens a Realm database for the local profile, rating, shop, chart and statistics entities as
 * soon as the store is constructed. That one realm is kept in a field and shared by every write. A
 * caller converts a model to an entity with one of the mapper getters, which forward to the
 * ScreenBundle. Write then upserts the entity in a blocking transaction.
 */
package app.cfd.wrappers

import app.chart2.ScreenBundle
import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ChartItemEntity
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ProfileEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductCategoryEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductsEntity
import com.soldetra.cryptotradingacademy.feature.local.models.TournamentWinsEntity
import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import com.soldetra.cryptotradingacademy.feature.local.models.UserProfileEntity
import com.soldetra.cryptotradingacademy.feature.local.models.UserRatingEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

class RealmStore(val config: ScreenBundle) {
    /**
     * Compaction threshold in bytes: 100 × 1024 × 1024 = 104,857,600, about 100 MiB.
     */
    val maxSize: Int = 100 * 1024 * 1024

    val realm: Realm

    init {
        // Every entity class passed to write must be in this set, because Realm only stores
        // classes that are in its schema.
        val schema = setOf(
            ProfileEntity::class,
            UserRatingEntity::class,
            UserProfileEntity::class,
            UnreadCountEntity::class,
            AccountStateEntity::class,
            TournamentWinsEntity::class,
            ShopProductsEntity::class,
            ShopProductEntity::class,
            ShopProductDataEntity::class,
            ShopProductCategoryEntity::class,
            ShopProductTagEntity::class,
            PerformanceGraphEntity::class,
            ChartItemEntity::class,
            TradingStatisticsEntity::class
        )
        val realmConfig = RealmConfiguration.Builder(schema)
            .schemaVersion(2)
            .compactOnLaunch { totalBytes, _ -> totalBytes > maxSize }
            .build()
        // Constructing the store opens the database file, so the realm is ready before any write.
        realm = Realm.open(realmConfig)
    }

    /**
     * Blocks the calling thread until the transaction commits. The mapper turns the model into
     * its entity, which replaces the stored row with the same primary key.
     */
    fun <T> write(mapper: (T) -> Any?, model: T) {
        // The mapper's result must be a RealmObject; anything else, including null, makes the cast
        // throw inside the transaction.
        realm.writeBlocking { copyToRealm(mapper(model) as RealmObject, UpdatePolicy.ALL) }
    }

    // The mappers of the schema's entities, from the local data source mapper bundle.
    val profileMapper get() = config.presenter
    /**
     * Each getter reads the bundle on every access, so it returns whatever the bundle holds at
     * that moment.
     */
    val userRatingMapper get() = config.state
    val unreadCountMapper get() = config.router
    val accountStateMapper get() = config.repository
    val tournamentWinsMapper get() = config.listener
    val shopProductMapper get() = config.callbacks
    val performanceGraphMapper get() = config.analytics
}
