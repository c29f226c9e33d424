package international.gg.lottozambia.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.world.R;

import java.util.ArrayList;

/**
 * The main screen's four pages, in the order of its tab buttons: home, results, rules and news.
 * A new adapter's pages are new fragments, built from the lotteries it is given.
 */
public class LotteriesPagerAdapter extends FragmentStatePagerAdapter {

  private static final int[] TITLES = {R.string.home, R.string.history, R.string.rules, R.string.news};

  private final FragmentManager fragmentManager;
  private final MainActivity activity;
  private final ArrayList<LotteryResponse> lotteries;

  public LotteriesPagerAdapter(FragmentManager fragmentManager, MainActivity activity,
      ArrayList<LotteryResponse> lotteries) {
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.fragmentManager = fragmentManager;
    this.activity = activity;
    this.lotteries = lotteries;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return HomeFragment.newInstance();
      case 1:
      case 2:
        // The page number is also the id the list reports clicks with.
        return LotteriesListFragment.newInstance(position, lotteries);
      default:
        return NewsListFragment.newInstance();
    }
  }

  /**
   * The pages a recreated activity's pager restores hold an earlier load's lotteries: they are
   * removed, so that every page is built anew from this adapter's.
   */
  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    if (state == null) return;
    Bundle bundle = (Bundle) state;
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (String key : bundle.keySet()) {
      Fragment page = key.startsWith("f") ? fragmentManager.getFragment(bundle, key) : null;
      if (page != null) transaction.remove(page);
    }
    transaction.commitNowAllowingStateLoss();
  }

  @Override
  public int getCount() {
    return TITLES.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return activity.getString(TITLES[position]);
  }
}
