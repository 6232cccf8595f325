package com.soldetra.cryptotradingacademy.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.MainBinding
import app.messaging.HomePagerAdapter
import app.sign.AuthTab
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import injection.BaseInjectorActivity as ActivityInjectorBase
import one.cryptoguru.cryptotradingacademy.R

/**
 * The main screen: five pages (dashboard, trading, tournament, academy, profile) in a pager, chosen
 * with the bottom navigation. Injected by BaseInjectorActivity branch 12.
 */
class MainActivity : ActivityInjectorBase(12) {

    /**
     * Inflated on first use (activity_main).
     */
    val binding: Lazy<MainBinding> = lazy(LazyThreadSafetyMode.NONE) { MainBinding.inflate(layoutInflater) }

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding.value
        setContentView(binding.root)

        binding.pager.adapter = HomePagerAdapter(supportFragmentManager, lifecycle)
        // Pages change only through the bottom navigation, without smooth scrolling.
        binding.pager.isUserInputEnabled = false
        binding.navigationBar.setOnItemSelectedListener { item ->
            val page = when (item.itemId) {
                R.id.navigation_home -> 0
                R.id.navigation_trading -> 1
                R.id.navigation_tourney -> 2
                R.id.navigation_academy -> 3
                R.id.navigation_profile -> 4
                else -> return@setOnItemSelectedListener false
            }
            binding.pager.setCurrentItem(page, false)
            true
        }

        // Only true moves the pager, to the trading page, without smooth scrolling: through the
        // bottom navigation, so its selected tab follows.
        viewModel.showMainDialog.observe(this) { open ->
            if (open == true) {
                binding.navigationBar.selectedItemId = R.id.navigation_trading
            }
        }
        viewModel.destination.observe(this) { destination ->
            // The screens' own intents, with the extras they read (the sign-up tab, the global rating).
            val intent = when (destination) {
                MainViewModel.Destination.SETTINGS -> PreferencesActivity.createIntent(this)
                MainViewModel.Destination.SIGN_UP_BONUS -> SignActivity.createAuthIntent(this, AuthTab.SIGN_UP)
                MainViewModel.Destination.TOURNAMENT_RATING -> RatingActivity.createRatingIntent(this, false)
                null -> return@observe
            }
            startActivity(intent)
        }
    }

    companion object {
        /**
         * The main screen as the new root of the task: the screens before it are closed.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        @JvmStatic
        fun createIntent(context: Context): Intent = newIntent(context)

        @JvmStatic
        fun getInstance(context: Context): Intent = newIntent(context)
    }
}
