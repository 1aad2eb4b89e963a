/*
 * Declares the contract between a presenter and its view: the presenter takes user actions,
 * tracking calls and state changes, and publishes the displayable item list as LiveData, while the
 * view renders that list and shows dialogs, tutorials, messages and inbox state. The view gets
 * items either whole through setData or as change operations and per-position payloads through
 * updateData and updateItemWithPayload. Presenter also carries the RxBasePresenter contract, and
 * View is a BaseView typed to this Presenter.
 */
package ro.calmero.android.cleancode.home.presentation

import android.content.Context

import androidx.lifecycle.LiveData

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.util.UpdateOperation
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.data_sdk.innovation.campaign.domain.TriggerData
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Groups both interfaces, so implementations refer to them as ContractHome.Presenter and
 * ContractHome.View.
 */
interface ContractHome {

    interface Presenter : RxBasePresenter {
        fun restart()
        fun trackCategoryNavClick(category: HorizontalCategoryItem)
        fun trackBannerImpression(ctx: Context, widget: Banner, position: String)
        fun trackBannerClick(ctx: Context, widget: Banner, position: String)
        fun onClickAddToCart(product: Product, trackingData: TrackingData)
        fun addRecommendationToFavorite(isProductFavorite: Boolean, product: Product, referer: String)
        fun onFlashDealsTimerFinished()
        fun feedMockItem(mockItem: MockItem)
        fun refreshAdultConsent(isAdultChecked: Boolean)
        fun dismissNotificationPermissionWidget()
        /**
         * Takes a nullable user, unlike the view's showFortuneWheel, which takes TriggerData.
         */
        fun showFortuneWheel(user: User?)
        fun onCustomerInboxTutorialShown()
        fun onVisualSearchTutorialShown()
        fun onErrorFragmentAdded()
        /**
         * Being LiveData, a newly attached observer receives the latest list that was set, not
         * only later changes.
         */
        fun getItemsData(): LiveData<List<DisplayableHomeItem>>
        fun dismissAppNotification(inAppNotificationItem: InAppNotificationItem)
        fun setFavLocation(region: Region, locality: Locality?)
        fun getCurrentUserId(): String
        fun openCustomerInbox(unreadStatus: Boolean?)
        fun getCategoryRefererWithParams(categoryDeeplink: String, position: Int): String
    }

    interface View : BaseView<Presenter> {
        fun setData(items: List<DisplayableHomeItem>)
        /**
         * Receives list changes as operations rather than a whole list, so the view can apply them
         * to the items it already holds.
         */
        fun updateData(operations: List<UpdateOperation<DisplayableHomeItem>>)
        /**
         * The payload is typed Any, so caller and view must agree on its concrete type.
         */
        fun updateItemWithPayload(position: Int, payload: Any)
        fun showFortuneWheel(fortuneTrigger: TriggerData)
        fun updateSearchBarPlaceholder(placeholder: String)
        fun showBlackout(blackoutData: BaseResponseEmag)
        fun showVisualSearchTutorial()
        fun showAddToCartMessage(isSyncSuccessful: Boolean)
        fun trackAddRemoveProductToFavorites(product: Product, isProductFavorite: Boolean)
        fun showCustomerInbox(show: Boolean)
        fun updateAppLogoGenius(geniusAvailable: Boolean)
        fun showCustomerInboxTutorial()
        fun showInboxNotificationBubble(show: Boolean, unreadCount: Int)
        /**
         * unreadStatus stays nullable here, as in the presenter's openCustomerInbox.
         */
        fun startCustomerInboxScreen(currentUserId: String, isLoggedIn: Boolean, unreadStatus: Boolean?)
        fun trackAddProductToCart(trackingData: TrackingData)
    }
}
