package com.soldetra.cryptotradingacademy.feature.languagesettings

import adapter.LanguageAdapterDelegate
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLanguageSettingsBinding
import app.listadapter.ListAdapterGroup
import listadapter.SingleListAdapterGroup

@AndroidEntryPoint
class LanguageSettingsActivity : BaseActivity() {

    /**
     * Accessed only on the main thread, so no lock is needed; setContentView must run before any
     * view in it is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLanguageSettingsBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<LanguageSettingsViewModel>()
    private val adapter = SingleListAdapterGroup()
    private val headerAdapter = ListAdapterGroup()

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // setApplicationLocales recreates running activities, so this screen is rebuilt in the new
        // language.
        adapter.setAdapter(
            LanguageAdapterDelegate { language ->
                // Apply the chosen language to the whole app
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(language.code),
                )
            },
        )
        binding.list.adapter = adapter
        // Tied to this activity's lifecycle; after recreation the latest list is delivered again.
        viewModel.languages.observe(this) { languages ->
            adapter.submit(languages)
        }
    }
}
