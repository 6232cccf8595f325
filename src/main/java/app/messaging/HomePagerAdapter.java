/*
 * Supplies the five pages of a ViewPager2 home screen in a fixed order: home, trading navigation,
 * tourney, articles list and profile. FragmentStateAdapter only asks createFragment for positions
 * below getItemCount, so the count and the position checks must change together when a page is
 * added or removed.
 */
package app.messaging;

import app.dashboard.HomeFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.articles.ArticlesListFragment;

import app.hilt.ProfileFragment;

import app.trading.nav.TradingNavigationFragment;

import app.tourney2.TourneyFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomePagerAdapter extends FragmentStateAdapter {
  @Override
  public final int getItemCount() {
    return 5;
  }

  public HomePagerAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle) {
    super(fragmentActivity, lifecycle);
  }

  @Override
  public final Fragment createFragment(int i) {
    if (i == 0) {
      return new HomeFragment();
    }
    if (i == 1) {
      return new TradingNavigationFragment();
    }
    if (i == 2) {
      return new TourneyFragment();
    }
    if (i == 3) {
      return new ArticlesListFragment();
    }
    if (i == 4) {
      return new ProfileFragment();
    }
    // Any position outside 0 to 4 fails fast here instead of returning a null fragment.
    throw new IllegalStateException("Unexpected behavior");
  }
}
