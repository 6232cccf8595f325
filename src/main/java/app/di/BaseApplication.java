/*
 * Owns the single application component and, on the first onCreate, copies that component's region
 * source into the concrete application subclass before the superclass onCreate runs.
 */
package app.di;

import android.app.Application;

import com.soldetra.cryptotradingacademy.CashScrollApplication;

import dagger.hilt.internal.GeneratedComponentManager;
import geo.region.RegionSource;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * The manager runs this lambda only when the component is first needed, and the lambda gives
     * the context module this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Keeps the injection from running twice if onCreate is called again on the same object.
        if (!this.injected) {
            this.injected = true;
            // The cast on the next line needs this object to be the concrete application subclass.
            // The stored value is the same cached RegionSource that createBannerAds reads.
            CashScrollApplication_GeneratedInjector injector = (CashScrollApplication_GeneratedInjector) this.componentManager.generatedComponent();
            ((CashScrollApplication) this).appAdsInteractor = (RegionSource) ((ApplicationComponent) injector).regionSource.get();
        }
        super.onCreate();
    }
}
