/*
 * An ImageView that, when it has a drawable, takes its width from the measure spec and gives
 * itself a height that keeps the drawable's proportions. Without a drawable it measures like a
 * plain ImageView.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

	public ResizableImageView(Context context) {
		super(context);
	}

	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		if (d != null) {
			// height follows the drawable's aspect ratio, rounded up
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			// Example: a width of 300 with a 400x250 drawable gives ceil(300*250/400) =
			// ceil(187.5) = 188. The spec size is used whatever the spec mode.
			int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
