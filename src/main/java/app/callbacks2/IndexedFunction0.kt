/*
 * Turns one integer, fixed when the object is built, into one of many zero-argument actions that
 * all work on a single captured arg. Kinds 0 and 7 run side effects through perform and return
 * Unit. Kind 1 registers a DataStore file as active. Kinds 2 to 6 build a lifecycle lookup, read
 * the current state, create a database helper, allocate an adapter array or create a trade history
 * dialog. Kinds 8 to 28 inflate an activity layout and wrap its views in a binding, throwing on
 * the first absent view, and every other kind builds a list adapter group.
 */
package app.callbacks2

import android.database.sqlite.SQLiteOpenHelper
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.c_2
import androidx.appcompat.app.q0_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.c1_2
import androidx.lifecycle.q1_2
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.auth.CredentialResultCallback
import app.adapter.AdapterItemFactory
import app.adapter.MultiViewAdapter
import app.ads.interstitial.InterstitialPresenter
import app.binding.ArticleDetailsBinding
import app.binding.BalanceBinding
import app.binding.BonusVideoBinding
import app.binding.ChallengesBinding
import app.binding.ClosedDealBinding
import app.binding.DailyBonusBinding
import app.binding.DealCloseBinding
import app.binding.FaqBinding
import app.binding.FaqQuestionBinding
import app.binding.LanguageBinding
import app.binding.LanguageSettingsBinding
import app.binding.SelvaFenLegendBinding
import app.binding.MainBinding
import app.binding.NotificationsBinding
import app.binding.OnboardingBinding
import app.binding.OtherProfileBinding
import app.binding.PreferencesBinding
import app.binding.RateAppBinding
import app.binding.RatingBinding
import app.binding.RestorePasswordBinding
import app.binding.SignBinding
import app.database.DatabaseHelper
import app.database.DatabaseOpenParams
import app.datastore.DataStoreHolder
import app.listadapter.ListAdapterGroup
import app.listadapter.ViewTypeDelegate
import app.state.StateHolder
import app.ui.dialog.TradeHistoryDialog
import app.viewholder.ViewHolderAdapter
import app.viewholder.ViewHolderSpec
import app.futured.donut.DonutProgressView
import bundle.BundleBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.bonus.video.BonusVideoActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.deal.close.DealCloseActivity
import com.soldetra.cryptotradingacademy.feature.deal.closed.ClosedDealActivity
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.faq.FaqQuestionActivity
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity
import com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsActivity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.SelvaFenLegendActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingActivity
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.feature.rate.application.RateApplicationActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import one.cryptoguru.cryptotradingacademy.R
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import tourney.market.MarketTapHandler
import tourney.market.TourneyMarketFragment
import tuple.KeyValuePair

/**
 * Holds the captured value and the branch selector, both fixed after construction. Lambda<Any?>(0)
 * declares arity zero to match Function0, so callers invoke it with no arguments and all input
 * comes from arg. No kind value is rejected. In invoke any value outside 0 to 28, including
 * negatives, goes to the adapter-group branch. In perform any value other than 0 goes to the
 * interstitial branch.
 */
