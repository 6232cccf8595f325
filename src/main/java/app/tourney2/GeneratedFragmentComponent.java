package app.tourney2;

/**
 * Entry point through which TourneyFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and app/tourney2/BaseHiltFragment casts its component to it.
 */
public interface GeneratedFragmentComponent {
}
