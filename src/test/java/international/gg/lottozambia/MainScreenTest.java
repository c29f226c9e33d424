/*
 * Checks what the home page shows after the main screen loads the server's default lottery: four
 * pager pages, the jackpot, the latest draw date, the winner count, six drawn balls and four
 * prize-tier rows. No one signs in, so this screen must load without a session, and every view is
 * read only after Backend.settle() has run.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import international.gg.world.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @Before
  public void setUp() throws Exception {
    // Each test starts the backend before opening any screen. The returned server is ignored here
    // because the test reads only views, never the server's data.
    Backend.start();
  }

  @Test
  public void homePageShowsTheDefaultLotteryFromTheServer() {
    // setup() takes the activity through create, start and resume, so its requests are made here.
    // The server-driven texts are checked only after the following settle.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Backend.settle();

    assertEquals(4, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    assertEquals("$ 1,250,000", ((TextView) activity.findViewById(R.id.newJackpot)).getText().toString());
    assertEquals("Latest result (12.12.2026 19:00 UTC):",
        ((TextView) activity.findViewById(R.id.date)).getText().toString());
    assertEquals("73 winners", ((TextView) activity.findViewById(R.id.winners)).getText().toString());
    // Five main numbers and one bonus number, and one row per prize tier.
    assertEquals(6, ((RecyclerView) activity.findViewById(R.id.horizontalList)).getAdapter().getItemCount());
    assertEquals(4, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
  }
}
