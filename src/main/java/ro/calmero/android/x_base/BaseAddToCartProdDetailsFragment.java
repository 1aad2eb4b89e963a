/*
 * Tells a listener whether the add-to-cart button should be shown each time the fragment's
 * visibility hint is set, but only while that hint says the user can see it. The listener is set
 * from outside and dropped on detach.
 */
package ro.calmero.android.x_base;

import android.text.TextUtils;

import ro.calmero.android.utils.LogUtils;

public abstract class BaseAddToCartProdDetailsFragment extends BaseNetworkFragment {
    private static final String LOG_TAG = "BaseAddToCartProdDetailsFragment";
    protected AddToCartActionListener mAddToCartCallback;

    public BaseAddToCartProdDetailsFragment() {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        callback();
    }

    private void callback() {
        if (mAddToCartCallback != null && getUserVisibleHint()) {
            // Uses the subclass log tag when getLogTag returns a non-empty one, otherwise the
            // class default.
            LogUtils.LOGD((!TextUtils.isEmpty(getLogTag()))? getLogTag() : LOG_TAG, "displaying add-to-cart-btn");
            mAddToCartCallback.showHideAddToCartBtn(shouldDisplayCartBtn());
        }
    }

    public void setAddToCartCallback(AddToCartActionListener addToCartCallback) {
        mAddToCartCallback = addToCartCallback;
    }

    @Override
    public void onDetach() {
        mAddToCartCallback = null;
        super.onDetach();
    }

    protected String getLogTag() {
        return null;
    }

    public abstract boolean shouldDisplayCartBtn();

    public interface AddToCartActionListener {
        void showHideAddToCartBtn(boolean shouldDisplay);
    }
}
