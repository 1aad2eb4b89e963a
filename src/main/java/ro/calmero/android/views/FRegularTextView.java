/*
 * A text view built on TagManagerTextView whose three constructors each apply normal plain
 * sans-serif after the superclass setup. It is marked @Deprecated.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import ro.calmero.android.views.tagmanager.TagManagerTextView;

@Deprecated
public class FRegularTextView extends TagManagerTextView {
    public FRegularTextView(Context context) {
        super(context);
        // This runs after super, so it overrides any typeface set from XML; each of the other two
        // constructors repeats it.
        Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        setTypeface(typeface);
    }

    public FRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        setTypeface(typeface);
    }

    public FRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        setTypeface(typeface);
    }
}
