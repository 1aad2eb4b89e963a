/*
 * Base activity that keeps three badges in step with app state: cart count, wishlist count and an
 * account dot. On every resume it asks the cart, favorites and user tasks for fresh values. It
 * also listens to a shared badge event stream, which it subscribes to in onCreate and disposes in
 * onDestroy, for changes between resumes. Each result goes through setBadgeNumber to a
 * BadgeDelegate that a subclass supplies. The last cart and wishlist counts are cached, so events
 * can skip repeated values or apply wishlist deltas. The account badge merges two independent
 * flags.
 */
package ro.calmero.android.cleancode._common._base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.extensions.ActivityExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode.cart.domain.usecase.GetCartProductCountTask;
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoriteProductsCountTask;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX;
import ro.calmero.android.cleancode.user.domain.usecase.ShouldDisplayGeniusExpiredBadgeTask;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper;
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgePayload;

public abstract class BadgesEmagActivity extends EmagActivity {

    /**
     * Receives every badge change. number is null for the account badge, which has no count, and
     * showBadge alone decides visibility.
     */
    public interface BadgeDelegate {

        void setBadgeNumber(final Integer number, final int badgeType, boolean showBadge);
    }

    /**
     * When getBadgeDelegate returns null, which is the default, the update is dropped without any
     * error.
     */
    private void setBadgeNumber(final Integer number, final int badgeType, boolean showBadge) {
        BadgeDelegate badgeDelegate = getBadgeDelegate();
        if (badgeDelegate != null) {
            badgeDelegate.setBadgeNumber(number, badgeType, showBadge);
        }
    }

    /**
     * Values passed as badgeType. This class relies only on their being distinct, and it never
     * passes NO_TYPE.
     */
    public static final int CART_TYPE = 60;
    public static final int WISHLIST_TYPE = 61;
    public static final int MY_ACCOUNT_TYPE = 62;
    public static final int NO_TYPE = 63;

