/*
 * Gives screen fragments a common lifecycle: onCreateView inflates the layout named by
 * getLayoutResId and wraps it in a ViewHolder, onViewCreated optionally applies bottom system-bar
 * insets, and onActivityCreated stores the host BaseActivity and then runs the init, setData and
 * setActions hooks in that order. A result code and Intent set through setResult are held until
 * onDetach hands them to the OnResultListener given at construction. Creation and resume times are
 * recorded for subclasses. Cart and wishlist tracking calls are forwarded to TrackingManager while
 * the fragment has a context.
 */
package ro.calmero.android.x_base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.interfaces.CartTracker;
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;

@Deprecated
@SuppressWarnings("unused")
public abstract class BaseFragment extends BaseLoadingFragment implements CartTracker, WishlistTracker {

    //region PROPERTIES
    protected ViewHolder views;

    /**
     * Host activity cast to BaseActivity. It stays null until onActivityCreated, and also whenever
     * the host is another activity type, which makes isLoggedIn return false.
     */
    protected BaseActivity activityFragments;

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, refreshed at every onCreate and every
     * onResume respectively.
     */
    protected long mOnCreateTime;
    protected long mOnResumeTime;

    /**
     * Starts as OnResultListener.RESULT_CANCELED (0), so a fragment detached without a setResult
     * call reports cancelled with null data.
     */
    private int resultCode = OnResultListener.RESULT_CANCELED;
    private Intent resultData;

    private OnResultListener onResultListener;
    //endregion

    //region CONSTRUCTOR
    public BaseFragment() {
        // The listener lives only in this instance, so a fragment the framework re-creates through
        // this no-argument constructor reports no result.
        this(null);
    }

    public BaseFragment(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }
    //endregion

    //region PROTECTED
    protected BaseActivity getBaseActivity() {
        // Returns null while detached or when the host is not a BaseActivity. Unlike
        // activityFragments, it is read fresh on each call.
        FragmentActivity fa = getActivity();

        if (fa != null && fa instanceof BaseActivity) {
            return (BaseActivity) fa;
        }

        return null;
    }
    //endregion

    //region PUBLIC
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOnCreateTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        mOnResumeTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // A layout id of -1 means no view: the method returns null and linkUi is skipped, so views
        // stays null.
        if (getLayoutResId() != -1) {
            view = inflater.inflate(getLayoutResId(), container, false);
        }

        if (view != null) {
            linkUi(view);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldHandleDefaultInsets()) {
            EdgeToEdge.applySystemBarBottomInsetsPadding(view);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host is stored before the hooks run, so init, setData and setActions can already use
        // activityFragments and isLoggedIn.
        if (getActivity() instanceof BaseActivity) {
            activityFragments = (BaseActivity) getActivity();
        }

        init();
        setData();
        setActions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    //endregion

    //region PROTECTED
    protected abstract int getLayoutResId();

    protected void linkUi(View rootView) {
        views = new ViewHolder(rootView);
    }

    protected void init() {
    }

    protected void setData() {
    }

    protected void setActions() {
    }

    protected String getTitle() {
        return getClass().getSimpleName();
    }

    protected void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }
    //endregion

    //region PUBLIC
    public void remove() {
        // Does nothing while detached or when the activity is finishing. If there is a back stack,
        // its top entry is popped, whichever fragment it holds; otherwise this fragment is removed
        // synchronously with commitNow. Any exception thrown here is caught and ignored.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity()
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .remove(this)
                            .commitNow();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The result is reported once per detach except a configuration change, after
        // super.onDetach, with the last code and data given to setResult.
        if (onResultListener != null && !(getActivity() != null && getActivity().isChangingConfigurations())) {
            onResultListener.onResult(resultCode, resultData);
        }
    }

    public boolean isLoggedIn() {
        if (activityFragments != null) {
            return activityFragments.isLoggedIn();
        }
        return false;
    }

    public void setDefaultFinishLoading(View view) {
        // The listener removes itself on its first global layout, so it runs at most once per
        // call.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
    //endregion

    protected abstract boolean shouldHandleDefaultInsets();

    @Override
    public void trackAddToCartWithProduct(@NonNull TrackingData trackingData) {
        // Forwarding happens only while getContext() is non-null, that is while the fragment is
        // attached; otherwise the event is dropped.
        Context ctx = getContext();
        if (ctx != null) {
            TrackingManager.INSTANCE.trackAddToCartWithProduct(ctx, trackingData);
        }
    }

    @Override
    public void trackRemoveFromCartWithProduct(@NonNull TrackableProduct product) {

    }

    @Override
    public void trackAddToWishlistWithProduct(@NonNull Context ctx,
                                              @NonNull TrackableProduct product,
                                              @Nullable String pageType,
                                              @Nullable String userId) {
        // The call uses the fragment's own context from getContext() instead of ctx, and it is
        // skipped when the fragment is detached.
        Context context = getContext();
        if (context != null) {
            TrackingManager.INSTANCE.trackAddToWishlistWithProduct(
                    context,
                    product,
                    pageType,
                    userId
            );
        }
    }

    @Override
    public void trackRemoveFromWishlistWithProduct(@NonNull Context ctx,
                                                   @NonNull TrackableProduct product,
                                                   @Nullable String pageType) {
        Context context = getContext();
        if (context != null) {
            TrackingManager.INSTANCE.trackRemoveFromWishlistWithProduct(
                    context,
                    product,
                    pageType
            );
        }
    }
}
