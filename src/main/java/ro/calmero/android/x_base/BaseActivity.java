/*
 * Abstract base activity that builds each screen and holds state its subclasses share. onCreate
 * applies edge-to-edge and the theme, then registers a finish-all receiver. It wraps the subclass
 * layout and a common base layout in one FrameLayout, then runs linkUI, init, setData and
 * setActions in that order. On top of that it offers a counted loading overlay that blocks
 * touches, error fragments for connectivity and server failures, and a forced locale that is
 * undone in onStop. It also offers a GDPR age dialog check and forwards tracking and notification
 * calls to shared singletons or to a delegate.
 */
package ro.calmero.android.x_base;

import static ro.calmero.android.utils.LogUtils.LOGD;
import static ro.calmero.android.utils.LogUtils.LOGV;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.extensions.ActivityExtensionsKt;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.GenericCheckNotificationsCallbackImpl;
import ro.calmero.android.cleancode._common.utils.LocaleUtilKt;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode.app.EmagAppVersion;
import ro.calmero.android.cleancode.blackout.view.FragmentConnectivityError;
import ro.calmero.android.cleancode.blackout.view.FragmentInternalError;
import ro.calmero.android.cleancode.blackout.view.OnRetryListener;
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge;
import ro.calmero.android.cleancode.gdpr.DialogCheckAgeStatusGDPR;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.ui.ViewContainer;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.controllers.TutorialsController;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.ParseCoreFields;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.utils.ConstantsApi;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.interfaces.CartTracker;
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl;

/**
 * Subclasses must supply getLayoutResId, and may override the hooks linkUI, init, setData,
 * setActions and the boolean switches to change the onCreate flow.
 */
