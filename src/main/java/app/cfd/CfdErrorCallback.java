package app.cfd;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage;

/**
 * Receives an ERROR frame of the trading socket after CfdErrorHandler has handled it.
 */
public interface CfdErrorCallback {
    void onError(CfdErrorMessage error);
}
