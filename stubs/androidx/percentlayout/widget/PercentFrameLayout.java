// Stand-in for androidx.percentlayout.widget.PercentFrameLayout of androidx.percentlayout (not
// served here). A FrameLayout whose children may give their size and margins as a fraction of the
// layout's size (layout_widthPercent, layout_heightPercent, layout_marginPercent and
// layout_margin{Left,Top,Right,Bottom,Start,End}Percent, e.g. "50%") and an aspect ratio
// (layout_aspectRatio) for the other side. The attributes are looked up by name in the app's
// resources.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).apply(width, height, getLayoutDirection());
            }
        }
        // Measures once, unlike the library's PercentFrameLayout, which measures again when a
        // child with a percent size and a wrap_content size comes out too small for its content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).restore();
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        private static final String[] ATTRS = {
                "layout_widthPercent", "layout_heightPercent", "layout_marginPercent",
                "layout_marginLeftPercent", "layout_marginTopPercent", "layout_marginRightPercent",
                "layout_marginBottomPercent", "layout_marginStartPercent", "layout_marginEndPercent",
                "layout_aspectRatio"};
        private static final int WIDTH = 0, HEIGHT = 1, MARGIN = 2, LEFT = 3, TOP = 4, RIGHT = 5,
                BOTTOM = 6, START = 7, END = 8, ASPECT = 9;

        /** The fractions from the layout, -1 where none is given. */
        private final float[] percent = new float[ATTRS.length];
        /** Width, height and margins as the layout gave them, put back after each layout pass. */
        private int[] saved;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            java.util.Arrays.fill(percent, -1f);
            if (attrs == null) {
                return;
            }
            // obtainStyledAttributes wants the ids that exist, in ascending order
            java.util.TreeMap<Integer, Integer> byId = new java.util.TreeMap<>();
            for (int i = 0; i < ATTRS.length; i++) {
                int id = c.getResources().getIdentifier(ATTRS[i], "attr", c.getPackageName());
                if (id != 0) {
                    byId.put(id, i);
                }
            }
            int[] ids = new int[byId.size()];
            int n = 0;
            for (int id : byId.keySet()) {
                ids[n++] = id;
            }
            TypedArray a = c.obtainStyledAttributes(attrs, ids);
            for (int i = 0; i < ids.length; i++) {
                if (a.hasValue(i)) {
                    percent[byId.get(ids[i])] = a.getFraction(i, 1, 1, -1f);
                }
            }
            a.recycle();
            if (percent[MARGIN] >= 0) {
                for (int side : new int[] {LEFT, TOP, RIGHT, BOTTOM}) {
                    if (percent[side] < 0) {
                        percent[side] = percent[MARGIN];
                    }
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            java.util.Arrays.fill(percent, -1f);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            java.util.Arrays.fill(percent, -1f);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            java.util.Arrays.fill(percent, -1f);
        }

        /** A size the layout leaves out (it gives a percent instead) is taken as 0, not an error. */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            width = a.getLayoutDimension(widthAttr, 0);
            height = a.getLayoutDimension(heightAttr, 0);
        }

        void apply(int parentWidth, int parentHeight, int layoutDirection) {
            if (saved == null) {
                saved = new int[] {width, height, leftMargin, topMargin, rightMargin, bottomMargin};
            }
            boolean hasWidth = percent[WIDTH] >= 0;
            boolean hasHeight = percent[HEIGHT] >= 0;
            if (hasWidth) {
                width = Math.round(parentWidth * percent[WIDTH]);
            }
            if (hasHeight) {
                height = Math.round(parentHeight * percent[HEIGHT]);
            }
            if (percent[ASPECT] > 0) {
                if (hasWidth && !hasHeight) {
                    height = Math.round(width / percent[ASPECT]);
                } else if (hasHeight && !hasWidth) {
                    width = Math.round(height * percent[ASPECT]);
                }
            }
            if (percent[LEFT] >= 0) leftMargin = Math.round(parentWidth * percent[LEFT]);
            if (percent[TOP] >= 0) topMargin = Math.round(parentHeight * percent[TOP]);
            if (percent[RIGHT] >= 0) rightMargin = Math.round(parentWidth * percent[RIGHT]);
            if (percent[BOTTOM] >= 0) bottomMargin = Math.round(parentHeight * percent[BOTTOM]);
            boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
            if (percent[START] >= 0) {
                int margin = Math.round(parentWidth * percent[START]);
                if (rtl) rightMargin = margin; else leftMargin = margin;
            }
            if (percent[END] >= 0) {
                int margin = Math.round(parentWidth * percent[END]);
                if (rtl) leftMargin = margin; else rightMargin = margin;
            }
        }

        void restore() {
            if (saved == null) {
                return;
            }
            width = saved[0];
            height = saved[1];
            leftMargin = saved[2];
            topMargin = saved[3];
            rightMargin = saved[4];
            bottomMargin = saved[5];
            saved = null;
        }
    }
}
