/*
 * An edit text that can show a drawable in the right compound slot and treats a touch released
 * over it as a tap, which it passes to an InfoListener. The drawable is cached in infoDrawable,
 * either from XML in onFinishInflate or from showInfoDrawable, so showHideInfoDrawable can toggle
 * it later. Other touches fall through to the superclass.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import ro.calmero.android.R;
import ro.calmero.android.utils.LogUtils;

public class InfoEditText extends FontEditText {
    private static final String TAG = "InfoEditText";
    private static final int INFO_BUBBLE_RES_ID = R.drawable.ic_info_blue_19;
    private InfoListener mListener;

    /**
     * Stays null until it is set through inflation or showInfoDrawable, so showing the icon before
     * that shows nothing.
     */
    private Drawable infoDrawable;

    public interface InfoListener {
        void onClick();
    }


    public InfoEditText(Context context) {
        super(context);
    }

    public InfoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfoEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    public void setInfoListener(InfoListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled view reports the event as not handled and never reaches the superclass.
        if(!isEnabled()) {
            return false;
        }

        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-side
        // icon.
        Drawable infoIcon = getCompoundDrawables()[2];
        if (infoIcon == null) {
            return super.onTouchEvent(event);
        }

        // a release over the right drawable counts as a click on the info icon
        if (event.getAction() == MotionEvent.ACTION_UP &&
                event.getX() > (getWidth() - getPaddingRight() - infoIcon.getIntrinsicWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.material_padding))) {

            // The enclosing test fires when x is past the width minus the right padding, the icon
            // width and material_padding. For example, a width of 400, padding of 16, an icon 48
            // wide and a dimension of 24 give 312, so a release at x 320 counts as a tap.
            if (event.getAction() == MotionEvent.ACTION_UP ) {
                if(mListener != null) {
                    mListener.onClick();
                } else {
                    // Without a listener the tap is only logged, but the event is still consumed
                    // below.
                    LogUtils.LOGE(TAG, "Missing callback. Should set an OnInfoListener.onClick() listener!");
                }
            }

            // Consuming the release keeps the superclass from handling it as a normal touch.
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void showHideInfoDrawable(boolean show) {
        // Passing true restores the cached drawable, so this only works after a drawable has been
        // set.
        setCompoundDrawables(null, null, show ? infoDrawable : null, null);
    }


    public void showInfoDrawable(InfoListener listener) {
        showInfoDrawable(listener, INFO_BUBBLE_RES_ID);
    }

    public void showInfoDrawable(InfoListener listener, int infoBubbleResId) {
        mListener = listener;
        infoDrawable = ContextCompat.getDrawable(getContext(), infoBubbleResId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's intrinsic size.
        infoDrawable.setBounds(0, 0, infoDrawable.getIntrinsicWidth(), infoDrawable.getIntrinsicHeight());

        setCompoundDrawables( null, null, infoDrawable, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Caches any right drawable set in XML so that a later showHideInfoDrawable(true) can
        // restore it.
        infoDrawable = getCompoundDrawables()[2];
    }
}