    @IntDef(value = {CART_TYPE, WISHLIST_TYPE, MY_ACCOUNT_TYPE, NO_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeType {

    }


    private UseCaseHandler mUseCaseHandler;
    private GetCartProductCountTask mGetCartProductCountTask;
    private GetFavoriteProductsCountTask mGetFavoriteProductsCountTask;
    private ShouldDisplayGeniusExpiredBadgeTask shouldDisplayGeniusExpiredBadgeTask;

    /**
     * Last counts pushed to the delegate. The cart value lets equal events be skipped, and the
     * wishlist value is the base that deltas are added to.
     */
    private int mCurrentWishlistCounter;
    private int mCurrentCartCounter;
    /**
     * The account badge shows when either flag is true; isMyAccountBadgeVisible ORs them.
     */
    private boolean isInAppUpdateBadgeVisible = false;
    private boolean isDotBadgeVisible = false;

    /**
     * Dispatches on the payload subclass and ignores any other type. Under the RxJava contract, an
     * error or completion ends delivery, and the empty handlers below leave badges as they are.
     */
    private final DisposableObserver<BottomNavBadgePayload> bottomNavBadgeDisposableObserver = new DisposableObserver<BottomNavBadgePayload>() {

        @Override
        public void onNext(BottomNavBadgePayload bottomNavBadgePayload) {
            if (bottomNavBadgePayload instanceof BottomNavBadgePayload.AccountBottomNavBadgePayload) {
                updateAccountBadge(((BottomNavBadgePayload.AccountBottomNavBadgePayload) bottomNavBadgePayload).isVisible());
            } else if (bottomNavBadgePayload instanceof BottomNavBadgePayload.FavouritesBottomNavBadgePayload) {
                updateFavBadge(((BottomNavBadgePayload.FavouritesBottomNavBadgePayload) bottomNavBadgePayload).getCountDiff());
            } else if (bottomNavBadgePayload instanceof BottomNavBadgePayload.CartBottomNavBadgePayload) {
                updateCartBadge(((BottomNavBadgePayload.CartBottomNavBadgePayload) bottomNavBadgePayload).getCounter());
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState, int resLayout) {
        super.onCreate(savedInstanceState, resLayout);

        CrossComponentsObserverDIHelper.getBottomNavBadgeObserver()
                .getOnBadgeEventObservable()
                .subscribe(bottomNavBadgeDisposableObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each refresh is asynchronous, so the three callbacks may finish in any order.
        refreshCartBadge();
        refreshWishlistBadge();
        refreshMyAccountBadge();
    }

    private void refreshCartBadge() {
        GetCartProductCountTask.RequestValues values = new GetCartProductCountTask.RequestValues();
        UseCase.UseCaseCallback callback = new UseCase.UseCaseCallback<GetCartProductCountTask.ResponseValue>() {
            @Override
            public void onSuccess(GetCartProductCountTask.ResponseValue response) {
                int counter = Utils.valueOf(response.getCount());

                //partiul cu numar cart
                setBadgeNumber(counter, CART_TYPE, counter>0);
                // Cart success always calls the delegate, even when the count is unchanged.
                // Storing the value lets later cart events with the same count be skipped.
                mCurrentCartCounter = counter;
            }

            @Override
            public void onError(Throwable failReason) {
                // On failure the badge is hidden and mCurrentCartCounter is reset to match.
                setBadgeNumber(0, CART_TYPE, false);
                mCurrentCartCounter = 0;
            }
        };

        mUseCaseHandler.execute(mGetCartProductCountTask, values, callback);
    }

    private void refreshWishlistBadge() {
        mGetFavoriteProductsCountTask.execute(new KtDisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer counter) {
                // Example: a cached 2 and a fetched 2 make no call; a fetched 0 hides the badge
                // and caches 0.
                if (mCurrentWishlistCounter != counter) {
                    setBadgeNumber(counter, WISHLIST_TYPE, counter>0);
                    mCurrentWishlistCounter = counter;
                }
            }

            @Override
            public void onError(Throwable error) {
                setBadgeNumber(0, WISHLIST_TYPE, false);
                mCurrentWishlistCounter = 0;
            }
        }, null);
    }

    public GetUserTaskRX getUserTaskRX;
    private void refreshMyAccountBadge() {
        getUserTaskRX.execute(new KtDisposableSingleObserver<UserDetailsResponse>() {
            @Override
            public void onSuccess(UserDetailsResponse userDetailsResponse) {
                // Only the dot flag is replaced. With the in-app update flag true, the badge stays
                // visible even when the user needs nothing.
                isDotBadgeVisible = isUserBadgeVisible(userDetailsResponse);
                setBadgeNumber(null, MY_ACCOUNT_TYPE, isMyAccountBadgeVisible());
            }

            @Override
            public void onError(Throwable error) {
                // A failure clears only the user-details flag, so the in-app update flag can still
                // keep the badge shown.
                isDotBadgeVisible = false;
                setBadgeNumber(null, MY_ACCOUNT_TYPE, isMyAccountBadgeVisible());
            }
        }, new GetUserTaskRX.Params(false));
    }

    /**
     * This method will handle tha Account Badge Visibility logic
     *
     * @param userDetailsResponse the response received from backend for the user details
     * @return True if the badge should be visible, false otherwise
     */
    private boolean isUserBadgeVisible(UserDetailsResponse userDetailsResponse) {
        boolean isAnyAccountBadgeEnabled = Injection.provideRemoteConfigAdapter()
                .getBoolean("is_promote_phone_verify_account_enabled");
        if (userDetailsResponse == null
                || userDetailsResponse.getData() == null ) {
            return false;
        }

        // This branch overrides the remote-config flag: a positive task result plus a translated
        // subscription label shows the badge. Otherwise the flag must be on, and the phone must be
        // unverified or empty. Example: flag true, verified, phone "" gives true.
        if (shouldDisplayGeniusExpiredBadgeTask.execute()
                && userDetailsResponse.getData().getSubscription() != null
                && userDetailsResponse.getData().getSubscription().getLabelTranslated() != null) {
            return  true;
        }
        return isAnyAccountBadgeEnabled
                && (!userDetailsResponse.getData().isPhoneVerified
                || TextUtils.isEmpty(userDetailsResponse.getData().getPhone()));
    }

    /**
     * This method will handle the Account Badge visibility logic based on the states of
     * isDotBadgeVisible, which marks if the user details require attention,
     * and isInAppUpdateBadgeVisible, which marks if the in app update badge is visible
     *
     * @return True if the badge should be visible, false otherwise
     */
    private boolean isMyAccountBadgeVisible() {
        return isInAppUpdateBadgeVisible || isDotBadgeVisible;
    }

    @Override
    protected void init() {
        super.init();
        // The refresh methods and onDestroy use these without null checks, so they must be
        // assigned before onResume or onDestroy runs.
        mUseCaseHandler = Injection.provideUseCaseHandler();
        mGetCartProductCountTask = Injection.provideGetCartProductsCountTask();
        mGetFavoriteProductsCountTask = InjectionKt.provideGetFavoriteProductsCountTask();
        getUserTaskRX = InjectionKt.provideGetUserTaskRX(AndroidSchedulers.mainThread(), null);
        shouldDisplayGeniusExpiredBadgeTask = InjectionKt.provideShouldDisplayGeniusExpiredBadgeTask();
        // Resets the caches, so the first wishlist fetch compares against 0.
        mCurrentWishlistCounter = 0;
        mCurrentCartCounter = 0;
        isDotBadgeVisible = false;
        isInAppUpdateBadgeVisible = false;
    }

    private void updateFavBadge(int counterDiff) {
        // Deltas apply only while resumed; other events are dropped, and the next onResume fetch
        // restores the absolute count. Example: cached 3 with diff -1 gives 2, shown; then diff -2
        // gives 0, hidden.
        if (ActivityExtensionsKt.isStateResumed(this) && counterDiff != 0) {
            mCurrentWishlistCounter += counterDiff;
            setBadgeNumber(mCurrentWishlistCounter, WISHLIST_TYPE, mCurrentWishlistCounter > 0);
        }
    }

    public void setInAppUpdateBadges(Boolean isVisible) {
        // Unboxing a null argument throws NullPointerException.
        isInAppUpdateBadgeVisible = isVisible;
        setBadgeNumber(null, MY_ACCOUNT_TYPE, isMyAccountBadgeVisible());
    }


    private void updateCartBadge(int counter) {
        // Cart events carry an absolute count and, unlike wishlist deltas, are handled in any
        // lifecycle state.
        if (mCurrentCartCounter == counter) {
            return;
        }
        mCurrentCartCounter = counter;

        setBadgeNumber(mCurrentCartCounter, CART_TYPE, mCurrentCartCounter>0);
    }

    public void updateAccountBadge(boolean isVisible) {
        // Shares the dot flag with refreshMyAccountBadge, so the next resume overwrites this
        // value.
        isDotBadgeVisible = isVisible;
        setBadgeNumber(null, MY_ACCOUNT_TYPE, isMyAccountBadgeVisible());
    }

    @Override
    protected void onDestroy() {
        // The subscriptions are disposed before super.onDestroy, so no callback reaches a
        // destroyed activity's delegate.
        bottomNavBadgeDisposableObserver.dispose();
        mGetFavoriteProductsCountTask.dispose();
        getUserTaskRX.dispose();
        super.onDestroy();
    }

    @Nullable
    protected BadgeDelegate getBadgeDelegate() {
        return null;
    }

}
