package ro.calmero.android.views.tagmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the fixed-face text views; it only exposes the standard view constructors.
 */
public class TagManagerTextView extends AppCompatTextView {
    public TagManagerTextView(Context context) {
        super(context);
    }

    public TagManagerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagManagerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
