/*
 * Draws, over each visible RecyclerView child, a divider placed just below it. A
 * DrawableDividerProvider is asked, for each child's adapter position, which drawable to use, or
 * null to draw none. Each divider spans the list's inner width and is as tall as the drawable's
 * intrinsic height.
 */
package ro.calmero.android.adapters.scheduled_delivery;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 *  The recycler view decoration that allows to choose the drawable for each view
 */
public class DrawableDividerItemDecoration extends RecyclerView.ItemDecoration {

    private DrawableDividerProvider mDrawableDividerProvider;

    public DrawableDividerItemDecoration(DrawableDividerProvider mDrawableDividerProvider) {
        this.mDrawableDividerProvider = mDrawableDividerProvider;
    }

    /**
     * Draws the provider's drawable, if any, below each child.
     */
    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        // Horizontal bounds exclude the RecyclerView's left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // A child that is being removed can report RecyclerView.NO_POSITION, and that value is
            // passed to the provider as is.
            int adapterPosition = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            Drawable divider = mDrawableDividerProvider.divider(adapterPosition, parent);
            if (divider != null) {
                // The divider starts below the child's bottom margin, so it does not overlap the
                // margin area.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
