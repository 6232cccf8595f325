/*
 * Shows the onboarding screen and passes its setup button click to the view model's handler. It
 * then responds to the view model's LiveData: an error becomes a toast, the loading flag shows or
 * hides the progress bar, and any result opens MainActivity.
 */
package com.soldetra.cryptotradingacademy.feature.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding.OnboardingBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.storage.setClickHandler
import com.soldetra.cryptotradingacademy.feature.main.MainActivity

class OnboardingActivity : ActivityInjectorBase(14) {

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * The binding is only read on the main thread, so this lazy value needs no locking. It is
     * first inflated by setContentView below.
     */
    private val binding: OnboardingBinding by lazy(LazyThreadSafetyMode.NONE) { OnboardingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.setupButton.setClickHandler {
            viewModel.handler.handleOnboardingButtonClick()
        }

        viewModel.errorLiveData.observe(this) { message ->
            showToastMessage(message)
        }
        // The value is Unit and is ignored. Any value set on resultLiveData opens MainActivity.
        viewModel.resultLiveData.observe(this) {
            openActivity(MainActivity.getInstance(this), true)
        }
        viewModel.loadingLiveData.observe(this) { isLoading ->
            binding.progressBar.isVisible = isLoading
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
