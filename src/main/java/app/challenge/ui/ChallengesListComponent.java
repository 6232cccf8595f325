package app.challenge.ui;

/**
 * Entry point through which ChallengesListActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface ChallengesListComponent {
}
