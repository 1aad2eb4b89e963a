/*
 * A MaterialEditText that always uses normal sans-serif and a black base color. It fills in a
 * floating label mode of 2 and the app primary color, but only where the inflating XML left those
 * attributes out.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.MaterialEditText;

public class FRegularEditText extends MaterialEditText {

    public FRegularEditText (Context context) {
        super (context);
        setBaseSettings();
    }

    public FRegularEditText (Context context, AttributeSet attrs) {
        super (context, attrs);
        setBaseSettings(context, attrs);
    }

    public FRegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        setBaseSettings(context, attrs);
    }

    /**
     * The code-only constructor has no attributes to inspect, so it applies label mode 2
     * unconditionally and keeps the superclass's primary color.
     */
    private void setBaseSettings() {
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        setBaseColor(getContext().getResources().getColor(R.color.black));

        setFloatingLabel(2);
    }

    private void setBaseSettings(Context context, AttributeSet attrs) {
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        setBaseColor(getContext().getResources().getColor(R.color.black));

        TypedArray a = context.obtainStyledAttributes(attrs, com.rengwuxian.materialedittext.R.styleable.MaterialEditText);
        String mFloatingLabel = a.getString(com.rengwuxian.materialedittext.R.styleable.MaterialEditText_floatingLabel);
        // getString returns null only when floatingLabel is absent, so any value given in XML,
        // whatever it is, keeps the library's own handling.
        if(mFloatingLabel == null) {
            setFloatingLabel(2);
        }

        int mPrimaryColor = a.getInt(com.rengwuxian.materialedittext.R.styleable.MaterialEditText_primaryColor, 0);
        // An absent primaryColor reads as the default 0 and gets the app primary color; an
        // explicit value of 0 is treated the same way.
        if(mPrimaryColor == 0) {
            setPrimaryColor(context.getResources().getColor(R.color.primary));
        }

        // Recycled once both reads are done, since the array must not be used after recycle.
        a.recycle();
    }
}
