/*
 * Static helpers for Android views. They show and hide views, directly or by animating alpha, and
 * set text, images and backgrounds, keeping padding where asked. They also change color alpha and
 * status-bar flags, fit text to a width, test visibility and overlap, and wait until a view has a
 * size. Most methods act on the passed views at once. The alpha fades, the slide animator and
 * waitForMeasure act later, from animation or pre-draw callbacks. The only shared state is an
 * atomic counter for generated ids, and the two annotations limit which visibility constants
 * callers may pass.
 */
package ro.calmero.android.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicInteger;

import static ro.calmero.android.utils.LogUtils.LOGE;

@SuppressWarnings("unused")
public class ViewUtils {

    /**
     * Log tag passed to LOGE when the switch helper gets a null view or parent.
     */
    private static final String TAG = "ViewUtils";
    /**
     * Next id handed out by generateViewIdOnJellyBeanAndBellow, starting at 1; atomic so
     * concurrent callers never get the same value.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Throws rather than just being private, so even a reflective instantiation fails.
     */
    private ViewUtils() {
        throw new IllegalStateException("Instantiation not allowed");
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its own wanted size whatever its parent,
     * lays it out at the origin, then renders it into the drawing cache; returns null when the
     * view produces no cache.
     */
    public static Bitmap getCachingViewBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache(true);
        Bitmap cacheBitmap = view.getDrawingCache();

        if (cacheBitmap == null) {
            return null;
        }

        // Copies the cache so the returned bitmap does not share the view's own drawing-cache
        // bitmap.
        return Bitmap.createBitmap(cacheBitmap);
    }

    /**
     * With animation false and a parent present, the switch is detached while its state changes
     * and then re-added, so the thumb jumps instead of sliding; addView appends it as the last
     * child of the parent.
     */
    public static void setSwitchCheckedWithoutAnim(SwitchCompat switchView, boolean isChecked,
                                                   boolean animation) {
        if (switchView == null) {
            LOGE(TAG, "switchView is null");
            return;
        }
        ViewGroup parent = (ViewGroup) switchView.getParent();
        // A missing parent is only logged; the code then falls through to a plain setChecked.
        if (parent == null) {
            LOGE(TAG, "switchView parent is null");
        }

        if (!animation && parent != null) {
            parent.removeView(switchView);
            switchView.setChecked(isChecked);
            parent.addView(switchView);
        } else {
            switchView.setChecked(isChecked);
        }
    }

    @Deprecated
    public static void setTextAndVisibility(TextView textView, CharSequence textContent, @HideVisibility int hideVisibility) {
        // Null or empty text leaves the previous text in place and only applies hideVisibility.
        boolean isNullOrEmpty = TextUtils.isEmpty(textContent);
        if (!isNullOrEmpty) {
            textView.setText(textContent);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(hideVisibility);
        }
    }

    @Deprecated
    public static void setTextAndVisibility(TextView textView, CharSequence textContent) {
        setTextAndVisibility(textView, textContent, View.GONE);
    }

