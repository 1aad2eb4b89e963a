/*
 * EditText that lets a listener take the Back key before the input method sees it, for example to
 * close a custom panel while the keyboard is open.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditText_PreImeEventIntercept extends EditText {

    private OnKeyPreImeListener mOnKeyPreImeListener;

    public EditText_PreImeEventIntercept(Context context) {
        super(context);
    }

    public EditText_PreImeEventIntercept(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText_PreImeEventIntercept(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditText_PreImeEventIntercept(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnKeyPreImeListener {

        void onKeyPreIme(int keyCode, KeyEvent event);
    }

    public void setOnKeyPreImeListener(final OnKeyPreImeListener onKeyPreImeListener) {
        mOnKeyPreImeListener = onKeyPreImeListener;
    }

    /**
     * With a listener set, Back is consumed here by returning true, so the IME never gets it and
     * the system does not hide the keyboard. Every other key, or Back with no listener set,
     * follows normal handling.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The check uses the event's own key code, not the keyCode argument. The listener receives
        // both unchanged.
        if (mOnKeyPreImeListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mOnKeyPreImeListener.onKeyPreIme(keyCode, event);
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
