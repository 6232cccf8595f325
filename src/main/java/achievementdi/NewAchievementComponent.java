package achievementdi;

/**
 * Entry point through which NewAchievementDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_NewAchievementDialogFragment casts its component to it.
 */
public interface NewAchievementComponent {
}
