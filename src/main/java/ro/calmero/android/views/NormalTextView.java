package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the regular (normal weight) sans-serif face; the typeface is set after super so it
 * overrides the style or XML font.
 */
public class NormalTextView extends AppCompatTextView {
    public NormalTextView(Context context) {
        super(context);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public NormalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
