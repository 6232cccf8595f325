package com.soldetra.cryptotradingacademy;

import androidx.work.Configuration;

import app.di.BaseApplication;

import geo.region.RegionSource;

/**
 * The application. BaseApplication builds the application component when this object is
 * constructed and, in onCreate, injects the region source that picks the ad networks.
 */
public final class CashScrollApplication extends BaseApplication implements Configuration.Provider {
    /**
     * Set by BaseApplication.onCreate, before super.onCreate, from the component's region source.
     */
    public RegionSource appAdsInteractor;

    /**
     * State of the ads SDK initialization, read when its completion callback runs
     * (app/callbacks3/CallbackHub).
     */
    public static int initState;

    /**
     * WorkManager starts on first use with this configuration (the libraries' manifests, with
     * their startup initializer, are not merged): it runs the local reminders.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
