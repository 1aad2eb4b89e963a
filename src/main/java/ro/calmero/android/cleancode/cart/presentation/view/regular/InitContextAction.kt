/*
 * Builds the regular cart presenter once a Context is available and stores it on the fragment.
 * Dependencies come from the Injection object, top-level provide functions and KoinJavaExposure.
 * The callbacks and check objects arrive ready-made from InitAction, and the fragment serves as
 * the cart view, the source of the arguments and the provider of the error handler.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.KoinJavaExposure
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideApplyGeniusCampaignTask
import ro.calmero.android.cleancode._common.di.provideGeniusInviteTask
import ro.calmero.android.cleancode._common.di.provideGetVouchersTaskRX
import ro.calmero.android.cleancode._common.di.provideIsCartDataDirtyTask
import ro.calmero.android.cleancode._common.di.provideIsProductFavoriteTask
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.FirebaseValueInListModule
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.presentation.presenter.PresenterCartRegular

/**
 * Carries the callbacks and the shared check objects from InitAction so they can still be used
 * after the context is supplied; outer gives access to the fragment and the tracking
 * collaborators.
 */
internal class InitContextAction(
        private val outer: InitAction,
        private val notificationCallback: CheckNotificationsCallback,
        private val errorCallback: NetworkErrorsCallback,
        private val failureChecks: RemoteFailureChecks,
        private val responseChecks: RemoteResponseChecks
) : (Context) -> Unit {
    /**
     * Among these dependencies, only the Parse key authentication task takes the context; all the
     * others are built without it.
     */
    override fun invoke(ctx: Context) {
        // Assigning the presenter replaces any earlier one on the fragment. Failure checks go to
        // the cart, delete-line and donation tasks, while response checks reach only the
        // delete-line task; the cart and donation tasks get null as their first argument instead.
        // The user vouchers task receives a module availability check built with module key
        // voucher_widget_areas and lookup key cart.
        outer.regular.presenter = PresenterCartRegular(
                useCaseHandler = Injection.provideUseCaseHandler(),
                cartView = outer.regular,
                appPerformanceComponent = outer.appPerformanceComponent,
                checkNotificationsCallback = notificationCallback,
                networkErrorsCallback = errorCallback,
                getCartTask = Injection.provideGetCartTask(null, failureChecks),
                getUserTask = Injection.provideGetUserTask(),
                deleteLineSingleTask = Injection.provideDeleteLineSingleTask(
                        responseChecks,
                        failureChecks
                ),
                updateVendorLineQuantityTask = Injection.provideUpdateVendorLineQuantityTask(),
                applyVoucherSeriesTask = KoinJavaExposure.applyVoucherSeriesTask(outer.regular.errorHandler),
                removeVoucherFromCartTask = Injection.provideRemoveVoucherTask(),
                removeLoyaltyPointsFromCartTask = Injection.provideRemoveLoyaltyPointsFromCartTask(),
                addExtraServicesTask = Injection.provideAddExtraServicesTask(),
                removeServiceTask = Injection.provideRemoveServiceTask(),
                updateServiceQuantityTask = Injection.provideUpdateServiceQuantityTask(),
                updateBuybackTask = Injection.provideUpdateBuybackTask(),
                updateDonationTask = Injection.provideUpdateDonationTask(null, failureChecks),
                addRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites(),
                pushStatsTask = Injection.providePushStatsTask(),
                setParseKeyUserAuthenticateTask = Injection.provideSetParseKeyUserAuthenticateTask(
                        ctx
                ),
                applyGeniusCampaignTask = provideApplyGeniusCampaignTask(),
                trackUserIntent = outer.trackUserIntent,
                args = outer.regular.safeArgs,
                isCartDataDirtyTask = provideIsCartDataDirtyTask(),
                isProductFavoriteTask = provideIsProductFavoriteTask(),
                getUserVouchersTask = provideGetVouchersTaskRX(
                        moduleAvailability = FirebaseValueInListModule(
                                moduleKey = "voucher_widget_areas",
                                lookingForKey = "cart"
                        )
                ),
                hasValidVouchersTask = KoinJavaExposure.getHasValidVouchersTask(),
                geniusInviteTask = provideGeniusInviteTask()
        )
    }
}
