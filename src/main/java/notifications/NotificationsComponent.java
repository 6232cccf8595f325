package notifications;

/**
 * Entry point through which NotificationsActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface NotificationsComponent {
}
