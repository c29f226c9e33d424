/*
 * Failure screen for a deposit, set up like the completion screen but with a try-again button.
 * While visible it keeps a ProfilePresenter attached, and on each loaded profile it stores the
 * profile in the session and updates the header balance. Back and the toolbar up arrow open the
 * main activity. Try again goes back to the deposit form.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.mvp.view.AccountHelper;
import international.gg.lottozambia.mvp.presenter.ProfilePresenter;
import international.gg.world.R;

import javax.inject.Inject;

public class DepositFailureActivity extends BaseActivity implements AccountHelper {

    @Inject ProfilePresenter profilePresenter;

    @BindView(R.id.app_bar) AppBarLayout appBar;
    @BindView(R.id.imgLogowanie) ImageView imgLogowanie;
    @BindView(R.id.imgPrivacyPolicy) ImageView imgPrivacyPolicy;
    @BindView(R.id.imgTermsAndConditions) ImageView imgTermsAndConditions;


    @Override
    public void onProfileLoaded(ProfileResponse profile) {
        session.saveProfile(session.getPreferences(), profile);
        userBalanceTV.setText(profile.getBalance());
        styleDrawerAboveDivider();
    }

    @Override
    public void onErrorReceived(ErrorResponse error) {
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is skipped, so the main activity opens instead of the
        // previous screen.
        super.openMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_failure);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        // Attached here and again in onStart; detached in onStop.
        profilePresenter.attachView(this);
        profilePresenter.setAutoRefresh(false);
        drawerOpener.setVisibility(View.GONE);
        super.setupToolbarAndLogo();
        // Guarded because getSupportActionBar() may return null.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            super.openMainActivity();
        }
        // Returns true for every item, home or not.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Bound to tryAgainB.
     */
    @OnClick(R.id.tryAgainB)
    public void onTryAgainBClicked() {
        // This screen is finished first; CLEAR_TOP then removes any activities above an existing
        // DepositActivity in the task before it is shown.
        finish();
        startActivity(
                new Intent(this, DepositActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResult(Object result) {
    }
}
