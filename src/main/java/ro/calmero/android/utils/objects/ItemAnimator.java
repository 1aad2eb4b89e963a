package ro.calmero.android.utils.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Item animator that lets a view holder run its own change animation: a holder that implements
 * {@link OnAnimateChangeListener} is asked for an animator when it changes, and the default
 * animations run whenever it returns null.
 */
public class ItemAnimator extends DefaultItemAnimator {

    /**
     * The animators the view holders gave, running now.
     */
    private final Map<RecyclerView.ViewHolder, Animator> mAnimators = new HashMap<>();

    /**
     * A holder changed with a payload keeps its view, so it can animate from its old bounds.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull List<Object> payloads) {
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    @NonNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state,
            @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
        final ItemHolderInfo itemHolderInfo =
                super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
        if (itemHolderInfo instanceof PayloadItemHolderInfo) {
            ((PayloadItemHolderInfo) itemHolderInfo).setPayloads(payloads);
        }
        return itemHolderInfo;
    }

    @NonNull
    @Override
    public ItemHolderInfo obtainHolderInfo() {
        return new PayloadItemHolderInfo();
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder,
            @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo,
            @NonNull ItemHolderInfo postInfo) {
        endAnimation(oldHolder);
        endAnimation(newHolder);

        final long duration = getMoveDuration();
        Animator animator = null;
        if (oldHolder == newHolder && newHolder instanceof OnAnimateChangeListener) {
            final List<Object> payloads = preInfo instanceof PayloadItemHolderInfo
                    ? ((PayloadItemHolderInfo) preInfo).getPayloads() : null;
            animator = ((OnAnimateChangeListener) newHolder).onAnimateChange(payloads,
                    preInfo.left, preInfo.top, preInfo.right, preInfo.bottom, duration);
        } else if (oldHolder != newHolder && oldHolder instanceof OnAnimateChangeListener) {
            animator = ((OnAnimateChangeListener) oldHolder).onAnimateChange(oldHolder, newHolder, duration);
        }

        if (animator == null) {
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        }

        final RecyclerView.ViewHolder holder = newHolder;
        dispatchChangeStarting(holder, false);
        if (oldHolder != newHolder) {
            dispatchChangeStarting(oldHolder, true);
        }
        mAnimators.put(holder, animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                mAnimators.remove(holder);
                dispatchChangeFinished(holder, false);
                if (oldHolder != newHolder) {
                    dispatchChangeFinished(oldHolder, true);
                }
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        });
        animator.start();
        // Started here already, so there is nothing left for runPendingAnimations.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        final Animator animator = mAnimators.get(holder);
        if (animator != null) {
            animator.end();
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (Animator animator : new ArrayList<>(mAnimators.values())) {
            animator.end();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !mAnimators.isEmpty() || super.isRunning();
    }

    /**
     * Implemented by a view holder that animates its own changes.
     */
    public interface OnAnimateChangeListener {

        /**
         * The holder changed in place; its views are bound already.
         *
         * @return the animator to run, or null for the default animation
         */
        @Nullable
        Animator onAnimateChange(@Nullable List<Object> payloads, int fromLeft, int fromTop,
                int fromRight, int fromBottom, long duration);

        /**
         * The holder is replaced by another one.
         *
         * @return the animator to run, or null for the default animation
         */
        @Nullable
        Animator onAnimateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                long duration);
    }

    /**
     * Holder info that also keeps the payloads of the change.
     */
    private static final class PayloadItemHolderInfo extends ItemHolderInfo {

        private final List<Object> mPayloads = new ArrayList<>();

        void setPayloads(List<Object> payloads) {
            mPayloads.clear();
            mPayloads.addAll(payloads);
        }

        List<Object> getPayloads() {
            return mPayloads;
        }
    }
}
