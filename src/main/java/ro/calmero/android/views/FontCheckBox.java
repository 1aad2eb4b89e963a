/*
 * An AppCompatCheckBox whose three constructors each apply the light sans-serif platform family at
 * normal style after the superclass has set up the box.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class FontCheckBox extends AppCompatCheckBox {
    public FontCheckBox(Context context) {
        super(context);
        // This runs after super, so it replaces any typeface that the XML attributes or AppCompat
        // styling set; each of the other two constructors repeats it.
        Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        setTypeface(typeface);
    }

    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        setTypeface(typeface);
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        setTypeface(typeface);
    }
}
