/*
 * Draws an indeterminate spinner: a rim circle and a 270-degree bar arc whose start angle moves
 * with elapsed time. Sizes, colours and speed come from XML attributes, or from density-scaled
 * defaults, in init. onMeasure asks for the circle plus padding, and onSizeChanged fits the arc
 * bounds inside the content area. Each onDraw advances progress by spinSpeed times the time since
 * the last frame, then schedules the next frame while the view is visible. onVisibilityChanged
 * resets that clock, so time spent hidden does not turn into a jump.
 */
package ro.calmero.android.materialdesign;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import ro.calmero.android.R;

/**
 * Material style circular loading indicator: a bar arc that spins around a rim circle while the
 * view is shown.
 */
public class ProgressWheel extends View {

    private static final int BAR_LENGTH_DEGREES = 270;

    private int circleRadius;
    private int barWidth;
    private int rimWidth;
    private int barColor = 0xAA000000;
    /**
     * Colours are ARGB. This default rim colour has zero alpha, so the rim cannot be seen unless a
     * rimColor attribute is set.
     */
    private int rimColor = 0x00FFFFFF;
    /** Degrees per second. */
    private float spinSpeed = 230f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    /**
     * Rotation of the bar in degrees, wrapped by the modulo in onDraw.
     */
    private float progress = 0f;
    /**
     * Uptime of the last drawn frame. Zero means no frame has been drawn yet, so the first onDraw
     * leaves progress where it is.
     */
    private long lastTimeAnimated = 0;

    public ProgressWheel(Context context) {
        super(context);
        init(null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults in pixels are a 28dp radius and 4dp strokes, e.g. 112 px and 16 px at density
        // 4.
        circleRadius = (int) (28 * density);
        barWidth = (int) (4 * density);
        rimWidth = (int) (4 * density);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
            try {
                circleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_circleRadius, circleRadius);
                barWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_barWidth, barWidth);
                rimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_rimWidth, rimWidth);
                barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);
                rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
                // The attribute is read as turns per second and multiplied by 360. The default is
                // divided by 360 first, so it comes back unchanged (230 becomes about 0.639, then
                // 230 again).
                spinSpeed = a.getFloat(R.styleable.ProgressWheel_spinSpeed, spinSpeed / 360f) * 360f;
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                a.recycle();
            }
        }
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rimPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One bar width is added to the diameter so the stroke, which straddles the circle's edge,
        // fits. resolveSize lets the parent's spec cap or replace this size.
        int size = circleRadius * 2 + barWidth;
        setMeasuredDimension(
                resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The diameter is the smallest of content width, content height and circleRadius*2 -
        // barWidth. E.g. radius 112, bar 16 and content 300x200 give min(200, 208) = 200.
        int diameter = Math.min(Math.min(contentWidth, contentHeight), circleRadius * 2 - barWidth);
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f + barWidth / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f + barWidth / 2f;
        // The oval is inset by half a bar width on every side, so the centred stroke stays inside
        // the box. E.g. a 200 diameter with a 16 bar gives a 184 px oval.
        circleBounds.set(left, top, left + diameter - barWidth, top + diameter - barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(rimWidth);
        // A 360-degree sweep draws the rim as a whole circle.
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);

        long now = SystemClock.uptimeMillis();
        if (lastTimeAnimated != 0) {
            // Adds speed times elapsed seconds. E.g. 230 degrees per second over a 16 ms frame
            // adds 3.68 degrees.
            progress = (progress + spinSpeed * (now - lastTimeAnimated) / 1000f) % 360f;
        }
        lastTimeAnimated = now;

        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);
        // The -90 offset puts progress 0 at the top, because Canvas angles start at the right-hand
        // side.
        canvas.drawArc(circleBounds, progress - 90, BAR_LENGTH_DEGREES, false, barPaint);

        if (getVisibility() == VISIBLE) {
            // Requesting the next frame keeps the spin going. It stops while the view is not
            // visible and restarts from onVisibilityChanged.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Resetting the clock here keeps the time spent hidden out of the next progress step.
            lastTimeAnimated = SystemClock.uptimeMillis();
            invalidate();
        }
    }
}