public class IndexedFunction0(
        public val arg: Any?,
        public val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Runs the two side-effecting branches and returns nothing. invoke calls it for kinds 0 and 7
     * and then returns Unit itself. perform tests only for kind 0, so kind 7 takes the
     * interstitial branch. So does any other value, which matters because perform is public and
     * could be called on an object built for a binding kind; arg would then be cast to
     * InterstitialPresenter and fail.
     */
    public fun perform() {
        val kind = this.kind
        val target = this.arg
        when (kind) {
            0  -> {
                // The arg is cast first to CredentialCallback and then to
                // CredentialResultCallback, so it must be an instance of both types. If it is not,
                // a ClassCastException is thrown before any error is reported.
                val callback = target as CredentialCallback
                // A fixed unsupported-credential error is created here and passed to
                // onCredentialError instead of being thrown, so perform returns normally after
                // reporting it. No credential request is attempted on this path.
                val exception = GetCredentialUnsupportedException("Your device doesn't support credential manager")
                (callback as CredentialResultCallback).onCredentialError(exception)
                return
            }
            else  -> {
                // This path is reached from invoke only for kind 7. It clears the presenter's
                // transition counter and stamps the stored preferences with the current time.
                val presenter = target as InterstitialPresenter
                // The counter is reset in memory before anything is saved. If savePreferences
                // later throws, the counter stays at zero even though the new timestamp may not
                // have been stored.
                presenter.transitionCount = 0
                val sessionStore = presenter.sessionStore
                // lastUpdated gets System.currentTimeMillis, which counts milliseconds since the
                // epoch and moves if the device clock is changed. The object returned by
                // getPreferences is changed in place, and savePreferences is called only
                // afterwards. Swapping these two lines would save before the new value is set.
                sessionStore.getPreferences().lastUpdated = System.currentTimeMillis()
                sessionStore.savePreferences()
                return
            }
        }
    }

    /**
     * Returns the result for kind as Any. Kinds 0 and 7 return Unit. The other kinds return a
     * File, a lifecycle object, the current state, a database helper, an array, a fragment, a view
     * binding or an adapter group. Binding kinds either return a binding with all their views
     * present or throw NullPointerException naming the first absent view. Only kinds 23 and 28
     * read or change the three fallback ids declared next.
     */
    override public fun invoke(): Any {
        val kind = this.kind
        // Shared fallbacks for the sign-in and restore-password layouts
        var missingId = R.id.passwordTextInputLayout
        // This is the default for the field group. It stays R.id.emailTextInputLayout until that
        // layout is found. An absent emailTextInputLayout is therefore reported under its own name
        // without any extra assignment, and later checks in the group overwrite it step by step.
        var fieldMissingId = R.id.emailTextInputLayout
        // This is the default for the code-section group. In both kind 23 and kind 28, an absent
        // codeView is reported from this starting value. Once codeView is found, each branch moves
        // the variable on to the next view it checks.
        var sectionMissingId = R.id.codeView
        val target = this.arg
        when (kind) {
            0  -> {
                // Kinds 0 and 7 both go through perform, which reads kind again to choose between
                // the credential error and the presenter reset. Unit is returned explicitly
                // because invoke must produce a non-null Any.
                perform()
                return Unit
            }
            1  -> {
                // Returns the DataStore's file after recording it as active. If the same absolute
                // path is already registered, the IllegalStateException from resolveDataStoreFile
                // propagates out of invoke and nothing is returned.
                return resolveDataStoreFile()
            }
            2  -> {
                // Kind 2 needs arg to be a q1_2. A new z0_2 is created on every call and passed to
                // c_2 together with the owner. i then receives c1_2's class and the fixed key
                // string, and its result is cast to c1_2, which throws ClassCastException if it is
                // any other type.
                val owner = target as q1_2
                val factory = z0_2()
                return c_2(owner, factory).i(c1_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as c1_2
            }
            3  -> {
                // Calls currentState each time invoke runs, so the value is read when the function
                // is called, not when this object was built. Two calls can therefore return
                // different states.
                return (target as StateHolder).currentState()
            }
            4  -> {
                // Kind 4 builds a database helper from the open parameters. The only difference
                // between the two constructor calls below is the name argument.
                val params = target as DatabaseOpenParams
                var dbHelper: SQLiteOpenHelper
                // Both conditions are needed. A null name cannot form a File, so it goes to the
                // else branch and reaches the helper unchanged. For example, name "app.db" with
                // useNoBackupDir true becomes an absolute path under noBackupFilesDir ending in
                // /app.db. The same name with the flag false is passed as the bare "app.db". A
                // null name gives null whatever the flag says.
                if (params.name != null && params.useNoBackupDir) {
                    val context = params.context
                    // noBackupFilesDir is the platform directory that automatic backup skips, so a
                    // database placed there is not restored onto another device or a reinstall.
                    val parent = context.noBackupFilesDir
                    val name = params.name
                    val file = File(parent, name)
                    // Both branches pass the same context, a new q0_2(null, 28), callbackHolder
                    // and flag. Only the second argument changes: an absolute path here, the raw
                    // name in the else branch.
                    dbHelper = DatabaseHelper(params.context, file.absolutePath, q0_2(null as Any?, 28), params.callbackHolder, params.flag)
                } else {
                    dbHelper = DatabaseHelper(params.context, params.name, q0_2(null as Any?, 28), params.callbackHolder, params.flag)
                }
                // Write-ahead logging is set before the helper is returned, so the setting is
                // already in place before the caller first opens the database through it.
                dbHelper.setWriteAheadLoggingEnabled(params.writeAheadLogging)
                return dbHelper
            }
            5  -> {
                // Kind 5 allocates one empty ViewHolderAdapter slot for each ViewHolderSpec, with
                // all slots null. An empty spec array gives an empty result. The caller has to
                // fill the slots itself, because nothing here creates the adapters.
                return arrayOfNulls<ViewHolderAdapter>((target as Array<ViewHolderSpec>).size)
            }
            6  -> {
                // Kind 6 creates a new dialog on every call and puts the trade into its arguments
                // instead of passing it to a constructor. Fragment arguments are kept when the
                // system recreates the fragment.
                val fragment: Fragment = TradeHistoryDialog()
                val pairs = arrayOfNulls<KeyValuePair>(1)
                val trade = target as CfdHistoryTrade
                // ARG_CFD_TRADE is the bundle key that holds the trade. Code that reads the
                // dialog's arguments has to use exactly this string. The pair array has a single
                // element, so the bundle carries no other entries.
                pairs[0] = KeyValuePair("ARG_CFD_TRADE", trade)
                fragment.arguments = BundleBuilder.bundleOf(pairs)
                return fragment
            }
            7  -> {
                perform()
                return Unit
            }
            8  -> {
                // Kinds 8 to 28 all follow one pattern. The activity's layout is inflated with no
                // parent and attachToRoot false, so the root view comes back unattached. Each
                // required view is then looked up by id in a fixed nested order. Views that are
                // checked but not passed to the binding, such as appBarLayout here, must still
                // exist. The first lookup that yields null ends the chain, and its id becomes the
                // resource name in the NullPointerException thrown after the chain.
                val view = (target as ArticleDetailsActivity).layoutInflater.inflate(R.layout.activity_article_details, null, false)
                // Holds the id of the view being checked. Most checks set it to the next id just
                // before the lookup, so a failed check already names that view. For example, if
                // appBarLayout and articleContentTextView are found but articleImageView is
                // absent, this holds R.id.articleImageView when the throw runs.
                var missingViewId: Int
                // The checks nest in a fixed order, so once an earlier view is absent no later
                // view is looked up. Only one id is ever reported, even if several views are
                // absent.
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    missingViewId = R.id.articleContentTextView
                    val contentTextView = k_2.k(view, R.id.articleContentTextView) as TextView?
                    if (contentTextView != null) {
                        missingViewId = R.id.articleImageView
                        val imageView = k_2.k(view, R.id.articleImageView) as ShapeableImageView?
                        if (imageView != null) {
                            missingViewId = R.id.articleTitleTextView
                            val titleTextView = k_2.k(view, R.id.articleTitleTextView) as TextView?
                            if (titleTextView != null) {
                                missingViewId = R.id.bannerContainerView
                                if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                                    missingViewId = R.id.difficultyTextView
                                    val difficultyTextView = k_2.k(view, R.id.difficultyTextView) as TextView?
                                    if (difficultyTextView != null) {
                                        missingViewId = R.id.toolbar
                                        val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                        if (toolbar != null) {
                                            missingViewId = R.id.topicsFiltersChipGroup
                                            val chipGroup = k_2.k(view, R.id.topicsFiltersChipGroup) as ChipGroup?
                                            if (chipGroup != null) {
                                                missingViewId = R.id.topicsFiltersScrollView
                                                if ((k_2.k(view, R.id.topicsFiltersScrollView) as HorizontalScrollView?) != null) {
                                                    missingViewId = R.id.topicsTitleTextView
                                                    if ((k_2.k(view, R.id.topicsTitleTextView) as TextView?) != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // ten checks pass. A layout whose root is another
                                                        // type therefore throws ClassCastException here, not
                                                        // the named NullPointerException.
                                                        val layout = view as LinearLayout
                                                        // Six looked-up views go into the binding along with
                                                        // the root. appBarLayout, bannerContainerView,
                                                        // topicsFiltersScrollView and topicsTitleTextView
                                                        // are only checked for presence.
                                                        return ArticleDetailsBinding(layout, contentTextView, imageView, titleTextView,
                                                                difficultyTextView, toolbar, chipGroup)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Only the outermost failure assigns its id in an else branch. Every inner
                    // failure relies on the id set just before its own lookup.
                    missingViewId = R.id.appBarLayout
                }
                // getResourceName turns the numeric id into the package:type/entry form, so the
                // message shows the name the view was declared with. It throws
                // Resources.NotFoundException if the id is not in the resources.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            9  -> {
                // Balance screen. appBarLayout, balanceDescTextView and bannerContainerView must
                // exist but are not kept. The binding holds the root LinearLayout, the recycler,
                // the value text and the toolbar.
                val view = (target as BalanceActivity).layoutInflater.inflate(R.layout.activity_balance, null, false)
                // Two styles of assignment are mixed in this kind. balanceRecyclerView and
                // balanceValueTextView are set before their lookups. appBarLayout,
                // balanceDescTextView, bannerContainerView and toolbar are set in branches after a
                // failed lookup. Both styles report the same id; for example, an absent
                // bannerContainerView reaches its else branch and sets that id.
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    if ((k_2.k(view, R.id.balanceDescTextView) as TextView?) != null) {
                        missingViewId = R.id.balanceRecyclerView
                        val recyclerView = k_2.k(view, R.id.balanceRecyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            missingViewId = R.id.balanceValueTextView
                            val valueTextView = k_2.k(view, R.id.balanceValueTextView) as TextView?
                            if (valueTextView != null) {
                                if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                                    val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                    if (toolbar != null) {
                                        val layout = view as LinearLayout
                                        return BalanceBinding(layout, recyclerView, valueTextView, toolbar)
                                    }
                                    // Reached only when bannerContainerView exists but toolbar is
                                    // absent, after the return was skipped.
                                    missingViewId = R.id.toolbar
                                } else {
                                    missingViewId = R.id.bannerContainerView
                                }
                            }
                        }
                    } else {
                        missingViewId = R.id.balanceDescTextView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            10  -> {
                // Bonus video screen. Seven views are checked, yet the binding receives only the
                // root ConstraintLayout, so every check here just guarantees that the layout has
                // those ids before the binding is created.
                val view = (target as BonusVideoActivity).layoutInflater.inflate(R.layout.activity_bonus_video, null, false)
                // Starts at the first id checked, so an absent bonusDescTextView is reported with
                // no further assignment.
                var missingViewId = R.id.bonusDescTextView
                if ((k_2.k(view, R.id.bonusDescTextView) as TextView?) != null) {
                    missingViewId = R.id.bonusTextView
                    if ((k_2.k(view, R.id.bonusTextView) as TextView?) != null) {
                        missingViewId = R.id.choose_lang
                        if ((k_2.k(view, R.id.choose_lang) as TextView?) != null) {
                            missingViewId = R.id.playButton
                            if ((k_2.k(view, R.id.playButton) as Button?) != null) {
                                missingViewId = R.id.tourneyWelcomeActiveView
                                if ((k_2.k(view, R.id.tourneyWelcomeActiveView) as LinearLayout?) != null) {
                                    missingViewId = R.id.tourneyWelcomeImageView
                                    if ((k_2.k(view, R.id.tourneyWelcomeImageView) as ImageView?) != null) {
                                        // The root is cast before the last check. A root that is
                                        // not a ConstraintLayout therefore throws
                                        // ClassCastException even if you_can_alw is absent, before
                                        // that view's NullPointerException could be raised.
                                        val layout = view as ConstraintLayout
                                        missingViewId = R.id.you_can_alw
                                        if ((k_2.k(view, R.id.you_can_alw) as TextView?) != null) {
                                            return BonusVideoBinding(layout)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            11  -> {
                // Challenges list. appBarLayout, bannerContainerView, challengesRecyclerView and
                // toolbar are required in that order, and only the last two are kept with the root
                // LinearLayout.
                val view = (target as ChallengesListActivity).layoutInflater.inflate(R.layout.activity_challenges, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                        missingViewId = R.id.challengesRecyclerView
                        val recyclerView = k_2.k(view, R.id.challengesRecyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                val layout = view as LinearLayout
                                return ChallengesBinding(layout, recyclerView, toolbar)
                            }
                            // Set only when the recycler exists but the toolbar does not. On that
                            // path it replaces the challengesRecyclerView id set above.
                            missingViewId = R.id.toolbar
                        }
                    } else {
                        missingViewId = R.id.bannerContainerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            12  -> {
                // Daily bonus screen. Five views are checked in the order appBarLayout,
                // bannerContainerView, coinsRecyclerView, getRewardButton and toolbar. The root
                // must be a ConstraintLayout, whereas kinds 8, 9 and 11 cast it to LinearLayout.
                val view = (target as DailyBonusActivity).layoutInflater.inflate(R.layout.activity_daily_bonus, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                        missingViewId = R.id.coinsRecyclerView
                        val recyclerView = k_2.k(view, R.id.coinsRecyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            missingViewId = R.id.getRewardButton
                            val button = k_2.k(view, R.id.getRewardButton) as Button?
                            if (button != null) {
                                val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    val layout = view as ConstraintLayout
                                    return DailyBonusBinding(layout, recyclerView, button, toolbar)
                                }
                                missingViewId = R.id.toolbar
                            }
                        }
                    } else {
                        missingViewId = R.id.bannerContainerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            13  -> {
                // Deal close screen. There are five presence checks: choose_lang, continueButton,
                // tourneyWelcomeActiveView, tourneyWelcomeImageView and you_can_alw. As in kind
                // 10, the binding is then built from the root alone.
                val view = (target as DealCloseActivity).layoutInflater.inflate(R.layout.activity_deal_close, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.choose_lang) as TextView?) != null) {
                    missingViewId = R.id.continueButton
                    if ((k_2.k(view, R.id.continueButton) as Button?) != null) {
                        if ((k_2.k(view, R.id.tourneyWelcomeActiveView) as LinearLayout?) != null) {
                            if ((k_2.k(view, R.id.tourneyWelcomeImageView) as ImageView?) != null) {
                                // As in kind 10, the ConstraintLayout cast comes before the
                                // you_can_alw check, so a wrong root type is reported before that
                                // view's absence.
                                val layout = view as ConstraintLayout
                                if ((k_2.k(view, R.id.you_can_alw) as TextView?) != null) {
                                    return DealCloseBinding(layout)
                                }
                                missingViewId = R.id.you_can_alw
                            } else {
                                missingViewId = R.id.tourneyWelcomeImageView
                            }
                        } else {
                            missingViewId = R.id.tourneyWelcomeActiveView
                        }
                    }
                } else {
                    missingViewId = R.id.choose_lang
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            14  -> {
                // Closed deal screen. Fourteen views are checked from activeView to
                // volumeTextView, yet only the root ConstraintLayout and the toolbar reach the
                // binding.
                val view = (target as ClosedDealActivity).layoutInflater.inflate(R.layout.activity_closed_deal, null, false)
                // Starts at activeView, the first id checked, so that failure goes straight to the
                // throw without another assignment.
                var missingViewId = R.id.activeView
                if ((k_2.k(view, R.id.activeView) as LinearLayout?) != null) {
                    if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                        missingViewId = R.id.closeDateTextView
                        if ((k_2.k(view, R.id.closeDateTextView) as TextView?) != null) {
                            missingViewId = R.id.closePriceTextView
                            if ((k_2.k(view, R.id.closePriceTextView) as TextView?) != null) {
                                missingViewId = R.id.coinNameTextView
                                if ((k_2.k(view, R.id.coinNameTextView) as TextView?) != null) {
                                    missingViewId = R.id.coinPriceTextView
                                    if ((k_2.k(view, R.id.coinPriceTextView) as TextView?) != null) {
                                        missingViewId = R.id.dateTextView
                                        if ((k_2.k(view, R.id.dateTextView) as TextView?) != null) {
                                            missingViewId = R.id.dealCoinImageView
                                            if ((k_2.k(view, R.id.dealCoinImageView) as ImageView?) != null) {
                                                missingViewId = R.id.feeTextView
                                                if ((k_2.k(view, R.id.feeTextView) as TextView?) != null) {
                                                    missingViewId = R.id.openDateTextView
                                                    if ((k_2.k(view, R.id.openDateTextView) as TextView?) != null) {
                                                        missingViewId = R.id.openPriceTextView
                                                        if ((k_2.k(view, R.id.openPriceTextView) as TextView?) != null) {
                                                            // titleTextView and toolbar take their ids in else
                                                            // branches, while the checks around them set ids
                                                            // beforehand. volumeTextView is checked last, after
                                                            // the toolbar has already been found.
                                                            if ((k_2.k(view, R.id.titleTextView) as TextView?) != null) {
                                                                val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                                                if (toolbar != null) {
                                                                    missingViewId = R.id.volumeTextView
                                                                    if ((k_2.k(view, R.id.volumeTextView) as TextView?) != null) {
                                                                        val layout = view as ConstraintLayout
                                                                        return ClosedDealBinding(layout, toolbar)
                                                                    }
                                                                } else {
                                                                    missingViewId = R.id.toolbar
                                                                }
                                                            } else {
                                                                missingViewId = R.id.titleTextView
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        missingViewId = R.id.appBarLayout
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            15  -> {
                // FAQ list with three views: appBarLayout, questionsRecyclerView and toolbar. The
                // root is cast to LinearLayout right after the first check, so a wrong root type
                // throws before the recycler and toolbar are looked up.
                val view = (target as FaqActivity).layoutInflater.inflate(R.layout.activity_faq, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    val layout = view as LinearLayout
                    val recyclerView = k_2.k(view, R.id.questionsRecyclerView) as RecyclerView?
                    if (recyclerView != null) {
                        val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                        if (toolbar != null) {
                            return FaqBinding(layout, recyclerView, toolbar)
                        }
                        missingViewId = R.id.toolbar
                    } else {
                        missingViewId = R.id.questionsRecyclerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            16  -> {
                // FAQ question screen. appBarLayout, questionAnswerTextView, questionTitleTextView
                // and toolbar are checked in that order. Everything except appBarLayout is kept
                // with the root.
                val view = (target as FaqQuestionActivity).layoutInflater.inflate(R.layout.activity_faq_question, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    missingViewId = R.id.questionAnswerTextView
                    val answerTextView = k_2.k(view, R.id.questionAnswerTextView) as TextView?
                    if (answerTextView != null) {
                        missingViewId = R.id.questionTitleTextView
                        val titleTextView = k_2.k(view, R.id.questionTitleTextView) as TextView?
                        if (titleTextView != null) {
                            val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                val layout = view as LinearLayout
                                return FaqQuestionBinding(layout, answerTextView, titleTextView, toolbar)
                            }
                            missingViewId = R.id.toolbar
                        }
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            17  -> {
                // Language picker with six views. Every id is assigned only on the failure path,
                // so missingViewId is written exactly once in a failing call and never in a
                // successful one. Only languagesRecyclerView and setupButton are kept with the
                // ConstraintLayout root.
                val view = (target as LanguageActivity).layoutInflater.inflate(R.layout.activity_language, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.activeView) as LinearLayout?) != null) {
                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                        if ((k_2.k(view, R.id.choose_lang) as TextView?) != null) {
                            val recyclerView = k_2.k(view, R.id.languagesRecyclerView) as RecyclerView?
                            if (recyclerView != null) {
                                val button = k_2.k(view, R.id.setupButton) as Button?
                                if (button != null) {
                                    if ((k_2.k(view, R.id.you_can_alw) as TextView?) != null) {
                                        val layout = view as ConstraintLayout
                                        return LanguageBinding(layout, recyclerView, button)
                                    }
                                    missingViewId = R.id.you_can_alw
                                } else {
                                    missingViewId = R.id.setupButton
                                }
                            } else {
                                missingViewId = R.id.languagesRecyclerView
                            }
                        } else {
                            missingViewId = R.id.choose_lang
                        }
                    } else {
                        missingViewId = R.id.bannerContainerView
                    }
                } else {
                    missingViewId = R.id.activeView
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            18  -> {
                // Language settings. This has the same three-view shape as the FAQ list, but the
                // LinearLayout cast happens only after all three views are found.
                val view = (target as LanguageSettingsActivity).layoutInflater.inflate(R.layout.activity_language_settings, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    val recyclerView = k_2.k(view, R.id.languagesRecyclerView) as RecyclerView?
                    if (recyclerView != null) {
                        val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                        if (toolbar != null) {
                            val layout = view as LinearLayout
                            return LanguageSettingsBinding(layout, recyclerView, toolbar)
                        }
                        missingViewId = R.id.toolbar
                    } else {
                        missingViewId = R.id.languagesRecyclerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            19  -> {
                // This activity inflates activity_lucky_spin_legenda, a layout name that does not
                // follow the activity's name, so edit that resource when changing this binding.
                // The checks run appBarLayout, bannerContainerView, categoriesRecyclerView,
                // toolbar.
                val view = (target as SelvaFenLegendActivity).layoutInflater.inflate(R.layout.activity_lucky_spin_legenda, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                        missingViewId = R.id.categoriesRecyclerView
                        val recyclerView = k_2.k(view, R.id.categoriesRecyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                val layout = view as LinearLayout
                                return SelvaFenLegendBinding(layout, recyclerView, toolbar)
                            }
                            missingViewId = R.id.toolbar
                        }
                    } else {
                        missingViewId = R.id.bannerContainerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            20  -> {
                val view = (target as MainActivity).layoutInflater.inflate(R.layout.activity_main, null, false)
                // Starts at the first id checked. The second id is set before its lookup, so this
                // kind needs no else branches. Both views are kept in MainBinding with the root
                // LinearLayout.
                var missingViewId = R.id.bottomNavigationView
                val navigationView = k_2.k(view, R.id.bottomNavigationView) as BottomNavigationView?
                if (navigationView != null) {
                    missingViewId = R.id.view_pager
                    val pager = k_2.k(view, R.id.view_pager) as ViewPager2?
                    if (pager != null) {
                        val layout = view as LinearLayout
                        return MainBinding(layout, navigationView, pager)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            21  -> {
                // Notifications screen. Six views are checked: appBarLayout, bannerContainerView,
                // readAllButton, recyclerView, swipeRefreshLayout and toolbar. All but the first
                // two are kept with the root.
                val view = (target as NotificationsActivity).layoutInflater.inflate(R.layout.activity_notifications, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                        missingViewId = R.id.readAllButton
                        val button = k_2.k(view, R.id.readAllButton) as Button?
                        if (button != null) {
                            // recyclerView is the only inner check whose id is set in an else
                            // branch, because no assignment comes before this lookup.
                            val recyclerView = k_2.k(view, R.id.recyclerView) as RecyclerView?
                            if (recyclerView != null) {
                                missingViewId = R.id.swipeRefreshLayout
                                val refreshLayout = k_2.k(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                if (refreshLayout != null) {
                                    val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                    if (toolbar != null) {
                                        val layout = view as LinearLayout
                                        return NotificationsBinding(layout, button, recyclerView, refreshLayout, toolbar)
                                    }
                                    missingViewId = R.id.toolbar
                                }
                            } else {
                                missingViewId = R.id.recyclerView
                            }
                        }
                    } else {
                        missingViewId = R.id.bannerContainerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            22  -> {
                // Onboarding screen. All six checks assign their id only on failure, and only
                // setupButton is kept with the ConstraintLayout root.
                val view = (target as OnboardingActivity).layoutInflater.inflate(R.layout.activity_onboarding, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.activeView) as LinearLayout?) != null) {
                    if ((k_2.k(view, R.id.choose_lang) as TextView?) != null) {
                        if ((k_2.k(view, R.id.count_desc_text_view) as TextView?) != null) {
                            if ((k_2.k(view, R.id.count_text_view) as TextView?) != null) {
                                val button = k_2.k(view, R.id.setupButton) as Button?
                                if (button != null) {
                                    if ((k_2.k(view, R.id.you_can_alw) as TextView?) != null) {
                                        val layout = view as ConstraintLayout
                                        return OnboardingBinding(layout, button)
                                    }
                                    missingViewId = R.id.you_can_alw
                                } else {
                                    missingViewId = R.id.setupButton
                                }
                            } else {
                                missingViewId = R.id.count_text_view
                            }
                        } else {
                            missingViewId = R.id.count_desc_text_view
                        }
                    } else {
                        missingViewId = R.id.choose_lang
                    }
                } else {
                    missingViewId = R.id.activeView
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            23  -> {
                // Restore password screen with seventeen views covering the code, email and
                // new-password sections, the titles and the toolbar. Thirteen of them go into the
                // binding. Failures inside a section report through the fallback locals declared
                // at the start of invoke, so reordering checks here means adjusting those
                // assignments too.
                val view = (target as RestorePasswordActivity).layoutInflater.inflate(R.layout.activity_restore_password, null, false)
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    val codeButton = k_2.k(view, R.id.codeContinueButton) as Button?
                    if (codeButton != null) {
                        val codeEditText = k_2.k(view, R.id.codeTextInputEditText) as TextInputEditText?
                        if (codeEditText != null) {
                            if ((k_2.k(view, R.id.codeTextInputLayout) as TextInputLayout?) != null) {
                                val codeView = k_2.k(view, R.id.codeView) as LinearLayout?
                                if (codeView != null) {
                                    // From here on, sectionMissingId no longer holds its codeView
                                    // default. If emailContinueButton is absent, the else branch
                                    // below copies this value into missingId.
                                    sectionMissingId = R.id.emailContinueButton
                                    val emailButton = k_2.k(view, R.id.emailContinueButton) as Button?
                                    if (emailButton != null) {
                                        val emailEditText = k_2.k(view, R.id.emailTextInputEditText) as TextInputEditText?
                                        if (emailEditText != null) {
                                            if ((k_2.k(view, R.id.emailTextInputLayout) as TextInputLayout?) != null) {
                                                // fieldMissingId leaves its emailTextInputLayout
                                                // default only after that layout is found. The same
                                                // variable then reports whichever of emailView,
                                                // newPasswordView, passwordContinueButton or
                                                // passwordRequirementsTextView is absent first.
                                                fieldMissingId = R.id.emailView
                                                val emailView = k_2.k(view, R.id.emailView) as LinearLayout?
                                                if (emailView != null) {
                                                    fieldMissingId = R.id.newPasswordView
                                                    val newPasswordView = k_2.k(view, R.id.newPasswordView) as LinearLayout?
                                                    if (newPasswordView != null) {
                                                        fieldMissingId = R.id.passwordContinueButton
                                                        val passwordButton = k_2.k(view, R.id.passwordContinueButton) as Button?
                                                        if (passwordButton != null) {
                                                            fieldMissingId = R.id.passwordRequirementsTextView
                                                            if ((k_2.k(view, R.id.passwordRequirementsTextView) as TextView?) != null) {
                                                                val passwordEditText = k_2.k(view, R.id.passwordTextInputEditText) as TextInputEditText?
                                                                if (passwordEditText != null) {
                                                                    // There is no else for this check. If
                                                                    // passwordTextInputLayout is absent, missingId still
                                                                    // holds its starting value
                                                                    // R.id.passwordTextInputLayout, which names the
                                                                    // right view.
                                                                    if ((k_2.k(view, R.id.passwordTextInputLayout) as TextInputLayout?) != null) {
                                                                        missingId = R.id.restoreSubtitleTextView
                                                                        val subtitleTextView = k_2.k(view, R.id.restoreSubtitleTextView) as TextView?
                                                                        if (subtitleTextView != null) {
                                                                            missingId = R.id.restoreTitleTextView
                                                                            val titleTextView = k_2.k(view, R.id.restoreTitleTextView) as TextView?
                                                                            if (titleTextView != null) {
                                                                                val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                                                                if (toolbar != null) {
                                                                                    val layout = view as LinearLayout
                                                                                    return RestorePasswordBinding(layout, codeButton, codeEditText, codeView,
                                                                                            emailButton, emailEditText, emailView, newPasswordView,
                                                                                            passwordButton, passwordEditText, subtitleTextView, titleTextView, toolbar)
                                                                                }
                                                                                // Reached only when both title views exist but the
                                                                                // toolbar does not.
                                                                                missingId = R.id.toolbar
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    missingId = R.id.passwordTextInputEditText
                                                                }
                                                            } else {
                                                                // These else branches copy the field-group value
                                                                // into missingId, the only variable the throw reads.
                                                                missingId = fieldMissingId
                                                            }
                                                        } else {
                                                            missingId = fieldMissingId
                                                        }
                                                    } else {
                                                        missingId = fieldMissingId
                                                    }
                                                } else {
                                                    missingId = fieldMissingId
                                                }
                                            } else {
                                                missingId = fieldMissingId
                                            }
                                        } else {
                                            missingId = R.id.emailTextInputEditText
                                        }
                                    } else {
                                        // Example: if codeView is absent, sectionMissingId is
                                        // still R.id.codeView. If codeView exists but
                                        // emailContinueButton is absent, it holds
                                        // R.id.emailContinueButton. Either value is copied here.
                                        missingId = sectionMissingId
                                    }
                                } else {
                                    missingId = sectionMissingId
                                }
                            } else {
                                missingId = R.id.codeTextInputLayout
                            }
                        } else {
                            missingId = R.id.codeTextInputEditText
                        }
                    } else {
                        missingId = R.id.codeContinueButton
                    }
                } else {
                    missingId = R.id.appBarLayout
                }
                // Unlike the other binding kinds, this one takes the id from missingId, which the
                // copies above have already set.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            24  -> {
                // Preferences screen. Nineteen views are checked and thirteen go into the binding
                // with the root LinearLayout. The ones kept include the version text, the content
                // view, the account, FAQ, language, logout, privacy, promo code and rate rows, and
                // the two sign buttons.
                val view = (target as PreferencesActivity).layoutInflater.inflate(R.layout.activity_preferences, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    missingViewId = R.id.appVersionTextView
                    val versionTextView = k_2.k(view, R.id.appVersionTextView) as TextView?
                    if (versionTextView != null) {
                        if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                            missingViewId = R.id.contentView
                            // contentView is looked up as a ConstraintLayout here, while the root
                            // is later cast to LinearLayout. The two casts are independent, and
                            // each throws on its own type mismatch.
                            val contentView = k_2.k(view, R.id.contentView) as ConstraintLayout?
                            if (contentView != null) {
                                // count_desc_text_view and count_text_view take their ids in else
                                // branches, while the checks around them set ids before lookup.
                                if ((k_2.k(view, R.id.count_desc_text_view) as TextView?) != null) {
                                    if ((k_2.k(view, R.id.count_text_view) as TextView?) != null) {
                                        missingViewId = R.id.deleteAccountLayout
                                        val deleteAccountLayout = k_2.k(view, R.id.deleteAccountLayout) as LinearLayout?
                                        if (deleteAccountLayout != null) {
                                            missingViewId = R.id.faqLayout
                                            val faqLayout = k_2.k(view, R.id.faqLayout) as LinearLayout?
                                            if (faqLayout != null) {
                                                missingViewId = R.id.languageNameTextView
                                                val languageNameTextView = k_2.k(view, R.id.languageNameTextView) as TextView?
                                                if (languageNameTextView != null) {
                                                    missingViewId = R.id.languageView
                                                    val languageView = k_2.k(view, R.id.languageView) as LinearLayout?
                                                    if (languageView != null) {
                                                        missingViewId = R.id.logoutLayout
                                                        val logoutLayout = k_2.k(view, R.id.logoutLayout) as LinearLayout?
                                                        if (logoutLayout != null) {
                                                            missingViewId = R.id.moreButton
                                                            // moreButton and preferencesPremiumView must exist
                                                            // but are not passed to the binding.
                                                            if ((k_2.k(view, R.id.moreButton) as Button?) != null) {
                                                                missingViewId = R.id.preferencesPremiumView
                                                                if ((k_2.k(view, R.id.preferencesPremiumView) as ConstraintLayout?) != null) {
                                                                    missingViewId = R.id.privacyLayout
                                                                    val privacyLayout = k_2.k(view, R.id.privacyLayout) as LinearLayout?
                                                                    if (privacyLayout != null) {
                                                                        missingViewId = R.id.promoCodeLayout
                                                                        val promoCodeLayout = k_2.k(view, R.id.promoCodeLayout) as LinearLayout?
                                                                        if (promoCodeLayout != null) {
                                                                            missingViewId = R.id.rateView
                                                                            val rateView = k_2.k(view, R.id.rateView) as LinearLayout?
                                                                            if (rateView != null) {
                                                                                // Only signInButton takes its id in an else branch
                                                                                // at this depth. Without that else, a missing
                                                                                // signInButton would be reported as rateView, the
                                                                                // last id set before it.
                                                                                val signInButton = k_2.k(view, R.id.signInButton) as Button?
                                                                                if (signInButton != null) {
                                                                                    missingViewId = R.id.signUpButton
                                                                                    val signUpButton = k_2.k(view, R.id.signUpButton) as Button?
                                                                                    if (signUpButton != null) {
                                                                                        val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                                                                        if (toolbar != null) {
                                                                                            val layout = view as LinearLayout
                                                                                            return PreferencesBinding(layout, versionTextView, contentView,
                                                                                                    deleteAccountLayout, faqLayout, languageNameTextView, languageView,
                                                                                                    logoutLayout, privacyLayout, promoCodeLayout, rateView,
                                                                                                    signInButton, signUpButton, toolbar)
                                                                                        }
                                                                                        missingViewId = R.id.toolbar
                                                                                    }
                                                                                } else {
                                                                                    missingViewId = R.id.signInButton
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        missingViewId = R.id.count_text_view
                                    }
                                } else {
                                    missingViewId = R.id.count_desc_text_view
                                }
                            }
                        } else {
                            missingViewId = R.id.bannerContainerView
                        }
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            25  -> {
                // Other user's profile, the longest chain in invoke. Thirty-eight views are
                // checked, from achievementsRecyclerView to usernameTextView, and sixteen of them
                // are kept in the binding with the root.
                val view = (target as OtherProfileActivity).layoutInflater.inflate(R.layout.activity_other_profile, null, false)
                // Starts at the first id checked. appBarLayout, balanceDescTextView,
                // bannerContainerView, contentView and toolbar get their ids in else branches, and
                // every other view has its id set before its lookup.
                var missingViewId = R.id.achievementsRecyclerView
                val achievementsRecyclerView = k_2.k(view, R.id.achievementsRecyclerView) as RecyclerView?
                if (achievementsRecyclerView != null) {
                    if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                        missingViewId = R.id.avatarImageView
                        val avatarImageView = k_2.k(view, R.id.avatarImageView) as ImageView?
                        if (avatarImageView != null) {
                            missingViewId = R.id.avgDealSumTextView
                            val avgDealSumTextView = k_2.k(view, R.id.avgDealSumTextView) as TextView?
                            if (avgDealSumTextView != null) {
                                if ((k_2.k(view, R.id.balanceDescTextView) as TextView?) != null) {
                                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                                        missingViewId = R.id.barrier
                                        // A Barrier is a ConstraintLayout helper and draws
                                        // nothing, but it is still looked up by id and required
                                        // like the other views.
                                        if ((k_2.k(view, R.id.barrier) as Barrier?) != null) {
                                            missingViewId = R.id.certDealsView
                                            if ((k_2.k(view, R.id.certDealsView) as ConstraintLayout?) != null) {
                                                // contentView is checked as a LinearLayout here,
                                                // while kind 24 checks a view with the same id as a
                                                // ConstraintLayout. The cast type follows each
                                                // layout, not the id.
                                                if ((k_2.k(view, R.id.contentView) as LinearLayout?) != null) {
                                                    missingViewId = R.id.donutChartView
                                                    val donutChartView = k_2.k(view, R.id.donutChartView) as DonutProgressView?
                                                    if (donutChartView != null) {
                                                        missingViewId = R.id.flagIconImageView
                                                        if ((k_2.k(view, R.id.flagIconImageView) as ImageView?) != null) {
                                                            missingViewId = R.id.flagImageView
                                                            if ((k_2.k(view, R.id.flagImageView) as ImageView?) != null) {
                                                                missingViewId = R.id.freeHeaderTextView
                                                                if ((k_2.k(view, R.id.freeHeaderTextView) as TextView?) != null) {
                                                                    missingViewId = R.id.freeValueTextView
                                                                    val freeValueTextView = k_2.k(view, R.id.freeValueTextView) as TextView?
                                                                    if (freeValueTextView != null) {
                                                                        missingViewId = R.id.investedHeaderTextView
                                                                        if ((k_2.k(view, R.id.investedHeaderTextView) as TextView?) != null) {
                                                                            missingViewId = R.id.investedValueTextView
                                                                            val investedValueTextView = k_2.k(view, R.id.investedValueTextView) as TextView?
                                                                            if (investedValueTextView != null) {
                                                                                missingViewId = R.id.line1ImageView
                                                                                if ((k_2.k(view, R.id.line1ImageView) as ImageView?) != null) {
                                                                                    missingViewId = R.id.line1TextView
                                                                                    if ((k_2.k(view, R.id.line1TextView) as TextView?) != null) {
                                                                                        missingViewId = R.id.line2ImageView
                                                                                        if ((k_2.k(view, R.id.line2ImageView) as ImageView?) != null) {
                                                                                            missingViewId = R.id.line2TextView
                                                                                            if ((k_2.k(view, R.id.line2TextView) as TextView?) != null) {
                                                                                            missingViewId = R.id.line3ImageView
                                                                                            if ((k_2.k(view, R.id.line3ImageView) as ImageView?) != null) {
                                                                                            missingViewId = R.id.line3TextView
                                                                                            if ((k_2.k(view, R.id.line3TextView) as TextView?) != null) {
                                                                                            missingViewId = R.id.line4ImageView
                                                                                            if ((k_2.k(view, R.id.line4ImageView) as ImageView?) != null) {
                                                                                            missingViewId = R.id.line4TextView
                                                                                            if ((k_2.k(view, R.id.line4TextView) as TextView?) != null) {
                                                                                            missingViewId = R.id.maxDealSumTextView
                                                                                            val maxDealSumTextView = k_2.k(view, R.id.maxDealSumTextView) as TextView?
                                                                                            if (maxDealSumTextView != null) {
                                                                                            missingViewId = R.id.maxProfitTextView
                                                                                            val maxProfitTextView = k_2.k(view, R.id.maxProfitTextView) as TextView?
                                                                                            if (maxProfitTextView != null) {
                                                                                            missingViewId = R.id.minProfitTextView
                                                                                            val minProfitTextView = k_2.k(view, R.id.minProfitTextView) as TextView?
                                                                                            if (minProfitTextView != null) {
                                                                                            missingViewId = R.id.profitHeaderTextView
                                                                                            if ((k_2.k(view, R.id.profitHeaderTextView) as TextView?) != null) {
                                                                                            missingViewId = R.id.profitValueTextView
                                                                                            val profitValueTextView = k_2.k(view, R.id.profitValueTextView) as TextView?
                                                                                            if (profitValueTextView != null) {
                                                                                            missingViewId = R.id.progressIndicator
                                                                                            if ((k_2.k(view, R.id.progressIndicator) as CircularProgressIndicator?) != null) {
                                                                                            // toolbar is the one deep check in this chain that
                                                                                            // sets its id in an else branch. A missing toolbar
                                                                                            // is therefore reported by its own name, not as
                                                                                            // progressIndicator.
                                                                                            val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                                                                            if (toolbar != null) {
                                                                                            missingViewId = R.id.totalBalanceTextView
                                                                                            val totalBalanceTextView = k_2.k(view, R.id.totalBalanceTextView) as TextView?
                                                                                            if (totalBalanceTextView != null) {
                                                                                            missingViewId = R.id.tourneyImageView
                                                                                            if ((k_2.k(view, R.id.tourneyImageView) as ImageView?) != null) {
                                                                                            missingViewId = R.id.tourneyWindDescTextView
                                                                                            if ((k_2.k(view, R.id.tourneyWindDescTextView) as TextView?) != null) {
                                                                                            missingViewId = R.id.tourneyWinsTextView
                                                                                            val tourneyWinsTextView = k_2.k(view, R.id.tourneyWinsTextView) as TextView?
                                                                                            if (tourneyWinsTextView != null) {
                                                                                            missingViewId = R.id.userInGameTextView
                                                                                            val userInGameTextView = k_2.k(view, R.id.userInGameTextView) as TextView?
                                                                                            if (userInGameTextView != null) {
                                                                                            missingViewId = R.id.userRateTextView
                                                                                            val userRateTextView = k_2.k(view, R.id.userRateTextView) as TextView?
                                                                                            if (userRateTextView != null) {
                                                                                            missingViewId = R.id.usernameTextView
                                                                                            val usernameTextView = k_2.k(view, R.id.usernameTextView) as TextView?
                                                                                            if (usernameTextView != null) {
                                                                                            // The LinearLayout cast runs only after all
                                                                                            // thirty-eight views are found.
                                                                                            val layout = view as LinearLayout
                                                                                            return OtherProfileBinding(layout, achievementsRecyclerView, avatarImageView,
                                                                                                    avgDealSumTextView, donutChartView, freeValueTextView, investedValueTextView,
                                                                                                    maxDealSumTextView, maxProfitTextView, minProfitTextView, profitValueTextView,
                                                                                                    toolbar, totalBalanceTextView, tourneyWinsTextView, userInGameTextView,
                                                                                                    userRateTextView, usernameTextView)
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            } else {
                                                                                            missingViewId = R.id.toolbar
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingViewId = R.id.contentView
                                                }
                                            }
                                        }
                                    } else {
                                        missingViewId = R.id.bannerContainerView
                                    }
                                } else {
                                    missingViewId = R.id.balanceDescTextView
                                }
                            }
                        }
                    } else {
                        missingViewId = R.id.appBarLayout
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            26  -> {
                // Rate-app screen with six views. Only laterButton and rateButton are kept, with a
                // ConstraintLayout root.
                val view = (target as RateApplicationActivity).layoutInflater.inflate(R.layout.activity_rate_app, null, false)
                var missingViewId = R.id.laterButton
                val laterButton = k_2.k(view, R.id.laterButton) as Button?
                if (laterButton != null) {
                    missingViewId = R.id.messageTextView
                    if ((k_2.k(view, R.id.messageTextView) as TextView?) != null) {
                        missingViewId = R.id.rateAppActiveView
                        if ((k_2.k(view, R.id.rateAppActiveView) as LinearLayout?) != null) {
                            missingViewId = R.id.rateAppImageView
                            if ((k_2.k(view, R.id.rateAppImageView) as ImageView?) != null) {
                                missingViewId = R.id.rateButton
                                val rateButton = k_2.k(view, R.id.rateButton) as Button?
                                if (rateButton != null) {
                                    // titleTextView is the last check, and its id is set only
                                    // after its lookup fails.
                                    if ((k_2.k(view, R.id.titleTextView) as TextView?) != null) {
                                        val layout = view as ConstraintLayout
                                        return RateAppBinding(layout, laterButton, rateButton)
                                    }
                                    missingViewId = R.id.titleTextView
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            27  -> {
                // Rating screen with eight views. The two tab radio buttons must exist, but only
                // tabRadioGroup, the recycler, the refresh layout and the toolbar are kept.
                val view = (target as RatingActivity).layoutInflater.inflate(R.layout.activity_rating, null, false)
                var missingViewId: Int
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    if ((k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?) != null) {
                        missingViewId = R.id.globalRatingTabRadioButton
                        if ((k_2.k(view, R.id.globalRatingTabRadioButton) as RadioButton?) != null) {
                            val recyclerView = k_2.k(view, R.id.recyclerView) as RecyclerView?
                            if (recyclerView != null) {
                                val refreshLayout = k_2.k(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                if (refreshLayout != null) {
                                    missingViewId = R.id.tabRadioGroup
                                    val radioGroup = k_2.k(view, R.id.tabRadioGroup) as RadioGroup?
                                    if (radioGroup != null) {
                                        val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                        if (toolbar != null) {
                                            missingViewId = R.id.tournamentRatingTabRadioButton
                                            // Checked after the toolbar. Its id is set before the
                                            // lookup, so a failure here falls through without an
                                            // else.
                                            if ((k_2.k(view, R.id.tournamentRatingTabRadioButton) as RadioButton?) != null) {
                                                val layout = view as LinearLayout
                                                return RatingBinding(layout, recyclerView, refreshLayout, radioGroup, toolbar)
                                            }
                                        } else {
                                            missingViewId = R.id.toolbar
                                        }
                                    }
                                } else {
                                    missingViewId = R.id.swipeRefreshLayout
                                }
                            } else {
                                missingViewId = R.id.recyclerView
                            }
                        }
                    } else {
                        missingViewId = R.id.bannerContainerView
                    }
                } else {
                    missingViewId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            28  -> {
                // Sign-in and registration screen with twenty-eight views. Failures are reported
                // through missingId, sectionMissingId and fieldMissingId in the same way as kind
                // 23, but the groups contain different views.
                val view = (target as SignActivity).layoutInflater.inflate(R.layout.activity_sign, null, false)
                if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    // codeContinueButton is required here but is not kept in this binding, unlike
                    // kind 23.
                    if ((k_2.k(view, R.id.codeContinueButton) as Button?) != null) {
                        val codeEditText = k_2.k(view, R.id.codeTextInputEditText) as TextInputEditText?
                        if (codeEditText != null) {
                            if ((k_2.k(view, R.id.codeTextInputLayout) as TextInputLayout?) != null) {
                                val codeView = k_2.k(view, R.id.codeView) as LinearLayout?
                                if (codeView != null) {
                                    // sectionMissingId moves from its codeView default to
                                    // continueWithGoogleButton, and then to descriptionTextView,
                                    // as each check passes.
                                    sectionMissingId = R.id.continueWithGoogleButton
                                    val googleButton = k_2.k(view, R.id.continueWithGoogleButton) as Button?
                                    if (googleButton != null) {
                                        sectionMissingId = R.id.descriptionTextView
                                        if ((k_2.k(view, R.id.descriptionTextView) as TextView?) != null) {
                                            val emailEditText = k_2.k(view, R.id.emailTextInputEditText) as TextInputEditText?
                                            if (emailEditText != null) {
                                                if ((k_2.k(view, R.id.emailTextInputLayout) as TextInputLayout?) != null) {
                                                    // fieldMissingId keeps its emailTextInputLayout
                                                    // default until that layout is found. It then steps
                                                    // through forgotPasswordButton, loginView,
                                                    // nameTextInputEditText and nameTextInputLayout.
                                                    fieldMissingId = R.id.forgotPasswordButton
                                                    val forgotPasswordButton = k_2.k(view, R.id.forgotPasswordButton) as Button?
                                                    if (forgotPasswordButton != null) {
                                                        fieldMissingId = R.id.loginView
                                                        val loginView = k_2.k(view, R.id.loginView) as LinearLayout?
                                                        if (loginView != null) {
                                                            fieldMissingId = R.id.nameTextInputEditText
                                                            val nameEditText = k_2.k(view, R.id.nameTextInputEditText) as TextInputEditText?
                                                            if (nameEditText != null) {
                                                                fieldMissingId = R.id.nameTextInputLayout
                                                                val nameInputLayout = k_2.k(view, R.id.nameTextInputLayout) as TextInputLayout?
                                                                if (nameInputLayout != null) {
                                                                    val passwordEditText = k_2.k(view, R.id.passwordTextInputEditText) as TextInputEditText?
                                                                    if (passwordEditText != null) {
                                                                        if ((k_2.k(view, R.id.passwordTextInputLayout) as TextInputLayout?) != null) {
                                                                            missingId = R.id.privacyPolicyTextView
                                                                            val privacyPolicyTextView = k_2.k(view, R.id.privacyPolicyTextView) as TextView?
                                                                            if (privacyPolicyTextView != null) {
                                                                                missingId = R.id.registrationView
                                                                                val registrationView = k_2.k(view, R.id.registrationView) as LinearLayout?
                                                                                if (registrationView != null) {
                                                                                    missingId = R.id.setEmailTextInputEditText
                                                                                    val setEmailEditText = k_2.k(view, R.id.setEmailTextInputEditText) as TextInputEditText?
                                                                                    if (setEmailEditText != null) {
                                                                                        missingId = R.id.setEmailTextInputLayout
                                                                                        if ((k_2.k(view, R.id.setEmailTextInputLayout) as TextInputLayout?) != null) {
                                                                                            missingId = R.id.setPasswordTextInputEditText
                                                                                            val setPasswordEditText = k_2.k(view, R.id.setPasswordTextInputEditText) as TextInputEditText?
                                                                                            if (setPasswordEditText != null) {
                                                                                            missingId = R.id.setPasswordTextInputLayout
                                                                                            val setPasswordInputLayout = k_2.k(view, R.id.setPasswordTextInputLayout) as TextInputLayout?
                                                                                            if (setPasswordInputLayout != null) {
                                                                                            val signInButton = k_2.k(view, R.id.signInButton) as Button?
                                                                                            if (signInButton == null) {
                                                                                            missingId = R.id.signInButton
                                                                                            } else {
                                                                                            missingId = R.id.signInTabRadioButton
                                                                                            if ((k_2.k(view, R.id.signInTabRadioButton) as RadioButton?) != null) {
                                                                                            val signUpButton = k_2.k(view, R.id.signUpButton) as Button?
                                                                                            if (signUpButton == null) {
                                                                                            missingId = R.id.signUpButton
                                                                                            } else {
                                                                                            missingId = R.id.singUpTabRadioButton
                                                                                            // Both tab radio buttons are required, but neither
                                                                                            // is kept; the binding holds tabRadioGroup instead.
                                                                                            if ((k_2.k(view, R.id.singUpTabRadioButton) as RadioButton?) != null) {
                                                                                            val radioGroup = k_2.k(view, R.id.tabRadioGroup) as RadioGroup?
                                                                                            if (radioGroup != null) {
                                                                                            val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                                                                            if (toolbar != null) {
                                                                                            missingId = R.id.welcomeTextView
                                                                                            val welcomeTextView = k_2.k(view, R.id.welcomeTextView) as TextView?
                                                                                            if (welcomeTextView != null) {
                                                                                            val layout = view as LinearLayout
                                                                                            return SignBinding(layout, codeEditText, codeView, googleButton,
                                                                                                    emailEditText, forgotPasswordButton, loginView, nameEditText, nameInputLayout,
                                                                                                    passwordEditText, privacyPolicyTextView, registrationView, setEmailEditText, setPasswordEditText,
                                                                                                    setPasswordInputLayout, signInButton, signUpButton, radioGroup,
                                                                                                    toolbar, welcomeTextView)
                                                                                            }
                                                                                            } else {
                                                                                            missingId = R.id.toolbar
                                                                                            }
                                                                                            } else {
                                                                                            missingId = R.id.tabRadioGroup
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // As in kind 23, an absent passwordTextInputLayout
                                                                        // falls back to missingId's starting value. Every
                                                                        // check after it assigns its own id.
                                                                        missingId = R.id.passwordTextInputEditText
                                                                    }
                                                                } else {
                                                                    missingId = fieldMissingId
                                                                }
                                                            } else {
                                                                missingId = fieldMissingId
                                                            }
                                                        } else {
                                                            missingId = fieldMissingId
                                                        }
                                                    } else {
                                                        missingId = fieldMissingId
                                                    }
                                                } else {
                                                    missingId = fieldMissingId
                                                }
                                            } else {
                                                missingId = R.id.emailTextInputEditText
                                            }
                                        } else {
                                            missingId = sectionMissingId
                                        }
                                    } else {
                                        missingId = sectionMissingId
                                    }
                                } else {
                                    missingId = sectionMissingId
                                }
                            } else {
                                missingId = R.id.codeTextInputLayout
                            }
                        } else {
                            missingId = R.id.codeTextInputEditText
                        }
                    } else {
                        missingId = R.id.codeContinueButton
                    }
                } else {
                    missingId = R.id.appBarLayout
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else  -> {
                // Any kind outside 0 to 28 lands here, including negative values. The group gets
                // two delegates in a fixed order: first a MultiViewAdapter built with 0, then an
                // AdapterItemFactory whose tap handler is tied to the market fragment.
                val group = ListAdapterGroup()
                val delegates = arrayOfNulls<ViewTypeDelegate>(2)
                delegates[0] = MultiViewAdapter(0)
                // The fragment cast comes after the first delegate is created, so a wrong arg type
                // throws after that allocation. Nothing has been added to the group by then.
                val fragment = target as TourneyMarketFragment
                val tapHandler = MarketTapHandler(fragment, 0)
                delegates[1] = AdapterItemFactory(0, tapHandler)
                // All delegates are added in one call after the array is full, so their positions
                // follow the array order.
                group.addDelegates(delegates)
                return group
            }
        }
    }

    /**
     * Gets the file from the holder's provider and records its absolute path in a shared set, so a
     * second active store on the same file is refused. The provider runs outside the lock; only
     * the check and the insert are guarded.
     */
    private fun resolveDataStoreFile(): File {
        // The provider's result is cast to File. Any other type throws ClassCastException before
        // anything is registered.
        val file = (arg as DataStoreHolder).fileProvider.invoke() as File
        val absolutePath = file.absolutePath
        // Locking on DataStoreHolder.lock makes contains and add one step. Without it, two threads
        // could both find the path absent and both register it.
        synchronized(DataStoreHolder.lock) {
            val activeFiles = DataStoreHolder.activeFiles
            val message = "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            // check throws IllegalStateException with the message when the path is already
            // present. Example: two holders whose providers return the same file both reach this
            // point; the first adds its path, and the second finds it and throws. Paths are
            // compared as absolute strings, so two relative Files that resolve to the same
            // location also collide.
            check(!activeFiles.contains(absolutePath)) { message.toString() }
            activeFiles.add(absolutePath)
        }
        // Returns the File exactly as the provider gave it, not its absolute path, so callers keep
        // whatever form the provider used.
        return file
    }
}
