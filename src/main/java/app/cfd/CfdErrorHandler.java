/*
 * Handles a trading error message and passes results to a callback.
 */
package app.cfd;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage;

public interface CfdErrorHandler {
    void handleError(CfdErrorMessage error, CfdErrorCallback result);
}
