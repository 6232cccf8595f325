package com.soldetra.cryptotradingacademy.feature.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.localization.LocalizationManager
import one.cryptoguru.cryptotradingacademy.R
import app.analytics2.PreferencesContainer

/**
 * Application welcome screen
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var preferencesContainer: PreferencesContainer

    @Inject
    lateinit var localNotificationsInteractor: LocalizationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        with(installSplashScreen()) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_splash)
            // Always true, whatever the splash flag holds: the splash stays until this activity finishes.
            setKeepOnScreenCondition { true }
        }
        // A non-empty stored token counts as signed in. That opens the main screen and refreshes
        // local notifications. A null or empty token opens language selection, flagged to continue
        // to onboarding.
        preferencesContainer.appPreferences().restToken.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            startActivity(MainActivity.newIntent(this))
            localNotificationsInteractor.updateLocalNotifications()
        } ?: run {
            startActivity(
                Intent(this, LanguageActivity::class.java)
                    .putExtra("EXTRA_OPEN_ONBOARDING_ON_FINISH", true)
            )
        }
        // Finishing here keeps Back on the next screen from returning to the splash.
        finish()
    }
}
