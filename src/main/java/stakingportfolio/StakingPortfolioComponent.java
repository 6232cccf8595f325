package stakingportfolio;

/**
 * Entry point through which StakingPortfolioFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_StakingPortfolioFragment casts its component to it.
 */
public interface StakingPortfolioComponent {
}
