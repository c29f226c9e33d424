package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.lottozambia.views.BallView;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of balls, one child per number: the first group's numbers on plain balls, the bonus
 * groups' on green ones. Given the numbers drawn, the balls that do not match them are dimmed.
 */
public class LastNumbersAdapter extends RecyclerView.Adapter<LastNumbersAdapter.ViewHolder> {

  private final Activity activity;
  private final List<ParcelableArrayList> drawnNumbers;
  private final boolean small;
  private final boolean blank;
  private List<ParcelableArrayList> items;
  private final List<int[]> balls = new ArrayList<>();

  public LastNumbersAdapter(List<ParcelableArrayList> items, Activity activity) {
    this(items, null, activity, false, false);
  }

  /** small draws the balls at three quarters of their size. */
  public LastNumbersAdapter(List<ParcelableArrayList> items, Activity activity, boolean small) {
    this(items, null, activity, small, false);
  }

  /** blank draws the balls without their numbers, to show only how many there are. */
  public LastNumbersAdapter(List<ParcelableArrayList> items, Activity activity, boolean small,
      boolean blank) {
    this(items, null, activity, small, blank);
  }

  public LastNumbersAdapter(List<ParcelableArrayList> items, List<ParcelableArrayList> drawnNumbers,
      Activity activity) {
    this(items, drawnNumbers, activity, false, false);
  }

  private LastNumbersAdapter(List<ParcelableArrayList> items, List<ParcelableArrayList> drawnNumbers,
      Activity activity, boolean small, boolean blank) {
    this.activity = activity;
    this.drawnNumbers = drawnNumbers;
    this.small = small;
    this.blank = blank;
    setItems(items);
  }

  public void setItems(List<ParcelableArrayList> items) {
    this.items = items;
    refresh();
  }

  /** Reads the groups again, after the list given to setItems changed. */
  public void refresh() {
    balls.clear();
    for (int group = 0; items != null && group < items.size(); group++) {
      for (Integer number : items.get(group)) {
        balls.add(new int[] {group, number});
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BallView ball = new BallView(activity, viewType == 0 ? R.drawable.ball : R.drawable.ball_green);
    if (small) {
      ball.getLayoutParams().width = ball.getLayoutParams().width * 3 / 4;
      ball.getLayoutParams().height = ball.getLayoutParams().height * 3 / 4;
    }
    return new ViewHolder(ball);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    int[] ball = balls.get(position);
    holder.ball.setText(blank ? "" : String.valueOf(ball[1]));
    boolean matched = drawnNumbers == null || (ball[0] < drawnNumbers.size()
        && drawnNumbers.get(ball[0]).contains(ball[1]));
    holder.ball.setAlpha(matched ? 1f : 0.35f);
  }

  @Override
  public int getItemViewType(int position) {
    return balls.get(position)[0] == 0 ? 0 : 1;
  }

  @Override
  public int getItemCount() {
    return balls.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final BallView ball;

    ViewHolder(BallView ball) {
      super(ball);
      this.ball = ball;
    }
  }
}
