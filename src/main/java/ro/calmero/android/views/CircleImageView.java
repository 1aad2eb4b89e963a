package ro.calmero.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view drawn as a circle (the circleimageview library view under the app's own name).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
