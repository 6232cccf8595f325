/*
 * Builds and hands out the app's local database pieces: five DAOs created lazily through
 * DaoFactory, an invalidation tracker over twelve tables, and a blocking routine that empties
 * those same tables. Each DAO getter reads its lazy holder and casts it to the matching interface.
 * The converter, migration-spec and auto-migration hooks report nothing to register beyond listing
 * each DAO with an empty converter list.
 */
package com.soldetra.cryptotradingacademy.feature.local

import common.DbUtils
import dao.AccountStateDao
import dao.PerformanceDao
import dao.ProfileDao
import dao.ShopProductDao
import dao.TradingDao
import dbdelegates.DaoFactory
import dbdelegates.OpenDelegate
import lazyutil.LazyUtils
import persistence.ClearTablesBlock
import persistence.InvalidationTracker
import persistence.RoomOpenDelegate
import kotlin.reflect.KClass

class SoldetraDatabase_Impl : SoldetraDatabase() {
  /**
   * Each DAO holder passes this database and its own index, 0 to 4, to DaoFactory. The getters at
   * the bottom cast each holder's value by position, so an index and its cast must move together.
   */
  private val accountStateDao = LazyUtils.lazy(DaoFactory(this, 0))

  private val shopProductDao = LazyUtils.lazy(DaoFactory(this, 1))

  private val performanceDao = LazyUtils.lazy(DaoFactory(this, 2))

  private val tradingDao = LazyUtils.lazy(DaoFactory(this, 3))

  private val profileDao = LazyUtils.lazy(DaoFactory(this, 4))

  public override fun createOpenDelegate(): RoomOpenDelegate {
    return OpenDelegate(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // Both maps stay empty, so no shadow tables or views are tracked, only the twelve names that
    // follow. This list and the one in clearAllTables name the same tables in different orders.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_state",
        "shop_product_tag", "shop_product_data", "shop_product", "performance_graph", "trader_tier",
        "trading_statistics", "chart_item", "profile", "tournament_wins", "user_rating",
        "unread_count")
  }

  public override fun clearAllTables() {
    val tableNames = arrayOf("account_state", "shop_product", "shop_product_data", "shop_product_tag", "performance_graph", "trader_tier", "trading_statistics", "chart_item", "profile", "tournament_wins", "user_rating", "unread_count")
    // Both checks come before the clear block is handed to DbUtils.runBlocking, so a refused call
    // leaves every table untouched.
    checkNotOnMainThread()
    checkNoActiveTransaction()
    DbUtils.runBlocking(ClearTablesBlock(this, tableNames, null))
  }

  public override fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
        List<KClass<*>>>()
    // Every DAO maps to an empty list, so none of the five needs a type converter.
    _typeConvertersMap.put(AccountStateDao::class, listOf<KClass<*>>())
    _typeConvertersMap.put(ShopProductDao::class, listOf<KClass<*>>())
    _typeConvertersMap.put(PerformanceDao::class, listOf<KClass<*>>())
    _typeConvertersMap.put(TradingDao::class, listOf<KClass<*>>())
    _typeConvertersMap.put(ProfileDao::class, listOf<KClass<*>>())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Any> {
    val _autoMigrationSpecsSet: MutableSet<Any> = mutableSetOf<Any>()
    return _autoMigrationSpecsSet
  }

  /**
   * The given spec map is not read, and the result is always empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Any, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The `as` cast throws ClassCastException if holder 0 yields anything other than an
   * AccountStateDao. The same holds for the other four getters and their indices.
   */
  public override fun getAccountStateDao(): AccountStateDao = accountStateDao.value as AccountStateDao

  public override fun getShopProductDao(): ShopProductDao = shopProductDao.value as ShopProductDao

  public override fun getPerformanceDao(): PerformanceDao = performanceDao.value as PerformanceDao

  public override fun getTradingDao(): TradingDao = tradingDao.value as TradingDao

  public override fun getProfileDao(): ProfileDao = profileDao.value as ProfileDao
}
