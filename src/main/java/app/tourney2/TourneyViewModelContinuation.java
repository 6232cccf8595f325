/*
 * Holds the suspended state of TourneyViewModel.refreshSession. On resumption it stores the
 * incoming result, marks the label and calls refreshSession again with this object, so that the
 * function continues from where it stopped.
 */
package app.tourney2;

import com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel;

import coroutines.Continuation2;
import continuations.SuspendContinuation;

public final class TourneyViewModelContinuation extends SuspendContinuation {

    public TourneyViewModel viewModel;

    public final TourneyViewModel model;
    public Object result;
    public int resumeLabel;

    public TourneyViewModelContinuation(TourneyViewModel tourneyViewModel, Continuation2 continuation) {
        super(continuation);
        this.model = tourneyViewModel;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so refreshSession can read it at its resume point.
        this.result = obj;
        // the high bit marks this call as a resumption
        this.resumeLabel |= Integer.MIN_VALUE;
        return TourneyViewModel.refreshSession(this.model, this);
    }
}
