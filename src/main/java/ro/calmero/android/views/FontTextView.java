package ro.calmero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ro.calmero.android.R;

/**
 * Text view that takes its font family from the customTypeface layout attribute (for example
 * "sans-serif-medium"), keeping the text style the layout gives.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomTypeface(this, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomTypeface(this, attrs);
    }

    /**
     * Sets the family named by customTypeface on a text view; without the attribute the view keeps
     * its typeface.
     */
    static void applyCustomTypeface(android.widget.TextView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
        try {
            String family = typedArray.getString(R.styleable.FontTextView_customTypeface);
            if (!TextUtils.isEmpty(family)) {
                Typeface current = view.getTypeface();
                int style = current != null ? current.getStyle() : Typeface.NORMAL;
                view.setTypeface(Typeface.create(family, style));
            }
        } finally {
            typedArray.recycle();
        }
    }
}
