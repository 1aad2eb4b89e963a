/*
 * Snaps to single items as PagerSnapHelper does, then limits each fling's target to at most
 * maxFlingBlocks items from the item snapped now. While attached, it keeps its own scroll listener
 * on the list. When the list stops, that listener stores the settled position and reports it.
 * findSnappedPosition supplies the position for both the limit and the report. It falls back to
 * the first visible item, then to the last stored position.
 */
package ro.calmero.android.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list item by item, letting a fling move at most {@code maxFlingBlocks} items,
 * and reports the target of each snap and the item it settled on.
 */
public class SnapToBlock extends PagerSnapHelper {

    private final int mMaxFlingBlocks;

    @Nullable
    private SnapBlockCallback mSnapBlockCallback;

    @Nullable
    private RecyclerView mRecyclerView;

    /**
     * The last position reported as settled, used only when no other way finds the current item.
     */
    private int mPriorSnapPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Without a callback, the stored position is not refreshed either.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mSnapBlockCallback != null) {
                int position = findSnappedPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mPriorSnapPosition = position;
                    mSnapBlockCallback.onBlockSnapped(position);
                }
            }
        }
    };

    public SnapToBlock(int maxFlingBlocks) {
        super();
        // Values below 1 become 1, so a fling can always move at least one item.
        mMaxFlingBlocks = Math.max(1, maxFlingBlocks);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Removing the listener from the previous list first keeps a list that is re-attached or
        // swapped from reporting twice.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The parent picks the next or previous item by fling direction; NO_POSITION passes
        // through with no callback.
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) {
            return target;
        }
        int current = findSnappedPosition();
        if (current != RecyclerView.NO_POSITION) {
            // Example: current 5, max 2, parent target 10; min(7, 10) = 7 and max(3, 7) = 7, so
            // the fling stops at 7.
            target = Math.max(current - mMaxFlingBlocks, Math.min(current + mMaxFlingBlocks, target));
        }
        if (mSnapBlockCallback != null) {
            mSnapBlockCallback.onBlockSnap(target);
        }
        return target;
    }

    private int findSnappedPosition() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View snapView = findSnapView(layoutManager);
        if (snapView != null) {
            return layoutManager.getPosition(snapView);
        }
        if (layoutManager instanceof LinearLayoutManager) {
            // When no view lines up with the snap point, the first visible item is used in its
            // place.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return mPriorSnapPosition;
    }

    @Nullable
    public SnapBlockCallback getSnapBlockCallback() {
        return mSnapBlockCallback;
    }

    public void setSnapBlockCallback(@Nullable SnapBlockCallback callback) {
        mSnapBlockCallback = callback;
    }

    /**
     * Called with the position a snap is heading to, and with the position it settled on.
     */
    public interface SnapBlockCallback {
        void onBlockSnap(int snapPosition);

        void onBlockSnapped(int snapPosition);
    }
}
