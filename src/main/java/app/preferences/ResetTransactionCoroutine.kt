/*
 * Deletes the account on the provider's dispatcherHolder. On success it wipes every object from
 * the local Realm, drops the cached profile and user, saves preferences and clears transaction
 * info, all with the loading flag raised.
 */
package app.preferences

import app.cfd.wrappers.RealmCleanup
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel
import kotlinx.coroutines.withContext

suspend fun resetTransaction(viewModel: PreferencesViewModel) {
    viewModel.mutableLoading.value = true

    if (withContext(viewModel.dispatchersProvider.dispatcherHolder) {
            fetchPreferences(viewModel)
        }) {
        // 同步执行本地数据库的清理写事务
        viewModel.localDataSource.realm.writeBlocking { deleteAll() }
        // The Realm wipe runs on the calling coroutine's context, not on dispatcherHolder, and
        // finishes before the caches are cleared.
        viewModel.preferencesContainer.run {
            preferences.cachedProfile = null
            preferences.cachedUser = null
            savePreferences()
        }
        viewModel.mutableTransactionInfo.value = null
    }

    viewModel.mutableLoading.value = false
}
