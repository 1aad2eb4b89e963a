/*
 * Places the children in rows in two passes. onMeasure walks the visible children, measures each
 * with its margins, and starts a new row when the next child would pass the inner width. From that
 * it sums the row heights and finds the widest row. onLayout applies the same break test to the
 * measured sizes, then places each row and shifts it by gravity. Both passes must keep the same
 * break test, or the rows placed differ from the rows measured. Every child needs margin layout
 * params, and the generate and check methods supply them.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import ro.calmero.android.R;

/**
 * Lays its children out left to right, starting a new line when the next child does not fit.
 * horizontalItemSpacing and lineSpacing set the gaps; android:gravity aligns each line
 * horizontally.
 */
public class FlowLayout extends ViewGroup {

    /**
     * onLayout reads only the horizontal part; getAbsoluteGravity turns START into LEFT or RIGHT
     * by layout direction.
     */
    private int mGravity = Gravity.START;
    private int mHorizontalSpacing;
    private int mLineSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // defStyleAttr lets a theme style supply the gravity and both gaps; attributes set in
            // the layout take precedence.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0);
            try {
                mGravity = a.getInt(R.styleable.FlowLayout_android_gravity, mGravity);
                mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalItemSpacing, 0);
                mLineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits, so the measured layout is a single row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widestLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole width spec with nothing counted as used, so
            // a child's size does not depend on its place in the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a row gets no gap in front of it.
            int spacing = lineWidth == 0 ? 0 : mHorizontalSpacing;
            // Example: inner width 268, row already 200, spacing 8, child 80; 288 > 268 starts a
            // new row. Because lineWidth must be above 0, a child wider than the row still goes on
            // the row and stands alone there.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxLineWidth) {
                widestLine = Math.max(widestLine, lineWidth);
                // The line gap is added only when a row is closed by a break, so there is no gap
                // after the last row.
                totalHeight += lineHeight + mLineSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += spacing + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last row, which the loop never breaks off.
        widestLine = Math.max(widestLine, lineWidth);
        totalHeight += lineHeight;

        // resolveSize takes the parent's size for EXACTLY and caps the wanted size for AT_MOST.
        int width = resolveSize(widestLine + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break against the width actually given to this view.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // Collect one line.
            int lineWidth = 0;
            int lineHeight = 0;
            // GONE children inside the range move end forward and are skipped again when the row
            // is placed.
            int end = start;
            for (; end < getChildCount(); end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int spacing = lineWidth == 0 ? 0 : mHorizontalSpacing;
                // This is the same break test as in onMeasure.
                if (lineWidth > 0 && lineWidth + spacing + childWidth > maxLineWidth) {
                    break;
                }
                lineWidth += spacing + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            int horizontalGravity = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int left = getPaddingLeft();
            if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                // Example: inner width 268 and row 200 give a shift of 34 for center and 68 for
                // right.
                left += (maxLineWidth - lineWidth) / 2;
            } else if (horizontalGravity == Gravity.RIGHT) {
                left += maxLineWidth - lineWidth;
            }

            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                // The gap is added after every child, and the row ends after its last child, so
                // the extra gap is never used.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + mHorizontalSpacing;
            }
            // lineHeight comes from the collecting loop, so each row is as tall as its tallest
            // child with margins.
            top += lineHeight + mLineSpacing;
            // A child wider than the line still takes a line of its own.
            start = end == start ? end + 1 : end;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When this returns false, addView converts the params through generateLayoutParams, so
        // both passes can cast to MarginLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These are the params for children added without any, and they have zero margins.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
