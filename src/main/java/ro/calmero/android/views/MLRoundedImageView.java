/*
 * Clips the image to an oval fitted to the view's bounds. Each constructor sets an outline
 * provider and turns on clipping to it, so the drawable and the background are cut to that shape.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a circle (an oval when the view is not square).
 */
public class MLRoundedImageView extends AppCompatImageView {

    public MLRoundedImageView(Context context) {
        super(context);
        init();
    }

    public MLRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MLRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is read from the current size each time the outline is rebuilt, so a
                // square view gets a circle and a resize keeps it fitted.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this, the outline would only shape the shadow and not the drawn content.
        setClipToOutline(true);
    }
}
