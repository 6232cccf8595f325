/*
 * Shows the supported languages in a list and applies the one the user taps as the app-wide
 * locale. The view model publishes language items through LiveData. onCreate sets the layout,
 * gives the adapter a delegate whose click callback changes the application locales, attaches the
 * adapter to the list and submits each list the view model emits.
 */
package com.soldetra.cryptotradingacademy.feature.languagesettings

import languagelist.LanguageDelegate as LanguageAdapterDelegate
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import injection.BaseInjectorActivity as ActivityInjectorBase
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LanguageSettingsBinding as ActivityLanguageSettingsBinding
import app.listadapter.ListAdapterGroup
import app.listadapter.ListAdapterGroup as SingleListAdapterGroup

@AndroidEntryPoint
class LanguageSettingsActivity : ActivityInjectorBase(9) {

    /**
     * Created on first access, which is the setContentView call in onCreate, so the views exist
     * before any listener below is attached.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLanguageSettingsBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<LanguageSettingsViewModel>()
    private val adapter = SingleListAdapterGroup()
    private val headerAdapter = ListAdapterGroup()

    companion object {
        // Opens this screen with no extras.
        fun newIntent(context: Context): Intent = Intent(context, LanguageSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar's navigation icon through the back dispatcher, so it acts like the
            // system back action.
            onBackPressedDispatcher.onBackPressed()
        }
        // The callback gets the tapped item, and forLanguageTags parses its code as a BCP 47 tag;
        // changing application locales usually recreates the activity.
        adapter.addDelegate(
            LanguageAdapterDelegate { language ->
                // Apply the chosen language to the whole app
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(language.code),
                )
            },
        )
        binding.list.adapter = adapter
        // Tied to this activity's lifecycle, so lists arrive only while it is started; each
        // emission replaces the whole list.
        viewModel.languages.observe(this) { languages ->
            adapter.submit(languages)
        }
    }
}
