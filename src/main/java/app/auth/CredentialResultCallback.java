/*
 * Bridges two callback styles, a credential manager callback and a Play services Task listener,
 * onto one suspended continuation. The continuation is resumed with the value, with a Failure
 * built from the exception, or is cancelled.
 */
package app.auth;

import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;

import credentials.CredentialManagerCallback;
import credentials.GetCredentialResponse;

import lang.Failure;

import runtime.Intrinsics;

import util.ComparisonUtils;

public final class CredentialResultCallback implements OnCompleteListener, CredentialManagerCallback {

    public final CancellableContinuation continuation;

    public CredentialResultCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onError(Object result) {
        GetCredentialException exception = (GetCredentialException) result;
        Intrinsics.checkNotNullParameter(exception, "e");
        Failure failure = ComparisonUtils.createFailure(exception);
        // The error resumes the continuation as a Failure result instead of being thrown, so the
        // suspended caller receives the exception as its outcome.
        continuation.resumeWith(failure);
    }

    @Override
    public void onResult(Object result) {
        GetCredentialResponse response = (GetCredentialResponse) result;
        Intrinsics.checkNotNullParameter(response, "result");
        continuation.resumeWith(response);
    }

    @Override
    public void onComplete(Task task) {
        Exception error = task.getException();
        CancellableContinuation cont = continuation;
        // A non-null exception takes precedence; with none, a cancelled task cancels the
        // continuation, and only a completed task supplies getResult.
        if (error == null) {
            if (task.isCanceled()) {
                cont.cancel(null);
            } else {
                cont.resumeWith(task.getResult());
            }
        } else {
            Failure failure = ComparisonUtils.createFailure(error);
            cont.resumeWith(failure);
        }
    }
}
