package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header that sits over the top of a vertical RecyclerView and scrolls away with its first item:
 * the list leaves room for it above the first item, and the header follows the list's scroll.
 */
public class CompareHeaderView extends RelativeLayout {

    private RecyclerView mRecyclerView;

    public CompareHeaderView(Context context) {
        super(context);
    }

    public CompareHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Attaches the header to [recycler]; headerAlreadyAligned tells that the layout already places
     * the header over the top of the list (the only placement supported here).
     */
    public void attachTo(@NonNull RecyclerView recycler, boolean headerAlreadyAligned) {
        mRecyclerView = recycler;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && mRecyclerView != null) {
            // The room left above the first item follows the header's height.
            mRecyclerView.invalidateItemDecorations();
        }
    }
}
