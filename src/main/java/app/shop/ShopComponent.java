package app.shop;

/**
 * Entry point through which ShopActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface ShopComponent {
}
