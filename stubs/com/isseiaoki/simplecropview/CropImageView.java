// Stand-in for com.isseiaoki.simplecropview.CropImageView of SimpleCropView (not served here). An
// image view that shows its bitmap fitted in the view with a crop frame over it; the frame is moved
// by dragging inside it and resized by dragging a corner, keeping the crop mode's aspect ratio.
// getCroppedBitmap returns the part of the bitmap under the frame (cut to a circle in CIRCLE mode).
// The crop mode comes from setCropMode or the layout's scv_crop_mode (looked up by name in the
// app's resources; an enum value or its name).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike the library, this view cannot rotate the image or load, crop and save through its
 * Uri-based calls. It crops only the bitmap of a BitmapDrawable set on it, synchronously.
 */
public class CropImageView extends AppCompatImageView {

    /** Frame shapes; the numbers are the library's scv_crop_mode values. */
    public enum CropMode {
        /**
         * The library also has CUSTOM (value 7), whose ratio is set through setCustomRatio. This
         * stub has neither, so a layout value of 7 matches no mode and SQUARE stays.
         */
        FIT_IMAGE(0, 0, 0), RATIO_4_3(1, 4, 3), RATIO_3_4(2, 3, 4), SQUARE(3, 1, 1),
        RATIO_16_9(4, 16, 9), RATIO_9_16(5, 9, 16), FREE(6, 0, 0), CIRCLE(8, 1, 1),
        CIRCLE_SQUARE(9, 1, 1);

        final int id;
        final float ratioX;
        final float ratioY;

        CropMode(int id, float ratioX, float ratioY) {
            this.id = id;
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private CropMode cropMode = CropMode.SQUARE;
    private Bitmap bitmap;
    private RectF frame;
    private final RectF imageRect = new RectF();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    private int touchArea = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        // The library declares scv_crop_mode itself. Here the attribute is found only if the app's
        // own resources define one; when none does, the layout's mode is ignored and SQUARE stays.
        int modeAttr = context.getResources().getIdentifier("scv_crop_mode", "attr", context.getPackageName());
        if (attrs != null && modeAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {modeAttr});
            TypedValue value = a.peekValue(0);
            if (value != null) {
                for (CropMode mode : CropMode.values()) {
                    boolean byNumber = value.type >= TypedValue.TYPE_FIRST_INT
                            && value.type <= TypedValue.TYPE_LAST_INT && value.data == mode.id;
                    boolean byName = value.type == TypedValue.TYPE_STRING && value.string != null
                            && mode.name().equalsIgnoreCase(value.string.toString());
                    if (byNumber || byName) {
                        cropMode = mode;
                    }
                }
            }
            a.recycle();
        }
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        frame = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        frame = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frame = null;
    }

    /** Where the bitmap lies in the view, or false before it is laid out. */
    private boolean updateImageRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        return imageRect.width() > 0 && imageRect.height() > 0;
    }

    private float ratioX() {
        return cropMode.ratioX > 0 ? cropMode.ratioX : imageRect.width();
    }

    private float ratioY() {
        return cropMode.ratioY > 0 ? cropMode.ratioY : imageRect.height();
    }

    /** The largest frame of the mode's ratio, centred on the image. */
    private void initFrame() {
        float ratio = ratioX() / ratioY();
        float w = imageRect.width();
        float h = w / ratio;
        if (h > imageRect.height()) {
            h = imageRect.height();
            w = h * ratio;
        }
        frame = new RectF(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
    }

    private boolean isCircle() {
        return cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateImageRect()) {
            return;
        }
        if (frame == null) {
            initFrame();
        }
        Path outside = new Path();
        outside.addRect(imageRect, Path.Direction.CW);
        if (isCircle()) {
            outside.addOval(frame, Path.Direction.CCW);
        } else {
            outside.addRect(frame, Path.Direction.CCW);
        }
        canvas.drawPath(outside, overlayPaint);
        // Only the frame outline is drawn, plus a circle inside it in the circle modes. The
        // library also draws handles at the frame's corners.
        canvas.drawRect(frame, framePaint);
        if (isCircle()) {
            canvas.drawOval(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frame == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = areaAt(x, y);
                lastX = x;
                lastY = y;
                if (touchArea != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchArea != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchArea != NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return touchArea != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return touchArea != NONE;
        }
    }

    private int areaAt(float x, float y) {
        float reach = 24 * density;
        if (near(x, y, frame.left, frame.top, reach)) return LEFT_TOP;
        if (near(x, y, frame.right, frame.top, reach)) return RIGHT_TOP;
        if (near(x, y, frame.left, frame.bottom, reach)) return LEFT_BOTTOM;
        if (near(x, y, frame.right, frame.bottom, reach)) return RIGHT_BOTTOM;
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private static boolean near(float x, float y, float px, float py, float reach) {
        float dx = x - px;
        float dy = y - py;
        return dx * dx + dy * dy <= reach * reach;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
        dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y) within the image; the opposite corner stays put. */
    private void resizeFrame(float x, float y) {
        boolean left = touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM;
        boolean top = touchArea == LEFT_TOP || touchArea == RIGHT_TOP;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float maxW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        float min = 50 * density;
        float w = Math.min(Math.max(Math.abs(x - anchorX), min), maxW);
        float h = Math.min(Math.max(Math.abs(y - anchorY), min), maxH);
        if (cropMode != CropMode.FREE) {
            float ratio = ratioX() / ratioY();
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        frame.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    /** The part of the bitmap under the frame; null while there is no bitmap or no layout. */
    public Bitmap getCroppedBitmap() {
        if (!updateImageRect()) {
            return null;
        }
        if (frame == null) {
            initFrame();
        }
        float scale = bitmap.getWidth() / imageRect.width();
        Rect source = new Rect(
                Math.max(0, Math.round((frame.left - imageRect.left) * scale)),
                Math.max(0, Math.round((frame.top - imageRect.top) * scale)),
                Math.min(bitmap.getWidth(), Math.round((frame.right - imageRect.left) * scale)),
                Math.min(bitmap.getHeight(), Math.round((frame.bottom - imageRect.top) * scale)));
        if (source.width() <= 0 || source.height() <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, source.left, source.top, source.width(), source.height());
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }
}
