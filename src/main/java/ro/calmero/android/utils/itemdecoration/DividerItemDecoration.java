package ro.calmero.android.utils.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel divider line after each item of a recycler view, except after the items that
 * the {@link VisibilityProvider} hides it for.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height of the divider line in pixels.
     */
    protected static final int DIVIDER_SIZE = 1;

    protected final Paint mPaint = new Paint();

    protected final VisibilityProvider mVisibilityProvider;

    protected DividerItemDecoration(int color, VisibilityProvider visibilityProvider) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mVisibilityProvider = visibilityProvider != null ? visibilityProvider : new VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                return false;
            }
        };
    }

    /**
     * The bounds of the divider after the given child.
     */
    protected abstract Rect getDividerBound(View child, RecyclerView parent);

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mVisibilityProvider.shouldHideDivider(position, parent)) {
                continue;
            }
            c.drawRect(getDividerBound(child, parent), mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mVisibilityProvider.shouldHideDivider(position, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, DIVIDER_SIZE);
        }
    }

    /**
     * Tells for which items no divider is drawn.
     */
    public interface VisibilityProvider {

        /**
         * @return true to draw no divider after the item at the given adapter position
         */
        boolean shouldHideDivider(int position, RecyclerView parent);
    }
}
