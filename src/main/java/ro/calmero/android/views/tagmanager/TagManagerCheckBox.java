/*
 * A CheckBox subclass with no behaviour of its own. Each of its four constructors passes its
 * arguments unchanged to the matching CheckBox constructor, so it can be created exactly as a
 * plain CheckBox is.
 */
package ro.calmero.android.views.tagmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Base of the app check boxes; it only exposes the standard view constructors.
 */
public class TagManagerCheckBox extends CheckBox {
    public TagManagerCheckBox(Context context) {
        super(context);
    }

    /**
     * LayoutInflater builds views from XML through this two-argument constructor.
     */
    public TagManagerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagManagerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagManagerCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
