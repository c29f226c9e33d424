/*
 * Drives the play, thanks, ticket list and single-ticket screens through Robolectric and checks
 * both their views and the JSON data the server object holds. Each screen is built from the intent
 * that the previous screen started. setUp starts the server, keeps its data object and signs in
 * before every test. Tests then change that same object (balance, ticket array) to set up a case,
 * and read it back to see what a purchase or payout wrote. Every step that reaches the server is
 * followed by Backend.settle() before any assertion, and taps go through helpers that lay the view
 * tree out first so the view holders they click exist.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.world.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Play and tickets: picking numbers, buying, the thanks screen, the ticket list, one ticket,
 * buying again and paying out, against the backend stand-in and its seed user (balance 25.00;
 * tickets, newest first: pending, no winnings, won 500.00 unpaid, won 10.00 paid out).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

  /**
   * Slug that lottery() looks up in the lotteries endpoint; this lottery has a bonus grid, so a
   * pick is full only when both grids are full.
   */
  private static final String SUPER = "super-5-1"; // 5 of 1..45 + 1 of 1..10, 2.0 a line
  /**
   * Slug of the lottery without a bonus grid, used where only the main grid should matter.
   */
  private static final String DAILY = "daily-6"; // 6 of 1..36, 1.0 a line

  /**
   * The server's data object: tests write users and tickets here before a request and read it
   * afterwards to see what the server stored.
   */
  private JsonObject data;

  @Before
  public void setUp() throws Exception {
    // A new start per test gives every test the same balance and tickets, whatever earlier tests
    // bought or paid out.
    StubServer server = Backend.start();
    data = server.getData();
    // Screens here are built directly, never through a sign-in screen, so the session has to exist
    // before any of them opens.
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
  }

  // Play

  @Test
  public void playShowsBothGridsTheDrawDateAndTheTimeLeft() throws Exception {
    // Fetched over HTTP from the lotteries endpoint, so the next draw date compared below is the
    // one the server sends.
    LotteryResponse lottery = lottery(SUPER);
    PlayActivity play = openPlay(lottery);

    // The jackpot is shown with a "$ " prefix and thousands grouping, without decimals.
    assertEquals("$ 1,250,000", text(play, R.id.jackpot));
    assertEquals("Draw date: " + lottery.getNextDrawDate() + ", ", text(play, R.id.dateInfo));
    // The time left depends on the real clock, so only its two shapes are matched, each unit with
    // an optional plural s.
    assertTrue(text(play, R.id.timeLeftInfo),
        text(play, R.id.timeLeftInfo).matches("\\d+ days?, \\d+ hours? left|\\d+ hours?, \\d+ minutes? left"));
    assertEquals("Pick 5 out of 45", text(play, R.id.selectInfo));
    // One ball per number, so the item count equals the top of the range.
    assertEquals(45, grid(play, R.id.list).getAdapter().getItemCount());
    assertEquals("Pick 1 out of 10", text(play, R.id.selectBonusInfo));
    assertEquals(10, grid(play, R.id.bonusList).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, play.findViewById(R.id.bonusList).getVisibility());
  }

  @Test
  public void aScreenSavedBeforeItsRulesArriveIsRestoredAndLoadsThem() throws Exception {
    // A plain Activity acts as the chooser, so PlayActivity.start can run and the intent it fires
    // can be captured.
    Activity chooser = Robolectric.buildActivity(Activity.class).setup().get();
    PlayActivity.start(chooser, lottery(SUPER), false);
    Intent intent = shadowOf(chooser).getNextStartedActivity();
    Bundle state = new Bundle();
    // Create only, then save, with no settle in between: the bundle is taken before any server
    // reply has been handled.
    Robolectric.buildActivity(PlayActivity.class, intent).create().saveInstanceState(state);
    // A second instance is restored from that bundle; a full 45-ball grid after settle shows it
    // still got its rules.
    PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup(state).get();
    Backend.settle();
    assertEquals(45, grid(play, R.id.list).getAdapter().getItemCount());
  }

  @Test
  public void aPickWithABonusGridIsFullOnlyWithBothGridsFull() throws Exception {
    PlayActivity play = openPlay(lottery(SUPER));
    // Random then add puts one full row in the queue, so from here the price is that row's 2.0
    // plus the pick when the pick is full.
    click(play.randomB);
    click(play.addB);

    // Traced: 3, 9, 17, 28 and 40 fill the main grid and 44 is refused. With the bonus grid empty
    // the pick is not full, so add stays off and the price is the queued row alone.
    tap(grid(play, R.id.list), 3, 9, 17, 28, 40, 44); // the sixth main number is one too many
    assertFalse(play.addB.isClickable());
    assertEquals("Buy ticket ($ 2.0)", play.payB.getText().toString());

    // The main grid is full but the bonus grid empty: the pick counts as empty.
    assertTrue(play.payB.isClickable());
    // Pay is clickable because the queue holds a row even though the pick counts as empty.
    click(play.payB);
    assertEquals("You have not picked any numbers. Buy the tickets in the list?", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();

    // Bonus 7 completes the pick: 2.0 for the queued row plus 2.0 for the pick gives 4.0.
    tap(grid(play, R.id.bonusList), 7);
    assertTrue(play.addB.isClickable());
    assertEquals("Buy ticket ($ 4.0)", play.payB.getText().toString());

    // Tapping 3 again deselects it, leaving four main numbers, so the pick drops out of the price.
    tap(grid(play, R.id.list), 3);
    assertFalse(play.addB.isClickable());
    assertEquals("Buy ticket ($ 2.0)", play.payB.getText().toString());
  }

  @Test
  public void aPickWithoutABonusGridIsFullWithTheMainGrid() throws Exception {
    PlayActivity play = openPlay(lottery(DAILY));
    assertEquals(View.GONE, play.findViewById(R.id.bonusList).getVisibility());
    assertEquals(View.GONE, play.findViewById(R.id.selectBonusInfo).getVisibility());

    // Five of six numbers: add refuses with a toast and the queue stays empty.
    tap(grid(play, R.id.list), 1, 2, 3, 4, 5);
    click(play.addB);
    assertEquals("Please select more numbers", ShadowToast.getTextOfLatestToast());
    assertEquals(0, play.potentialTicketsRV.getAdapter().getItemCount());

    // Ball 36 sits at position 35. The sixth number makes the pick full, so the price is 1.0 with
    // an empty queue.
    tap(grid(play, R.id.list), 36);
    assertTrue(play.addB.isClickable());
    assertEquals("Buy ticket ($ 1.0)", play.payB.getText().toString());

    // Clear empties the pick; with the queue also empty there is nothing to buy, so pay turns off
    // and the price is 0.0.
    click(play.clearB);
    assertFalse(play.addB.isClickable());
    assertFalse(play.payB.isClickable());
    assertEquals("Buy ticket ($ 0.0)", play.payB.getText().toString());
  }

  @Test
  public void randomAddsUpToFourteenRowsThatCanBeDeletedAndThePriceFollows() throws Exception {
    PlayActivity play = openPlay(lottery(DAILY));
    RecyclerView queue = play.potentialTicketsRV;

    // Each turn is a random pick plus add, one 1.0 row per turn, so 14 rows cost 14.0.
    for (int row = 1; row <= 14; row++) {
      click(play.randomB);
      assertTrue(play.addB.isClickable());
      click(play.addB);
      assertEquals(row, queue.getAdapter().getItemCount());
    }
    assertEquals(View.VISIBLE, queue.getVisibility());
    assertEquals("Buy ticket ($ 14.0)", play.payB.getText().toString());

    // A fifteenth row cannot be added, but the full pick is still counted in the price.
    click(play.randomB);
    assertFalse(play.addB.isClickable());
    // 14 queued rows plus the full random pick: 14 × 1.0 + 1.0 = 15.0.
    assertEquals("Buy ticket ($ 15.0)", play.payB.getText().toString());

    click(play.clearB);
    // With the pick cleared, the 14 queued rows still keep pay clickable.
    assertTrue(play.payB.isClickable());
    // Layout first so position 0 has a bound view holder whose delete button can be clicked.
    layout(play);
    queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButton).performClick();
    assertEquals(13, queue.getAdapter().getItemCount());
    assertEquals("Buy ticket ($ 13.0)", play.payB.getText().toString());

    // Deleting shifts the rows up, so each turn lays out again and deletes whatever is now at
    // position 0.
    while (queue.getAdapter().getItemCount() > 0) {
      layout(play);
      queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButton).performClick();
    }
    assertFalse(play.payB.isClickable());
  }

  @Test
  public void timeLeftShowsDaysAndHoursOrHoursAndMinutesAndWarnsAtTheEnd() throws Exception {
    LotteryResponse lottery = lottery(DAILY);
    // One minute in milliseconds.
    long minute = 60_000;

    // 24·60 + 60 + 1 = 1501 minutes, plus drawIn's half minute, is 1 day, 1 hour and 1.5 minutes,
    // well over a day, so days and hours are shown and no warning appears.
    PlayActivity play = openPlay(drawIn(lottery, (24 * 60 + 60 + 1) * minute));
    assertEquals("1 day, 1 hour left", text(play, R.id.timeLeftInfo));
    assertEquals(View.GONE, play.tooLateTV.getVisibility());

    // 125 minutes and a half is under a day, so the text switches to hours and minutes.
    play = openPlay(drawIn(lottery, (2 * 60 + 5) * minute));
    assertEquals("2 hours, 5 minutes left", text(play, R.id.timeLeftInfo));
    assertEquals(View.GONE, play.tooLateTV.getVisibility());

    // At 30 minutes the hour count is still printed as 0, and tooLateTV appears.
    play = openPlay(drawIn(lottery, 30 * minute));
    assertEquals("0 hours, 30 minutes left", text(play, R.id.timeLeftInfo));
    assertEquals(View.VISIBLE, play.tooLateTV.getVisibility());
  }

  // Buy

  @Test
  public void payBuysThePickAndTheQueueSplitAtTheMainCountAndOpensTheThanks() throws Exception {
    PlayActivity play = openPlay(lottery(SUPER));
    // This pick (1 to 5 with bonus 6) goes into the queue; the second pick stays as the current
    // one when pay is clicked.
    tap(grid(play, R.id.list), 1, 2, 3, 4, 5);
    tap(grid(play, R.id.bonusList), 6);
    click(play.addB);
    tap(grid(play, R.id.list), 10, 20, 30, 40, 45);
    tap(grid(play, R.id.bonusList), 10);
    click(play.payB);
    Backend.settle();

    Intent next = shadowOf(play).getNextStartedActivity();
    assertEquals(GratefulActivity.class.getName(), next.getComponent().getClassName());
    PlayResponse response = next.getParcelableExtra("play_response");
    // The current pick comes first and the queued row second, each line split into its five main
    // numbers and its one bonus number.
    assertEquals("[[[10, 20, 30, 40, 45], [10]], [[1, 2, 3, 4, 5], [6]]]", response.getLines().toString());
    // New purchases are found at the end of the tickets array, hence lastTicket().
    JsonObject ticket = lastTicket();
    assertEquals(response.getTicket().getToken(), ticket.get("token").getAsString());
    assertEquals("[[10,20,30,40,45],[10]]", ticket.getAsJsonArray("lines").get(0).getAsJsonObject().get("numbers").toString());
    // Two lines at 2.0 make 4.00, and 25.00 − 4.00 leaves 21.00.
    assertEquals("4.00", ticket.get("amount").getAsString());
    assertEquals("21.00", balance());
  }

  @Test
  public void payWithAnEmptyPickAsksFirstAndThenBuysTheQueue() throws Exception {
    PlayActivity play = openPlay(lottery(DAILY));
    // Random then add leaves one row in the queue and an empty pick.
    click(play.randomB);
    click(play.addB);

    click(play.payB);
    // An empty pick with a non-empty queue asks first; the positive button confirms the purchase.
    assertEquals("You have not picked any numbers. Buy the tickets in the list?", dialogMessage());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Backend.settle();

    PlayResponse response = shadowOf(play).getNextStartedActivity().getParcelableExtra("play_response");
    assertEquals(1, response.getLines().size());
    // One 1.00 line: 25.00 − 1.00 = 24.00.
    assertEquals("24.00", balance());
  }

  @Test
  public void anErrorFromTheServerShowsInFormErrorAndTheScreenStaysUsable() throws Exception {
    // Set below the 2.00 one line costs, so the server refuses the purchase.
    user().addProperty("balance", "1.00");
    PlayActivity play = openPlay(lottery(SUPER));
    click(play.randomB);
    click(play.payB);
    Backend.settle();

    assertEquals(View.VISIBLE, play.findViewById(R.id.formError).getVisibility());
    assertEquals("Your balance of USD 1.00 is too low for tickets of USD 2.00.", text(play, R.id.formError));
    // No started activity means the screen stayed put after the error.
    assertEquals(null, shadowOf(play).getNextStartedActivity());

    // Raised to 5.00, the same pick is paid again without being re-entered: 5.00 − 2.00 = 3.00.
    user().addProperty("balance", "5.00");
    click(play.payB);
    Backend.settle();
    assertEquals(GratefulActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    assertEquals("3.00", balance());
  }

  // Thanks

  @Test
  public void thanksListsTheLinesBoughtTheDrawDateAndTheNewBalance() throws Exception {
    PlayActivity play = openPlay(lottery(SUPER));
    // One queued row and one random pick, so the purchase has two lines costing 4.00.
    click(play.randomB);
    click(play.addB);
    click(play.randomB);
    click(play.payB);
    Backend.settle();
    Intent intent = shadowOf(play).getNextStartedActivity();
    Ticket bought = ((PlayResponse) intent.getParcelableExtra("play_response")).getTicket();
    // Read from the purchase response so the footer can be compared with it.
    String drawDate = bought.getDrawDateWithTimezone();

    // Built from the very intent PlayActivity started, carrying the play response.
    GratefulActivity thanks = Robolectric.buildActivity(GratefulActivity.class, intent).setup().get();
    Backend.settle();
    RecyclerView list = thanks.findViewById(R.id.list);
    assertEquals(4, list.getAdapter().getItemCount()); // header, two lines, footer
    layout(thanks);
    // Position 1 is the first bought line: five main balls and one bonus ball.
    RecyclerView balls = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list);
    assertEquals(6, balls.getAdapter().getItemCount());
    View footer = list.findViewHolderForAdapterPosition(3).itemView;
    assertEquals("Draw date: " + drawDate, ((TextView) footer.findViewById(R.id.drawDateTV)).getText().toString());
    assertEquals(View.GONE, footer.findViewById(R.id.printB).getVisibility());
    // 25.00 − 4.00 for the two lines.
    assertEquals("21.00", text(thanks, R.id.userBalanceTV));

    // A ticket that fails to load (signed out) stops the spinner and lets the next tap ask again.
    Backend.start();
    // Settled here, so the ticket request runs to completion and fails.
    thanks.onTicketClicked(bought);
    Backend.settle();
    SwipeRefreshLayout swipe = thanks.findViewById(R.id.swipe);
    // After the failure the spinner is off, and the second tap turning it back on shows a new
    // request is allowed.
    assertFalse(swipe.isRefreshing());
    thanks.onTicketClicked(bought);
    assertTrue(swipe.isRefreshing());

    footer.findViewById(R.id.showMeMyTicketsB).performClick();
    assertEquals(TicketsActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
  }

  // Tickets

  @Test
  public void ticketsListNewestFirstWithTheButtonsEachTicketAllows() throws Exception {
    // Opened without extras, as the list of all the signed-in user's tickets.
    TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
    Backend.settle();
    RecyclerView list = tickets.findViewById(R.id.list);
    // All four tickets fit on the first page, so the empty view stays hidden.
    assertEquals(4, list.getAdapter().getItemCount());
    assertEquals(View.GONE, tickets.findViewById(R.id.emptyView).getVisibility());

    // Row 0 has no result yet, so it offers neither repurchase, prize nor payout.
    View pending = row(tickets, 0);
    assertEquals("D9F6G3S8UE", rowText(pending, R.id.idTV));
    assertEquals("Pending", rowText(pending, R.id.statusTV));
    assertEquals(View.GONE, pending.findViewById(R.id.repurchase).getVisibility());
    assertEquals(View.GONE, pending.findViewById(R.id.prizeTV).getVisibility());
    assertEquals(View.GONE, pending.findViewById(R.id.payoutB).getVisibility());

    // A ticket that won nothing can be bought again but shows no prize label.
    View noWinnings = row(tickets, 1);
    assertEquals("Daily 6", rowText(noWinnings, R.id.nameTV));
    assertEquals(View.VISIBLE, noWinnings.findViewById(R.id.repurchase).getVisibility());
    assertEquals(View.GONE, noWinnings.findViewById(R.id.prizelabelTV).getVisibility());

    // Won and not yet paid out: the prize is shown and payout is offered; print is hidden.
    View won = row(tickets, 2);
    assertEquals("B3N8P1R6TW", rowText(won, R.id.idTV));
    assertEquals("500.00", rowText(won, R.id.prizeTV));
    assertEquals(View.VISIBLE, won.findViewById(R.id.payoutB).getVisibility());
    assertEquals(View.GONE, won.findViewById(R.id.printB).getVisibility());

    // Already paid out, so payout is no longer offered.
    View paidOut = row(tickets, 3);
    assertEquals("A7K2M9Q4XZ", rowText(paidOut, R.id.idTV));
    assertEquals(View.GONE, paidOut.findViewById(R.id.payoutB).getVisibility());
  }

  @Test
  public void ticketsPageOnScrollAndRefreshAfterTheScreenComesBack() throws Exception {
    // Twelve copies of the won ticket at index 2, each with its own id and token and a created_at
    // one day apart, OLD100 being the earliest, bring the count to 16.
    JsonArray stored = data.getAsJsonArray("tickets");
    for (int i = 0; i < 12; i++) {
      JsonObject copy = stored.get(2).getAsJsonObject().deepCopy();
      copy.addProperty("id", 100 + i);
      copy.addProperty("token", "OLD" + (100 + i));
      copy.addProperty("created_at", "2026-11-" + (10 + i) + " 10:00:00");
      stored.add(copy);
    }
    ActivityController<TicketsActivity> controller = Robolectric.buildActivity(TicketsActivity.class).setup();
    TicketsActivity tickets = controller.get();
    Backend.settle();
    RecyclerView list = tickets.findViewById(R.id.list);
    // Only the first page of 10 out of 16 is loaded at first.
    assertEquals(10, list.getAdapter().getItemCount());

    // Dragging to the end asks for the next page, which holds the remaining 6.
    scrollToTheEnd(list);
    Backend.settle();
    assertEquals(16, list.getAdapter().getItemCount());
    layout(tickets);
    // Newest first puts the earliest copy, OLD100, last at position 15.
    assertEquals("OLD100", rowText(row(tickets, 15), R.id.idTV));

    // Leaving and coming back to the screen, so the refresh below runs on a resumed screen.
    controller.pause().stop().restart().start().resume();
    // A copy of the last seed ticket with the latest created_at; it is appended at the array end,
    // and ordering still has to put it first.
    JsonObject newest = stored.get(3).getAsJsonObject().deepCopy();
    newest.addProperty("id", 200);
    newest.addProperty("token", "NEWEST");
    newest.addProperty("created_at", "2026-12-16 09:00:00");
    stored.add(newest);
    refresh(tickets);
    Backend.settle();
    // The refresh goes back to a single first page of 10 out of the now 17 tickets.
    assertEquals(10, list.getAdapter().getItemCount());
    assertEquals("NEWEST", rowText(row(tickets, 0), R.id.idTV));
    // The spinner the refresh helper turned on is off once the reply is handled.
    assertFalse(((SwipeRefreshLayout) tickets.findViewById(R.id.swipe)).isRefreshing());
  }

  @Test
  public void withoutTicketsTheEmptyViewsPlayNowOpensTheLotteries() throws Exception {
    Robolectric.buildActivity(MainActivity.class).setup();
    Backend.settle();
    // Replaces the whole tickets array, so the list request finds none.
    data.add("tickets", new JsonArray());
    TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
    Backend.settle();

    assertEquals(View.VISIBLE, tickets.findViewById(R.id.emptyView).getVisibility());
    tickets.findViewById(R.id.playNow).performClick();
    assertEquals(LotteriesActivity.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
  }

  // One ticket, repurchase, payout

  @Test
  public void detailsShowOneTicketWithTheDrawAndEachLinesMatches() throws Exception {
    TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
    Backend.settle();
    // The details button of the won ticket starts the single-ticket screen.
    row(tickets, 2).findViewById(R.id.details).performClick();
    TicketActivity ticket = Robolectric.buildActivity(TicketActivity.class,
        shadowOf(tickets).getNextStartedActivity()).setup().get();

    assertEquals("B3N8P1R6TW", text(ticket, R.id.idTV));
    assertEquals("Super 5+1", text(ticket, R.id.nameTV));
    // Times are shown as day.month.year hours:minutes with the UTC zone.
    assertEquals("11.12.2026 09:30 UTC", text(ticket, R.id.createdAtTV));
    assertEquals("4.00", text(ticket, R.id.amountTV));
    assertEquals("12.12.2026 19:00 UTC", text(ticket, R.id.drawDateTV));
    assertEquals("Won", text(ticket, R.id.statusTV));
    assertEquals("500.00", text(ticket, R.id.prizeTV));
    // Six balls: five main numbers and one bonus number.
    assertEquals(6, ((RecyclerView) ticket.findViewById(R.id.lastNumbersRV)).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, ticket.findViewById(R.id.payoutB).getVisibility());
    assertEquals(View.VISIBLE, ticket.findViewById(R.id.repurchase).getVisibility());

    layout(ticket);
    RecyclerView lines = ticket.findViewById(R.id.list);
    assertEquals(2, lines.getAdapter().getItemCount());
    View winning = lines.findViewHolderForAdapterPosition(0).itemView;
    // Main hits, then bonus hits.
    assertEquals("4 + 1", rowText(winning, R.id.hitTV));
    assertEquals("$ 500", rowText(winning, R.id.prizeTV));
    RecyclerView balls = winning.findViewById(R.id.list);
    // A matched ball is drawn at full alpha and an unmatched one dimmed, so counting alpha 1
    // counts matches.
    int matched = 0;
    for (int i = 0; i < balls.getAdapter().getItemCount(); i++) {
      matched += balls.findViewHolderForAdapterPosition(i).itemView.getAlpha() == 1f ? 1 : 0;
    }
    assertEquals(5, matched); // 5, 14, 22, 31 and the bonus 2; not 9
    // The second line has no hits, so its hit count is hidden.
    assertEquals(View.GONE, lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hitTV).getVisibility());
  }

  @Test
  public void repurchaseAsksAndBuysTheLinesAgainForTheNextDraw() throws Exception {
    TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
    Backend.settle();
    // The ticket with no winnings, the row that offers repurchase.
    row(tickets, 1).findViewById(R.id.repurchase).performClick();
    assertEquals("Buy this ticket again?", dialogMessage());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Backend.settle();

    Intent next = shadowOf(tickets).getNextStartedActivity();
    assertEquals(GratefulActivity.class.getName(), next.getComponent().getClassName());
    PlayResponse response = next.getParcelableExtra("play_response");
    // Buying again creates a new ticket with a new token rather than reusing the old one.
    assertNotEquals("C5H4J7L2VY", response.getTicket().getToken());
    // One line of six numbers with no bonus part, as the lottery has no bonus grid.
    assertEquals("[[[1, 2, 3, 4, 5, 6]]]", response.getLines().toString());
    assertEquals("pending", lastTicket().get("status").getAsString());
    // One 1.00 line: 25.00 − 1.00 = 24.00.
    assertEquals("24.00", balance());
  }

  @Test
  public void payoutMovesThePrizeToTheBalanceOnceAndTheListShowsItPaid() throws Exception {
    TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
    Backend.settle();
    // The row's payout button leads to the single-ticket screen; the payout itself is made there.
    row(tickets, 2).findViewById(R.id.payoutB).performClick();
    Backend.settle();
    TicketActivity ticket = Robolectric.buildActivity(TicketActivity.class,
        shadowOf(tickets).getNextStartedActivity()).setup().get();

    ticket.findViewById(R.id.payoutB).performClick();
    Backend.settle();
    // The 500.00 prize added to 25.00.
    assertEquals("525.00", balance());
    assertEquals("USD 500.00 was added to your balance.", ShadowToast.getTextOfLatestToast());

    // After paying out, the ticket screen starts the list again.
    Intent next = shadowOf(ticket).getNextStartedActivity();
    assertEquals(TicketsActivity.class.getName(), next.getComponent().getClassName());
    TicketsActivity again = Robolectric.buildActivity(TicketsActivity.class, next).setup().get();
    Backend.settle();
    // Reopened with fresh data, the paid ticket no longer offers payout, so it cannot be paid
    // twice.
    assertEquals(View.GONE, row(again, 2).findViewById(R.id.payoutB).getVisibility());
  }

  // Helpers

  private static LotteryResponse lottery(String slug) throws Exception {
    // Calls the server directly, outside the app, to get the lotteries as the chooser would.
    Request request = new Request.Builder().url(Settings.API_URL + "lotteries").build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      // Parsed with the app's own date format so the dates read the same as in the app.
      LotteryResponse[] lotteries = new GsonBuilder().setDateFormat(AppModule.DATE_FORMAT).create()
          .fromJson(response.body().string(), LotteryResponse[].class);
      for (LotteryResponse lottery : lotteries) {
        if (lottery.getSlug().equals(slug)) {
          return lottery;
        }
      }
    }
    // An unknown slug fails the test, with the slug as the message.
    throw new AssertionError(slug);
  }

  /** The lottery with its next draw the given time from now (and half a minute). */
  private static LotteryResponse drawIn(LotteryResponse lottery, long millis) {
    // ISO 8601 with a colon offset, and Locale.US so the digits stay ASCII.
    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
    // The extra 30 seconds keeps the shown minute count from dropping by one while the test runs.
    // The lottery is changed in place and returned.
    lottery.setNextDrawDateIso8601(iso.format(new Date(System.currentTimeMillis() + millis + 30_000)));
    return lottery;
  }

  /** Opens the play screen the way the lottery chooser does, and waits for the rules. */
  private static PlayActivity openPlay(LotteryResponse lottery) {
    Activity chooser = Robolectric.buildActivity(Activity.class).setup().get();
    PlayActivity.start(chooser, lottery, false);
    PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
        shadowOf(chooser).getNextStartedActivity()).setup().get();
    // Settle delivers the rules, then layout binds the ball holders that tap() looks up.
    Backend.settle();
    layout(play);
    return play;
  }

  private static RecyclerView grid(Activity activity, int id) {
    return activity.findViewById(id);
  }

  /** Taps the balls with these numbers (every range starts at 1). */
  private static void tap(RecyclerView grid, int... numbers) {
    for (int number : numbers) {
      layout(grid.getRootView());
      // Ball n sits at adapter position n − 1; the layout before each tap rebinds holders the
      // previous tap may have changed.
      grid.findViewHolderForAdapterPosition(number - 1).itemView.performClick();
    }
  }

  /** A tap on a button bound with a debouncing listener, which takes one tap per main loop turn. */
  private static void click(View button) {
    button.performClick();
    // Idling runs the posted work, so the next click() in the same test is not swallowed.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays the screen out again at its size, as the next frame would. */
  private static void layout(Activity activity) {
    layout(activity.getWindow().getDecorView());
  }

  private static void layout(View root) {
    // Measures at the current size with EXACTLY, so the size does not change but the RecyclerViews
    // bind holders for their new items.
    root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
    root.layout(0, 0, root.getWidth(), root.getHeight());
  }

  private static View row(TicketsActivity tickets, int position) {
    RecyclerView list = tickets.findViewById(R.id.list);
    // Scrolling first lets a position past the visible rows get a holder in the layout that
    // follows.
    list.scrollToPosition(position);
    layout(tickets);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String rowText(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // android.R.id.message is the TextView holding an AlertDialog's message.
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** A drag to the end of the list, as the user pages through it. */
  private static void scrollToTheEnd(RecyclerView list) throws Exception {
    // setScrollState is private; reflection sets DRAGGING so scroll listeners see a user drag
    // rather than a programmatic scroll.
    Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
    setScrollState.setAccessible(true);
    setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
    // A distance far past any list here; RecyclerView stops at the end.
    list.scrollBy(0, 1_000_000);
  }

  /** The pull-to-refresh gesture's end: the listener the screen set. */
  private static void refresh(TicketsActivity tickets) throws Exception {
    SwipeRefreshLayout swipe = tickets.findViewById(R.id.swipe);
    // mListener is private; it holds the listener the screen registered.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    // Spinner on first, as after a real pull, so the screen's handler can turn it off.
    swipe.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
  }

  private JsonObject user() {
    // The first user is the one the tests sign in as.
    return data.getAsJsonArray("users").get(0).getAsJsonObject();
  }

  private String balance() {
    // Kept as a string with two decimals, so comparisons are textual, like "21.00".
    return user().get("balance").getAsString();
  }

  private JsonObject lastTicket() {
    JsonArray tickets = data.getAsJsonArray("tickets");
    // Purchases are appended, so the last element is the newest ticket.
    return tickets.get(tickets.size() - 1).getAsJsonObject();
  }
}
