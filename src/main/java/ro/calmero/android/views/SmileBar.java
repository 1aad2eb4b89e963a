/*
 * Draws a row of five smile drawables that both shows a rating and lets the user pick one by
 * dragging across it. init reads the sizes, spacing, flags, initial rating and drawables from XML
 * attributes. onSizeChanged splits the width into five equal touch slots and computes each smile's
 * centre point, which onDraw uses. Touch events and setRating both drive one value, slidePosition,
 * which is measured in slots and rounded up to give the rating. The registered listener hears
 * pending ratings during a drag, the final rating on release or setRating, and a cancel.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import ro.calmero.android.R;
import ro.calmero.android.utils.MathUtils;

/**
 * Embeds smiles logic
 *
 */

public class SmileBar extends View {
    private static final String TAG = "SmileBar";

    /**
     * Holds five drawables; entry rating-1 is drawn on the last filled position for that rating.
     */
    private Drawable[] lastSmileSelectedList;
    private int smileWidth;
    private int smileHeight;
    private int horizontalSpacing;
    private Drawable progressSmile;
    private Drawable emptySmile;
    /**
     * Position in slot units, from 0 to 5. getRatingFromXPosition takes its ceiling, so 2.5 means
     * rating 3.
     */
    private float slidePosition;
    /**
     * Centre point of each smile. updatePositions fills it in, and onDraw reads it.
     */
    private PointF[] points;
    /**
     * Width of one touch slot, set to a fifth of the view width in onSizeChanged.
     */
    private float itemWidth;
    /**
     * Stays false until a touch or setRating, and goes back to false on cancel; while it is false,
     * every smile is drawn empty.
     */
    private boolean isSliding;
    private boolean enableUserSlideToZeroStarsRating;

    /**
     * A callback that notifies clients when the Rating has changed. This
     * includes changes that were initiated by the user through a touch gesture
     * as well as changes that were initiated programmatically.
     */
    public interface OnRatingSliderChangeListener {
        void onFinalRating(int rating);

        void onPendingRating(int rating);

        void onCancelRating();
    }

    private boolean isEnabled = true;

    public static final int MAX_RATE = 5;
    public static final int ZERO_RATING = 0;

    /**
     * Last pending rating reported in the current gesture. It is reset to 0 on release or cancel,
     * so the next gesture reports again.
     */
    private int currentRating = 0;
    private int rating = ZERO_RATING;
    private OnRatingSliderChangeListener listener;

    public SmileBar(Context context) {
        super(context);
        init();
    }

    public SmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SmileBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init() {
        init(null);
    }

