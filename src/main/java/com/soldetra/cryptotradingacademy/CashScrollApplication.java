package com.soldetra.cryptotradingacademy;

import app.di.BaseApplication;

import geo.region.RegionSource;

/**
 * The application. BaseApplication builds the application component when this object is
 * constructed and, in onCreate, injects the region source that picks the ad networks.
 */
public final class CashScrollApplication extends BaseApplication {
    /**
     * Set by BaseApplication.onCreate, before super.onCreate, from the component's region source.
     */
    public RegionSource appAdsInteractor;

    /**
     * State of the ads SDK initialization, read when its completion callback runs
     * (app/callbacks3/CallbackHub).
     */
    public static int initState;
}
