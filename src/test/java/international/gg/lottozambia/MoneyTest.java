/*
 * Drives the deposit, withdrawal, transactions-list and single-transaction screens with
 * Robolectric against the StubServer from Backend.start(), signing in as the seed user before each
 * test. Tests act through the helpers at the bottom, each of which calls Backend.settle() after
 * clicking, typing or scrolling. They then check both the views and the server's JSON data: the
 * transactions array and the first user's balance. A screen started by another screen is taken
 * from the starter's recorded intents and built by hand. Results are fed back with receiveResult
 * between pause() and resume() of the opener's controller.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * The money area against the backend stand-in: deposit (and its completed and failed screens),
 * withdraw, the transactions list and one transaction. The stand-in's seed user has a balance of
 * USD 25.00, two payment methods (Mobile money: ZMW at 18.5 per dollar, 2 % + ZMW 5, minimum 50,
 * phone field, last used with +260977000111; Card: USD, 2.5 % + USD 1, no minimum, payment page),
 * 12 deposits and 5 withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MoneyTest {

  /**
   * Kept from setUp so lastTransaction, transactionCount, find and balance can read the server's
   * stored data directly instead of going through the app.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = Backend.start();
    // Every test here starts signed in. The balance checks rely on the seed user's starting USD
    // 25.00 and on that user being the first entry of the users array.
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
  }

  // Deposit

  @Test
  public void depositFormChoosesAMethodAndOpensItsPaymentPage() {
    // Goes through the main screen's drawer, so the form opens from the intent the app itself
    // builds.
    DepositActivity deposit = openDepositFromTheDrawer();
    RecyclerView methods = deposit.findViewById(R.id.list);
    // Row 0 is mobile money (ZMW, phone field) and row 1 is the card.
    assertEquals(2, methods.getAdapter().getItemCount());

    // Choosing a row colours its label with colorPrimary and shows the phone field, prefilled with
    // the number last used for that method.
    choose(methods, 0);
    assertEquals(deposit.getColor(R.color.colorPrimary),
        ((TextView) row(methods, 0).findViewById(R.id.mobile)).getCurrentTextColor());
    assertEquals(View.VISIBLE, deposit.findViewById(R.id.phone).getVisibility());
    assertEquals("+260977000111", text(deposit, R.id.phone));

    // Switching to the card turns row 0 back to grey and hides the phone field, which now holds
    // Backend.PHONE.
    choose(methods, 1);
    assertEquals(deposit.getColor(R.color.grey),
        ((TextView) row(methods, 0).findViewById(R.id.mobile)).getCurrentTextColor());
    assertEquals(View.GONE, deposit.findViewById(R.id.phone).getVisibility());
    assertEquals(Backend.PHONE, text(deposit, R.id.phone));

    // Card fee: 2.5 % of 100 is 2.50, plus USD 1 gives 3.50, and 100 - 3.50 leaves 96.50 received.
    type(deposit, R.id.amountET, "100");
    assertEquals("USD3.50", text(deposit, R.id.paymentFeeTV));
    assertEquals("USD96.50", text(deposit, R.id.receiveTV));
    assertEquals("Make deposit (USD100.00)", text(deposit, R.id.makeDeposit));

    // A card deposit is stored as pending and leaves the balance at 25.00. The app opens the
    // payment page through a view intent carrying the new token and sets RESULT_OK.
    click(deposit, R.id.makeDeposit);
    JsonObject sent = lastTransaction();
    assertEquals("card", sent.get("payment_slug").getAsString());
    assertEquals("100.00", sent.get("amount").getAsString());
    assertEquals("pending", sent.get("status").getAsString());
    assertEquals("25.00", balance());
    Intent page = shadowOf(deposit).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals("https://pay.example.com/checkout?deposit=" + sent.get("token").getAsString(),
        page.getDataString());
    assertEquals(Activity.RESULT_OK, shadowOf(deposit).getResultCode());
  }

  @Test
  public void depositWithoutPaymentPageOpensCompletedScreenWithTheNewBalance() {
    DepositActivity deposit = openDepositFromTheDrawer();
    // Mobile money has no payment page, so the deposit is confirmed at once.
    choose(deposit.findViewById(R.id.list), 0);
    type(deposit, R.id.amountET, "10");
    click(deposit, R.id.makeDeposit);

    // USD 10 is ZMW 185.00; ZMW 176.30 received is USD 9.53 onto the balance.
    JsonObject sent = lastTransaction();
    assertEquals("185.00", sent.get("amount").getAsString());
    assertEquals("ZMW", sent.get("currency").getAsString());
    assertEquals("+260977000111", sent.get("phone_number").getAsString());
    assertEquals("confirmed", sent.get("status").getAsString());
    // The confirmed deposit is credited straight away: 25.00 + 9.53 = 34.53, unlike the pending
    // card deposit that left the balance untouched.
    assertEquals("34.53", balance());

    // The completed screen is built from the intent the form started, so it receives the same
    // extras. startedIntent skips any other intents started before it.
    Intent next = startedIntent(deposit, DepositCompletedActivity.class);
    DepositCompletedActivity completed =
        Robolectric.buildActivity(DepositCompletedActivity.class, next).setup().get();
    Backend.settle();
    // The completed screen reads the balance from the server, so it shows the credited 34.53.
    assertEquals("34.53", text(completed, R.id.userBalanceTV));

    // Play opens the lotteries list. Back goes to the main screen with FLAG_ACTIVITY_CLEAR_TOP,
    // which closes the screens stacked above an existing main screen.
    click(completed, R.id.playB);
    assertNotNull(startedIntent(completed, LotteriesActivity.class));
    completed.onBackPressed();
    Intent main = startedIntent(completed, MainActivity.class);
    assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void failedDepositTryAgainOpensAFreshDepositForm() {
    // Built without an intent, so the failure screen needs no extras to show.
    DepositFailureActivity failure = Robolectric.buildActivity(DepositFailureActivity.class).setup().get();
    Backend.settle();

    // Try again finishes the failure screen and starts the form with FLAG_ACTIVITY_CLEAR_TOP. A
    // form already lower in the stack then becomes the top instead of being stacked a second time.
    click(failure, R.id.tryAgainB);
    assertTrue(failure.isFinishing());
    Intent next = startedIntent(failure, DepositActivity.class);
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void depositFeesAndReceivedAmounts() {
    // Opened directly rather than through the drawer; the fee arithmetic does not depend on how
    // the form was reached.
    DepositActivity deposit = openDeposit();
    RecyclerView methods = deposit.findViewById(R.id.list);

    // USD: 2.5 % of 100 plus 1.
    choose(methods, 1);
    type(deposit, R.id.amountET, "100");
    assertEquals("USD3.50", text(deposit, R.id.paymentFeeTV));
    assertEquals("USD96.50", text(deposit, R.id.receiveTV));
    // At USD 100 the received amount is positive, so no amount error shows.
    assertEquals(View.GONE, deposit.findViewById(R.id.amountError).getVisibility());
    // Received below zero: .5 - (0.01 + 1).
    type(deposit, R.id.amountET, ".5");
    assertEquals("USD-0.51", text(deposit, R.id.receiveTV));
    // A negative received amount turns on the amount error while typing, before any click.
    assertEquals("The deposit is too low", text(deposit, R.id.amountError));
    // A lone "." is no amount yet, and a third decimal rounds half up.
    type(deposit, R.id.amountET, ".");
    // The empty-amount case shows "USD0", not "USD0.00", so it is formatted apart from a real
    // amount.
    assertEquals("USD0", text(deposit, R.id.receiveTV));
    type(deposit, R.id.amountET, "100.005");
    assertEquals("Make deposit (USD100.01)", text(deposit, R.id.makeDeposit));

    // ZMW: the typed dollars at 18.5, 2 % plus ZMW 5, and the dollars received in brackets.
    choose(methods, 0);
    type(deposit, R.id.amountET, "10");
    // On ZMW 185.00, 2 % is 3.70, plus 5 gives 8.70. That leaves 176.30 received, and 176.30 /
    // 18.5 = 9.5297, shown as $9.53.
    assertEquals("ZMW8.70", text(deposit, R.id.paymentFeeTV));
    assertEquals("ZMW176.30 ($9.53)", text(deposit, R.id.receiveTV));
    assertEquals("Make deposit (ZMW185.00)", text(deposit, R.id.makeDeposit));
    // The minimum is ZMW 50: USD 2 is ZMW 37.00, USD 2.71 is ZMW 50.14.
    type(deposit, R.id.amountET, "2");
    // The message prints the minimum in its one-decimal form "50.0".
    assertEquals("Enter a value higher than 50.0", text(deposit, R.id.amountError));
    type(deposit, R.id.amountET, "2.71");
    assertEquals(View.GONE, deposit.findViewById(R.id.amountError).getVisibility());
    // 2 % of about ZMW 50.14 is about 1.00, plus 5 gives 6.00.
    assertEquals("ZMW6.00", text(deposit, R.id.paymentFeeTV));
  }

  @Test
  public void depositRefusesBadInputWithItsMessages() {
    DepositActivity deposit = openDeposit();
    RecyclerView methods = deposit.findViewById(R.id.list);
    // Counted before any click, so the test can prove that no refused attempt stored a
    // transaction.
    int sent = transactionCount();

    click(deposit, R.id.makeDeposit);
    // With nothing chosen, the method check fires first and nothing is sent.
    assertEquals("Please choose a payment method", text(deposit, R.id.formError));

    choose(methods, 0);
    // An empty amount on mobile money is already too low: the ZMW 5 fee on ZMW 0 leaves -5
    // received.
    assertEquals("The deposit is too low", text(deposit, R.id.amountError));
    type(deposit, R.id.amountET, "2");
    click(deposit, R.id.makeDeposit);
    // USD 2 is ZMW 37.00, under the minimum of 50.
    assertEquals("Enter a value higher than 50.0", text(deposit, R.id.amountError));

    type(deposit, R.id.amountET, "10");
    // "12" fails the form's own phone check, so nothing reaches the server and the count stays the
    // same.
    type(deposit, R.id.phone, "12");
    click(deposit, R.id.makeDeposit);
    assertEquals(View.VISIBLE, deposit.findViewById(R.id.phoneError).getVisibility());
    assertEquals(sent, transactionCount());

    // The stand-in refuses a number with dashes, which the form lets through, and a card deposit
    // that does not cover the fee.
    type(deposit, R.id.phone, "097-1234567");
    click(deposit, R.id.makeDeposit);
    // The server's field message goes to the phone error and its general message to the form
    // error.
    assertEquals("The phone number may hold only digits and a leading +.", text(deposit, R.id.phoneError));
    assertEquals("The given data was invalid.", text(deposit, R.id.formError));

    choose(methods, 1);
    type(deposit, R.id.amountET, ".5");
    click(deposit, R.id.makeDeposit);
    // The fee on USD 0.50 is 1.01, so the server refuses the deposit. Neither refusal adds a row
    // to the transactions array.
    assertEquals("The amount must be higher than the fee of USD 1.01.", text(deposit, R.id.amountError));
    assertEquals(sent, transactionCount());
  }

  // Withdraw

  @Test
  public void withdrawalFromTheListHeaderIsSentAndTheListShowsWithdrawals() {
    // Row 0 of this list is a header holding the type filters, the status filters and the
    // deposit-or-withdraw button, so data rows start at position 1.
    ActivityController<TransactionsActivity> controller = openTransactions();
    TransactionsActivity transactions = controller.get();
    RecyclerView list = transactions.findViewById(R.id.list);
    clickHeader(list, R.id.filterWithdrawals);
    // With the withdrawals filter on, the header button becomes the withdraw action.
    assertEquals("Withdraw your money", headerText(list, R.id.makeDepositOrWithdraw));
    clickHeader(list, R.id.makeDepositOrWithdraw);
    // The form is started for a result, so the list can reload when it returns.
    ShadowActivity.IntentForResult form = shadowOf(transactions).getNextStartedActivityForResult();
    assertEquals(WithdrawActivity.class.getName(), form.intent.getComponent().getClassName());

    // Pauses the list as if the form covered it. It is resumed only after the result is delivered,
    // so the reload sees that result.
    controller.pause();
    WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, form.intent).setup().get();
    Backend.settle();
    choose(withdraw.findViewById(R.id.list), 0);
    // Mobile money withdrawals are typed in ZMW, whereas deposits are typed in dollars and
    // converted.
    assertEquals("ZMW", text(withdraw, R.id.currencyTV));
    assertEquals("+260977000111", text(withdraw, R.id.phone));
    type(withdraw, R.id.amountET, "100");
    // 2 % of 100 is 2.00, plus 5 gives 7.00, and 100 - 7.00 leaves 93.00 received.
    assertEquals("ZMW7.00", text(withdraw, R.id.paymentFeeTV));
    assertEquals("ZMW93.00", text(withdraw, R.id.receiveTV));
    assertEquals("Make withdrawal (ZMW 100.00)", text(withdraw, R.id.makeWithdrawal));
    click(withdraw, R.id.makeWithdrawal);

    JsonObject sent = lastTransaction();
    assertEquals("withdrawal", sent.get("type").getAsString());
    assertEquals("100.00", sent.get("amount").getAsString());
    assertEquals("pending", sent.get("status").getAsString());
    // ZMW 100 is USD 5.41, held from the balance.
    assertEquals("19.59", balance());
    // The form finishes with RESULT_OK once the server accepts the withdrawal.
    assertTrue(withdraw.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());

    shadowOf(transactions).receiveResult(form.intent, Activity.RESULT_OK, null);
    controller.resume();
    Backend.settle();
    // Minus the header, the list holds the five seed withdrawals plus the new one, newest first,
    // so the new token is in row 1. A plain withdrawal result shows no info line.
    assertEquals(6, list.getAdapter().getItemCount() - 1);
    assertEquals(sent.get("token").getAsString(), rowText(list, 1, R.id.idTV));
    assertEquals(View.GONE, transactions.findViewById(R.id.infoTV).getVisibility());
  }

  @Test
  public void withdrawChecksRunInTheirOrder() {
    // Opened with no intent; the checks below need none.
    WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
    Backend.settle();
    RecyclerView methods = withdraw.findViewById(R.id.list);
    int sent = transactionCount();

    // 1. No method, even with no amount.
    click(withdraw, R.id.makeWithdrawal);
    assertEquals("Please choose a payment method", text(withdraw, R.id.formError));
    // 2. No amount.
    choose(methods, 0);
    click(withdraw, R.id.makeWithdrawal);
    assertEquals("The requested amount is too low", text(withdraw, R.id.amountError));
    // 3. The phone before the minimum.
    type(withdraw, R.id.amountET, "5");
    type(withdraw, R.id.phone, "12");
    click(withdraw, R.id.makeWithdrawal);
    // The phone error appears while ZMW 5 is still under the minimum, showing that the phone is
    // checked first.
    assertEquals(View.VISIBLE, withdraw.findViewById(R.id.phoneError).getVisibility());
    // 4. The minimum before a negative received amount (ZMW 5 - 5.10).
    type(withdraw, R.id.phone, Backend.PHONE);
    click(withdraw, R.id.makeWithdrawal);
    assertEquals("Enter a value higher than 50.0", text(withdraw, R.id.amountError));
    // 5. Received below zero, with no minimum: USD 0.50 - 1.01.
    choose(methods, 1);
    type(withdraw, R.id.amountET, ".5");
    // The received amount updates as it is typed, before any click.
    assertEquals("USD-0.51", text(withdraw, R.id.receiveTV));
    click(withdraw, R.id.makeWithdrawal);
    assertEquals("The withdrawal is too low", text(withdraw, R.id.amountError));
    // None of the five refusals stored a transaction.
    assertEquals(sent, transactionCount());
    // A lone "." is no amount yet, and a third decimal rounds half up.
    type(withdraw, R.id.amountET, ".");
    // The withdrawal label puts a space after the currency and shows 0.00, unlike the deposit
    // form's "USD0".
    assertEquals("Make withdrawal (USD 0.00)", text(withdraw, R.id.makeWithdrawal));
    type(withdraw, R.id.amountET, "30.125");
    assertEquals("Make withdrawal (USD 30.13)", text(withdraw, R.id.makeWithdrawal));

    // The minimum itself passes the form; more than the balance is refused by the stand-in.
    choose(methods, 0);
    type(withdraw, R.id.amountET, "50");
    // Exactly ZMW 50 clears the amount error, so the minimum itself is accepted.
    assertEquals(View.GONE, withdraw.findViewById(R.id.amountError).getVisibility());
    choose(methods, 1);
    type(withdraw, R.id.amountET, "30");
    click(withdraw, R.id.makeWithdrawal);
    // USD 30 is more than the 25.00 balance. The form sends it, and the server's field and general
    // messages are shown.
    assertEquals("The amount is higher than your balance.", text(withdraw, R.id.amountError));
    assertEquals("The given data was invalid.", text(withdraw, R.id.formError));
    assertEquals(sent, transactionCount());
  }

  // Transactions

  @Test
  public void transactionsListFiltersByTypeAndStatus() {
    // Opens with the deposits type and no status filter.
    RecyclerView list = openTransactions().get().findViewById(R.id.list);
    // Deposits of every status first, newest first, one page of ten.
    assertEquals(10, list.getAdapter().getItemCount() - 1);
    assertEquals("DP100444", rowText(list, 1, R.id.idTV));
    // The Failure filter appears for deposits and is hidden once withdrawals are chosen.
    assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.filterFailure).getVisibility());

    clickHeader(list, R.id.filterPending);
    // Each header filter replaces the list; tokens() reads every row below the header.
    assertEquals(List.of("DP100444", "DP100222"), tokens(list));
    clickHeader(list, R.id.filterFailure);
    assertEquals(List.of("DP100296", "DP100111"), tokens(list));
    clickHeader(list, R.id.filterConfirmed);
    // 2 pending + 2 failure + 8 confirmed make up all 12 seed deposits.
    assertEquals(8, tokens(list).size());

    clickHeader(list, R.id.filterWithdrawals);
    // Switching to withdrawals drops the confirmed filter, so all five withdrawals show.
    assertEquals(5, tokens(list).size());
    assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.filterFailure).getVisibility());
    // Declined and Canceled are withdrawal statuses, one seed withdrawal each.
    clickHeader(list, R.id.filterDeclined);
    assertEquals(List.of("WD100518"), tokens(list));
    clickHeader(list, R.id.filterCanceled);
    assertEquals(List.of("WD100555"), tokens(list));
    clickHeader(list, R.id.filterPending);
    assertEquals(List.of("WD100629", "WD100592"), tokens(list));
    // All clears the status filter and brings back the five withdrawals.
    clickHeader(list, R.id.filterAll);
    assertEquals(5, tokens(list).size());
  }

  @Test
  public void scrollingToTheEndLoadsTheNextPage() {
    RecyclerView list = openTransactions().get().findViewById(R.id.list);
    // Ten deposits plus the header make up the first page.
    assertEquals(11, list.getAdapter().getItemCount());

    // Up to ten drags, stopping as soon as the item count changes. Each drag is followed by
    // settle, so a page request can be answered before the next check.
    for (int drag = 0; drag < 10 && list.getAdapter().getItemCount() == 11; drag++) {
      dragUp(list);
      Backend.settle();
    }
    List<String> tokens = tokens(list);
    // The second page adds the last two of the 12 seed deposits, and the oldest comes last.
    assertEquals(12, tokens.size());
    assertEquals("DP100037", tokens.get(11));
  }

  @Test
  public void headerButtonOpensTheDepositFormAndTheListReloadsOnReturn() {
    ActivityController<TransactionsActivity> controller = openTransactions();
    TransactionsActivity transactions = controller.get();
    RecyclerView list = transactions.findViewById(R.id.list);
    // Narrows the list first, so the reload on return can be seen.
    clickHeader(list, R.id.filterPending);
    assertEquals(2, tokens(list).size());

    clickHeader(list, R.id.makeDepositOrWithdraw);
    ShadowActivity.IntentForResult form = shadowOf(transactions).getNextStartedActivityForResult();
    assertEquals(DepositActivity.class.getName(), form.intent.getComponent().getClassName());
    // 111 is the request code the list uses for the deposit form.
    assertEquals(111, form.requestCode);

    controller.pause();
    // Even a cancelled form makes the list reload on resume, which resets the pending filter to
    // the first page of ten deposits.
    shadowOf(transactions).receiveResult(form.intent, Activity.RESULT_CANCELED, null);
    controller.resume();
    Backend.settle();
    assertEquals(10, tokens(list).size());
  }

  // One transaction

  @Test
  public void pendingWithdrawalIsShownAndCancelledBackToTheList() {
    ActivityController<TransactionsActivity> controller = openTransactions();
    TransactionsActivity transactions = controller.get();
    RecyclerView list = transactions.findViewById(R.id.list);
    clickHeader(list, R.id.filterWithdrawals);
    // Row 1 under the withdrawals filter is the newest withdrawal. Its details button opens the
    // detail screen for a result.
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.details).performClick();
    ShadowActivity.IntentForResult detail = shadowOf(transactions).getNextStartedActivityForResult();
    assertEquals(TransactionActivity.class.getName(), detail.intent.getComponent().getClassName());

    controller.pause();
    TransactionActivity transaction =
        Robolectric.buildActivity(TransactionActivity.class, detail.intent).setup().get();
    Backend.settle();
    assertEquals("WD100629", text(transaction, R.id.idTV));
    assertEquals("14.12.2026 12:20 UTC", text(transaction, R.id.transactionDateTV));
    // The creation time of this record shows as "-".
    assertEquals("-", text(transaction, R.id.createdAtTV));
    assertEquals("ZMW 148.00", text(transaction, R.id.amountTV));
    assertEquals("Withdrawal fee", text(transaction, R.id.feeLabelTV));
    assertEquals("ZMW 7.96", text(transaction, R.id.feeTV));
    assertEquals("Withdrawal value", text(transaction, R.id.valueLabelTV));
    // 2 % of 148.00 is 2.96, plus 5 gives the 7.96 fee, and 148.00 - 7.96 = 140.04.
    assertEquals("ZMW 140.04", text(transaction, R.id.valueTV));
    assertEquals("Mobile money", text(transaction, R.id.methodTV));
    assertEquals("Pending", text(transaction, R.id.statusTV));
    // Pending is shown in colorAccent; the next test shows Failure in the error colour.
    assertEquals(transaction.getColor(R.color.colorAccent),
        ((TextView) transaction.findViewById(R.id.statusTV)).getCurrentTextColor());
    // Cancel is offered on this pending withdrawal; the next test shows it hidden on failed and
    // pending deposits.
    assertEquals(View.VISIBLE, transaction.findViewById(R.id.cancel).getVisibility());

    transaction.findViewById(R.id.cancel).performClick();
    Backend.settle();
    // Cancelling sets the status on the server and returns the held money: ZMW 148.00 / 18.5 = USD
    // 8.00, so 25.00 + 8.00 = 33.00.
    assertEquals("canceled", find("WD100629").get("status").getAsString());
    assertEquals("33.00", balance());
    assertTrue(transaction.isFinishing());
    // This result intent is passed back to the list, which builds its info message from it.
    Intent answer = shadowOf(transaction).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(transaction).getResultCode());

    shadowOf(transactions).receiveResult(detail.intent, Activity.RESULT_OK, answer);
    controller.resume();
    Backend.settle();
    // After the OK result the list shows the token and refund, keeps the withdrawals filter, and
    // row 1 now reads Canceled.
    assertEquals("Your withdrawal WD100629 was canceled and USD 8.00 returned to your balance.",
        text(transactions, R.id.infoTV));
    assertEquals("Withdraw your money", headerText(list, R.id.makeDepositOrWithdraw));
    assertEquals("Canceled", rowText(list, 1, R.id.statusTV));
  }

  @Test
  public void depositOpensAsADepositWithoutCancel() {
    ActivityController<TransactionsActivity> controller = openTransactions();
    TransactionsActivity transactions = controller.get();
    RecyclerView list = transactions.findViewById(R.id.list);
    // Row 1 under the failure filter is the newest failed deposit.
    clickHeader(list, R.id.filterFailure);
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.details).performClick();
    ShadowActivity.IntentForResult detail = shadowOf(transactions).getNextStartedActivityForResult();

    // The list controller is not paused here because no result is fed back in this test.
    TransactionActivity transaction =
        Robolectric.buildActivity(TransactionActivity.class, detail.intent).setup().get();
    Backend.settle();
    assertEquals("DP100296", text(transaction, R.id.idTV));
    // For a deposit record the labels switch to the deposit wording.
    assertEquals("Deposit fee", text(transaction, R.id.feeLabelTV));
    assertEquals("USD 1.38", text(transaction, R.id.feeTV));
    assertEquals("Failure", text(transaction, R.id.statusTV));
    assertEquals(transaction.getColor(R.color.error),
        ((TextView) transaction.findViewById(R.id.statusTV)).getCurrentTextColor());
    assertEquals(View.GONE, transaction.findViewById(R.id.cancel).getVisibility());

    // A pending deposit has no Cancel either.
    clickHeader(list, R.id.filterPending);
    // The header is still row 0 of the same list, so filters can be changed and another detail
    // screen opened from it.
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.details).performClick();
    transaction = Robolectric.buildActivity(TransactionActivity.class,
        shadowOf(transactions).getNextStartedActivityForResult().intent).setup().get();
    Backend.settle();
    assertEquals("DP100444", text(transaction, R.id.idTV));
    assertEquals("Pending", text(transaction, R.id.statusTV));
    assertEquals(View.GONE, transaction.findViewById(R.id.cancel).getVisibility());
  }

  // Helpers

  /** The main screen loads the lotteries; its drawer's Deposit button opens the form. */
  private DepositActivity openDepositFromTheDrawer() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Backend.settle();
    main.findViewById(R.id.sideMenuDepositB).performClick();
    // startedIntent drops any other activities the main screen started before the form.
    Intent intent = startedIntent(main, DepositActivity.class);
    DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
    Backend.settle();
    return deposit;
  }

  /**
   * Same as the drawer path, but the form gets no incoming intent.
   */
  private DepositActivity openDeposit() {
    DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
    Backend.settle();
    return deposit;
  }

  /**
   * Returns the controller, not the activity, so tests can pause and resume the list around a
   * result.
   */
  private ActivityController<TransactionsActivity> openTransactions() {
    ActivityController<TransactionsActivity> controller =
        Robolectric.buildActivity(TransactionsActivity.class).setup();
    Backend.settle();
    return controller;
  }

  /** The next activity the given one started that is of the class (skipping others). */
  private static Intent startedIntent(Activity activity, Class<?> type) {
    Intent intent;
    // getNextStartedActivity removes each intent it returns. Skipped intents are therefore gone,
    // and a second call for the same class fails.
    while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
      if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
        return intent;
      }
    }
    // Reached once the queue of started intents is empty.
    throw new AssertionError(type.getSimpleName() + " was not started");
  }

  private static View row(RecyclerView list, int position) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this fails
    // with the row number instead of a NullPointerException later.
    assertNotNull("row " + position + " is not shown", holder);
    return holder.itemView;
  }

  private static void choose(RecyclerView methods, int position) {
    row(methods, position).performClick();
    // Like every action helper here, this settles the backend before returning, so callers can
    // read views straight after.
    Backend.settle();
  }

  private static void clickHeader(RecyclerView list, int id) {
    // Every list filter and the deposit-or-withdraw button live in the header row 0.
    row(list, 0).findViewById(id).performClick();
    Backend.settle();
  }

  private static String headerText(RecyclerView list, int id) {
    return ((TextView) row(list, 0).findViewById(id)).getText().toString();
  }

  private static String rowText(RecyclerView list, int position, int id) {
    return ((TextView) row(list, position).findViewById(id)).getText().toString();
  }

  /** The tokens of the rows below the header. */
  private static List<String> tokens(RecyclerView list) {
    List<String> tokens = new ArrayList<>();
    for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
      // Scrolls each row into view first, so row() finds a laid-out holder even below the visible
      // screen.
      list.scrollToPosition(position);
      Backend.settle();
      tokens.add(rowText(list, position, R.id.idTV));
    }
    // Scrolls back, so the header is laid out for the next clickHeader or headerText.
    list.scrollToPosition(0);
    Backend.settle();
    return tokens;
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    Backend.settle();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
    Backend.settle();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** One finger drag from the bottom of the list to its top, held still before lifting. */
  private static void dragUp(RecyclerView list) {
    // All events share this down time; each MOVE advances the event time by 10 ms.
    long time = SystemClock.uptimeMillis();
    float x = list.getWidth() / 2f;
    // Starts 10 px above the bottom and moves up in 20 px steps while still above 10 px.
    float y = list.getHeight() - 10;
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    for (; y > 10; y -= 20) {
      list.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    // A last move at the same point 500 ms later leaves no upward speed at release, so the list
    // scrolls by the dragged distance without a fling.
    list.dispatchTouchEvent(MotionEvent.obtain(time, time += 500, MotionEvent.ACTION_MOVE, x, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
  }

  private JsonObject lastTransaction() {
    // The tests take the last element of the transactions array as the one the app just sent.
    List<JsonElement> rows = server.getData().getAsJsonArray("transactions").asList();
    return rows.get(rows.size() - 1).getAsJsonObject();
  }

  private int transactionCount() {
    return server.getData().getAsJsonArray("transactions").size();
  }

  private JsonObject find(String token) {
    for (JsonElement row : server.getData().getAsJsonArray("transactions")) {
      // Linear scan by token; the first match is returned.
      if (row.getAsJsonObject().get("token").getAsString().equals(token)) {
        return row.getAsJsonObject();
      }
    }
    throw new AssertionError("no transaction " + token);
  }

  private String balance() {
    // The first user's balance, read as its stored string such as "25.00".
    return server.getData().getAsJsonArray("users").get(0).getAsJsonObject().get("balance").getAsString();
  }
}
