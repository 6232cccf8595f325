package app.di;

/**
 * Entry point through which the application is injected: the application component implements it,
 * and BaseApplication casts the component to it.
 */
public interface CashScrollApplication_GeneratedInjector {
}
