/*
 * A text view built on TagManagerTextView whose three constructors each swap in the medium
 * sans-serif platform family at normal style once the superclass has finished its own setup.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import ro.calmero.android.views.tagmanager.TagManagerTextView;

public class FMediumTextView extends TagManagerTextView {
    public FMediumTextView(Context context) {
        super(context);
        // This runs after super, so it overrides any typeface the superclass or XML attributes
        // set; the same call is repeated in every constructor.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public FMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public FMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
