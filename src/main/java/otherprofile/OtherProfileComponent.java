package otherprofile;

/**
 * Entry point through which OtherProfileActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface OtherProfileComponent {
}
