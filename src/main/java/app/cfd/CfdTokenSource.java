/*
 * Pairs a preferences container with an integer mode; CfdTradingClient.getSessionToken casts its
 * token provider to this type and reads both fields to pick a token.
 */
package app.cfd;

import app.analytics2.PreferencesContainer;

public final class CfdTokenSource implements AuthTokenProvider {
    public final int mode;
    public final PreferencesContainer credentials;

    public CfdTokenSource(PreferencesContainer credentials, int mode) {
        this.mode = mode;
        // Every mode keeps the same credentials store.
        if (mode != 1) {
            this.credentials = credentials;
            return;
        }
        this.credentials = credentials;
    }

}
