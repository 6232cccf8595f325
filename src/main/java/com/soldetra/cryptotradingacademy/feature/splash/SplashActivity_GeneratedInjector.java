package com.soldetra.cryptotradingacademy.feature.splash;

/**
 * Entry point through which SplashActivity is injected: the activity component
 * (app.di.ActivityComponent) implements it, and Hilt_SplashActivity.inject() calls it.
 */
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
