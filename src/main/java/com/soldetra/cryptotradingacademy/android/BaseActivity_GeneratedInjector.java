package com.soldetra.cryptotradingacademy.android;

/**
 * Entry point through which BaseActivity's own fields are injected: the activity component
 * (app.di.ActivityComponent) implements it, and Hilt_BaseActivity.inject() calls it.
 */
public interface BaseActivity_GeneratedInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
