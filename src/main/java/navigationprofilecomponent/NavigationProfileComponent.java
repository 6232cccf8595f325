package navigationprofilecomponent;

/**
 * Entry point through which FragmentNavigationProfile is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_FragmentNavigationProfile casts its component to it.
 */
public interface NavigationProfileComponent {
}
