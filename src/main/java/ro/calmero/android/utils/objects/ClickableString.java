package ro.calmero.android.utils.objects;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that hands the click to a {@link View.OnClickListener}.
 */
public class ClickableString extends ClickableSpan {

    private final View.OnClickListener mListener;

    public ClickableString(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }
}
