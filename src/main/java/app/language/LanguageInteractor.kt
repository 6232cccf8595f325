package app.language

import android.content.Context
import app.ads.interstitial.CoroutineErrorHandler
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import app.shop.ContentRepository
import core.AppSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's language: the code stored in the preferences (the device language until one is
 * chosen), and the account's language on the server.
 */
class LanguageInteractor(
    private val context: Context,
    private val preferencesContainer: PreferencesContainer,
    private val rxSchedulersProvider: AppSchedulers,
    val repository: RemoteRepository,
    private val helper: ContentRepository,
) {
    // A failed upload (for example before any account exists) goes to the handler.
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineErrorHandler(4))

    fun currentLanguage(): String = preferencesContainer.getPreferences().language

    fun currentLanguageCode(): String = currentLanguage()

    fun getLanguageCode(): String = currentLanguage()

    /**
     * Stores the code and sends it to the server in the background.
     */
    fun changeLanguage(languageCode: String) {
        preferencesContainer.getPreferences().language = languageCode
        preferencesContainer.savePreferences()
        scope.launch { saveLanguage(this@LanguageInteractor, languageCode) }
    }
}
