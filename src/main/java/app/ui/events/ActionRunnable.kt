/*
 * Stores the arguments of a deferred job in five untyped slots plus a kind, and runs it when
 * invoked. Kind 1 records an ActionItem through the tournament tracker, then fires a
 * ClickDispatcher on the view. Kind 0 dispatches an array of SightActions, each capped by a
 * counter in the dispatcher's actionCounters. Any other kind rebuilds ChartSettings with the
 * current range and enabled flag and passes them to a ChartController. The casts fix what each
 * slot must hold per kind; a mismatch throws ClassCastException.
 */
package app.ui.events

import android.view.View
import app.chart.ChartState
import app.charting.ChartController
import app.charting.ChartRange
import app.charting.RangeHolder
import app.coin.RtlUtils
import app.expression.ExpressionKey
import app.handler.ClickHandler
import app.model.ActionItem
import app.model.DisappearAction
import app.model.SightAction
import app.model.VisibilityAction
import app.preferences.ChartPreferences
import app.series.RangeState
import app.series.SeriesKey
import app.settings.ChartSettings
import app.tournament.TournamentContext
import app.ui.click.ClickDispatcher
import java.util.UUID

internal class ActionRunnable : Function0<Any>
{
    /**
     * Slots by kind: 1 holds tracker context, binding context, ActionItem, ClickHandler, View; 0
     * holds actions, dispatcher, scope, expression key, view; others hold chart state, series key,
     * settings, range holder, preferences.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null
    private var fifth: Any? = null
    private var kind: Int = 0

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.kind = kind
    }

    /**
     * Reorders its arguments into the layout the kind-1 branch reads: the ActionItem goes to
     * third, the ClickHandler to fourth and the View to fifth.
     */
    constructor(
        first: TournamentContext, context: DivBindingContext, view: View, div: ActionItem, context2: ClickHandler
    ) : this(first, context, div, context2, view, 1)


    override fun invoke(): Any {
        when (this.kind) {
            0, 1 -> {
                return this.runAction()
            }
            else ->  {
                val chartState: ChartState = this.first as ChartState
                var controller: ChartController = chartState.controller as ChartController
                var seriesKey: SeriesKey = this.second as SeriesKey
                var settings: ChartSettings = this.third as ChartSettings
                // A null rangeState yields a null range, which is passed into the copy as is.
                var rangeState: RangeState? = (this.fourth as RangeHolder).rangeState
                var range: ChartRange? = rangeState?.range

                // The settings sent to the controller are the stored ones with range and then
                // enabled replaced.
                var updated = settings.copy(range = range)
                updated = updated.copy(enabled = (this.fifth as ChartPreferences).isEnabled)
                return controller.update(seriesKey, updated)
            }

        }
    }

    private fun runAction() {

         when (kind) {
             1->{
                 val t = first as TournamentContext
                 val c = t.tracker
                 val k = second as DivBindingContext
                 val item : ActionItem = third as ActionItem
                 val resolver = k.resolver
                 // Tracking runs before the click is dispatched, so a failure in track stops the
                 // click.
                 c.track(item, resolver)
                 val handler : ClickHandler = fourth as ClickHandler
                 val v: View = fifth as View
                 ClickDispatcher(handler,4).onClick(v)
             }

            else->{
                val actions = first as Array<SightAction>
                val divView = second as ActionDispatcher
                val scope = third as ActionScope
                val expressionKey = fourth as ExpressionKey
                val uiView = fifth as View

                for (action in actions) {
                    // Each counter key comes from the scope and the evaluated logId; actions
                    // giving the same key share one counter.
                    val buttonLog = RtlUtils.logKey(scope, action.logId.evaluate(expressionKey) as String)
                    // Counts are read from and written back to the dispatcher's actionCounters,
                    // and a key seen for the first time starts at 0.
                    val m = divView.actionCounters
                    if (m[buttonLog] == null) {
                        m[buttonLog] = 0
                    }
                    var valueCount = m[buttonLog]!!

                    // A limit of 0 means no cap; otherwise the action runs while its count is
                    // below the limit. With limit 2, the first two runs dispatch and raise the
                    // count to 1, then 2, and the third is skipped.
                    var limit = action.logLimit.evaluate(expressionKey)
                    if (limit == 0L || valueCount < limit) {
                        val divActionHandler = divView.actionHandler
                        val actionHandler = scope.actionHandler

                        // One random UUID is made per action and passed to both handlers, so they
                        // see the same id for this dispatch.
                        if (divActionHandler.useActionUid) {
                            val uid = UUID.randomUUID().toString()
                            // The scope's handler, if present, is asked first; if it returns true
                            // the dispatcher's handler is not called. Only when both return false
                            // does actionSender send the action. The branch below follows the same
                            // order without a uid.
                            if ((if (actionHandler != null) actionHandler.handleAction(
                                    action,
                                    scope,
                                    expressionKey,
                                    uid
                                ) else false) || divActionHandler.handleAction(
                                    action,
                                    scope,
                                    expressionKey,
                                    uid
                                )
                            ) {
                            } else {
                                if (action is VisibilityAction) {
                                    val divAction = action as VisibilityAction
                                } else {
                                    val divAction2 = action as DisappearAction
                                }
                                divView.actionSender.send(action, expressionKey)
                            }
                        } else {
                            if ((if (actionHandler != null) actionHandler.handleAction(
                                    action,
                                    scope,
                                    expressionKey
                                ) else false) || divActionHandler.handleAction(
                                    action,
                                    scope,
                                    expressionKey
                                )
                            ) {
                            } else {
                                if (action is VisibilityAction) {
                                    val divAction3 = action as VisibilityAction
                                } else {
                                    val divAction4 = action as DisappearAction
                                }
                                divView.actionSender.send(action, expressionKey)
                            }
                        }
                        // The count rises for each action within its limit, whether a handler took
                        // it or it was sent.
                        valueCount++
                        m[buttonLog] = valueCount
                    }
                }

             }
        }
    }

}
