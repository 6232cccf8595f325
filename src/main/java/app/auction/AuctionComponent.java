package app.auction;

/**
 * Entry point through which AuctionActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface AuctionComponent {
}