    private void init(AttributeSet attrs) {
        isSliding = false;
        {
            Context context = getContext();
            // The TypedArray is recycled in the finally block, even if reading an attribute
            // throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmileBar, 0, 0);
            try {
                /**
                 * Retrieve the values from the TypedArray and store into
                 * fields of this class.
                 * *The R.styleable.SmileBar_ constants represent the index for
                 * each custom attribute in the R.styleable.SmileBar array.
                 */
                smileWidth = a.getDimensionPixelSize(R.styleable.SmileBar_smileWidth, 0);
                smileHeight = a.getDimensionPixelSize(R.styleable.SmileBar_smileHeight, 0);
                horizontalSpacing = a.getDimensionPixelSize(R.styleable.SmileBar_horizontalSpacing, 0);
                isEnabled = a.getBoolean(R.styleable.SmileBar_enabled, true);
                enableUserSlideToZeroStarsRating = a.getBoolean(R.styleable.SmileBar_enableSlideToZeroStars, true);
                /**
                 * The SmileBar will have a dual purpose:
                 * - Progreess SmileBar
                 * - Touching SmileBar
                 * ** I need to capture the value selected initially for this SmileBar.
                 * In order to display the Star correctly.
                 * */
                rating = a.getInt(R.styleable.SmileBar_rating, ZERO_RATING);
                int smileProgressResource = a.getResourceId(R.styleable.SmileBar_smileProgress, R.drawable.rating_star_progress);
                int smileEmptyResource = a.getResourceId(R.styleable.SmileBar_smileEmpty, R.drawable.rating_star_empty);

                // 1-5 star smiles
                int smileLastSelectedResource1 = a.getResourceId(R.styleable.SmileBar_lastSmileRate1, R.drawable.rating_star_1);
                int smileLastSelectedResource2 = a.getResourceId(R.styleable.SmileBar_lastSmileRate2, R.drawable.rating_star_2);
                int smileLastSelectedResource3 = a.getResourceId(R.styleable.SmileBar_lastSmileRate3, R.drawable.rating_star_3);
                int smileLastSelectedResource4 = a.getResourceId(R.styleable.SmileBar_lastSmileRate4, R.drawable.rating_star_4);
                int smileLastSelectedResource5 = a.getResourceId(R.styleable.SmileBar_lastSmileRate5, R.drawable.rating_star_5);

                emptySmile = ContextCompat.getDrawable(context, smileEmptyResource);
                progressSmile = ContextCompat.getDrawable(context, smileProgressResource);

                lastSmileSelectedList = new Drawable[]{ContextCompat.getDrawable(context, smileLastSelectedResource1), ContextCompat.getDrawable(context, smileLastSelectedResource2),
                        ContextCompat.getDrawable(context, smileLastSelectedResource3), ContextCompat.getDrawable(context, smileLastSelectedResource4),
                        ContextCompat.getDrawable(context, smileLastSelectedResource5)};
            } finally {
                // release the TypedArray so that it can be reused.
                a.recycle();
            }

            // A size of 0 means the attribute was not set, so the empty drawable's intrinsic size
            // is used instead.
            if (smileWidth == 0) {
                smileWidth = emptySmile.getIntrinsicWidth();
            }

            if (smileHeight == 0) {
                smileHeight = emptySmile.getIntrinsicHeight();
            }
        }

        points = new PointF[MAX_RATE];
        for (int i = 0; i < MAX_RATE; i++) {
            points[i] = new PointF();
        }

        // setRating also sets isSliding, so the initial rating is drawn. No listener can be
        // registered yet during construction, so no callback fires.
        if (rating != ZERO_RATING) {
            setRating(rating);
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        super.setEnabled(isEnabled);
    }

    @Override
    public boolean isEnabled() {
        return this.isEnabled;
    }

    public void setOnRatingSliderChangeListener(OnRatingSliderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) { // an disabled SmileBar can't be adjusted
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isSliding = true;
                // The rating is recomputed from this position; with a 500px width, x=250 gives
                // 2.5, which becomes rating 3.
                slidePosition = getRelativePosition(event.getX());
                int rating = getRatingFromXPosition();
                this.rating = rating;

                // onPendingRating fires only when the slot changes, so moves within one slot do
                // not repeat the callback.
                if (listener != null && rating != currentRating) {
                    currentRating = rating;
                    listener.onPendingRating(rating);
                }

                invalidate();
                // Returning true claims the gesture, so the later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                currentRating = 0;
                // Uses the slidePosition from the last DOWN or MOVE, not the x of the UP event.
                // isSliding stays true, so the chosen rating remains drawn.
                this.rating = getRatingFromXPosition();

                if (listener != null) {
                    listener.onFinalRating(this.rating);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentRating = 0;
                if (listener != null) {
                    listener.onCancelRating();
                }
                // Clearing isSliding makes the next draw show all smiles empty.
                isSliding = false;
                invalidate();
                return true;
        }
        invalidate();
        return true;
    }


    private float getRelativePosition(float xPosition) {
        // Clamped to the five slots, so a drag past either edge gives 0 or 5.
        return MathUtils.constrain(xPosition / itemWidth, 0.0F, 5.0F);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / (float) MAX_RATE;
        updatePositions();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width and height specs are ignored. With smileWidth 40 and spacing 10, the width is
        // 5*40 + 4*10 = 240 plus horizontal padding.
        int desiredWidth = smileWidth * MAX_RATE + horizontalSpacing * (MAX_RATE - 1);
        desiredWidth += getPaddingLeft() + getPaddingRight();
        int desiredHeight = smileHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int index = 0; index < MAX_RATE; index++) {
            PointF position = points[index];
            // Each smile's translation is saved and restored, so offsets do not pile up from one
            // smile to the next.
            canvas.save();
            canvas.translate(position.x, position.y);
            drawSmile(canvas, index);
            canvas.restore();
        }
    }

