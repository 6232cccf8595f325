package tourneynavigationentry;

/**
 * Entry point through which FragmentNavigationTourney is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_FragmentNavigationTourney casts its component to it.
 */
public interface TourneyEntryPoint {
}
