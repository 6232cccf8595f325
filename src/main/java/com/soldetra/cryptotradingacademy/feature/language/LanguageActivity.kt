/*
 * Lets the user pick the app language from a snapping list of LanguageItems supplied by
 * LanguageViewModel. Item clicks, the setup button and the view model's onboarding and finish
 * events are routed to LanguageActionHandler, each with its own kind number. A languageChanged
 * event recreates the activity, and finishEvent closes it.
 */
package com.soldetra.cryptotradingacademy.feature.language

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.LanguageBinding
import extensions.setSafeClickListener
import injection.BaseInjectorActivity as ActivityInjectorBase
import languagelist.LanguageDelegate
import app.listadapter.ListAdapterGroup
import app.challenge.ui.MultiTypeListAdapter
import app.language.LanguageActionHandler
import app.listadapter.ModeDiffCallback

class LanguageActivity : ActivityInjectorBase(8) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { LanguageBinding.inflate(layoutInflater) }
    val viewModel: LanguageViewModel by viewModels()
    val adapter = ListAdapterGroup()
    private val adapterGroup = ListAdapterGroup()
    val decorator = ModeDiffCallback(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // A click applies the language app-wide, stores it and rebuilds the items with the new
        // selection (LanguageActionHandler kind 4).
        adapter.addDelegate(
            LanguageDelegate { item ->
                // Re-mark the selection without re-sorting the list
                LanguageActionHandler(this, 4).invoke(item)
            }
        )
        binding.list.adapter = adapter
        // The cast requires the list's layout manager to be a MaxCountLayoutManager; any other
        // manager throws ClassCastException here.
        binding.list.also {
            (it.layoutManager as MaxCountLayoutManager).maxCount = 3

            // After a fling, the snap helper settles the list so that one item is aligned instead
            // of stopping between items.
            LinearSnapHelper().attachToRecyclerView(it)
        }
        setSafeClickListener(LanguageActionHandler(this, 5), binding.setupButton)

        viewModel.languages.observe(this) {
            adapter.setItems(it)
        }
        // Recreating re-inflates the screen so that text and resources load in the newly chosen
        // language.
        viewModel.languageChanged.observe(this) {
            recreate()
        }
        viewModel.finishEvent.observe(this) {
            finish()
        }
        viewModel.mutableOpenOnboarding.observe(this) { LanguageActionHandler(this, 1).invoke(Unit) }
        viewModel.mutableFinish.observe(this) { LanguageActionHandler(this, 2).invoke(Unit) }
        // Runs only on a fresh start, not after recreate() or a configuration change, so the kind
        // 3 action does not repeat after every language switch.
        if (savedInstanceState == null) {
            LanguageActionHandler(this, 3).invoke(true)
        }
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