    /**
     * Loads the image at the url into the view and shows it, within imageSize pixels when above 0;
     * an empty url gives the view the hide visibility instead.
     */
    public static void setImageAndVisibilityWithSize(ImageView imageView, String imageUrl, @HideVisibility int hideVisibility,
                                                     int imageSize) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(hideVisibility);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(imageUrl);
        // override with one value asks Glide for an imageSize by imageSize square; 0 or below
        // leaves sizing to the target view.
        if (imageSize > 0) {
            request = request.override(imageSize);
        }
        request.into(imageView);
    }

    public static void setBackgroundResource(@NonNull View container, @DrawableRes int backgroundId, boolean shouldSaveTruePadding) {
        if (shouldSaveTruePadding) {
            setBackgroundWithRetainedPadding(container, backgroundId);
        } else {
            final Drawable drawable = ContextCompat.getDrawable(container.getContext(), backgroundId);
            container.setBackground(drawable);
        }
    }

    /**
     * setBackground can replace the view's padding with the drawable's own padding, so the four
     * values are read first and put back afterwards.
     */
    public static void setBackgroundWithRetainedPadding(@NonNull View container, @DrawableRes int backgroundId) {
        int bottom = container.getPaddingBottom();
        int top = container.getPaddingTop();
        int right = container.getPaddingRight();
        int left = container.getPaddingLeft();
        final Drawable drawable = ContextCompat.getDrawable(container.getContext(), backgroundId);
        container.setBackground(drawable);
        container.setPadding(left, top, right, bottom);
    }

    public static void setImageAlpha(ImageView targetImg, float alpha) {
        // Maps 0..1 onto ImageView's 0..255 alpha; 0.5 gives 127 because the cast drops the .5.
        targetImg.setAlpha((int) (alpha * 255));
    }

    public static void showViewWithAlpha(final View targetView, final long duration) {
        // Acts only when the view is hidden or partly transparent; a fully shown view is left
        // alone.
        if (targetView.getVisibility() != View.VISIBLE || targetView.getAlpha() < 1f) {
            if (ViewCompat.isLaidOut(targetView)) {
                // Cancelling a running fade-out fires its onAnimationCancel, which keeps that fade
                // from setting the view GONE after this fade-in.
                targetView.animate().cancel();
                // Only a hidden view restarts from 0; a visible view mid-fade continues from its
                // current alpha.
                if (targetView.getVisibility() != View.VISIBLE) {
                    targetView.setAlpha(0f);
                }
                targetView.animate()
                        .alpha(1f)
                        .setDuration(duration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Visibility changes when the animation starts, so the view
                                // appears already at alpha 0.
                                targetView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                //ignore
                            }
                        });
            } else {
                // A view not yet laid out cannot animate, so it jumps straight to the end state.
                targetView.setVisibility(View.VISIBLE);
                targetView.setAlpha(1f);
            }
        }
    }

    public static void hideViewWithAlpha(final View targetView, final long duration) {
        // Acts only on a VISIBLE view; INVISIBLE or GONE views are left as they are.
        if (targetView.getVisibility() == View.VISIBLE) {
            if (ViewCompat.isLaidOut(targetView)) {
                targetView.animate().cancel();
                targetView.animate()
                        .alpha(0f)
                        .setDuration(duration)
                        .setListener(new AnimatorListenerAdapter() {
                            // Records a cancel, such as one from showViewWithAlpha, so
                            // onAnimationEnd does not hide a view that is being shown again.
                            private boolean mCancelled;

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mCancelled = false;
                                targetView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                mCancelled = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (!mCancelled) {
                                    targetView.setVisibility(View.GONE);
                                }
                            }
                        });
            } else {
                // Without layout there is nothing to animate, so the view goes GONE at once.
                targetView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the RGB bits and puts alphaPercentage times 255 in the top byte; for example,
     * 0xFF336699 with 0.5 gives alpha 127 (0x7F) and so 0x7F336699.
     */
    public static int modifyAlpha(int color, float alphaPercentage) {
        int alpha = (int) (alphaPercentage * 255);
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * alpha is placed in the top byte as given, so values from 0 to 255 map directly; 128 on
     * 0xFF000000 gives 0x80000000.
     */
    public static int modifyAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static void setLightStatusBar(@NonNull View view) {
        // Reads the current flags so that only the light-status-bar bit is added and the other
        // system UI flags stay.
        int flags = view.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view.setSystemUiVisibility(flags);
    }

    public static void clearLightStatusBar(@NonNull View view) {
        // Clears only the light-status-bar bit, leaving the other flags as they were.
        int flags = view.getSystemUiVisibility();
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view.setSystemUiVisibility(flags);
    }

    /**
     * Binary search between currentSize and nextSize for the largest size whose one-line width
     * fits targetWidth. For example, with bounds 10 and 30 and precision 1, it tries 20; if that
     * is too wide, it searches 10..20 and tries 15, and so on. It stops when the gap is under
     * precision and returns the lower bound, or returns a size that fits exactly. The paint keeps
     * the last size tried.
     */
    public static float getSingleLineTextSize(String text, TextPaint paint, float targetWidth,
                                              float currentSize, float nextSize, float precision,
                                              DisplayMetrics metrics) {
        final float candidateSize = (currentSize + nextSize) / 2;

        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so metrics has no
        // effect on the size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                candidateSize, metrics));
        final float actualWidth = paint.measureText(text);

        if (nextSize - currentSize < precision) {
            return currentSize;
        } else if (actualWidth > targetWidth) {
            return getSingleLineTextSize(text, paint, targetWidth,
                    currentSize, candidateSize, precision, metrics);
        } else if (actualWidth < targetWidth) {
            return getSingleLineTextSize(text, paint, targetWidth,
                    candidateSize, nextSize, precision, metrics);
        } else {
            return candidateSize;
        }
    }

    public static boolean isViewVisibleOnScreen(Activity viewActivityScreen, View view) {
        View decor = viewActivityScreen.getWindow().getDecorView();
        return ViewUtils.isViewInBounds(decor, view);
    }

    /**
     * getLocalVisibleRect overwrites the rect with the visible part of view, in the view's own
     * coordinates, and returns whether any part of the view is visible.
     */
    public static boolean isViewInBounds(View container, View view) {
        Rect containerBounds = new Rect();
        container.getHitRect(containerBounds);
        return view.getLocalVisibleRect(containerBounds);
    }

    public static boolean viewsIntersect(View view1, View view2) {

        // A null view on either side counts as no overlap.
        if (view1 == null || view2 == null) {
            return false;
        }

        int view1_position[] = new int[2];
        // Screen coordinates let views in different parents be compared.
        view1.getLocationOnScreen(view1_position);
        final Rect view1Rect = new Rect(view1_position[0],
                view1_position[1],
                view1_position[0] + view1.getWidth(),
                view1_position[1] + view1.getHeight());

        int view2_position[] = new int[2];
        view2.getLocationOnScreen(view2_position);
        final Rect view2Rect = new Rect(view2_position[0],
                view2_position[1],
                view2_position[0] + view2.getWidth(),
                view2_position[1] + view2.getHeight());

        // Rect.intersect needs a positive overlap, so views that only touch edges, such as one
        // ending at x=100 and another starting at 100, return false.
        return view1Rect.intersect(view2Rect);
    }

    /**
     * Walks up the parent chain and returns the nearest ScrollView ancestor, or null when there is
     * none.
     */
    static ScrollView getFirstScrollViewParent(@NonNull View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }

        return (ScrollView) parent;
    }

    public static void removeBehaviorFromBottomSheetView(@NonNull View bottomSheetView) {
        ViewGroup.LayoutParams params = bottomSheetView.getLayoutParams();
        // Only CoordinatorLayout children carry a behavior; other layout params are left
        // untouched.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) params;

            coordinatorLayoutParams.setBehavior(null);
        }
    }

    public static void removeOnGlobalLayoutListener(@NonNull View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Returns an unstarted animator that sets the view's layout height to each value from start to
     * end; speed is used as the duration in milliseconds, and the view must already have layout
     * params.
     */
    public static ValueAnimator createSlideAnimator(int start, int end, final View summary, int speed) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = summary.getLayoutParams();
                layoutParams.height = value;
                // Reassigning the params is what makes the view relayout with the new height on
                // every frame.
                summary.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(speed);
        return animator;
    }

    public static void setVisibilityOnViews(@ViewVisibility int targetVisibility, View... views) {
        // Every view gets the same visibility; a null entry would throw a NullPointerException.
        for (View view : views) {
            view.setVisibility(targetVisibility);
        }
    }

    public static void hideViews(@HideVisibility int visibility, View... views) {
        setVisibilityOnViews(visibility, views);
    }

    public static void hideViews(View... views) {
        // Hides with GONE, so the views also give up their layout space.
        hideViews(View.GONE, views);
    }

    public static void showViews(View... views) {
        setVisibilityOnViews(View.VISIBLE, views);
    }

    public static void showHideFab(final FloatingActionButton fabButton, final boolean show) {
        if (show) {
            // The FloatingActionButton show and hide calls run that library's own animation.
            fabButton.show();
        } else {
            fabButton.hide();
        }
    }

    public static boolean checkTextNeedsMultipleLines(final TextView textView,final  String textLabel){
        // Text fits only within the measured width minus horizontal padding; for example, 300
        // minus 16 and 16 leaves 268, and a label 270 wide returns true.
        int availableWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Before the view is measured, the width is 0, so the method reports that one line is
        // enough.
        if (availableWidth <= 0) {
            return false;
        }

        return textView.getPaint().measureText(textLabel) > availableWidth;
    }

    /**
     * Source-only retention: the annotations check arguments at lint time and add no runtime
     * check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.GONE, View.INVISIBLE})
    public @interface HideVisibility {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.GONE, View.INVISIBLE, View.VISIBLE})
    public @interface ViewVisibility {
    }

    /*
     * Generate a value suitable for use in {@link #setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
    */
    private static int generateViewIdOnJellyBeanAndBellow() {
        // compareAndSet retries when another thread advanced the counter between get and set, so
        // each caller gets a distinct value.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Values cycle from 1 to 0x00FFFFFF and stay below build-time resource ids, whose top
            // byte is not zero.
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /*
     * Generate a value suitable for use in {@link #setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
    */
    public static int generateViewIdCompat() {
        // Uses the platform counter, not sNextGeneratedId.
        return View.generateViewId();
    }

    public static void changePaddingBottom(View view, final int newPaddingBottomValue) {

        // Uses left and right rather than relative start and end padding, and changes only the
        // bottom.
        int top = view.getPaddingTop();
        int start = view.getPaddingLeft();
        int end = view.getPaddingRight();

        view.setPadding(start, top, end, newPaddingBottomValue);
    }

    public interface OnMeasuredCallback {
        /**
         * Receives the view and its size once it has been laid out.
         */
        void onMeasured(final View view, final int width, final int height);
    }

    public static void waitForMeasure(final View view, final OnMeasuredCallback callback) {
        int width = view.getWidth();
        int height = view.getHeight();

        // Calls back immediately when the view already has a size, otherwise waits for the next
        // pre-draw pass.
        if (width > 0 && height > 0) {
            callback.onMeasured(view, width, height);
            return;
        }

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = view.getViewTreeObserver();
                // The observer taken before layout may have been replaced, and removing from a
                // dead observer throws, so the current one is checked.
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }

                // Width or height can still be 0 here if the view was laid out with zero size.
                callback.onMeasured(view, view.getWidth(), view.getHeight());
                // Returning true lets that frame draw as normal.
                return true;
            }
        });
    }
}
