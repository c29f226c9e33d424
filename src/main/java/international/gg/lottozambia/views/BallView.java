/*
 * Builds a ball in code: a square 32dp on each side, with an end margin of one eighth of that, the
 * given background, and its text centred in an opaque colour.
 */
package international.gg.lottozambia.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One lottery ball: a fixed-size round background with its number, if any, in the middle.
 */
public class BallView extends AppCompatTextView {

  public BallView(Context context, @DrawableRes int background) {
    super(context);
    // The cast truncates. At density 2.0 the size is 64 px and the margin 8 px; at 1.33 it is
    // 42.56, so 42 px and a margin of 5 px.
    int size = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
    params.setMarginEnd(size / 8);
    setLayoutParams(params);
    setBackgroundResource(background);
    setGravity(Gravity.CENTER);
    setTextColor(0xFF212121);
  }
}
