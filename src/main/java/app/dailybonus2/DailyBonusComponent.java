package app.dailybonus2;

/**
 * Entry point through which DailyBonusActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface DailyBonusComponent {
}
