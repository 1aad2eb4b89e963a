/*
 * Checkbox that only forwards each of its four constructors to TagManagerCheckBox and adds no
 * behaviour or state of its own.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.util.AttributeSet;

import ro.calmero.android.views.tagmanager.TagManagerCheckBox;

/**
 * Custom checkbox.
 */
public class FCheckBox_2 extends TagManagerCheckBox {

    public FCheckBox_2(final Context context) {
        super(context);
    }

    public FCheckBox_2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FCheckBox_2(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This four-argument constructor passes a default style resource as well; the three-argument
     * one passes only the style attribute.
     */
    public FCheckBox_2(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
