/*
 * Lists notification kinds as displayable items, and each constant overrides SORT_ID.
 * IN_APP_NOTIFICATION uses the "notification" id, while the three voucher kinds and slice-it share
 * the priority-first id.
 */
package ro.calmero.android.cleancode.product.domain.model

enum class NotificationTypeProductDetails : DisplayableProductDetailsItem {
    IN_APP_NOTIFICATION() {
        override val SORT_ID = DisplayableProductDetailsItem.SORT_ID_NOTIFICATION
    },
    VOUCHER_NOTIFICATION() {
        // This value equals SORT_ID_CAMPAIGN_BADGES, so these items carry the same id as campaign
        // badges.
        override val SORT_ID = DisplayableProductDetailsItem.SORT_ID_PRIORITY_FIRST
    },
    VOUCHER_NOTIFICATION_NEW() {
        override val SORT_ID = DisplayableProductDetailsItem.SORT_ID_PRIORITY_FIRST
    },
    VOUCHER_NOTIFICATION_GENIUS_DEALS() {
        override val SORT_ID = DisplayableProductDetailsItem.SORT_ID_PRIORITY_FIRST
    },
    SLICE_IT_NOTIFICATION() {
        override val SORT_ID = DisplayableProductDetailsItem.SORT_ID_PRIORITY_FIRST
    }
}
