package app.tourney;

/**
 * Entry point through which EditTourneyOrderFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and app/tourney/HiltFragmentBase casts its component to it.
 */
public interface EditTourneyOrderInjector {
}
