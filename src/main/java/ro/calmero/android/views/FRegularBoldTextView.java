/*
 * A text view built on TagManagerTextView whose three constructors each apply the bold style of
 * the plain sans-serif platform family once the superclass has finished its own setup.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import ro.calmero.android.views.tagmanager.TagManagerTextView;

public class FRegularBoldTextView extends TagManagerTextView {
    public FRegularBoldTextView(Context context) {
        super(context);
        // This runs after super, so it overrides any typeface or text style the superclass or XML
        // attributes set; the same call is repeated in every constructor.
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }

    public FRegularBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }

    public FRegularBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
