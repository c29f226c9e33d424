/*
 * Shows one lottery's rules by placing a RulesFragment in the frame layout. The rule id comes from
 * the "rule_id" intent extra, the drawer opener is hidden, and the toolbar is set up from
 * BaseActivity. Tier selections from the fragment arrive through TierSelectionListener and are
 * only logged.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.fragments.RulesFragment;
import international.gg.world.R;

import timber.log.Timber;

/**
 * Shows the rules of one lottery: the rules article and the prize tiers of the rule named by the
 * "rule_id" extra, in a RulesFragment.
 */
public class RulesActivity extends BaseActivity implements RulesFragment.TierSelectionListener {

    private Unbinder unbinder;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false leaves a drawer item unhandled; this screen hides its drawer opener.
        return false;
    }

    @Override
    public void onTierSelected(Tier item) {
        // Selecting a tier does nothing beyond this debug log.
        Timber.d("onListFragmentInteraction() called with: item = [" + item + "]");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Without a "rule_id" extra the fragment gets rule 1. replace puts a new fragment in place
        // of whatever the frame already holds.
        transaction.replace(R.id.frameLayout, RulesFragment.newInstance(getIntent().getIntExtra("rule_id", 1)));
        transaction.commit();

        drawerOpener.setVisibility(View.GONE);
        // Toolbar setup runs after the content view exists, so the views it styles are present.
        super.setupToolbarAndLogo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the bound view references once the activity is gone.
        unbinder.unbind();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
