package auth;

/**
 * Marks the source that tells AuthInterceptor which stored token a client sends (app.cfd.CfdTokenSource:
 * mode 0 the account token, otherwise the tournament token).
 */
public interface TokenProvider {
}
