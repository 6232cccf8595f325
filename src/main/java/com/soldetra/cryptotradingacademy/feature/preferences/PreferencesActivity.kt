package com.soldetra.cryptotradingacademy.feature.preferences

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import ads.UniversalBannerFragment
import analytics.AnalyticsInteractor
import ads.banner.AdPlacement
import com.soldetra.cryptotradingacademy.feature.account.DeleteAccountActivity
import com.soldetra.cryptotradingacademy.feature.account.LogoutDialogFragment
import com.soldetra.cryptotradingacademy.feature.auth.SignInActivity
import com.soldetra.cryptotradingacademy.feature.auth.SignUpActivity
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity
import com.soldetra.cryptotradingacademy.feature.privacy.PrivacyPolicyActivity
import com.soldetra.cryptotradingacademy.feature.promo.PromoCodeActivity
import com.soldetra.cryptotradingacademy.feature.rate.RateDialogFragment
import app.binding.PreferencesBinding
import extensions.setClickHandler
import app.injection.ActivityInjectorBase
import locale.getLanguages
import one.cryptoguru.cryptotradingacademy.R
import javax.inject.Inject

class PreferencesActivity : ActivityInjectorBase(16) {

    /**
     * Built on first access in onCreate. Only the main thread touches it, so no locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PreferencesBinding.inflate(layoutInflater)
    }

    private val viewModel: PreferencesViewModel by viewModels()

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setClickHandler({ startActivity(Intent(this, SignInActivity::class.java)) }, binding.signInButton)
        setClickHandler({ startActivity(Intent(this, SignUpActivity::class.java)) }, binding.signUpButton)
        setClickHandler({ startActivity(Intent(this, LanguageActivity::class.java)) }, binding.languageView)
        setClickHandler({ RateDialogFragment().show(supportFragmentManager, null) }, binding.rateView)
        setClickHandler({ startActivity(Intent(this, FaqActivity::class.java)) }, binding.faqLayout)
        setClickHandler({ startActivity(Intent(this, PromoCodeActivity::class.java)) }, binding.promoCodeLayout)
        setClickHandler({ startActivity(Intent(this, PrivacyPolicyActivity::class.java)) }, binding.privacyLayout)
        setClickHandler(
            { startActivity(Intent(this, DeleteAccountActivity::class.java)) },
            binding.deleteAccountLayout
        )
        setClickHandler({ LogoutDialogFragment().show(supportFragmentManager, null) }, binding.logoutLayout)

        // The banner sits in bannerContainerView with the PREFERENCES placement. Allowing
        // reordering lets the fragment manager optimise this transaction.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.PREFERENCES))
            setReorderingAllowed(true)
            commit()
        }

        // These observers are bound to this activity, so they deliver only while it is started and
        // are dropped on destroy.
        viewModel.userLevel.observe(this) { binding.userLevel.text = it }
        // Sign-in and sign-up show only when signed out, and logout and account deletion only when
        // signed in, so exactly one pair is visible.
        viewModel.signedIn.observe(this) { signedIn ->
            binding.signInButton.isVisible = !signedIn
            binding.signUpButton.isVisible = !signedIn
            binding.logoutLayout.isVisible = signedIn
            binding.deleteAccountLayout.isVisible = signedIn
        }
        viewModel.loading.observe(this) { binding.progressBar.isVisible = it }
        viewModel.language.observe(this) { binding.languageValue.text = it }
        // The value is a string resource id, so the Int overload of makeText resolves it to text.
        viewModel.toast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.appVersion.observe(this) { binding.appVersion.text = it }
    }

    override fun onStart() {
        super.onStart()

        // The language is read again on every start, so returning from LanguageActivity shows the
        // newly chosen language.
        viewModel.onLanguageReceived(getLanguages())
    }

    companion object
}
