/*
 * Runs the ticket-buying screen for one lottery draw. The player picks main numbers and, when the
 * rules define them, bonus numbers, and can queue full picks as tickets before paying. onCreate
 * reads the draw from the launching intent, shows the jackpot and countdown, and starts with both
 * buttons off. onStart asks for the rules, and onRulesLoaded builds the number grids, prices and
 * queue list. Button clicks pass through onViewClicked, and submitTickets sends the current pick
 * plus the queue to playService, whose result returns through onPlaySucceeded or onPlayFailed. In
 * reseller mode, a customer chosen on CustomersActivity switches pricing to the reseller price and
 * shows the revenue fields.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.PotentialTicketAdapter;
import international.gg.lottozambia.adapter.NumberGridAdapter;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.util.DateUtils;
import international.gg.lottozambia.mvp.view.PlayResultListener;
import international.gg.lottozambia.mvp.view.RulesLoadListener;
import international.gg.lottozambia.mvp.presenter.PlayService;
import international.gg.lottozambia.mvp.presenter.RulesPresenter;
import international.gg.lottozambia.views.MessageToast;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Acts as the view for both presenters: rules arrive through onRulesLoaded, and purchase results
 * arrive through onPlaySucceeded and onPlayFailed.
 */
public class PlayActivity extends BaseActivity implements RulesLoadListener, PlayResultListener {

