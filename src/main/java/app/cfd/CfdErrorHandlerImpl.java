/*
 * Handles a CFD error message by writing its error code and text to the Android error log under a
 * fixed tag.
 */
package app.cfd;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage;

import android.util.Log;


import java.util.concurrent.locks.ReentrantLock;

public final class CfdErrorHandlerImpl implements CfdErrorHandler {

    public CfdErrorHandlerImpl() {
        // The lock is created but never kept.
        new ReentrantLock();
    }

    @Override
    public final void handleError(CfdErrorMessage error, CfdErrorCallback result) {
        error.getPayload().getErrorCode();
        String tag = "CfdErrorHandlerImpl";
        error.getPayload().getErrorCode();
        error.getPayload().getErrorMessage();
        // The log line reads as code, colon, message, for example code 7 with text "Bad order"
        // logs "7: Bad order".
        Log.e(tag, error.getPayload().getErrorCode() + ": " + error.getPayload().getErrorMessage());
    }
}
