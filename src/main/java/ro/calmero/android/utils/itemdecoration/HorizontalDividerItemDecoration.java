/*
 * Places a one-pixel divider just below each list child's bottom margin, following the child's Y
 * translation so the line moves with item animations. The Builder reads the colour, margins and
 * visibility provider from resources. The constructor copies the margins into final fields and
 * hands the colour and provider to the base class, which draws the line and reserves its space.
 */
package ro.calmero.android.utils.itemdecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line under each item of a vertical list, inset by a left and a right margin.
 */
public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    private final int mLeftMargin;
    private final int mRightMargin;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder.mColor, builder.mVisibilityProvider);
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    @Override
    protected Rect getDividerBound(View child, RecyclerView parent) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The top edge adds the bottom margin and the rounded translation: bottom 200, margin 8
        // and translationY 3.6 give 200 + 8 + 4 = 212.
        final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        // Horizontally, the line runs between the parent's padding, inset further by the two
        // margins.
        return new Rect(parent.getPaddingLeft() + mLeftMargin, top,
                parent.getWidth() - parent.getPaddingRight() - mRightMargin, top + DIVIDER_SIZE);
    }

    public static class Builder {

        private final Context mContext;
        private final Resources mResources;
        private int mColor;
        private int mLeftMargin;
        private int mRightMargin;
        private VisibilityProvider mVisibilityProvider;

        public Builder(Context context) {
            mContext = context;
            mResources = context.getResources();
        }

        public Builder colorResId(@ColorRes int colorId) {
            // If this is never called, the colour stays 0, which draws a fully transparent line.
            mColor = ContextCompat.getColor(mContext, colorId);
            return this;
        }

        public Builder visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return this;
        }

        public Builder marginResId(@DimenRes int leftMarginId, @DimenRes int rightMarginId) {
            // If this is never called, both margins stay 0 and the line spans the padded width.
            mLeftMargin = mResources.getDimensionPixelSize(leftMarginId);
            mRightMargin = mResources.getDimensionPixelSize(rightMarginId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
