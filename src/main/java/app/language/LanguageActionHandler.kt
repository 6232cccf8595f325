/*
 * Routes observed values and click events for the language screen to a LanguageActivity, with the
 * kind fixed at construction picking the action. The argument arrives as Any? and is cast for each
 * kind: a list of items, a Unit navigation signal, a Boolean banner flag, a chosen LanguageItem,
 * or a clicked View. Choosing a language updates three things in order: the AppCompat locale, the
 * interactor's stored language and the view model's item list. The confirm path does not navigate
 * itself; it posts to view model LiveData instead.
 */
package app.language

import android.view.View
import ads.banner.AdPlacement
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import androidx.core.os.LocaleListCompat as LocaleListWrapper
import ads.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity
import com.soldetra.cryptotradingacademy.feature.language.LanguageViewModel
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingActivity
import one.cryptoguru.cryptotradingacademy.R
import java.util.Locale

/**
 * 这是一个支持动作处理的处理器。
 * [kind] 决定执行哪一个动作。
 */
class LanguageActionHandler(
    private val activity: LanguageActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val languageItems = arg as List<LanguageItem>
                activity.adapter.submitList(languageItems, activity.decorator)
            }
            // Opens onboarding and closes this screen; the inner when always takes its first
            // branch because kind is 1 here.
            1 -> {
                val unit = arg as Unit
                when (kind) {
                    1 -> {
                        activity.startActivity(OnboardingActivity.newIntent(activity))
                        activity.finish()
                    }
                    else -> activity.finish()
                }

            }
            // Kind 2 falls to the inner else, so the screen only finishes.
            2 -> {
                val unit = arg as Unit
                when (kind) {
                    1 -> {
                        activity.startActivity(OnboardingActivity.newIntent(activity))
                        activity.finish()
                    }
                    else -> activity.finish()
                }
            }
            3 -> {
                // False adds nothing; each true value that arrives adds another banner fragment.
                val show = arg as Boolean
                if (show) {
                    activity.supportFragmentManager.commit {
                        add(
                            R.id.bannerContainerView,
                            UniversalBannerFragment.newInstance(
                                AdPlacement.SETTINGS_LANGUAGE
                            )
                        )
                        setReorderingAllowed(true)
                    }
                }
            }
            4 -> {
                val languageItem = arg as LanguageItem
                // Applies the item's code app-wide as a language tag list, so resources switch
                // language before anything is saved.
                AppCompatDelegate.setApplicationLocales(LocaleListWrapper.forLanguageTags(languageItem.code))
                // Locale.ENGLISH keeps lowercasing independent of the device locale; for example
                // "ID" becomes "id" rather than a dotless i under a Turkish locale.
                val languageKey = languageItem.code.lowercase(Locale.ENGLISH)
                activity.viewModel.interactor.changeLanguage(languageKey)
                // Republishes items built around the chosen code so the list reflects the new
                // selection.
                activity.viewModel.languages.setValue(
                    LanguageViewModel.createItems(languageItem.code, false)
                )
            }

            else -> {
                arg as View
                // 保存当前语言，然后根据启动参数进入引导页或关闭页面
                val interactor = activity.viewModel.interactor
                interactor.changeLanguage(interactor.currentLanguage())
                // A missing flag and a false flag both differ from true, so finishing is the
                // default.
                if (activity.viewModel.savedStateHandle.get<Boolean>("EXTRA_OPEN_ONBOARDING_ON_FINISH") == true) {
                    activity.viewModel.mutableOpenOnboarding.setValue(null)
                } else {
                    activity.viewModel.mutableFinish.setValue(null)
                }
            }
        }
    }
}
