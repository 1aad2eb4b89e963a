/*
 * A MaterialEditText that sets the primary_text color as its base color in every constructor. It
 * turns on floating label mode 2 unless the XML floatingLabel attribute reads as 0, and it uses
 * the app primary color when no primaryColor is given. Each constructor calls the empty init hook
 * and then setBaseSettings.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.MaterialEditText;

public class FontEditText extends MaterialEditText {
    @SuppressWarnings( "unused" )
    private static final String TAG = "FontEditText";

    public FontEditText(Context context) {
        super(context);
        init(null);
        setBaseSettings(null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        setBaseSettings(attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init(attrs);
        setBaseSettings(attrs);
    }

    /**
     * An empty hook; the constructors call it before setBaseSettings.
     */
    private void init(AttributeSet attrs) {
    }

    private void setBaseSettings(AttributeSet attrs) {
        setBaseColor(ContextCompat.getColor(getContext(), R.color.primary_text));

        if (attrs != null) {
            TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, com.rengwuxian.materialedittext.R.styleable.MaterialEditText);

            try {
                // The default of 1 means that a missing attribute counts as enabled, so only an
                // explicit 0 leaves the label mode unchanged.
                int mFloatingLabelEnabled = mTypedArray.getInt(com.rengwuxian.materialedittext.R.styleable.MaterialEditText_floatingLabel, 1);
                if(mFloatingLabelEnabled != 0) {
                    setFloatingLabel(2);
                }

                int mPrimaryColor = mTypedArray.getInt(com.rengwuxian.materialedittext.R.styleable.MaterialEditText_primaryColor, 0);
                // A primaryColor that is absent or equal to 0 is replaced by the app primary
                // color.
                if(mPrimaryColor == 0) {
                    setPrimaryColor(ContextCompat.getColor(getContext(), R.color.primary));
                }
            } finally {
                // Because this is in finally, the array is recycled even if a read throws.
                mTypedArray.recycle();
            }
        } else {
            // The code-only constructor cannot read XML, so it sets label mode 2 and keeps the
            // inherited primary color.
            setFloatingLabel(2);
        }
    }
}
