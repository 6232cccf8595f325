package app.base;

/**
 * Entry point through which BaseActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and app/base/InjectableActivity casts its component to it.
 */
public interface BaseActivityInjector {
}
