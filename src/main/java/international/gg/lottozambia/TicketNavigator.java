package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.world.R;

import javax.inject.Inject;

/**
 * Styles the app bar for the page on show, reads scanned ticket codes, and shows tickets.
 */
public class TicketNavigator {

  /** The extra a barcode scanner app answers with. */
  static final String SCAN_RESULT = "SCAN_RESULT";

  @Inject
  public TicketNavigator() {
  }

  /**
   * Style 0 is the main screen's home page; 1 to 3 its other pages, and 3 every other screen. The
   * home page shows the bar in the primary colour and the others in its dark shade.
   */
  public void styleAppBar(Context context, int style, ImageView logo, AppBarLayout appBarLayout,
      ImageView drawerOpener) {
    appBarLayout.setBackgroundColor(ContextCompat.getColor(context,
        style == 0 ? R.color.colorPrimary : R.color.colorPrimaryDark));
    logo.setAlpha(style == 0 ? 1f : 0.8f);
    drawerOpener.setAlpha(style == 0 ? 1f : 0.8f);
  }

  public String readScanResult(Intent data) {
    return data.getStringExtra(SCAN_RESULT);
  }

  /**
   * Shows the ticket as a receipt for its buyer: the seller line (label and text) when there is a
   * text, the lottery, token, draw date, lines and amount, and the jackpot unless hidden.
   */
  public void showTicket(Activity activity, Ticket ticket, boolean hideJackpot, String sellerText,
      String sellersLabel, String jackpot) {
    StringBuilder receipt = new StringBuilder();
    if (sellerText != null) {
      receipt.append(sellersLabel).append(": ").append(sellerText).append('\n');
    }
    receipt.append(ticket.getLotteryName()).append('\n')
        .append(ticket.getToken()).append('\n')
        .append(activity.getString(R.string.ticket_draw_date)).append(' ')
        .append(ticket.getDrawDateWithTimezone()).append('\n')
        .append(ticket.getLinesAsString())
        .append(ticket.getAmount());
    if (!hideJackpot && jackpot != null) {
      receipt.append('\n').append(jackpot);
    }
    new AlertDialog.Builder(activity)
        .setMessage(receipt.toString())
        .setPositiveButton(R.string.ok, (dialog, which) -> { })
        .create()
        .show();
  }
}
