package ro.calmero.android.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The compare button of the product lists; its icon shows whether products are chosen to compare.
 */
public class CompareFab extends FloatingActionButton {

    public CompareFab(Context context) {
        super(context);
    }

    public CompareFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
