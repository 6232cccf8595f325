package app.cfd;

import auth.TokenProvider;

/**
 * Source of the session token a trading client sends with its commands (CfdTokenSource).
 */
public interface SessionTokenProvider extends TokenProvider {
}
