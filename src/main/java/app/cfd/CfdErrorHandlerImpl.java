package app.cfd;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage;

import logging.LogWriter;
import logging.Logger;

import java.util.concurrent.locks.ReentrantLock;

public final class CfdErrorHandlerImpl implements CfdErrorHandler {

    public CfdErrorHandlerImpl() {
        // The lock is created but never kept.
        new ReentrantLock();
    }

    @Override
    public final void handleError(CfdErrorMessage error, CfdErrorCallback result) {
        error.getPayload().getErrorCode();
        Logger.INSTANCE.tag("CfdErrorHandlerImpl");
        error.getPayload().getErrorCode();
        error.getPayload().getErrorMessage();
        LogWriter.log();
    }
}
