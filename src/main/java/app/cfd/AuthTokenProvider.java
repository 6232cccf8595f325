package app.cfd;

/**
 * The token source as DI hands it out (cases 11 and 38): it serves both the REST clients'
 * AuthInterceptor and the trading clients.
 */
public interface AuthTokenProvider extends SessionTokenProvider {
}
