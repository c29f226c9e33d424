/*
 * Shows one queued pick as a row of balls. The view type chooses the ball drawable by position, so
 * the main numbers come first on plain balls and the bonus numbers follow on green ones, and
 * RecyclerView reuses a ball only for a position of the same colour.
 */
package international.gg.lottozambia.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.lottozambia.views.BallView;
import international.gg.world.R;

/**
 * The balls of one queued pick: the first mainCount numbers are main numbers, the rest bonus
 * numbers on green balls.
 */
public class TicketNumbersAdapter extends RecyclerView.Adapter<TicketNumbersAdapter.ViewHolder> {

  private final ParcelableArrayList numbers;
  private final PlayActivity activity;
  /**
   * Number of leading positions that are main numbers; it is unboxed when compared, so it must not
   * be null.
   */
  private final Integer mainCount;

  public TicketNumbersAdapter(ParcelableArrayList numbers, PlayActivity activity, Integer mainCount) {
    this.numbers = numbers;
    this.activity = activity;
    this.mainCount = mainCount;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 gets the plain ball and 1 the green one, matching getItemViewType.
    return new ViewHolder(new BallView(activity, viewType == 0 ? R.drawable.ball : R.drawable.ball_green));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Only the text is bound; the colour is fixed when the ball is created for its type.
    holder.ball.setText(String.valueOf(numbers.get(position)));
  }

  @Override
  public int getItemViewType(int position) {
    // With mainCount 5 and 7 numbers, positions 0 to 4 are main and positions 5 and 6 are bonus.
    return position < mainCount ? 0 : 1;
  }

  @Override
  public int getItemCount() {
    return numbers.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final BallView ball;

    ViewHolder(BallView ball) {
      super(ball);
      this.ball = ball;
    }
  }
}
