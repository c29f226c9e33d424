/*
 * Drives a number picker: each position in the grid is one number of the group's inclusive range,
 * and the ascending list of picked numbers is the state that taps change. Picks can also be set at
 * once with setSelectedNumbers, drawn at random with selectRandom, or cleared. Every change
 * redraws the whole grid. A tap that changes the pick also tells PlayActivity the new count
 * through resetFormState, so the form can update.
 */
package international.gg.lottozambia.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.boundary.protocol.ParcelableArrayList;
import international.gg.lottozambia.views.BallView;
import international.gg.world.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The grid of one group's numbers (group 0 main, group 1 bonus) to pick from: every number of the
 * group's range, the picked ones in full colour. A tap picks or unpicks a number, up to the
 * group's count, and tells the activity.
 */
public class NumberGridAdapter extends RecyclerView.Adapter<NumberGridAdapter.ViewHolder> {

  /**
   * Upper limit on grid columns; smaller ranges use fewer columns, as getColumnCount shows.
   */
  private static final int COLUMNS = 7;

  private final PlayActivity activity;
  private final boolean isBonus;
  private final int numbersToSelect;
  private final int minNumber;
  private final int maxNumber;
  private final ArrayList<Integer> selected = new ArrayList<>();
  private final Random random = new Random();

  public NumberGridAdapter(PlayActivity activity, List<Integer> counts,
      List<ParcelableArrayList> ranges, boolean isBonus) {
    // counts and ranges hold the main group at index 0 and the bonus group at index 1.
    int index = isBonus ? 1 : 0;
    this.activity = activity;
    this.isBonus = isBonus;
    this.numbersToSelect = counts.get(index);
    // Each range is a two-element inclusive [min, max]; with [1, 49] the grid shows 49 balls.
    this.minNumber = ranges.get(index).get(0);
    this.maxNumber = ranges.get(index).get(1);
  }

  public int getNumbersToSelect() {
    return numbersToSelect;
  }

  public int getMaxNumber() {
    return maxNumber;
  }

  public int getColumnCount() {
    // A range of 1 to 5 gives 5 columns, and a range of 1 to 49 gives 7.
    return Math.min(COLUMNS, maxNumber - minNumber + 1);
  }

  public boolean isSelectionFull() {
    // Taps are refused once the pick is full, so the size never exceeds numbersToSelect.
    return selected.size() == numbersToSelect;
  }

  public boolean isSelectionEmpty() {
    return selected.isEmpty();
  }

  /** The picked numbers in ascending order. */
  public ArrayList<Integer> getSelectedNumbers() {
    // Returns a copy, so the caller can change it without touching this adapter's pick.
    return new ArrayList<>(selected);
  }

  /**
   * Neither count nor range is checked, and the activity is not told about the change; the list is
   * sorted again, so callers may pass numbers in any order.
   */
  public void setSelectedNumbers(ArrayList<Integer> numbers) {
    selected.clear();
    selected.addAll(numbers);
    Collections.sort(selected);
    notifyDataSetChanged();
  }

  /** A full pick of distinct numbers drawn at random from the range. */
  public void selectRandom() {
    List<Integer> all = new ArrayList<>();
    for (int number = minNumber; number <= maxNumber; number++) {
      all.add(number);
    }
    Collections.shuffle(all, random);
    // subList needs numbersToSelect to be at most the size of the range; for 6 picks from 1 to 49,
    // the first 6 shuffled numbers are taken.
    setSelectedNumbers(new ArrayList<>(all.subList(0, numbersToSelect)));
  }

  public void clearSelection() {
    selected.clear();
    notifyDataSetChanged();
  }

  private void toggle(int number) {
    if (selected.contains(number)) {
      // Boxing makes this remove by value; remove(int) would remove by index instead.
      selected.remove(Integer.valueOf(number));
    } else if (selected.size() < numbersToSelect) {
      selected.add(number);
      Collections.sort(selected);
    } else {
      // A tap on an unpicked number when the pick is already full is ignored, with no redraw and
      // no callback.
      return;
    }
    notifyDataSetChanged();
    // The activity receives the new pick size and the group it belongs to.
    activity.resetFormState(selected.size(), isBonus);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(new BallView(activity, isBonus ? R.drawable.ball_green : R.drawable.ball));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // With a range minimum of 1, position 0 shows 1 and position 48 shows 49.
    int number = minNumber + position;
    holder.ball.setText(String.valueOf(number));
    holder.ball.setAlpha(selected.contains(number) ? 1f : 0.35f);
    // The listener is set again on each bind, so a reused ball toggles the number it now shows.
    holder.ball.setOnClickListener(view -> toggle(number));
  }

  @Override
  public int getItemCount() {
    return maxNumber - minNumber + 1;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final BallView ball;

    ViewHolder(BallView ball) {
      super(ball);
      this.ball = ball;
    }
  }
}
