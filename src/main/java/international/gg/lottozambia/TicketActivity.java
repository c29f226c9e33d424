/*
 * Shows one ticket, passed in as a Parcelable extra, and lets the user buy it again or collect its
 * prize. onCreate binds the views, injects the two presenters, fills the views from the ticket and
 * wires the two buttons. Each button hides the old error, starts the spinner and calls its
 * presenter. The presenters are attached only between onStart and onStop, and they report back
 * through the PlayView and PayoutView callbacks, each of which stops the spinner. A successful
 * repurchase opens GratefulActivity; a successful payout returns to the ticket list.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.LastNumbersAdapter;
import international.gg.lottozambia.adapter.LineRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.mvp.presenter.PayoutPresenter;
import international.gg.lottozambia.mvp.presenter.RepurchasePresenter;
import international.gg.lottozambia.mvp.view.PayoutView;
import international.gg.lottozambia.mvp.view.PlayView;
import international.gg.lottozambia.views.MessageToast;
import international.gg.world.R;

import javax.inject.Inject;

/**
 * One ticket: its details, the draw's numbers once drawn, and each line with its matches. It can
 * be bought again, and a won ticket can be paid out, after which the ticket list shows it paid.
 */
public class TicketActivity extends BaseActivity implements PlayView, PayoutView {

  @BindView(R.id.swipe)
  SwipeRefreshLayout swipe;
  @BindView(R.id.list)
  RecyclerView recyclerView;
  @BindView(R.id.cover)
  View cover;
  @BindView(R.id.idTV)
  TextView idTV;
  @BindView(R.id.nameTV)
  TextView nameTV;
  @BindView(R.id.createdAtTV)
  TextView createdAtTV;
  @BindView(R.id.amountTV)
  TextView amountTV;
  @BindView(R.id.drawDateTV)
  TextView drawDateTV;
  @BindView(R.id.statusTV)
  TextView statusTV;
  @BindView(R.id.prizeTV)
  TextView prizeTV;
  @BindView(R.id.drawResultTitle)
  TextView drawResultTitle;
  @BindView(R.id.prizeLabelTV)
  TextView prizeLabelTV;
  @BindView(R.id.lastNumbersRV)
  RecyclerView lastNumbersRV;
  @BindView(R.id.repurchase)
  Button repurchase;
  @BindView(R.id.divider)
  View divider;
  @BindView(R.id.formError)
  TextView formError;
  @BindView(R.id.customerTV)
  TextView customerTV;
  @BindView(R.id.customerLabelTV)
  TextView customerLabelTV;
  @BindView(R.id.payoutB)
  Button payoutB;

  /**
   * Both presenters are filled by App.getComponent().inject(this) and are used only while attached
   * in onStart.
   */
  @Inject
  RepurchasePresenter repurchasePresenter;
  @Inject
  PayoutPresenter payoutPresenter;

  /**
   * Set from the "param_ticket" extra that start() writes; showTicket reads it at once, so the
   * activity needs that extra.
   */
  private Ticket ticket;
  private Unbinder unbinder;

  /**
   * Entry point for opening a ticket: the ticket travels as a Parcelable under "param_ticket".
   */
  public static void start(Context context, Ticket ticket) {
    Intent starter = new Intent(context, TicketActivity.class);
    starter.putExtra("param_ticket", ticket);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ticket_drawer);
    // Views are bound before injection and before anything touches them, so showTicket finds them
    // set.
    unbinder = ButterKnife.bind(this);
    App.getComponent().inject(this);

    // The spinner only marks a request in flight.
    swipe.setEnabled(false);
    // The ticket screen has no drawer, so the button that opens it is hidden.
    drawerOpener.setVisibility(View.GONE);
    super.setupToolbarAndLogo();

    ticket = getIntent().getParcelableExtra("param_ticket");
    showTicket();
    // The cover is hidden only after the ticket's data is in the views.
    cover.setVisibility(View.GONE);

