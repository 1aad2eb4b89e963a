package ro.calmero.android.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Helper class for animations
 */
public class AnimUtils {


    /**
     * May be used instead of Drawable.setAlpha, if this drawable is not the concrete one
     * to handle alpha, but its ancestor is.
     */
    public static void setBackgroundAlpha(View view, Integer newAlpha) {

        Drawable drawable = view.getBackground();

        // With a layered background, alpha goes to the first layer only; a layer list with no
        // layers keeps the LayerDrawable itself.
        if (drawable instanceof LayerDrawable) {

            LayerDrawable layerDrawable = (LayerDrawable) drawable;

            if (layerDrawable.getNumberOfLayers() > 0) {

                drawable = layerDrawable.getDrawable(0);
            }
        }

        // Throws if the view has no background.
        drawable.setAlpha(newAlpha);
    }

    /**
     * Returns <i>true</i> if the system's animation duration multiplication factor is
     * greater than 0 (this also includes 1), which means that the animations haven't
     * been completely disabled by the user.
     */
    public static boolean isSystemAnimationEnabled(Context context) {

        // If the setting is absent, the scale defaults to 1, so animations count as enabled.
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f) > 0.0f;
    }

    private AnimUtils() {}

    /**
     * Fast Out, Slow In
     */
    private static Interpolator fastOutSlowIn;

    /**
     * Interpolators are created lazily and shared; the unsynchronised check may create more than
     * one instance, which is harmless since they hold no state.
     */
    public static Interpolator getFastOutSlowInInterpolator() {
        if (fastOutSlowIn == null) {
            fastOutSlowIn = new FastOutSlowInInterpolator();
        }
        return fastOutSlowIn;
    }

    /**
     * Fast Out, Linear In
     */

    private static Interpolator fastOutLinearIn;

    public static Interpolator getFastOutLinearInInterpolator() {
        if (fastOutLinearIn == null) {
            fastOutLinearIn = new FastOutLinearInInterpolator();
        }
        return fastOutLinearIn;
    }

    /**
     * Linear Out, Slow In
     */
    private static Interpolator linearOutSlowIn;

    public static Interpolator getLinearOutSlowInInterpolator() {
        if (linearOutSlowIn == null) {
            linearOutSlowIn = new LinearOutSlowInInterpolator();
        }
        return linearOutSlowIn;
    }

    /**
     * Creates an animation that morphs a {@code final view} with a {@code toCut view} without padding
     * to a {@code toResult view}.
     * @param toCut view that will bring paddings to the {@code final view} (highlight frame etc.)
     */
    public static Animator getBoundsAnimator(View finalView, View toCut, View toResult) {
        // Each view's background padding is removed from its bounds and the final view's padding
        // is added back, so the visible content edges line up. Example: a toCut left of 100 with
        // cut padding 8 and final padding 4 starts the animation at 96.
        Rect cutPadding = new Rect();
        // All three views must have a background, or a NullPointerException is thrown here.
        toCut.getBackground().getPadding(cutPadding);

        Rect toPadding = new Rect();
        toResult.getBackground().getPadding(toPadding);

        Rect finalPadding = new Rect();
        finalView.getBackground().getPadding(finalPadding);

        return getBoundsAnimator(finalView,
                toCut.getLeft() - cutPadding.left + finalPadding.left,
                toCut.getTop() - cutPadding.top + finalPadding.top,
                toCut.getRight() - cutPadding.right + finalPadding.right,
                toCut.getBottom() - cutPadding.bottom + finalPadding.bottom,
                toResult.getLeft() - toPadding.left + finalPadding.left,
                toResult.getTop() - toPadding.top + finalPadding.top,
                toResult.getRight() - toPadding.right + finalPadding.right,
                toResult.getBottom() - toPadding.bottom + finalPadding.bottom);
    }

    /**
     * Creates an animation that morphs a view's bounds from one set of
     * bounds to another set of bounds. The {@code left}, {@code right},
     * {@code top} and {@code bottom} properties of {@code view} are modified.
     */
    public static Animator getBoundsAnimator(View view,
                                             int fromLeft, int fromTop, int fromRight, int fromBottom,
                                             int toLeft, int toTop, int toRight, int toBottom) {
        // The start bounds are applied right away, before the animator starts, so the view jumps
        // to the start frame as soon as this is called.
        view.setLeft(fromLeft);
        view.setTop(fromTop);

        view.setRight(fromRight);
        view.setBottom(fromBottom);

        PropertyValuesHolder left = PropertyValuesHolder.ofInt(AnimPropertiesKt.VIEW_LEFT, toLeft);
        PropertyValuesHolder top = PropertyValuesHolder.ofInt(AnimPropertiesKt.VIEW_TOP, toTop);
        PropertyValuesHolder right = PropertyValuesHolder.ofInt(AnimPropertiesKt.VIEW_RIGHT, toRight);
        PropertyValuesHolder bottom = PropertyValuesHolder.ofInt(AnimPropertiesKt.VIEW_BOTTOM, toBottom);

        // All four edges animate together in one animator and finish at the same time.
        return ObjectAnimator.ofPropertyValuesHolder(view, left, top, right, bottom);
    }
}
