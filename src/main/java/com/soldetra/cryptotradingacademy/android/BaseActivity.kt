/*
 * Base screen that localizes itself, blocks touches while loading, and feeds the attribution and
 * ad SDKs. attachBaseContext reads the stored language through a Hilt entry point, because
 * injection has not run yet. It wraps the context in that language. Below API 33 it also calls
 * applyLocale at that point; on 33+ applyLocale runs from onStart. onStart restarts the screen
 * whenever the stored language differs from `language`. showLoader and hideLoader set a flag in
 * BaseViewModel, which onCreate turns into window touch blocking. Errors open a dialog whose
 * callback restarts the app from its launch screen.
 */
package com.soldetra.cryptotradingacademy.android

import app.analytics.TrackerGroup as AnalyticsInteractor
import analytics.AnalyticsObserver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseViewModel
import com.adjust.sdk.Adjust
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import errors.showErrorDialog
import app.ads.interstitial.InterstitialPresenter as AnalyticsTracker
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.splitLanguageTag
import locale.toLocale
import localization.localizedContext
import app.analytics2.PreferencesContainer
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider
import session.SessionManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {

    // Resolved in attachBaseContext, before field injection has happened.
    lateinit var preferencesContainer: PreferencesContainer

    /**
     * Language this instance was built with. onStart compares it with the stored one to decide on
     * a restart.
     */
    var language: String? = null

    @Inject lateinit var interstitialInteractor: AnalyticsTracker

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject lateinit var sessionHolder: SavedStateHandleHolder

    @Inject lateinit var sessionManager: SessionManager

    /**
     * Holds the shared `loader` flow: showLoader and hideLoader write it, and onCreate collects
     * it.
     */
    private val viewModel: BaseViewModel by viewModels()

    /**
     * The interstitial presenter under the name the pages read it by.
     */
    val analyticsTracker: AnalyticsTracker get() = interstitialInteractor

    /**
     * A subclass returning false keeps its onStart from counting toward the interstitial
     * transition count.
     */
    open val isInterstitialEnabled: Boolean = true

    /**
     * A subclass returning false never collects the loader, so its window is never made
     * untouchable.
     */
    open val observesLoader: Boolean = true

    /**
     * Injected fields are still unset here, so the preferences container comes from the singleton
     * component through PreferencesEntryPoint.
     */
    final override fun attachBaseContext(newBase: Context) {
        val container = EntryPointAccessors.fromApplication(newBase, PreferencesEntryPoint::class.java)
            .preferencesContainer()
        preferencesContainer = container
        val currentLanguage = container.appPreferences().language
        language = currentLanguage
        // Resources of this activity then resolve in the stored language rather than the device
        // default.
        super.attachBaseContext(localizedContext(newBase, currentLanguage))
        // On API 33+ locale syncing is left to onStart, where applyLocale can also restart the
        // activity.
        if (Build.VERSION.SDK_INT >= 33) {
            return
        }
        applyLocale()
    }

    fun showLoader() {
        viewModel.loader.update { true }
    }

    open fun getScreenName(): String {
        return javaClass.simpleName
    }

    /**
     * Keeps the application locale in sync with the language stored in the preferences.
     * On API 33+ a language chosen in the system settings is written back and the activity restarted.
     */
    fun applyLocale() {
        val storedLanguage = preferencesContainer.appPreferences().language
        if (Build.VERSION.SDK_INT < 33) {
            val locale = Locale.getDefault()
            // The second element of the split tag is taken as the country, for example blank for a
            // plain "en".
            val country = splitLanguageTag(storedLanguage).second
            // With stored "en" and a default locale of en_US, the country is blank, so nothing is
            // set; any other mismatch falls through to setApplicationLocales.
            if (locale.language == storedLanguage) {
                if (country.isBlank()) {
                    return
                }
                if (locale.country.lowercase() == country.lowercase()) {
                    return
                }
            }
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(toLocale(storedLanguage)))
            return
        }
        // An empty app-locale list gives null here, so the stored language is written as the first
        // choice.
        val locale = AppCompatDelegate.getApplicationLocales().get(0)
        if (locale == null) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(toLocale(storedLanguage)))
            return
        }
        // A language picked in system settings wins: with stored "en" and an app locale of "de",
        // the preference becomes "de" and the activity restarts on its own intent.
        if (locale.language != splitLanguageTag(storedLanguage).first) {
            preferencesContainer.appPreferences().language = locale.language
            preferencesContainer.save()
            language = locale.language
            val restartIntent = intent
            finish()
            startActivity(restartIntent)
        }
    }

    /**
     * Collection runs in lifecycleScope, so it lasts until destroy and also applies while the
     * screen is stopped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (observesLoader) {
            lifecycleScope.launch {
                viewModel.loader.collect { isLoading ->
                    if (isLoading) {
                        // While loading, FLAG_NOT_TOUCHABLE lets no touch reach this window;
                        // clearing it restores input.
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        )
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
            }
        }
    }

    /**
     * Each pause and resume is forwarded to the Adjust and IronSource SDKs, which are given this
     * activity.
     */
    override fun onPause() {
        super.onPause()
        Adjust.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
        IronSource.onResume(this)
    }

    /**
     * applyLocale runs before the check below. If it restarts, it has already set `language` equal
     * to the stored value, so the check does not restart a second time.
     */
    override fun onStart() {
        super.onStart()
        if (isInterstitialEnabled) {
            interstitialInteractor.transitionCount++
        }
        if (Build.VERSION.SDK_INT >= 33) {
            applyLocale()
        }
        // The language was changed elsewhere: recreate the screen with the new one.
        if (preferencesContainer.appPreferences().language != language) {
            language = preferencesContainer.appPreferences().language
            val restartIntent = intent
            finish()
            startActivity(restartIntent)
        }
    }

    /**
     * Showing runs in lifecycleScope, so it is cancelled if the activity is destroyed. The handler
     * and listener go to the provider unchanged.
     */
    fun showRewarded(
        provider: RewardedProvider,
        placement: RewardedPlacement,
        handler: () -> Unit,
        listener: () -> Unit,
    ) {
        lifecycleScope.launch {
            provider.show(this@BaseActivity, placement, handler, listener)
        }
    }

    /**
     * Fragments pass their child manager so the dialog attaches to them; logout is the dialog's
     * restart action.
     */
    fun showError(throwable: Throwable, fragmentManager: FragmentManager = supportFragmentManager) {
        showErrorDialog(this, throwable, fragmentManager, ::logout)
    }

    private fun logout() {
        // With no launch intent for the package nothing happens; otherwise a new task replaces the
        // whole back stack.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        launchIntent.addFlags(
            android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(launchIntent)
        finish()
    }

    fun addAnalyticsObserver(analyticsScreenName: String) {
        // The observer reports this screen name and treats ON_STOP as the end of the view.
        lifecycle.addObserver(AnalyticsObserver(analyticsScreenName, analyticsInteractor, Lifecycle.Event.ON_STOP))
    }

    fun hideLoader() {
        viewModel.loader.update { false }
    }

    /**
     * Lets attachBaseContext reach the singleton PreferencesContainer before field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PreferencesEntryPoint {
        fun preferencesContainer(): PreferencesContainer
    }

    companion object {
        const val NONE = 0
    }
}
