/*
 * Keeps one process-wide on/off flag plus one listener that is told when the flag actually flips.
 * getInstance lazily builds the single instance that all callers share. changeState updates the
 * flag, calls the listener and then logs.
 */
package ro.calmero.android.views.utils;

import android.util.Log;

public class PaymentSwitchState {

    private static final String LOG_TAG = "PaymentSwitchState";

    private boolean mState = false;
    /**
     * Single slot: each setListener call replaces the previous listener rather than adding to it.
     */
    private OnStateListener mListener;

    public interface OnStateListener {
        void stateChanged();
    }

    private static PaymentSwitchState mInstance = null;


    //singleton init
    private PaymentSwitchState() {

    }

    public static PaymentSwitchState getInstance() {

        if (mInstance == null)
            mInstance = new PaymentSwitchState();

        return mInstance;
    }

    public void setListener(OnStateListener listener) {
        mListener = listener;
    }

    public void clearListener(OnStateListener listener) {
        // Only the listener that is still kept is dropped, so a later view's listener stays.
        if (mListener == listener) mListener = null;
    }

    public void changeState(boolean newState) {
        // Setting the value it already holds does nothing, so the listener fires only on a real
        // transition, for example false to true, and not on a repeated true.
        if(mState != newState){
            mState = newState;
            notifyStateChange();
            Log.d(LOG_TAG, "state changed: " + mState);
        }
    }

    public boolean getState() {
        return mState;
    }

    private void notifyStateChange() {
        if(mListener != null) {
            mListener.stateChanged();
        }
    }
}
