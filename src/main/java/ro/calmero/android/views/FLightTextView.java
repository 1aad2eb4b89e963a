/*
 * A text view built on TagManagerTextView whose three constructors each swap in the light
 * sans-serif platform family at normal style once the superclass has finished its own setup.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import ro.calmero.android.views.tagmanager.TagManagerTextView;

public class FLightTextView extends TagManagerTextView {
    public FLightTextView(Context context) {
        super(context);
        // This runs after super, so it overrides any typeface the superclass or XML attributes
        // set; the same call is repeated in every constructor.
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public FLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public FLightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
