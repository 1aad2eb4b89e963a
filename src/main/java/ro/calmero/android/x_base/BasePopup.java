/*
 * Wraps a focusable PopupWindow that is shown as a drop-down next to an anchor view. The
 * constructor inflates and measures the layout from getLayoutResId, turns the chosen horizontal
 * and vertical alignment into x and y offsets plus an animation style, and installs a dismiss
 * listener. show() places the window with those offsets and only then runs linkUI, init, setData
 * and setActions. On dismiss, the onDismiss hook runs and the stored result code and data go to
 * the optional OnResultListener.
 */
package ro.calmero.android.x_base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.calmero.android.R;

public abstract class BasePopup {

    public enum HorizontalAlignment {
        AlignLeft, AlignRight, Center, ToLeftOf, ToRightOf
    }

    public enum VerticalAlignment {
        AlignTop, AlignBottom, Center, Above, Below
    }

    /**
     * These values belong to this class. resultCode starts at RESULT_OK (0), which is what
     * onResult receives when setResult was never called.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCELED = -1;

    //region PROPERTIES
    protected PopupWindow popupWindow;
    protected ViewHolder views;

    private int resultCode = RESULT_OK;
    private Intent resultData;

    private int mPopupAnimationStyle = 0;
    /**
     * Offsets in pixels passed to showAsDropDown, measured from the anchor's bottom-left corner.
     * The setters change them for the next show().
     */
    private int popupXOff;
    private int popupYOff;

    private View anchor;
    private Intent arguments;

    private OnResultListener onResultListener;
    //endregion

    //region CONSTRUCTORS
    @SuppressWarnings("unused")
    public BasePopup(@NonNull View anchor,
                     @NonNull HorizontalAlignment horizontalAlignment,
                     @NonNull VerticalAlignment verticalAlignment) {
        this(anchor, horizontalAlignment, verticalAlignment, null, null);
    }

    @SuppressWarnings("unused")
    public BasePopup(@NonNull View anchor,
                     @NonNull HorizontalAlignment horizontalAlignment,
                     @NonNull VerticalAlignment verticalAlignment,
                     @Nullable Intent arguments) {
        this(anchor, horizontalAlignment, verticalAlignment, arguments, null);
    }

    public BasePopup(@NonNull View anchor,
                     @NonNull HorizontalAlignment horizontalAlignment,
                     @NonNull VerticalAlignment verticalAlignment,
                     @Nullable Intent arguments,
                     @Nullable OnResultListener onResultListener) {
        this.anchor = anchor;
        this.arguments = arguments;
        this.onResultListener = onResultListener;

        // Inflate the popup layout
        LayoutInflater layoutInflater = LayoutInflater.from(anchor.getContext());
        // getLayoutResId is called from the constructor, before subclass field initializers run,
        // so implementations must not depend on subclass instance fields. Because the view is
        // inflated with a null parent, the root's layout parameters are ignored.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(getLayoutResId(), null);

        //prepare popup view and popup window
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The offsets read the anchor's current size, so the anchor must already be laid out; an
        // unmeasured anchor has width and height 0. Example with a 200x48 anchor and a 120x80
        // popup: AlignRight gives x = 200 - 120 = 80, Center gives x = (200 - 120) / 2 = 40, and
        // ToLeftOf gives x = -120.
        switch (horizontalAlignment) {
            case AlignLeft:
                popupXOff = 0;
                break;
            case AlignRight:
                popupXOff = anchor.getWidth() - view.getMeasuredWidth();
                break;
            case Center:
                popupXOff = (anchor.getWidth() - view.getMeasuredWidth()) / 2;
                break;
            case ToLeftOf:
                popupXOff = -view.getMeasuredWidth();
                break;
            case ToRightOf:
                popupXOff = anchor.getWidth();
                break;
        }

        // The y offset is measured from below the anchor, so negative values move the popup up.
        // With the same sizes: AlignTop gives -48, putting the popup's top on the anchor's top;
        // AlignBottom gives -80; Center gives -(48 + 80) / 2 = -64; Above gives -128; Below gives
        // 0.
        switch (verticalAlignment) {
            case AlignTop:
                mPopupAnimationStyle = R.style.Animations_GrowFromTop;
                popupYOff = -(anchor.getHeight());
                break;
            case AlignBottom:
                mPopupAnimationStyle = R.style.Animations_GrowFromBottom;
                popupYOff = -view.getMeasuredHeight();
                break;
            case Center:
                mPopupAnimationStyle = R.style.Animations_ExpandCollapse;
                popupYOff = -(anchor.getHeight() + view.getMeasuredHeight()) / 2;
                break;
            case Above:
                mPopupAnimationStyle = R.style.Animations_GrowFromTop;
                popupYOff = -(anchor.getHeight() + view.getMeasuredHeight());
                break;
            case Below:
                mPopupAnimationStyle = R.style.Animations_GrowFromBottom;
                popupYOff = 0;
                break;
        }

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // Set transparent background to have the enter/exit animation
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Enter-ExitAnimations
        popupWindow.setAnimationStyle(mPopupAnimationStyle);

        // The onDismiss hook runs before the listener, so a subclass can still call setResult
        // there and have that result reported.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BasePopup.this.onDismiss();
                if (BasePopup.this.onResultListener != null) {
                    BasePopup.this.onResultListener.onResult(BasePopup.this.resultCode, resultData);
                }
            }
        });
    }
    //endregion

    //region PROTECTED
    protected abstract int getLayoutResId();

    protected void init() {
    }

    protected void setActions() {
    }

    protected void setData() {
    }

    protected void linkUI() {
        // Wraps the content view again on every call, and show() calls it each time the popup is
        // shown.
        views = new ViewHolder(popupWindow.getContentView());
    }

    protected void onDismiss() {
    }

    protected Context getContext() {
        return popupWindow.getContentView().getContext();
    }

    protected Intent getArguments() {
        return arguments;
    }

    protected void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }
    //endregion

    //region PUBLIC
    public void show() {
        // The window is shown first, so the hooks run with the content already attached. Calling
        // show() again repeats all four hooks.
        popupWindow.showAsDropDown(anchor, popupXOff, popupYOff);

        linkUI();
        init();
        setData();
        setActions();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @SuppressWarnings("unused")
    public void setPopupXOff(int popupOffX) {
        this.popupXOff = popupOffX;
    }

    @SuppressWarnings("unused")
    public int getPopupXOff() {
        return popupXOff;
    }

    @SuppressWarnings("unused")
    public void setPopupYOff(int popupOffY) {
        this.popupYOff = popupOffY;
    }

    @SuppressWarnings("unused")
    public int getPopupYOff() {
        return popupYOff;
    }

    /**
     * Stores the style and passes it straight to the window, unlike the offset setters, which only
     * take effect in show().
     */
    public void setPopupAnimationStyle(int animStyle) {
        this.mPopupAnimationStyle = animStyle;
        popupWindow.setAnimationStyle(mPopupAnimationStyle);
    }
    //endregion
}
