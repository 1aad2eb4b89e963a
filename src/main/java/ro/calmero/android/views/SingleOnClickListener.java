package ro.calmero.android.views;

import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;

import ro.calmero.android.utils.Preconditions;

/**
 * Class that take an OnClickListener and just forwards the first call that happens
 * in one second the next click will be ignored
 */
public class SingleOnClickListener implements View.OnClickListener {

	/** The minimum amount of time between forwarded clicks */
	private static final long MINIMUM_DELAY = 1000;
	/** The time at which the last click occurred */
	private long mLastClickTime = 0;

	/** The listener to forward clicks to */
	private OnClickListener mOnClickListener;

	public SingleOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = Preconditions.checkNotNull(onClickListener);
	}

	@Override
	public void onClick(View v) {
		// elapsedRealtime is monotonic, so wall-clock changes cannot unblock or freeze clicks.
		long time = SystemClock.elapsedRealtime();
		// With the initial zero, the first click always passes, since boot time exceeds one
		// second; ignored clicks do not extend the window.
		if (time - mLastClickTime < MINIMUM_DELAY) {
			return;
		}

		// The clock is read again rather than reusing time, so the window starts from just before
		// forwarding.
		mLastClickTime = SystemClock.elapsedRealtime();

		mOnClickListener.onClick(v);
	}
}
