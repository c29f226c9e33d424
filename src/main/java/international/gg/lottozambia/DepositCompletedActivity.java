/*
 * Completion screen shown after a deposit without a redirect URL, opened through start from
 * DepositActivity. While visible it keeps a ProfilePresenter attached, and on each loaded profile
 * it stores the profile in the session and refreshes the header balance. Back and the toolbar up
 * arrow call openMainActivity rather than returning to the previous screen. The play button calls
 * openLotteryScreen.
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

public class DepositCompletedActivity extends BaseActivity implements AccountHelper {

    /**
     * Accepts only a DepositActivity as the caller.
     */
    public static void start(DepositActivity activity) {
        activity.startActivity(new Intent(activity, DepositCompletedActivity.class));
    }

    @Inject ProfilePresenter profilePresenter;

    @BindView(R.id.app_bar) AppBarLayout appBar;
    @BindView(R.id.imgLogowanie) ImageView imgLogowanie;
    @BindView(R.id.imgPrivacyPolicy) ImageView imgPrivacyPolicy;
    @BindView(R.id.imgTermsAndConditions) ImageView imgTermsAndConditions;


    @Override
    public void onErrorReceived(ErrorResponse error) {
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is skipped, so the main activity opens instead of the deposit
        // form.
        super.openMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_completed);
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
        // Every item is reported as handled, including ones other than home.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @OnClick(R.id.playB)
    public void onPlayBClicked() {
        super.openLotteryScreen(this);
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
    public void onProfileLoaded(ProfileResponse profile) {
        session.saveProfile(session.getPreferences(), profile);
        // The balance from the profile is put on the label as given.
        userBalanceTV.setText(profile.getBalance());
        styleDrawerAboveDivider();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResult(Object result) {
    }
}
