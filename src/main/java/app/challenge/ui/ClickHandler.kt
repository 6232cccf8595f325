/*
 * Acts as a two-argument callback whose behaviour is fixed by kind, with target cast to whatever
 * that kind expects. Kind 0 refreshes one challenge on the IO dispatcher, kinds 1 to 3 hand two
 * strings to onKeysClick, kind 4 routes an exception, and kind 5 rebuilds the diagnostics text.
 * Any other kind folds coroutine context elements for the flow emission check. A target of the
 * wrong type for its kind fails with ClassCastException. onKeysClick switches on kind a second
 * time, so the value given at construction decides both steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.challenge.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.c4_2
import androidx.lifecycle.viewModelScope
import app.rating.loadOtherUser
import app.tourney2.TourneyFragment
import app.tourney.refreshSessionAction
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.faq.FaqQuestionActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import diagnostics.DiagnosticsState
import diagnostics.ErrorReporter
import diagnostics.IssueFormatter
import java.util.regex.PatternSyntaxException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

class ClickHandler(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 1 opens the FAQ question screen with the title and answer keys as extras. Kind 2 loads
     * another user's rating with the arguments swapped (second, then first). Every other kind,
     * including 3, refreshes the tourney session.
     */
    fun onKeysClick(first: String, second: String) {
        when (kind) {
            1 -> {
                val context: Context = target as FaqActivity
                val intent = Intent(context, FaqQuestionActivity::class.java)
                intent.putExtra("EXTRA_TITLE_KEY", first)
                intent.putExtra("EXTRA_ANSWER_KEY", second)
                context.startActivity(intent)
            }
            2 -> {
                val activity = target as RatingActivity
                val model = activity.viewModel
                // Set on the calling thread before the launch, so observers see the loading state
                // before the request begins.
                model.isLoading.value = true
                model.viewModelScope.launch(model.launchContext) {
                    model.loadOtherUser(second, first)
                }
            }
            else -> {
                val fragment = target as TourneyFragment
                val model = fragment.viewModel
                model.viewModelScope.launch(model.launchContext) {
                    model.refreshSessionAction(first, second)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val challengeId = first as String
                val level = (second as Number).toInt()
                val activity = target as ChallengesListActivity
                val viewModel = activity.viewModel
                // Runs on the view model's launch context combined with its IO dispatcher, so the
                // repository call inside updateChallengeAction stays off the calling thread.
                viewModel.viewModelScope.launch(viewModel.launchContext.plus(viewModel.dispatchers.io)) {
                    viewModel.updateChallengeAction(challengeId, level)
                }
                return Unit
            }
            1 -> {
                onKeysClick(first as String, second as String)
                return Unit
            }
            2 -> {
                onKeysClick(first as String, second as String)
                return Unit
            }
            3 -> {
                onKeysClick(first as String, second as String)
                return Unit
            }
            4 -> {
                val exception = first as Exception
                val other = second as Function0<*>
                // Only a PatternSyntaxException is reported, rewrapped as an
                // IllegalArgumentException that names the pattern. Any other exception is not
                // reported here, and the supplied callback runs instead.
                if (exception is PatternSyntaxException) {
                    (target as ErrorReporter).report(
                        IllegalArgumentException("Invalid regex pattern '" + exception.pattern + "'.")
                    )
                } else {
                    other.invoke()
                }
                return Unit
            }
            5 -> {
                val errors = first as List<*>
                val warnings = second as List<*>
                val collector = target as c4_2
                val errorList = collector.c as MutableList<Any?>
                errorList.clear()
                // Both lists are stored reversed. For 30 errors e1..e30 the stored list runs
                // e30..e1, so take(25) below yields e30..e6 while errorCount stays 30.
                errorList.addAll(errors.reversed())
                val warningList = collector.d as MutableList<Any?>
                warningList.clear()
                warningList.addAll(warnings.reversed())
                val state = collector.g as DiagnosticsState
                val errorCount = (collector.c as List<*>).size
                val errorsText = "Last 25 errors:\n"
                    .concat((collector.c as List<*>).take(25).joinToString("\n", transform = IssueFormatter.error))
                // The new state is a copy of the one read from g. Fields other than the two counts
                // and two texts carry over unchanged, and the result is passed to j.
                collector.j(
                    state.copy(
                        errorCount = errorCount,
                        warningCount = (collector.d as List<*>).size,
                        errorsText = errorsText,
                        warningsText = "Last 25 warnings:\n"
                            .concat((collector.d as List<*>).take(25).joinToString("\n", transform = IssueFormatter.warning))
                    )
                )
                return Unit
            }
            else -> {
                // Folds the emission context against the collector's context; a Job from another coroutine is rejected.
                var count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job: Job? = element as Job?
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParentJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A matching Job adds one to the total only when the collector's context has a
                    // Job at all.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element counts only if it is the same instance in both contexts. A
                // mismatch drops the total to Int.MIN_VALUE, so the total no longer equals a plain
                // element count.
                if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