    private void drawSmile(Canvas canvas, int index) {
        /**
         * Decides which drawable to use for the smile at the given index.
         */
        if (isSliding && index < getRatingFromXPosition()) {
            int rating = getRatingFromXPosition();
            int drawableRefSmileIndex = rating - 1;
            Log.d(TAG, "rating = [" + rating + "]");
            if (rating > 0) {
                Drawable lastSmile = (index < drawableRefSmileIndex) ? progressSmile : lastSmileSelectedList[drawableRefSmileIndex];
                drawSmile(canvas, lastSmile);
            } else {
                drawSmile(canvas, emptySmile);
            }
        } else {
            drawSmile(canvas, emptySmile);
        }
    }

    private void drawSmile(Canvas canvas, Drawable smile) {
        canvas.save();
        // Shifts by half the size so the drawable is centred on the point that onDraw translated
        // to.
        canvas.translate(-smileWidth / 2, -smileHeight / 2);
        // Bounds are set on every draw because one Drawable instance, such as progressSmile, is
        // drawn at several positions.
        smile.setBounds(0, 0, smileWidth, smileHeight);
        smile.draw(canvas);
        canvas.restore();
    }

    private void updatePositions() {
        // left is where the current smile's space starts. Padding is added only for the first
        // smile and spacing before each later one. With paddingLeft 8, width 40 and spacing 10,
        // the centres are 28, 78, 128, 178 and 228.
        float left = 0;

        for (int i = 0; i < MAX_RATE; i++) {
            float top = getHeight() / 2;
            float right = smileWidth / 2 + left;
            float next;

            if (i > 0) {
                right += horizontalSpacing;
                next = left + smileWidth + horizontalSpacing;
            } else {
                right += getPaddingLeft();
                next = left + smileWidth + getPaddingLeft();
            }

            points[i].set(right, top);
            left = next;
        }
    }

    /**
     * Compute a discrete Rating value from the given x-coordinate.
     */
    private int getRatingFromXPosition() {
        // The ceiling maps any part of a slot to that slot's number; exactly 2.0 gives 2.
        int entirePartRating = (int) Math.ceil(slidePosition);

        if (!enableUserSlideToZeroStarsRating) {
            // Without slide-to-zero, a touch at the very left edge still gives rating 1.
            return Math.max(1, entirePartRating);    // blocking 0 stars rating from user
        }
        return Math.max(0, entirePartRating);   //  allowing 0 stars rating from user
    }

    public void setRating(int rating) {
        int constrainedRating = MathUtils.constrain(rating, 0, 5);
        this.rating = constrainedRating;
        // Subtracting 0.1 puts the position just inside the rating's slot, so the ceiling gives it
        // back: 3 becomes 2.9, which rounds up to 3. A rating of 0 becomes -0.1, which rounds to
        // 0, or to 1 when slide-to-zero is off.
        slidePosition = (float) (constrainedRating - 0.1);
        isSliding = true;
        invalidate();
        if (listener != null) {
            listener.onFinalRating(constrainedRating);
        }
    }

    /**
     * During a drag this already holds the pending rating, because DOWN and MOVE write it.
     */
    public int getRating() {
        return rating;
    }
}
