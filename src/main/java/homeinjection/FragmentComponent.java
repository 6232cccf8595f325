package homeinjection;

/**
 * Entry point through which FragmentNavigationHome is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_FragmentNavigationHome casts its component to it.
 */
public interface FragmentComponent {
}