    @BindView(R.id.jackpot)
    TextView jackpot;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.clearB)
    Button clearB;
    @BindView(R.id.randomB)
    Button randomB;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.potentialTicketsRV)
    RecyclerView potentialTicketsRV;
    @BindView(R.id.addB)
    Button addB;
    @BindView(R.id.payB)
    Button payB;
    @BindView(R.id.selectInfo)
    TextView selectInfo;
    @BindView(R.id.dateInfo)
    TextView dateInfo;
    @BindView(R.id.timeLeftInfo)
    TextView timeLeftInfo;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.tooLateTV)
    TextView tooLateTV;
    @BindView(R.id.customerTV)
    TextView customerTV;
    @BindView(R.id.resellerShouldChargeTV)
    TextView resellerShouldChargeTV;
    @BindView(R.id.resellerTicketsCostTV)
    TextView resellerTicketsCostTV;
    @BindView(R.id.resellerYourRevenueTV)
    TextView resellerYourRevenueTV;
    @BindView(R.id.resellerShouldChargeLabelTV)
    TextView resellerShouldChargeLabelTV;
    @BindView(R.id.resellerTicketsCostLabelTV)
    TextView resellerTicketsCostLabelTV;
    @BindView(R.id.resellerYourRevenueLabelTV)
    TextView resellerYourRevenueLabelTV;
    @BindView(R.id.selectBonusInfo)
    TextView selectBonusInfo;
    /**
     * The layout id is textView3; the field holds the heading shown above the bonus grid.
     */
    @BindView(R.id.textView3)
    TextView bonusNumbersLabel;
    @BindView(R.id.bonusList)
    RecyclerView bonusList;
    /**
     * Both presenters are injected in onCreate, which runs before onStart first uses them.
     */
    @Inject
    PlayService playService;
    @Inject
    RulesPresenter rulesPresenter;
    /**
     * Stays null until the rules are first applied; onViewClicked ignores every click while it is
     * null.
     */
    private NumberGridAdapter mainBallAdapter;
    /**
     * Stays null when the rules list only one count, so every helper below treats null as "this
     * lottery has no bonus grid".
     */
    private NumberGridAdapter bonusBallAdapter;
    private RulesResponse rulesResponse;
    private LotteryResponse lotteryResponse;
    /**
     * The three prices are filled by setPrices once the rules are known.
     */
    private Float ticketPrice;
    private Float customerTicketPrice;
    /**
     * Queued tickets, each a flat list of the main numbers followed by any bonus numbers.
     * PotentialTicketAdapter is given this same list instance, and it is saved to and restored
     * from the state bundle.
     */
    private ArrayList<ParcelableArrayList> potentialTickets = new ArrayList<>();
    private PotentialTicketAdapter potentialTicketAdapter;
    private Unbinder unbinder;
    private Float resellerTicketPrice;
    private Customer customer;
    /**
     * Set when a request goes out and cleared by both result callbacks, so a second pay tap while
     * waiting sends nothing.
     */
    private boolean submitting = false;
    /**
     * Starts at 5 and is replaced by the session value for resellers in setupResellerView, which
     * runs in onCreate before setPrices uses it.
     */
    private Integer commissionPercent = 5;
    private boolean disableGoingBack;

    /**
     * Only ever turns the add button on; once 14 tickets are queued it leaves the button in
     * whatever state it already has.
     */
    public void maybeEnableAddButton() {
        // At most 14 tickets can be queued
        if (potentialTickets.size() == 14) {
            return;
        }

        if (isSelectionFull()) {
            addB.setClickable(true);
            addB.setBackgroundResource(R.drawable.form_background_green);
        }
    }

    public void updatePriceDisplay() {
        // The current pick counts as one ticket only when it is complete. For example, 2 queued
        // tickets plus a full pick at a price of 2 gives 3 × 2 = 6.
        float selectionValue = isSelectionFull() ? 1 : 0;
        float value = selectionValue + potentialTicketAdapter.getItemCount();

        Float priceMultiplier;
        // Once a customer has been chosen, the reseller's discounted price is used instead of the
        // list price.
        if (customer != null) {
            priceMultiplier = resellerTicketPrice;
        } else {
            priceMultiplier = ticketPrice;
        }

        Float total = priceMultiplier * value;

        payB.setText(String.format("%s (%s %s)", getString(R.string.buy_ticket), "$", total));

        if (customer == null)
            return;

        // With a customer price of 1.0, a reseller price of 0.95 and 3 tickets, this shows 3.0 to
        // charge, about 2.85 cost and about 0.15 revenue. Float arithmetic means the printed
        // values can carry extra rounding digits.
        resellerShouldChargeTV.setText(String.format("%s %s", "$", customerTicketPrice * value));
        resellerTicketsCostTV.setText(String.format("%s %s", total, "USD"));
        resellerYourRevenueTV.setText(String.format("%s %s", (value * customerTicketPrice) - total, "USD"));

        resellerShouldChargeLabelTV.setVisibility(View.VISIBLE);
        resellerTicketsCostLabelTV.setVisibility(View.VISIBLE);
        resellerYourRevenueLabelTV.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 matches the request code used by the customer picker in setupResellerView; the
        // chosen customer comes back in the "param_customer" extra.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && data != null) {
            customer = data.getParcelableExtra("param_customer");
            showCustomerName();
            updatePriceDisplay();
        }
    }

    /**
     * Checks only the current pick: an incomplete pick disables paying even when tickets are
     * queued.
     */
    public void disablePayButtonIfIncomplete() {
        if (isSelectionFull()) {
            return;
        }
        disablePayButton();
    }

    /**
     * Turns the pay button off.
     */
    public void disablePayButton() {
        payB.setClickable(false);
        payB.setBackgroundResource(R.drawable.form_background_green_disabled);
    }

    @Override
    public void onBackPressed() {
        // When going back is disabled, the main activity is opened and the default back handling
        // still runs afterwards.
        if (disableGoingBack) {
            super.openMainActivity();
        }
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return PlayActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any field is used, and injection must finish before onStart.
        // The intent must carry "param_lottery_response", which start() provides.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_drawer);
        unbinder = ButterKnife.bind(this);
        App.getComponent().inject(this);

        // Lets the scroll view take focus ahead of its children.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        drawerOpener.setVisibility(View.GONE);
        // Pull-to-refresh is turned off, but its spinner is shown as a loading indicator until
        // onRulesLoaded stops it.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        Intent intent = getIntent();
        lotteryResponse = intent.getParcelableExtra("param_lottery_response");

        jackpot.setText(lotteryResponse.getJackpot());
        dateInfo.setText(String.format("%s %s, ", getString(R.string.ticket_draw_date), lotteryResponse.getNextDrawDate()));
        updateDrawCountdown();
        // Both buttons start disabled because no numbers can be picked until the rules arrive.
        disableAddButton();
        disablePayButton();
        // Runs before the rules load, so commissionPercent is already final when setPrices
        // computes the reseller price.
        setupResellerView();
        super.setupToolbarAndLogo();

        disableGoingBack = getIntent().getBooleanExtra("param_disable_going_back", false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) { return false; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as handled; only the home item gets special handling.
        if (item.getItemId() == android.R.id.home) {
            if (disableGoingBack) {
                super.openMainActivity();
            } else {
                super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        rulesResponse = bundle.getParcelable("rules_response");
        customer = bundle.getParcelable("customer");

        if (customer != null)
            showCustomerName();

        lotteryResponse = bundle.getParcelable("param_lottery_response");
        // Replaces the queue list before setupPotentialTickets below wraps it, so the new adapter
        // shows the restored tickets.
        potentialTickets = bundle.getParcelableArrayList("potential_ticket_list");
        // Saved before the rules arrived: nothing was picked, and onStart loads the rules.
        if (rulesResponse == null) return;
        setupPotentialTickets(rulesResponse);
        setPrices(rulesResponse);
        restoreMainBalls(bundle);
        restoreBonusBalls(bundle);
        // Recomputes the price text and button states from the restored selections and queue.
        resetFormState(0, false);
    }

    private void restoreBonusBalls(Bundle bundle) {
        // A second count in the rules means the lottery has a bonus grid.
        if (rulesResponse.getCounts().size() > 1) { // Bonus balls
            ArrayList<Integer> bonusValues = bundle.getIntegerArrayList("bonus_balls");

            if (bonusBallAdapter == null)
                setupBonusNumbers(rulesResponse);

            if (bonusValues != null)
                bonusBallAdapter.setSelectedNumbers(bonusValues);
        }
    }

    private void restoreMainBalls(Bundle bundle) {
        ArrayList<Integer> values = bundle.getIntegerArrayList("balls");

        if (mainBallAdapter == null)
            setupMainNumbers(rulesResponse);

        if (values != null)
            mainBallAdapter.setSelectedNumbers(values);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones read in onRestoreInstanceState and the restore helpers.
        bundle.putParcelable("rules_response", rulesResponse);
        bundle.putParcelable("param_lottery_response", lotteryResponse);
        bundle.putParcelable("customer", customer);
        if (mainBallAdapter != null)
            bundle.putIntegerArrayList("balls", mainBallAdapter.getSelectedNumbers());

        if (bonusBallAdapter != null)
            bundle.putIntegerArrayList("bonus_balls", bonusBallAdapter.getSelectedNumbers());

        bundle.putParcelableArrayList("potential_ticket_list", potentialTickets);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both views are attached before loading so the rules callback has a target; they are
        // detached again in onStop.
        playService.attachView(this);
        rulesPresenter.attachView(this);
        rulesPresenter.loadRules(lotteryResponse.getLotteryRuleId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        playService.detachView(this);
        rulesPresenter.detachView(this);
    }

    @OnClick({R.id.clearB, R.id.randomB, R.id.addB, R.id.payB})
    public void onViewClicked(View v) {
        // No grid exists before the rules load, and every branch below reads the adapters.
        if (mainBallAdapter == null)
            return;

        switch (v.getId()) {
            case R.id.clearB:
                hideFormError();
                clearSelections();
                disableAddButton();
                updatePriceDisplay();

                // Paying stays possible after a clear if tickets are still queued.
                if (potentialTickets.isEmpty()) {
                    disablePayButton();
                }
                break;
            case R.id.randomB:
                hideFormError();
                randomizeSelections();
                maybeEnableAddButton();
                enablePayButton();
                updatePriceDisplay();
                break;
            case R.id.addB:
                hideFormError();

                if (isSelectionFull()) {

                    // Each added ticket is a new list built from the adapters' current selections,
                    // and the selections are cleared right after it is queued.
                    potentialTickets.add(collectSelectedNumbers());
                    potentialTicketAdapter.notifyDataSetChanged();
                    potentialTicketsRV.setVisibility(potentialTickets.isEmpty() ? View.GONE : View.VISIBLE);
                    clearSelections();
                    disableAddButton();
                    updatePriceDisplay();

                    // Posted so the scroll runs after the list has laid out its new row, bringing
                    // the bottom of the page into view.
                    scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));

                } else {
                    MessageToast.makeText(this, getString(R.string.please_select_more), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.payB:
                hideFormError();
                // isSelectionEmpty is true when either grid is empty. Instead of failing, the
                // player is offered to buy just the queued tickets through the dialog.
                if (isSelectionEmpty()) {
                    showSuggestionDialog();
                    return;
                }
                submitTickets();
                break;
        }
    }

    @Override
    public void onRulesLoaded(RulesResponse rulesResponse) {
        // Marshalled onto the main thread so the view updates are safe whichever thread the
        // presenter calls back on.
        runOnUiThread(() -> {
            this.rulesResponse = rulesResponse;
            swipe.setRefreshing(false);
            fadeOut(cover);

            setupMainNumbers(rulesResponse);
            setupBonusNumbers(rulesResponse);
            setPrices(this.rulesResponse);
            // A fresh queue adapter is created on every rules load, wrapping the current
            // potentialTickets list.
            setupPotentialTickets(rulesResponse);
        });
    }

    @Override
    public void onPlaySucceeded(PlayResponse response) {
        swipe.setRefreshing(false);
        submitting = false;
        GratefulActivity.start(this, response);
    }

    @Override
    public void onPlayFailed(ErrorResponse errorResponse) {
        swipe.setRefreshing(false);
        submitting = false;
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());
    }

    /**
     * A full pick enables add (subject to the 14-ticket cap) and pay. Otherwise add is disabled,
     * and pay depends only on whether anything is queued.
     */
    public void resetFormState(final int selections, boolean isBonus) {
        hideFormError();
        updatePriceDisplay();

        if (isSelectionFull()) {
            maybeEnableAddButton();
            enablePayButton();
        } else {
            disableAddButton();

            if (potentialTickets.isEmpty()) {
                disablePayButton();
            } else {
                enablePayButton();
            }
        }
    }

    /**
     * Takes the hours left, not the minutes, so the warning shows once fewer than 60
     * minutes remain on the last day.
     */
    private void updateTooLateWarning(long hoursLeft, long daysLeft) {
        // After the draw time the delta is negative and the division truncates toward zero, so
        // both values are zero or below and the warning shows. For example, 30 minutes past gives
        // 0 days and 0 hours.
        if (daysLeft > 0 || hoursLeft > 0) {
            if (tooLateTV.getVisibility() == View.VISIBLE) {
                tooLateTV.setVisibility(View.GONE);
            }
        } else {
            if (tooLateTV.getVisibility() == View.GONE) {
                tooLateTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs from onCreate, so the text reflects the time the screen was opened.
     */
    private void updateDrawCountdown() {
        long delta = DateUtils.millisUntil(lotteryResponse.getNextDrawDateIso8601());
        long minutesLeft = delta / 1000 / 60;
        long hoursLeft = minutesLeft / 60;
        long daysLeft = hoursLeft / 24;
        // Splits the total into days, hours and minutes. For example, 90,061,000 ms gives 1501
        // minutes, 25 hours and 1 day; the hours then become 25 − 24 = 1, and the minutes 1501 −
        // 25 × 60 = 1.
        hoursLeft -= daysLeft * 24;
        minutesLeft -= (hoursLeft + (daysLeft * 24)) * 60;

        String text;

        // Shows days with hours while a day or more remains, otherwise hours with minutes.
        if (daysLeft > 0) {
            text = getResources().getQuantityString(R.plurals.days_left, (int) daysLeft, (int) daysLeft)
                    + ", " + getResources().getQuantityString(R.plurals.hours_left, (int) hoursLeft, (int) hoursLeft);
        } else {
            text = getResources().getQuantityString(R.plurals.hours_left, (int) hoursLeft, (int) hoursLeft)
                    + ", " + getResources().getQuantityString(R.plurals.minutes_left, (int) minutesLeft, (int) minutesLeft);
        }

        updateTooLateWarning(hoursLeft, daysLeft);
        timeLeftInfo.setText(String.format("%s %s", text, getString(R.string.left)));
    }

    private void setupResellerView() {
        Account account = session.getAccount();
        boolean isResellerModeEnabled = super.isDrawerEnabled();

        // When the drawer is disabled, the customer picker stays hidden and commissionPercent
        // keeps its default.
        if (isResellerModeEnabled == false)
            return;

        // Only resellers allowed to sell to customers see the picker, and only they get their own
        // commission rate.
        if (session.isReseller(account) && session.canSellToCustomers(account)) {
            customerTV.setVisibility(View.VISIBLE);
            customerTV.setOnClickListener(v -> {
                startActivityForResult(new Intent(PlayActivity.this, CustomersActivity.class), 666);
            });
            commissionPercent = session.getCommissionPercent(account);
        }
    }

    private void submitTickets() {
        List<ArrayList<Integer>> ticketsList = new ArrayList<>();

        // A complete current pick becomes the first ticket, followed by the queued ones in the
        // order they were added.
        if (isSelectionFull()) {
            ticketsList.add(collectSelectedNumbers());
        }

        ticketsList.addAll(potentialTickets);

        if (ticketsList.isEmpty()) {
            MessageToast.makeText(this, getString(R.string.please_select_more), Toast.LENGTH_SHORT).show();
        } else {
            try {
                if (submitting)
                    return;
                submitting = true;
                swipe.setRefreshing(true);
                // The first count from the rules, the number of main balls, is passed along with
                // the flat ticket lists. A JSONException raised while building the request is only
                // printed.
                playService.play(ticketsList,
                        this.customer,
                        lotteryResponse.getSlug(),
                        rulesResponse.getCounts().get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void hideFormError() {
        formError.setVisibility(View.GONE);
    }

    private boolean isSelectionEmpty() {
        // The pick counts as empty if either grid has nothing selected.
        if (bonusBallAdapter != null)
            return mainBallAdapter.isSelectionEmpty() || bonusBallAdapter.isSelectionEmpty();
        return mainBallAdapter.isSelectionEmpty();
    }

    private boolean isSelectionFull() {
        // Both grids must be complete for the pick to be full.
        if (bonusBallAdapter != null)
            return mainBallAdapter.isSelectionFull() && bonusBallAdapter.isSelectionFull();
        return mainBallAdapter.isSelectionFull();
    }

    private void showSuggestionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.play_suggestion));
        // Confirming submits only the queued tickets, since the current pick is empty; cancelling
        // does nothing.
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> submitTickets());
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        });
        builder.create().show();
    }

    private void enablePayButton() {
        payB.setClickable(true);
        payB.setBackgroundResource(R.drawable.form_background_green);
    }

    private void disableAddButton() {
        addB.setClickable(false);
        addB.setBackgroundResource(R.drawable.form_background_green_disabled);
    }

    private void randomizeSelections() {
        mainBallAdapter.selectRandom();

        if (bonusBallAdapter != null)
            bonusBallAdapter.selectRandom();
    }

    /**
     * Main numbers come first, then bonus numbers. The main count is passed separately wherever
     * these lists are used, in submitTickets and setupPotentialTickets.
     */
    private ParcelableArrayList collectSelectedNumbers() {
        ParcelableArrayList result = new ParcelableArrayList();
        result.addAll(mainBallAdapter.getSelectedNumbers());

        if (bonusBallAdapter != null)
            result.addAll(bonusBallAdapter.getSelectedNumbers());

        return result;
    }

    private void clearSelections() {
        mainBallAdapter.clearSelection();

        if (bonusBallAdapter != null)
            bonusBallAdapter.clearSelection();
    }

    private void showCustomerName() {
        // Without a first name, only the last name is shown.
        customerTV.setText(customer.getName() != null ? customer.getName() + " " + customer.getLastName() : customer.getLastName());
        resellerShouldChargeTV.setVisibility(View.VISIBLE);
        resellerYourRevenueTV.setVisibility(View.VISIBLE);
        resellerTicketsCostTV.setVisibility(View.VISIBLE);
    }

    /**
     * Both extras are read back in onCreate; with disableGoingBack true, back and home lead to the
     * main activity.
     */
    public static void start(Activity activity, LotteryResponse lotteryResponse, boolean disableGoingBack) {
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("param_lottery_response", lotteryResponse);
        intent.putExtra("param_disable_going_back", disableGoingBack);
        activity.startActivity(intent);
    }

    private void setupBonusNumbers(RulesResponse rulesResponse) {
        // With a single count the bonus grid and its labels stay as the layout defines them and
        // bonusBallAdapter stays null.
        if (rulesResponse.getCounts().size() == 1)
            return;

        if (bonusBallAdapter == null)
            bonusBallAdapter = new NumberGridAdapter(this, rulesResponse.getCounts(), rulesResponse.getRanges(), true);

        selectBonusInfo.setText(String.format(getString(R.string.numbers_out_of), bonusBallAdapter.getNumbersToSelect(), bonusBallAdapter.getMaxNumber()));
        bonusList.setNestedScrollingEnabled(false);
        // The adapter decides the column count from the rules, and nested scrolling is off so the
        // outer scroll view does all scrolling.
        bonusList.setLayoutManager(new GridLayoutManager(this, bonusBallAdapter.getColumnCount()));
        bonusList.setAdapter(bonusBallAdapter);
        bonusList.setVisibility(View.VISIBLE);
        selectBonusInfo.setVisibility(View.VISIBLE);
        bonusNumbersLabel.setVisibility(View.VISIBLE);
    }

    private void setupMainNumbers(RulesResponse rulesResponse) {
        if (mainBallAdapter == null)
            mainBallAdapter = new NumberGridAdapter(this, rulesResponse.getCounts(), rulesResponse.getRanges(), false);

        selectInfo.setText(String.format(getString(R.string.numbers_out_of), mainBallAdapter.getNumbersToSelect(), mainBallAdapter.getMaxNumber()));
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new GridLayoutManager(this, mainBallAdapter.getColumnCount()));
        list.setAdapter(mainBallAdapter);
    }

    private void setPrices(RulesResponse rulesResponse) {
        ticketPrice = rulesResponse.getTicketPrice();
        customerTicketPrice = rulesResponse.getCustomerTicketPrice();

        // The reseller pays the customer price less their commission on the list price. For
        // example, 1.0 − 1.0 × 5 / 100 = 0.95.
        resellerTicketPrice = customerTicketPrice - ticketPrice * ((float) commissionPercent / 100f);
    }

    private void setupPotentialTickets(RulesResponse rulesResponse) {
        // Built over the same list instance that onViewClicked appends to, so a notify call shows
        // new tickets. The main ball count is passed as well.
        potentialTicketAdapter = new PotentialTicketAdapter(potentialTickets, this, rulesResponse.getCounts().get(0));
        potentialTicketsRV.setAdapter(potentialTicketAdapter);
        potentialTicketsRV.setNestedScrollingEnabled(false);
        potentialTicketsRV.setLayoutManager(new LinearLayoutManager(this));
        potentialTicketsRV.setVisibility(potentialTickets.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
