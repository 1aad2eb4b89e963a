/*
 * A GIF-capable image view that shows one of two drawables depending on its selected state. Every
 * constructor starts it unselected. The toggle methods first update the selected flag, then either
 * swap in the matching static drawable at once or play a one-shot GIF. If a GIF cannot be loaded,
 * the view falls back to the static drawable for the new state.
 */
package ro.calmero.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ro.calmero.android.R;

public class FavIconImageView extends GifImageView {
	public FavIconImageView(Context context) {
		super(context);
		initWithContext(context);
	}

	public FavIconImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public FavIconImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FavIconImageView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initWithContext(context);
	}

	/**
	 * The unselected image replaces any image the superclass set from XML attributes, so every
	 * instance starts in the unselected look.
	 */
	private void initWithContext(final Context context) {
		setImageUnselected();
	}

	public void toggleNoAnim(final boolean newSelected) {
		setSelected(newSelected);
		if (newSelected) {
			setImageSelected();
		} else {
			setImageUnselected();
		}
	}

	/**
	 * Once the GIF has played, it stays on its final frame and the static drawable is not restored
	 * here.
	 */
	public void toggle(final boolean newSelected) {
		setSelected(newSelected);
		if (newSelected) {
			startAnimationForSelection();
		} else {
			startAnimationForUnselection();
		}
	}

	/**
	 * Flips the current state: a selected view becomes unselected and shows the unselected image.
	 */
	public void toggleNoAnim() {
		toggleNoAnim(!isSelected());
	}

	public void toggle() {
		toggle(!isSelected());
	}

	private void setImageUnselected() {
		this.setImageResource(R.drawable.ic_inimioara);
	}

	private void setImageSelected() {
		this.setImageResource(R.drawable.ic_inimioara_rosie);

	}

	private void startAnimationForSelection() {
		GifDrawable selectionAnimation = null;
		try {
			selectionAnimation = getAnimationForSelection();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A null here means decoding threw an IOException, so the static selected image keeps the
		// view consistent with its state.
		if (selectionAnimation == null) {
			setImageSelected();
		} else {
			this.setImageDrawable(selectionAnimation);
		}
	}

	private void startAnimationForUnselection() {
		GifDrawable selectionAnimation = null;
		try {
			selectionAnimation = getAnimationForUnselection();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (selectionAnimation == null) {
			setImageUnselected();
		} else {
			this.setImageDrawable(selectionAnimation);
		}
	}

	/**
	 * A new drawable is decoded on each call. A loop count of 1 plays it once, and a speed of 1.8
	 * runs it 1.8 times faster than normal.
	 */
	private GifDrawable getAnimationForSelection() throws IOException {
		GifDrawable selectionGifDrawable = new GifDrawable(getContext()
				.getResources(), R.drawable.favs_selection_animation);
		selectionGifDrawable.setLoopCount(1);
		selectionGifDrawable.setSpeed(1.8f);
		return selectionGifDrawable;
	}

	/**
	 * Same as the selection animation, but with a slower speed of 1.2.
	 */
	private GifDrawable getAnimationForUnselection() throws IOException {
		GifDrawable selectionGifDrawable = new GifDrawable(getContext()
				.getResources(), R.drawable.favs_unselection_animation);
		selectionGifDrawable.setLoopCount(1);
		selectionGifDrawable.setSpeed(1.2f);
		return selectionGifDrawable;
	}

}
