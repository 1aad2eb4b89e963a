/*
 * Subclass of SwitchCompat whose constructors only forward to the parent. Its one addition is a
 * two-argument setChecked that can skip the toggle animation.
 */
package ro.calmero.android.views.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 *  Allows changing the checked state without the toggle animation by hiding the view while switching.
 */
public class SwitchCompatNoAnimation extends SwitchCompat {

    private static final String TAG = "SwitchCompatNoAnimation";

    public SwitchCompatNoAnimation(Context context) {
        super(context);
    }

    public SwitchCompatNoAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompatNoAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked, boolean animate) {
        // With animate true this is the plain one-argument setChecked.
        if (animate) {
            setChecked(checked);
        } else {
            // The visibility is saved first and restored afterwards, so a switch that was GONE or
            // INVISIBLE before the call stays that way.
            final int visibility = getVisibility();
            this.setVisibility(View.INVISIBLE);
            setChecked(checked);
            this.setVisibility(visibility);
        }
    }
}
