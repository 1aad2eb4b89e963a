package ro.calmero.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that ends its running item animations when it leaves the window, so no animation
 * is left holding views that are no longer shown.
 */
public class AnimFixRecyclerView extends RecyclerView {

    public AnimFixRecyclerView(Context context) {
        super(context);
    }

    public AnimFixRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimFixRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.endAnimations();
        }
        super.onDetachedFromWindow();
    }
}
