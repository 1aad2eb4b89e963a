/*
 * Pairs the account screen view with its presenter. The presenter receives clicks and results and
 * decides what to show. The view exposes screen-level operations: navigation, loading states, item
 * list updates and toasts. Item lists move to the view as DisplayableAccountItem, and
 * removeItemOfType drops entries by their runtime class.
 */
package ro.calmero.android.cleancode.account.presentation

import android.graphics.Bitmap
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.account.domain.model.UserUiActionType
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.BaseView

interface ContractAccount {

    /**
     * The view is bound to a Presenter through BaseView's type parameter.
     */
    interface View : BaseView<Presenter> {
        fun startChatSession(user: User)
        fun showLoading(isLoading: Boolean)
        fun showShimmerLoading(isLoading: Boolean)
        /**
         * Both override values default to null, so callers may pass only the url.
         */
        fun startWebViewScreen(
            url: String,
            overrideRef: String? = null,
            overrideReferer: String? = null
        )

        fun startPaymentCardsScreen(shouldShowAddCardButton: Boolean)
        fun onSuccessLogout()
        fun updateAvatar(bitmap: Bitmap)
        fun showNotLoggedInData()
        /**
         * The user is nullable, so implementations must handle a logged-out case.
         */
        fun handleUserUiActionData(
            user: User?,
            userUiActionType: UserUiActionType
        )

        fun startCustomerInboxScreen(
            userId: String,
            isUserLoggedIn: Boolean,
            unreadStatus: Boolean
        )

        fun showInboxNotificationBubble(show: Boolean, unreadCount: Int)
        fun showCustomerInboxTutorial()
        fun updateAdapterData(items: List<DisplayableAccountItem>)
        /**
         * Both parameters are optional, so a caller may pass a resource id, a raw string, or
         * neither.
         */
        fun showToast(messageResId: Int? = null, message: String? = null)
        fun updateButtons(items: List<DisplayableAccountItem>)
        /**
         * Items are matched by runtime class, so one call can remove every item of that class.
         */
        fun removeItemOfType(type: Class<*>)
    }

    /**
     * The presenter also inherits the RxBasePresenter lifecycle on top of these callbacks.
     */
    interface Presenter : RxBasePresenter {
        fun isUserLoggedIn(): Boolean
        /**
         * This defaults to false when a caller omits the flag.
         */
        fun onServiceFormClick(isService: Boolean = false)
        fun onEmagPayClick()
        fun restart()
        fun onEmagLoyaltyClick()
        fun onPaymentCardsClick()
        fun dismissKycNotification()
        fun onCroppedImageResult(bitmap: Bitmap)
        fun onFeedbackClick()
        fun onUserReviewsClick()
        fun onEmagGeniusClick()
        fun onOrdersClick()
        fun onLogoutClick()
        /**
         * The presenter receives the update check result here, instead of querying for it.
         */
        fun onAppUpdateDataReceived(isUpdateAvailable: Boolean)
        fun onClickStartChatSession()
        fun openCustomerInbox(unreadStatus: Boolean)
        fun onCustomerInboxTutorialShown()
    }
}
