/*
 * Routes one value per call into the other-user profile screen. The case number fixed at
 * construction decides how the untyped argument is cast and which part of the activity it updates:
 * the binding, the adapter or the preferences. A value of the wrong type for the case fails with a
 * ClassCastException at the cast. Cases 0 and 3 share showCount, and cases 7 to 11 share showText;
 * each helper switches on the same case number again to pick its target view.
 */
package otherprofile

import app.preferences.PreferenceWriter
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.models.OtherProfile
import one.cryptoguru.cryptotradingacademy.R
import ca.FundsBreakdown
import ca.ProfileStats
import la.NamePair
import u2.PieSlice
import wb.w_2
import z.d_2
import kotlin.jvm.internal.Lambda

/**
 * caseIndex is read on every call and never changes, so an instance stays tied to one kind of
 * value.
 */
class OtherProfileUpdater(private val activity: OtherProfileActivity, private val caseIndex: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> showCount(p0 as Int)
            1 -> {
                val fundsBreakdown = p0 as FundsBreakdown
                val slices = listOf(
                    PieSlice(
                        "INVESTED_FUNDS",
                        fundsBreakdown.invested,
                        d_2.a(activity, R.color.notify)
                    ),
                    PieSlice(
                        "FREE_FUNDS",
                        fundsBreakdown.free,
                        d_2.a(activity, R.color.active_blue)
                    )
                )
                activity.binding.fundsChart.setSlices(slices)
            }

            2 -> {
                val nameAndImage = p0 as NamePair
                PreferenceWriter.write(
                    activity,
                    nameAndImage.first,
                    nameAndImage.second
                )
            }

            3 -> showCount(p0 as Int)
            4 -> {
                val profile = p0 as OtherProfile
                activity.binding.usernameText.text = profile.username
                w_2.d().e(profile.photo).a(R.drawable.ill_tourney_user)
                    .b(activity.binding.avatarImage)
            }

            5 -> {
                val error = p0 as Throwable
                activity.showError(error)
            }

            6 -> {
                // The unchecked cast also lets a null list through, which reaches adapter.c
                // together with the activity's item decoration.
                @Suppress("UNCHECKED_CAST")
                val achievements = p0 as List<Nothing>?
                activity.adapter.c(achievements, activity.itemDecoration)
            }

            7 -> showText(p0 as String?)
            8 -> showText(p0 as String?)
            9 -> showText(p0 as String?)
            10 -> showText(p0 as String?)
            11 -> showText(p0 as String?)
            else -> {
                // Reached for caseIndex 12 and for any other number not matched above, including
                // negatives.
                val stats = p0 as ProfileStats
                activity.binding.secondStatText.text = stats.secondStat
                activity.binding.thirdStatText.text = stats.thirdStat
                activity.binding.firstStatText.text = stats.firstStat
                activity.binding.fourthStatText.text = stats.fourthStat
            }
        }
    }

    /**
     * Case 0 fills tournament wins, and every other number fills days in system; invoke reaches
     * that branch only from case 3. The count is passed twice, once to choose the plural form and
     * once as the format argument, so a count of 1 and a count of 5 can pick different phrases.
     */
    private fun showCount(count: Int) {
        when (caseIndex) {
            0 -> {
                activity.binding.tournamentWinsText.text =
                    activity.resources.getQuantityString(R.plurals.profile_user_tournament_wins, count, count)
            }
            else -> {
                activity.binding.daysInSystemText.text =
                    activity.resources.getQuantityString(R.plurals.profile_other_user_daysInSystem, count, count)
            }
        }
    }

    /**
     * Cases 7 to 10 map to the first to fourth info texts, and the else branch serves case 11, the
     * fifth. A null string is assigned as it is.
     */
    private fun showText(text: String?) {
        when (caseIndex) {
            7 -> {
                activity.binding.firstInfoText.text = text
            }
            8 -> {
                activity.binding.secondInfoText.text = text
            }
            9 -> {
                activity.binding.thirdInfoText.text = text
            }
            10 -> {
                activity.binding.fourthInfoText.text = text
            }
            else -> {
                activity.binding.fifthInfoText.text = text
            }
        }
    }
}
