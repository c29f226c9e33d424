package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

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
}
