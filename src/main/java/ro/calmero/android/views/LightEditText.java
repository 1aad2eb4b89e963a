/*
 * A TextInputEditText whose three constructors all pass through one helper that applies the light
 * sans-serif platform family at normal style once super has returned.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class LightEditText extends TextInputEditText {
    public LightEditText(Context context) {
        super(context);
        setBaseSettings();
    }

    public LightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBaseSettings();
    }

    public LightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBaseSettings();
    }

    /**
     * This is called after super in every constructor, so it overrides any typeface set from XML
     * attributes.
     */
    private void setBaseSettings() {
        Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        setTypeface(typeface);
    }
}
