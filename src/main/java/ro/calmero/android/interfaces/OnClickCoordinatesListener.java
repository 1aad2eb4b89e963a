package ro.calmero.android.interfaces;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click listener that also gives the coordinates, on the screen, of the touch that made the click.
 * It registers itself on the view it is made with.
 */
public abstract class OnClickCoordinatesListener implements View.OnClickListener, View.OnTouchListener {

    private float mLastRawX;
    private float mLastRawY;

    @SuppressLint("ClickableViewAccessibility")
    public OnClickCoordinatesListener(View view) {
        if (view != null) {
            view.setOnTouchListener(this);
            view.setOnClickListener(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_UP) {
            mLastRawX = event.getRawX();
            mLastRawY = event.getRawY();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        onClickWithCoordinates(view, mLastRawX, mLastRawY);
    }

    public abstract void onClickWithCoordinates(View view, float x, float y);
}
