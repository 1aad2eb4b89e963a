/*
 * Draws an edit text whose text, hint and underline colors come from two settable colors, and can
 * paint the hint as a small label above the typed text. The underline is colored by tinting the
 * background with a ColorStateList: the primary color while focused, a faded base color otherwise.
 * The label is drawn in onDraw inside extra top padding, which setFloatingLabel adds or removes
 * when the mode crosses between none and labelled.
 */
package ro.calmero.android.materialdesign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

/**
 * Edit text in the material style: a base color for the text, hint and underline, a primary color
 * for the underline while focused, and an optional floating label that shows the hint above the
 * text once something is typed.
 */
public class MaterialEditText extends AppCompatEditText {

    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private int baseColor = Color.BLACK;
    private int primaryColor = Color.BLACK;
    private int floatingLabel = FLOATING_LABEL_NONE;
    private final int labelPadding;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialEditText(Context context) {
        super(context);
        labelPadding = init();
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPadding = init();
    }

    public MaterialEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        labelPadding = init();
    }

    /**
     * Sets the label paint's size and returns the padding, so each constructor can assign the
     * final labelPadding. For example, with a density of 2 and a font scale of 1, 12sp is 24px and
     * 4dp is 8px, giving 32px.
     */
    private int init() {
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        return (int) (labelPaint.getTextSize() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()));
    }

    /**
     * Text color; the hint and the unfocused underline use it with less alpha.
     */
    public void setBaseColor(int color) {
        baseColor = color;
        setTextColor(color);
        // An alpha of 0x44 is 68/255, about 27% opacity, so the hint is faded while keeping the
        // base color's hue.
        setHintTextColor(withAlpha(color, 0x44));
        updateUnderline();
    }

    /**
     * Color of the underline while focused and of the highlighted floating label.
     */
    public void setPrimaryColor(int color) {
        primaryColor = color;
        updateUnderline();
    }

    /**
     * One of {@link #FLOATING_LABEL_NONE}, {@link #FLOATING_LABEL_NORMAL} or
     * {@link #FLOATING_LABEL_HIGHLIGHT}.
     */
    public void setFloatingLabel(int mode) {
        boolean hadLabel = floatingLabel != FLOATING_LABEL_NONE;
        floatingLabel = mode;
        boolean hasLabel = floatingLabel != FLOATING_LABEL_NONE;
        // Padding changes only on a switch between none and a labelled mode, so going from NORMAL
        // to HIGHLIGHT or repeating a mode never stacks it. For example, a top padding of 10 with
        // a labelPadding of 32 becomes 42, then returns to 10.
        if (hadLabel != hasLabel) {
            int top = getPaddingTop() + (hasLabel ? labelPadding : -labelPadding);
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        }
        invalidate();
    }

    private void updateUnderline() {
        // The focused entry must come first because a ColorStateList uses the first entry whose
        // states match, and the empty set matches every state.
        int[][] states = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}};
        int[] colors = new int[]{primaryColor, withAlpha(baseColor, 0x44)};
        ViewCompat.setBackgroundTintList(this, new ColorStateList(states, colors));
    }

    private static int withAlpha(int color, int alpha) {
        // Keeps the RGB bits and replaces the alpha byte, so 0xFF336699 with alpha 0x44 gives
        // 0x44336699; the color's own alpha is discarded.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Redraws so the label can switch between the highlight and normal colors as focus
        // changes.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence hint = getHint();
        // The label appears only once text exists, because an empty field still shows the hint
        // inside it.
        if (floatingLabel == FLOATING_LABEL_NONE || TextUtils.isEmpty(hint) || TextUtils.isEmpty(getText())) {
            return;
        }
        boolean highlight = floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus();
        // An alpha of 0x99 is about 60% opacity, so the unhighlighted label stays more visible
        // than the 0x44 hint.
        labelPaint.setColor(highlight ? primaryColor : withAlpha(baseColor, 0x99));
        float x = getScrollX() + getPaddingLeft();
        // ascent() is negative, so subtracting it lowers the baseline by the text height and puts
        // the glyph tops at the start of the reserved padding. Adding the scroll offsets keeps the
        // label fixed within the visible area.
        float y = getScrollY() + getPaddingTop() - labelPadding - labelPaint.ascent();
        canvas.drawText(hint.toString(), x, y, labelPaint);
    }
}
