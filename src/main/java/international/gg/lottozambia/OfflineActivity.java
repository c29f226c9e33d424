/*
 * Offline screen with a check button: a tap disables the button and, after a delay, asks the
 * injected SplashRouter to open the splash screen. Back and the toolbar Home item instead open the
 * main activity through BaseActivity. onCreate binds views with ButterKnife before the Dagger
 * component injects the router, and goToSplash needs both to have run. The navigating flag is set
 * on a tap and cleared in onResume, which also restores the green background, so the button works
 * again each time the screen returns to the foreground.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.mvp.presenter.SplashRouter;
import international.gg.world.R;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OfflineActivity extends BaseActivity {

    @BindView(R.id.check)
    TextView check;

    @Inject
    SplashRouter splashRouter;

    /**
     * True from the first accepted tap until the next onResume.
     */
    private boolean navigating = false;

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public Context getContext() {
        return this;
    }

    // Disables the button and opens the splash screen after a short delay; repeated taps are ignored.
    public void goToSplash(final View view) {
        if (navigating)
            return;
        navigating = true;
        view.setBackgroundResource(R.drawable.form_background_green_disabled);
        // The TimerTask runs on the Timer's own thread, so the router call is posted back to the
        // UI thread. The timer then ends its thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> splashRouter.openSplash());
                timer.cancel();
            }

        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the main activity rather than just closing this screen.
        super.openMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        super.setupToolbarAndLogo();
        // The Up arrow is hidden, though onOptionsItemSelected still handles the home item.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                super.openMainActivity();
                break;
            default:
                return true;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigating = false;
        check.setBackgroundResource(R.drawable.form_background_green);
    }

}
