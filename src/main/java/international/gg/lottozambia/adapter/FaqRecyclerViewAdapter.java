/*
 * Lists FAQ entries whose answers open and close with a height animation. Each Faq carries its own
 * visible flag, so the open or closed state survives recycling: bindFaq restores the toggle and
 * answer from the flag, and the shared click listener flips the flag, animates the answer and, on
 * opening, tells the activity which entry was selected. Opening estimates a target height from the
 * answer's text width and the screen width; closing shrinks from the current measured height. The
 * first row gets extra top padding.
 */
package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.FaqActivity;
import international.gg.lottozambia.boundary.protocol.Faq;
import international.gg.world.R;

import java.util.List;

import timber.log.Timber;

public class FaqRecyclerViewAdapter extends RecyclerView.Adapter {

    private final List<Faq> faqs;
    private FaqActivity activity;
    /**
     * Base top padding taken the first time position 0 is bound and reused for every other row;
     * zero until then.
     */
    private int topPadding;

    public FaqRecyclerViewAdapter(List<Faq> items, FaqActivity act) {
        App.getComponent().inject(this);
        faqs = items;
        activity = act;
    }

    /**
     * Shrinks the height from the current measured height toward zero and sets the view GONE on
     * the last frame, so a later expand starts from a hidden view.
     */
    private static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is 5 ms per dp of height: a 300 px answer at density 2 is 150 dp and takes 750
        // ms.
        animation.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) * 5);
        v.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder here is the FAQ ViewHolder, since onCreateViewHolder makes no other type.
        bindFaq((ViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    /**
     * Used for both the row and the toggle; position is captured at bind time, and each bind
     * installs a new listener.
     */
    private View.OnClickListener toggleListener(final ViewHolder holder, final int position) {
        return v -> {
            // The toggle is set to the new state before the flag flips, so both agree afterwards:
            // a closed entry becomes checked and visible.
            holder.toggle.setChecked(!faqs.get(position).getVisible());
            faqs.get(position).setVisible(!faqs.get(position).getVisible());
            if (faqs.get(position).getVisible()) {
                // Only opening notifies the activity; closing does not.
                if (null != activity) {
                    activity.onFaqSelected(holder.faq);
                }
                expand(holder.answer);
            } else {
                collapse(holder.answer);
            }
        };
    }

    public void bindFaq(final ViewHolder holder, final int position) {
        if (0 == position) {
            // Records the first row's padding once, so rebinding position 0 does not add the extra
            // space again.
            if (topPadding == 0) topPadding = holder.itemView.getPaddingTop();
            // Adds 5 dp: at density 3 with a 24 px base, the first row gets 39 px of top padding.
            int paddingInPixels = (int) ((topPadding + 5 * activity.getResources().getDisplayMetrics().density));
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), paddingInPixels, holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        } else {
            // Other rows get the base value, removing the extra space if this holder last showed
            // position 0.
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), topPadding, holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        }
        holder.faq = faqs.get(position);
        holder.question.setText(faqs.get(position).getQuestion());
        holder.answer.setText(HtmlCompat.fromHtml(faqs.get(position).getAnswer(), HtmlCompat.FROM_HTML_MODE_COMPACT, null, null));
        holder.toggle.setChecked(faqs.get(position).getVisible());
        holder.itemView.setOnClickListener(toggleListener(holder, position));
        // Restores the stored state without animation; an open answer gets WRAP_CONTENT height to
        // replace any fixed height left by an earlier animation.
        if (faqs.get(position).getVisible()) {
            holder.answer.setVisibility(View.VISIBLE);
            holder.answer.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            holder.answer.setVisibility(View.GONE);
        }
        holder.toggle.setOnClickListener(toggleListener(holder, position));
    }

    private void expand(final TextView v) {
        // Line count is the text's one-line pixel width divided by the available width, rounded
        // up, plus one.
        int lines = 1 + countLines(getAvailableWidth(activity), v.getText(), v.getTextSize());
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer arithmetic: 3 lines and a measured height of 40 px give 3 * 40 / 2 = 60 px.
        final int targetHeight = lines * v.getMeasuredHeight() / 2;
        // Height starts at 1 px before the view is shown, and the animation grows it from there.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                Timber.d("applyTransformation() called with: interpolatedTime = [" + interpolatedTime + "], t = [" + t + "]");
                // The last frame switches to WRAP_CONTENT, so the final height follows the real
                // text rather than the estimate.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(300);
        v.startAnimation(animation);
    }

    /**
     * Returns how many times the available width fits into the text laid out on one line at
     * textSize, rounded up: text 1000 px wide in 400 px gives 3.
     */
    private int countLines(int pixels, CharSequence text, float textSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);

        paint.getTextBounds(String.valueOf(text), 0, text.length(), bounds);

        // count by width
        return (int) Math.ceil((float) bounds.width() / (float) pixels);
    }

    /**
     * Screen width in pixels minus three horizontal margins: 1080 px with 16 px margins gives
     * 1032.
     */
    private int getAvailableWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int margin = 3 * (activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));

        return dm.widthPixels - margin;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.answer)
        TextView answer;
        @BindView(R.id.toggle)
        ToggleButton toggle;

        public final View itemView;
        /**
         * The entry last bound, passed to the activity when its answer opens.
         */
        public Faq faq;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
            // Lets links in the HTML answer respond to taps.
            answer.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
