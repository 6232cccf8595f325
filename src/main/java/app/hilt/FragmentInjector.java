package app.hilt;

/**
 * Entry point through which ProfileFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and app/hilt/HiltBaseFragment casts its component to it.
 */
public interface FragmentInjector {
}
