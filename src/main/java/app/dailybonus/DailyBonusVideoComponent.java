package app.dailybonus;

/**
 * Entry point through which DailyBonusVideoActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface DailyBonusVideoComponent {
}
