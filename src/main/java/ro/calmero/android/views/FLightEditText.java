/*
 * MaterialEditText that always uses the sans-serif-light typeface and a black base colour. When
 * built from XML, it reads the library's styleable attributes and applies its own floating-label
 * mode and primary colour only where the XML leaves them unset.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.MaterialEditText;

/**
 * A light EditText, using "sans-serif-light" font and a floating label.
 */
public class FLightEditText extends MaterialEditText {

    public FLightEditText(final Context context) {
        super(context);
        setBaseSettings();
    }

    public FLightEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setBaseSettings(context, attrs);
    }

    public FLightEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setBaseSettings(context, attrs);
    }

    /**
     * Used by the code-only constructor, where there are no XML attributes, so the floating-label
     * mode is always set here.
     */
    private void setBaseSettings() {
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        setBaseColor(getContext().getResources().getColor(R.color.black));
        setFloatingLabel(2);
    }

    private void setBaseSettings(Context context, AttributeSet attrs) {
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        setBaseColor(getContext().getResources().getColor(R.color.black));

        // The attributes are read against the library's own MaterialEditText styleable, so
        // floatingLabel and primaryColor are the same attributes a layout sets on this view.
        TypedArray a = context.obtainStyledAttributes(
                attrs, com.rengwuxian.materialedittext.R.styleable.MaterialEditText);
        String floatingLabelText = a.getString(com.rengwuxian.materialedittext.R.styleable.MaterialEditText_floatingLabel);
        // A default of 0 means an unset colour. An explicit 0 (fully transparent black) is treated
        // as unset and replaced as well.
        int primaryColor = a.getInt(com.rengwuxian.materialedittext.R.styleable.MaterialEditText_primaryColor,0);
        // The floating label is changed only when the XML gives none; an explicit value in the
        // layout is kept.
        if(floatingLabelText == null) {
            setFloatingLabel(2);
        }
        if(primaryColor == 0) {
            setPrimaryColor(context.getResources().getColor(R.color.primary));
        }
        // The TypedArray is recycled only after both values have been read from it, since it must
        // not be used after recycle().
        a.recycle();
    }


}
