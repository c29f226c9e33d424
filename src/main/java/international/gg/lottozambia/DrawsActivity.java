/*
 * Hosts DrawsFragment for the lottery passed in the "selected_lottery_id" extra, which holds a
 * parcelable LotteryResponse despite the key name. As the fragment's selection listener, it opens
 * DrawActivity for the chosen draw together with the same lottery, and it reports the opened
 * draw's id and start time to the analytics tracker.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.DrawsFragment;
import international.gg.world.R;

import timber.log.Timber;

/**
 * activity for choosing a draw, works DrawsFragment and
 * DrawActivity
 */

public class DrawsActivity extends BaseActivity  implements DrawsFragment.OnDrawSelectedListener {

    private Unbinder unbinder;
    private LotteryResponse lottery;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onDrawSelected(Draw item) {
        Timber.d("onListFragmentInteraction() called with: item = [" + item + "]");
        // The held lottery is passed on so DrawActivity can use its settings, such as whether win
        // details are hidden.
        DrawActivity.start(this, item.getId(), lottery);
        analyticsTracker.trackDrawOpened(item.getId(), item.getStartWithTimezone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        unbinder = ButterKnife.bind(this);

        lottery = getIntent().getParcelableExtra("selected_lottery_id");

        // replace swaps out any fragment already in the frame, such as one restored after
        // recreation, instead of stacking a second list on top of it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, DrawsFragment.newInstance(lottery));
        transaction.commit();

        drawerOpener.setVisibility(View.GONE);
        super.setupToolbarAndLogo();
        // getSupportActionBar can be null when no toolbar was set, so the Up button is only
        // enabled when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
