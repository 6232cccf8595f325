/*
 * Builds the account preferences screen: it inflates its layout, registers through setClickHandler
 * a PreferencesActionHandler for each tappable row, each built from this activity and its own
 * integer, and adds a banner fragment once. It then copies PreferencesViewModel state into views
 * through LiveData observers tied to the activity's lifecycle. The view model comes from
 * viewModels(), so it and its loaded state outlive configuration changes, while the observers are
 * registered again on every onCreate. onStart pushes the supported language list into the view
 * model, which turns it into the label shown beside the language row.
 */
package com.soldetra.cryptotradingacademy.feature.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import ads.UniversalBannerFragment
import app.analytics.TrackerGroup as AnalyticsInteractor
import ads.banner.AdPlacement
import app.preferences.PreferencesActionHandler
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity
import app.binding.PreferencesBinding
import extensions.setClickHandler
import injection.BaseInjectorActivity as ActivityInjectorBase
import util.supportedLanguages as getLanguages
import one.cryptoguru.cryptotradingacademy.R
import javax.inject.Inject

class PreferencesActivity : ActivityInjectorBase(16) {

    /**
     * Created on first access, which is setContentView in onCreate; no lock is used because views
     * are only touched on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        PreferencesBinding.inflate(layoutInflater)
    }

    val viewModel: PreferencesViewModel by viewModels()

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setClickHandler(PreferencesActionHandler(this, 7), binding.signInButton)
        setClickHandler(PreferencesActionHandler(this, 8), binding.signUpButton)
        setClickHandler(PreferencesActionHandler(this, 9), binding.languageView)
        setClickHandler(PreferencesActionHandler(this, 10), binding.rateView)
        setClickHandler(PreferencesActionHandler(this, 11), binding.faqLayout)
        setClickHandler(PreferencesActionHandler(this, 12), binding.promoCodeLayout)
        setClickHandler(PreferencesActionHandler(this, 13), binding.privacyLayout)
        setClickHandler(
            PreferencesActionHandler(this, 14),
            binding.deleteAccountLayout
        )
        setClickHandler(PreferencesActionHandler(this, 6), binding.logoutLayout)

        // On recreation the fragment manager restores the banner by itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.PREFERENCES))
                setReorderingAllowed(true)
                commit()
            }
        }

        viewModel.userLevel.observe(this) { binding.userLevel.text = it }
        // Signed-in state toggles two groups that never show together: the sign-in and sign-up
        // buttons for guests, and the logout and delete-account rows for signed-in users.
        viewModel.signedIn.observe(this) { signedIn ->
            binding.signInButton.isVisible = !signedIn
            binding.signUpButton.isVisible = !signedIn
            binding.logoutLayout.isVisible = signedIn
            binding.deleteAccountLayout.isVisible = signedIn
        }
        viewModel.loading.observe(this) { binding.progressBar.isVisible = it }
        viewModel.language.observe(this) { binding.languageValue.text = it }
        // The view model emits an Int, so this uses the resource-id overload of makeText.
        viewModel.toast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.appVersion.observe(this) { binding.appVersion.text = it }
        // A null profile is dropped here; only a non-null one reaches the handler.
        viewModel.mutableProfile.observe(this) { profile -> profile?.let { PreferencesActionHandler(this, 0).invoke(it) } }
        viewModel.mutableTransactionInfo.observe(this) { PreferencesActionHandler(this, 4).invoke(it) }
        viewModel.errors.observe(this) { PreferencesActionHandler(this, 1).invoke(it) }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the language label is worked out again whenever the screen
        // becomes visible.
        viewModel.onLanguageReceived(getLanguages())
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PreferencesActivity::class.java)
    }
}