    // Buying again asks for confirmation first; "no" only dismisses the dialog.
    repurchase.setOnClickListener(view -> new AlertDialog.Builder(this)
        .setMessage(getString(R.string.repurchase_dialog_question))
        .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
          hideFormError();
          swipe.setRefreshing(true);
          // The new ticket comes back through onPlaySucceeded, and a failure through showError.
          repurchasePresenter.repurchase(ticket.getToken());
        })
        .setNegativeButton(R.string.no, (dialogInterface, i) -> {
        })
        .create()
        .show());
    // A payout starts without a confirmation dialog; its answer arrives in onPayoutResult or
    // onTicketError.
    payoutB.setOnClickListener(view -> {
      hideFormError();
      swipe.setRefreshing(true);
      payoutPresenter.payout(ticket.getToken());
    });
  }

  private void showTicket() {
    idTV.setText(ticket.getToken());
    nameTV.setText(ticket.getLotteryName());
    createdAtTV.setText(ticket.getCreatedAtWithTimezone());
    amountTV.setText(ticket.getAmount());
    drawDateTV.setText(ticket.getDrawDateWithTimezone());
    statusTV.setText(ticket.getStatus().getValue());
    prizeTV.setText(ticket.getPrize());

    // As in the list: no prize for a ticket that won nothing or is not drawn yet.
    boolean hasPrize = ticket.getStatus() != Status.NOWINNINGS && ticket.getStatus() != Status.PENDING;
    prizeTV.setVisibility(hasPrize ? View.VISIBLE : View.GONE);
    prizeLabelTV.setVisibility(hasPrize ? View.VISIBLE : View.GONE);

    // An empty draw list means the draw has not happened, which hides the result title, the
    // numbers row and the divider.
    boolean drawn = !ticket.getDraw().isEmpty();
    drawResultTitle.setVisibility(drawn ? View.VISIBLE : View.GONE);
    lastNumbersRV.setVisibility(drawn ? View.VISIBLE : View.GONE);
    divider.setVisibility(drawn ? View.VISIBLE : View.GONE);
    // The drawn numbers run as a single horizontal row of balls.
    LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
    horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    lastNumbersRV.setLayoutManager(horizontalLayoutManager);
    lastNumbersRV.setAdapter(new LastNumbersAdapter(ticket.getDraw(), this));

    // Each line's numbers that the draw has matched stand out.
    LineRecyclerViewAdapter lineAdapter = new LineRecyclerViewAdapter(ticket.getLines(), this);
    lineAdapter.setDrawnNumbers(drawn ? ticket.getDraw() : null);
    // Nested scrolling is off, so the lines scroll together with the rest of the page.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(lineAdapter);

    // Label and name show only when the ticket has a customer; otherwise the text is set to an
    // empty string.
    customerLabelTV.setVisibility(ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
    customerTV.setVisibility(ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
    customerTV.setText(ticket.getCustomer() != null ? ticket.getCustomer().getFullName() : "");

    // The server's flags decide which actions are offered: a button is hidden unless its flag is
    // true.
    repurchase.setVisibility(ticket.getCanBeRepurchased() ? View.VISIBLE : View.GONE);
    payoutB.setVisibility(ticket.getCanBePaidOut() ? View.VISIBLE : View.GONE);
  }

  private void hideFormError() {
    formError.setVisibility(View.GONE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Attaching here and detaching in onStop pairs every attach with a detach on the same
    // instance.
    repurchasePresenter.attachView(this);
    payoutPresenter.attachView(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    repurchasePresenter.detachView(this);
    payoutPresenter.detachView(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override
  public void onPlaySucceeded(PlayResponse response) {
    // Every callback stops the spinner that the button click started.
    swipe.setRefreshing(false);
    // GratefulActivity receives the response for the newly bought ticket; this screen stays on the
    // back stack.
    GratefulActivity.start(this, response);
  }

  @Override
  public void showError(ErrorResponse errorResponse) {
    // Server errors from both actions appear in the same formError view, which the next click
    // hides again.
    swipe.setRefreshing(false);
    formError.setVisibility(View.VISIBLE);
    formError.setText(errorResponse.getMessage());
  }

  @Override
  public void onTicketError(ErrorResponse errorResponse) {
    // Payout failures are shown the same way as repurchase failures.
    showError(errorResponse);
  }

  /**
   * The prize is on the balance now: back to the ticket list, loaded again, where the ticket
   * shows paid.
   */
  @Override
  public void onPayoutResult(PayoutResponse payoutResponse) {
    swipe.setRefreshing(false);
    MessageToast.makeText(this, payoutResponse.getMessage(), Toast.LENGTH_SHORT).show();
    // With CLEAR_TOP, screens above a TicketsActivity already in the task are closed, and that
    // list screen is started again, so it loads fresh data.
    startActivity(new Intent(this, TicketsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    // Finishing removes this now-stale ticket screen, including when no TicketsActivity was
    // running before.
    finish();
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Returning false leaves drawer items unhandled, since the drawer opener is hidden.
    return false;
  }
}