@Deprecated
public abstract class BaseActivity extends AppCompatActivity implements CheckNotificationsCallback,
        NetworkErrorsCallback,
        GenericCheckNotificationsCallbackImpl.ShowCriticalNotificationsCallback,
        ShowLoadingListener,
        RequestLoadingIndicator,
        CartTracker, WishlistTracker,
        OnRetryListener {
    private static final String TAG = "BaseActivity";

    /**
     * Created per instance, registered in onCreate and unregistered in onDestroy.
     */
    protected BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();
    protected TutorialsController mTutorialsController;

    /**
     * The action of the broadcast that makes every registered instance call finish().
     */
    protected static final String FINISH_ALL = "finish-al";

    protected View mLoadingView;
    protected View progress_loading_layout;
    protected ViewGroup parent;
    protected ApiService mApiService;

    protected FragmentManager fragmentManager;

    protected Dao dao;
    private CheckNotificationsCallback mCheckNotificationsCallback;

    protected ViewHolder views;

    private boolean mDisableTouchEvents = false;
    /**
     * Counts unmatched show calls; the overlay hides only when this drops back to zero.
     */
    private int loadingRequestedStack = 0;

    private BaseActivity activity;

    protected long mOnResumeTime;
    protected long mOnCreateTime;

    private OnErrorFragmentAddedListener mOnErrorFragmentAddedListener;
    protected UseCaseHandler mUseCaseHandler;

    /**
     * Language codes picked by CURRENT_VERSION_TYPE; Default is null until the first forceLocale
     * call stores the language in use then.
     */
    protected String RO = "ro";
    protected String HU = "hu";
    protected String BG = "bg";
    protected String Default = null;
    /**
     * True only between changeLocaleToAppLanguage and the next onStop, which restores Default.
     */
    protected boolean localeForced = false;

    /**
     * The two connectivity fragments are built once and reused; the internal error fragment is
     * rebuilt for each error response.
     */
    private Fragment fragmentInternalError;
    private Fragment fragmentNoConnectivity;
    private Fragment fragmentWeakConnectivity;

    /**
     * Returning -1 makes onCreate stop after registering the receiver, so parent, dao and views
     * stay null and the init chain does not run.
     */
    protected abstract int getLayoutResId();

    //region life cycle calls

    @Override
    public int getThemeResId() {
        return R.style.AppTheme_NoActionBar;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the localized one before the activity uses any
        // resources.
        super.attachBaseContext(LocaleUtilKt.getLocalContext(newBase));
    }

    /**
     * The filter matches only FINISH_ALL.
     */
    protected static IntentFilter createIntentFilter() {

        IntentFilter filter = new IntentFilter();

        filter.addAction(FINISH_ALL);

        return filter;
    }

    /**
     * Returning false leaves views null.
     */
    protected boolean initViewHolder() {

        return true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LOGV(TAG, getActivity().getClass().getSimpleName() + " onCreate() called");

        // Read once by getStartTime as the first start time.
        mOnCreateTime = System.currentTimeMillis();

        EdgeToEdge.configureEdgeToEdge(this);

        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(getThemeResId());

        super.onCreate(savedInstanceState);

        NavUtil.getDefaultStatusBarConfiguration(this).set(this);

        activity = this;
        // Registered as not exported, so the receiver is not meant for other apps' broadcasts.
        ContextCompat.registerReceiver(this, baseActivityReceiver, createIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        fragmentManager = getSupportFragmentManager();

        if (getLayoutResId() == -1)
            return;

        ViewGroup viewContainer = ViewContainer.DEFAULT.forActivity(this);

        LayoutInflater inflater = getLayoutInflater();
        parent = new FrameLayout(this);
        // The wrapper gets a random id from a fresh Random.
        parent.setId(new Random().nextInt());
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflater.inflate(getLayoutResId(), parent);
        // The shared base_fragment layout is inflated second, so in the FrameLayout its views
        // stack above the subclass content.
        inflater.inflate(R.layout.base_fragment, parent);
        viewContainer.addView(parent);

        // init elements
        dao = Dao.get(this);
        // linkUI needs parent, which was just built; init comes after it so the views it may touch
        // exist.
        linkUI();
        init();
        setData();
        setActions();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        LOGV(TAG, getActivity().getClass().getSimpleName() + " onResume() called");

        mOnResumeTime = System.currentTimeMillis();

        super.onResume();

        LOGV(TAG, "super.onResume() called");

        // Subclasses return false to keep a shown error fragment across pause and resume.
        if(autoRemoveErrorFragmentsInOnResume()) {
            removeErrorFragments();
        }

        mActivityVisible = true;

        //init new screen id and track screen view
        ScreenIdProviderImpl.INSTANCE.setScreenId(UUID.randomUUID().toString());
        TrackingManager.INSTANCE.trackScreenView(getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        LOGV(TAG, getActivity().getClass().getName() + " onStop");

        // localeForced is only set after forceLocale has stored Default, so Default is not null
        // here.
        if (localeForced){
            localeForced = false;
            forceLocale(Default);
        }

        super.onStop();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
    }

    @Override
    protected void onPause() {
        LOGV(TAG, getActivity().getClass().getName() + " onPause");

        super.onPause();
        mActivityVisible = false;
    }

    @Override
    protected void onDestroy() {
        LOGV(TAG, getActivity().getClass().getName() + " onDestroy");
        // Balances the registration in onCreate.
        unregisterReceiver(baseActivityReceiver);
        super.onDestroy();
    }

    //endregion

    protected void linkUI() {
        LOGV(TAG, getActivity().getClass().getSimpleName() + " linkUI() called");

        // The ViewHolder is rooted at the activity content view, not only at parent.
        if (initViewHolder())
            views = new ViewHolder(findViewById(android.R.id.content));

        // The request loader is looked up inside parent; mLoadingView is looked up across the
        // whole activity.
        progress_loading_layout = parent.findViewById(R.id.requests_progress_loader_layout);
        mLoadingView = findViewById(R.id.v_base_fragment_loading);
    }

    protected void init() {
        LOGV(TAG, getActivity().getClass().getSimpleName() + " init() called");

        // The notification delegate, API service and use case handler only exist after this runs,
        // so checkForNotifications and the age check depend on init having been called.
        mTutorialsController = new TutorialsController(this);
        mCheckNotificationsCallback = new GenericCheckNotificationsCallbackImpl(this, this);
        mApiService = NetworkBaseInjection.provideApiService();
        mUseCaseHandler = Injection.provideUseCaseHandler();

        showAgeStatusCheckerIfNeeded();
    }

    protected void setData() {
        LOGV(TAG, getActivity().getClass().getSimpleName() + " setData() called");
    }

    protected void setActions() {
        LOGV(TAG, getActivity().getClass().getSimpleName() + " setActions() called");
    }

    //region network errors

    private void removeErrorFragments() {
        // Any of the three fields may still be null when no such error has been shown.
        ActivityExtensionsKt.removeFragments(this, fragmentNoConnectivity, fragmentWeakConnectivity, fragmentInternalError);
    }

    protected boolean autoRemoveErrorFragmentsInOnResume() {
        return true;
    }

    private Fragment initAndGetFragmentNoConnectivity() {
        // Lazily created on first use, then the same instance is shown again.
        if (fragmentNoConnectivity == null) {
            fragmentNoConnectivity = FragmentConnectivityError.newInstance(
                    FragmentConnectivityError.ConnectivityErrorType.NO_CONNECTIVITY
            );
        }
        return fragmentNoConnectivity;
    }

    private Fragment initAndGetFragmentWeakConnectivity() {

        if (fragmentWeakConnectivity == null) {
            fragmentWeakConnectivity = FragmentConnectivityError.newInstance(
                    FragmentConnectivityError.ConnectivityErrorType.WEAK_CONNECTIVITY
            );
        }
        return fragmentWeakConnectivity;
    }

    private Fragment getNewFragmentInternalError(BaseResponseEmag errorResponse) {
        fragmentInternalError = FragmentInternalError.newInstance(errorResponse);
        return fragmentInternalError;
    }

    @Override
    public void onRetry() {
        // Drops the error fragments before recreate so the rebuilt screen starts without them.
        removeErrorFragments();
        recreate();
    }

    @Override
    public void onNetworkNotAvailable() {
        Fragment fragment = initAndGetFragmentNoConnectivity();
        // Each error type replaces whatever sits in error_fragment_container, then the registered
        // listener is told.
        ActivityExtensionsKt.replaceFragment(this, fragment, R.id.error_fragment_container);
        onErrorFragmentAdded();
    }

    @Override
    public void onWeakConnection(String errorMessage) {
        // The weak connection is tracked with its message before the fragment is shown.
        TrackingManager.INSTANCE.trackWeakInternetConnection(this, errorMessage);
        Fragment fragment = initAndGetFragmentWeakConnectivity();
        ActivityExtensionsKt.replaceFragment(this, fragment, R.id.error_fragment_container);
        onErrorFragmentAdded();
    }

    @Override
    public void showCriticalError(BaseResponseEmag errorResponse) {
        // A null response shows nothing and does not notify the listener.
        if (errorResponse != null) {
            Fragment fragment = getNewFragmentInternalError(errorResponse);
            ActivityExtensionsKt.replaceFragment(this, fragment, R.id.error_fragment_container);
            onErrorFragmentAdded();
        }
    }

    protected void onErrorFragmentAdded() {
        if (mOnErrorFragmentAddedListener != null) {
            mOnErrorFragmentAddedListener.onErrorFragmentAdded();
        }
    }

    public void setOnErrorFragmentAddedListener(final OnErrorFragmentAddedListener listener) {
        mOnErrorFragmentAddedListener = listener;
    }

    //endregion network errors

    // region language

    @Deprecated
    public String getAppLanguage() {

        // Returns null for any version type other than the three checked.
        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Bulgary) {
            return BG;
        }

        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary) {
            return HU;
        }

        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Romania) {
            return RO;
        }

        return null;
    }

    protected void changeLocaleToAppLanguage() {

        // An unmatched version type leaves both the locale and localeForced as they were.
        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Bulgary) {
            localeForced = true;
            forceLocale(BG);
            return;
        }

        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary) {
            localeForced = true;
            forceLocale(HU);
            return;
        }

        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Romania) {
            localeForced = true;
            forceLocale(RO);
            return;
        }
    }

    private void forceLocale(String language) {

        // Captured only on the first call, so repeated forcing still keeps the earlier language
        // for onStop to restore.
        if (Default == null)
            Default = Locale.getDefault().getLanguage();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale; it is applied to the base context
        // resources and also becomes the JVM default.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
    }

    // endregion language

    //region age checker

    public void showAgeStatusCheckerIfNeeded(){
        // Checks run in order and stop at the first false one: the subclass switch, the remote
        // config flag, then both stored GDPR keys must be 0 before the user is fetched.
        if(shouldShowAgeCheckerGDPR() &&
                RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_gdpr_age_pop_up_enabled") &&
                ParseCoreFields.getKeyInstallationGDPR() == 0 &&
                ParseCoreFields.getKeyCustomerGDPR() == 0 ){
            GetUserTask getUserTask = Injection.provideGetUserTask();
            GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);

            UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback = new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
                @Override
                public void onSuccess(GetUserTask.ResponseValue response) {
                    // The dialog shows when the user data is missing or its age status is 0; a
                    // null response or a null inner response shows nothing, while a failed fetch
                    // always shows it.
                    if(response != null && response.getResponse() != null){
                        if(response.getResponse().getData() == null
                                || response.getResponse().getData().getGdprAgeStatus() == 0){
                            showAgeStatusChecker();
                        }
                    }
                }

                @Override
                public void onError(Throwable reason) {
                    showAgeStatusChecker();
                }
            };

            mUseCaseHandler.execute(getUserTask, requestValues, callback);
        }
    }

    private void showAgeStatusChecker() {
        FragmentManager fm = this.getSupportFragmentManager();
        DialogCheckAgeStatusGDPR checkAgeStatusGDPR = new DialogCheckAgeStatusGDPR();
        // Not cancelable, so back or an outside tap cannot dismiss it.
        checkAgeStatusGDPR.setCancelable(false);
        checkAgeStatusGDPR.show(fm, checkAgeStatusGDPR.getTag());
    }

    protected boolean shouldShowAgeCheckerGDPR() {
        return true;
    }

    // endregion age checker

    // region login

    public boolean isLoggedIn() {
        return isLoggedIn(null);
    }

    /**
     * False when dao is unset (before onCreate, or when the layout id is -1). With a null user the
     * stored user is read; for example a user whose email is "" counts as logged out.
     */
    public boolean isLoggedIn(User user) {

        if (dao == null)
            return false;

        if (user == null)
            user = dao.readUser();
        return user != null && !TextUtils.isEmpty(user.getEmail());
    }

    //endregion

    // region loading

    private boolean mActivityVisible;

    /**
     * Each call raises the count and blocks touches: two shows and one hide leave the count at 1
     * and the overlay visible, and a second hide brings it to 0 and hides it.
     */
    protected final void showLoadingIndicatorOrIncreaseStack() {
        LOGV(TAG, "showLoadingIndicatorOrIncreaseStack() called using " + getActivity().getClass().getSimpleName()
                + " context.");
        mLoadingView.setVisibility(View.VISIBLE);
        loadingRequestedStack++;
        mDisableTouchEvents = true;
        LOGV(TAG, "loadingRequestedStack[" + loadingRequestedStack + "]");
    }

    protected final void hideLoadingIndicatorOrDecreaseStack() {
        LOGV(TAG, "hideLoadingIndicatorOrDecreaseStack() called using " + getActivity().getClass().getSimpleName()
                + " context.");
        loadingRequestedStack--;
        if (loadingRequestedStack <= 0) {
            // Clamped so that extra hide calls cannot push the count below zero and swallow a
            // later show.
            loadingRequestedStack = 0;
            mLoadingView.setVisibility(View.GONE);
            mDisableTouchEvents = false;
        }
        LOGV(TAG, "loadingRequestedStack[" + loadingRequestedStack + "]");
    }

    @Override
    public void showRequestLoadingIndicator() {
        LOGV(TAG, "showRequestLoadingIndicator() called");
        showLoadingIndicatorOrIncreaseStack();
    }

    @Override
    public void hideRequestLoadingIndicator() {
        LOGV(TAG, "hideRequestLoadingIndicator() called");
        hideLoadingIndicatorOrDecreaseStack();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        try {

            // while loading, touch events are swallowed
            return mDisableTouchEvents || super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Separate from the counted overlay: it sets the touch block directly, so toggleLoading(false)
     * re-enables touches even while the count is above zero.
     */
    public void toggleLoading(boolean isBusy) {
        LOGD(TAG, "toggleLoading() called with: displayLoading = [" + isBusy + "], from " + getActivity().getClass().getSimpleName() + " context");
        mDisableTouchEvents = isBusy;
        if (progress_loading_layout == null) return;

        progress_loading_layout.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }

    public void setProgressLoadingLayout(View progress_loading_layout) {
        // The old layout is hidden and touches re-enabled before the swap, so it is not left
        // showing.
        if (this.progress_loading_layout != null) toggleLoading(false);
        this.progress_loading_layout = progress_loading_layout;
    }

    public void changeParentLayoutBkgColor(final int color) {
        parent.setBackgroundColor(color);
    }

    public void resetProgressLoadingLayoutToDefault() {
        // Points back at the loader inside parent, undoing setProgressLoadingLayout.
        progress_loading_layout = parent.findViewById(R.id.requests_progress_loader_layout);
    }

    // endregion loading

    // region start activity

    public void startActivity(Intent i, boolean animationActivity) {
        // True goes through the overridden startActivity, which adds the fade; false calls the
        // parent directly and skips it.
        if (animationActivity) {
            startActivity(i);
            return;
        }
        super.startActivity(i);
    }

    @Override
    public void startActivity(Intent intent) {

        super.startActivity(intent);

        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
    }

    protected final void startActivitiesWithBackStack(Context context, Intent... intents) {
        startActivitiesWithBackStack(context, false, intents);
    }

    /**
     * With finishAll the FINISH_ALL broadcast goes out first, then the intents start as one task
     * stack with the last intent on top.
     */
    protected final void startActivitiesWithBackStack(Context context, boolean finishAll, Intent... intents) {

        if (finishAll) {
            closeAllActivities();
        }

        TaskStackBuilder builder = TaskStackBuilder.create(context);
        for (Intent i : intents) {
            builder.addNextIntent(i);
        }
        builder.startActivities();

        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
    }

    // endregion start activity

    //region close activity

    protected final void closeAllActivities() {
        Intent intent = new Intent(FINISH_ALL);
        sendBroadcast(intent);
    }

    public class BaseActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every registered instance, not only the one that sent the broadcast, finishes on
            // this action.
            if (intent.getAction().equals(FINISH_ALL)) {
                Log.v("FINISH", "finish from + " + BaseActivity.this.getClass().getCanonicalName());
                BaseActivity.this.finish();
            }
        }
    }

    public void showTutorial(final TutorialsController.TutorialType tutorialType) {
        // mTutorialsController is null before init runs, and then the call is ignored.
        if (mTutorialsController != null)
            mTutorialsController.showTutorial(tutorialType);
    }

    //endregion close activity

    //region Unlink views

    private void unbindDrawables(View view) {

        if (view == null) {
            return;
        }

        Log.v(getActivity().getClass().getName() + " unBindDraw", "" + view.getId());

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    //endregion Unlink views

    @Deprecated
    public void refresh() {

        // Same steps as onRetry.
        removeErrorFragments();

        recreate();
    }

    protected BaseActivity getActivity() {

        // Lazily falls back to this, so it never returns null.
        if (activity == null)
            activity = this;

        return activity;
    }

    public void updateDaoCartCount(boolean addItem) {

        // With addItem true the stored count goes up by one, for example 3 to 4; with false the
        // same value is written back.
        int count = 0;

        if (addItem) {
            count = Dao.get(this).readCartCount() + 1;
        } else {
            count = Dao.get(this).readCartCount();
        }

        Dao.get(activity).saveCartCount(count);
    }

    public void setDefaultFinishLoading() {
        ViewTreeObserver observer = parent.getViewTreeObserver();
        // A one-shot listener that only removes itself after the first global layout.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private long getStartTime() {
        // The first call after onCreate returns the creation time, moves it into mOnResumeTime and
        // clears it. Later calls return the last onResume time.
        if (mOnCreateTime != 0) {
            mOnResumeTime = mOnCreateTime;
            mOnCreateTime = 0;
        }
        return mOnResumeTime;
    }

    @Override
    public void checkForNotifications(final Notifications notifications) {
        // Delegates to the GenericCheckNotificationsCallbackImpl built in init.
        mCheckNotificationsCallback.checkForNotifications(notifications);
    }

    @Override
    public void checkForCriticalNotifications(final BaseResponseEmag baseResponse) {
        mCheckNotificationsCallback.checkForCriticalNotifications(baseResponse);
    }

    @Override
    public void showLoading() {
        // Shares the counter with the request loading indicator, so each show needs a matching
        // hide.
        showLoadingIndicatorOrIncreaseStack();
    }

    @Override
    public void hideLoading() {
        hideLoadingIndicatorOrDecreaseStack();
    }

    @Override
    public void trackAddToCartWithProduct(TrackingData trackingProductData) {
        TrackingManager.INSTANCE.trackAddToCartWithProduct(this, trackingProductData);
    }

    @Override
    public void trackRemoveFromCartWithProduct(TrackableProduct trackableProduct) {
        TrackingManager.INSTANCE.trackRemoveFromCartWithProduct(this, trackableProduct);
    }

    @Override
    public void trackAddToWishlistWithProduct(Context context, TrackableProduct trackableProduct, String wishListName, String status) {
        // The passed context is ignored; this activity is sent to TrackingManager instead.
        TrackingManager.INSTANCE.trackAddToWishlistWithProduct(this, trackableProduct, wishListName, status);
    }

    @Override
    public void trackRemoveFromWishlistWithProduct(Context context, TrackableProduct trackableProduct, String status) {
        TrackingManager.INSTANCE.trackRemoveFromWishlistWithProduct(this, trackableProduct, status);
    }

}
