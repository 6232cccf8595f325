package com.soldetra.cryptotradingacademy.feature.language

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.LanguageBinding
import extensions.setSafeClickListener
import app.base.InjectableActivity
import languagelist.LanguageDelegate
import app.listadapter.ListAdapterGroup
import app.challenge.ui.MultiTypeListAdapter

class LanguageActivity : InjectableActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { LanguageBinding.inflate(layoutInflater) }
    private val viewModel: LanguageViewModel by viewModels()
    private val adapter = MultiTypeListAdapter()
    private val adapterGroup = ListAdapterGroup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // A click only rebuilds the items with the new selection. It does not change the app
        // language here.
        adapter.addDelegate(
            LanguageDelegate { item ->
                // Re-mark the selection without re-sorting the list
                viewModel.languages.value = LanguageViewModel.createItems(item.code, false)
            }
        )
        binding.list.adapter = adapter
        // The cast requires the list's layout manager to be a MaxCountLayoutManager, or it throws.
        // The snap helper makes scrolling settle on one item.
        binding.list.also {
            (it.layoutManager as MaxCountLayoutManager).maxCount = 3

            LinearSnapHelper().attachToRecyclerView(it)
        }
        setSafeClickListener({ viewModel.finishEvent.value = Unit }, binding.setupButton)

        viewModel.languages.observe(this) {
            adapter.setItems(it)
        }
        // Recreating rebuilds the screen while this ViewModel is kept.
        viewModel.languageChanged.observe(this) {
            recreate()
        }
        viewModel.finishEvent.observe(this) {
            finish()
        }
        viewModel.closeOnFinish.observe(this) {
            // The button is disabled when the screen was opened to continue into onboarding.
            binding.setupButton.isEnabled = it
        }
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
