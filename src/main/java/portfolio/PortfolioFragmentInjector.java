package portfolio;

/**
 * Entry point through which PortfolioFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_PortfolioFragment casts its component to it.
 */
public interface PortfolioFragmentInjector {
}
