/*
 * Shows a list of lotteries passed in by the caller and opens PlayActivity for whichever one is
 * tapped. The start method packs the list and a disableGoingBack flag into the intent. onCreate
 * reads both back, puts a LotteriesListFragment into the frame and hides the drawer button. The
 * flag is held only so it can be forwarded to PlayActivity on each click.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.world.R;

import java.util.ArrayList;

public class LotteriesActivity extends BaseActivity implements LotteriesListFragment.OnLotteryClickListener {

    /**
     * Read from the intent in onCreate, with false as the default when the extra is absent.
     */
    private boolean disableGoingBack;

    private Unbinder unbinder;

    /**
     * Both extras are read back in onCreate under these same keys.
     */
    public static void start(Activity context, ArrayList<LotteryResponse> lotteries, boolean disableGoingBack) {
        Intent intent = new Intent(context, LotteriesActivity.class);
        intent.putParcelableArrayListExtra("param_lottery_response", lotteries);
        intent.putExtra("param_disable_going_back", disableGoingBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        unbinder = ButterKnife.bind(this);
        disableGoingBack = getIntent().getBooleanExtra("param_disable_going_back", false);

        // The list may be null if the extra is missing. It is passed to the fragment as-is.
        ArrayList<LotteryResponse> lotteries = getIntent().getParcelableArrayListExtra("param_lottery_response");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, rather than add, leaves only one list fragment in the frame.
        transaction.replace(R.id.frameLayout, LotteriesListFragment.newInstance(5, lotteries));
        transaction.commit();

        drawerOpener.setVisibility(View.GONE);

        super.setupToolbarAndLogo();

        // The up arrow is shown only when the toolbar setup has produced an action bar.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate, after the base teardown.
        unbinder.unbind();
    }

    @Override
    public void onLotteryClick(LotteryResponse item, int pageNumber) {
        // The page number is ignored. Every click opens PlayActivity.
        PlayActivity.start(this, item, disableGoingBack);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
