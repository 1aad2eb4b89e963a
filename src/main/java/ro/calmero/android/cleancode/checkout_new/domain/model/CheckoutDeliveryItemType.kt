/*
 * Defines the delivery tabs shown at checkout. Each constant bundles the string, color and
 * drawable resources its tab needs, plus whether its selection can be edited. The companion turns
 * the current country build, read from ConstantsApi.CURRENT_VERSION_TYPE, into the ordered tabs to
 * offer. It also resolves a tab from a PickupPoint or from a raw pickup group string, and both
 * resolvers fall back to Courier for input they do not recognize. Being Parcelable, a constant can
 * be written to and read from an Android Parcel.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ro.calmero.android.R
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupBulgarianPostOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupEcontOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupFanbox
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupMagyarPostOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupRapidoOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupSameDayLocker
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupSpeedyOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupSprinterOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isTypeCourierOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isTypeShowroom
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.ConstantsApi

@Parcelize
enum class CheckoutDeliveryItemType(
    @StringRes val titleResId: Int,
    @ColorRes val selectionColorResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val selectedIconResId: Int,
    @DrawableRes val emptyStateIconResId: Int?,
    val isEditable: Boolean,
    @StringRes val emptyStateResId: Int? = null
) : Parcelable {

    /**
     * Courier is the only editable constant and the only one with an empty-state text; its
     * empty-state icon is null, so readers of emptyStateIconResId must handle null.
     */
    Courier(
        titleResId = R.string.checkout_delivery_type_courier,
        selectionColorResId = R.color.checkout_courier,
        iconResId = R.drawable.ic_checkout_delivery_tab_address,
        selectedIconResId = R.drawable.ic_checkout_delivery_tab_address_selected,
        emptyStateIconResId = null,
        isEditable = true,
        emptyStateResId = R.string.checkout_courier_empty_state
    ),

    Easybox(
        titleResId = R.string.checkout_delivery_type_easybox,
        selectionColorResId = R.color.green_easybox,
        iconResId = R.drawable.ic_checkout_delivery_tab_easybox,
        selectedIconResId = R.drawable.ic_checkout_delivery_tab_easybox_selected,
        emptyStateIconResId = R.drawable.ic_empty_state_easybox,
        isEditable = false
    ),

    Fanbox(
        titleResId = R.string.checkout_delivery_type_fanbox,
        selectionColorResId = R.color.fanbox,
        iconResId = R.drawable.ic_checkout_delivery_tab_fanbox,
        selectedIconResId = R.drawable.ic_checkout_delivery_tab_fanbox_selected,
        emptyStateIconResId = R.drawable.ic_empty_state_fanbox,
        isEditable = false
    ),

    Showroom(
        titleResId = R.string.checkout_delivery_type_showroom,
        selectionColorResId = R.color.checkout_showroom,
        iconResId = R.drawable.ic_checkout_delivery_tab_showroom,
        selectedIconResId = R.drawable.ic_checkout_delivery_tab_showroom_selected,
        emptyStateIconResId = R.drawable.ic_empty_state_showroom,
        isEditable = false
    ),

    PostalOffice(
        titleResId = R.string.checkout_delivery_type_postal_office,
        selectionColorResId = R.color.checkout_postal_office,
        iconResId = R.drawable.ic_checkout_delivery_tab_postal,
        selectedIconResId = R.drawable.ic_checkout_delivery_tab_postal_selected,
        emptyStateIconResId = R.drawable.ic_empty_state_post_office,
        isEditable = false
    ),

    /**
     * Electronic uses one drawable for the normal, selected and empty-state icons and shares the
     * postal office color; neither getAll nor getEstimation returns it.
     */
    Electronic(
        titleResId = R.string.checkout_delivery_type_electronic,
        selectionColorResId = R.color.checkout_postal_office,
        iconResId = R.drawable.ic_checkout_electronic_delivery,
        selectedIconResId = R.drawable.ic_checkout_electronic_delivery,
        emptyStateIconResId = R.drawable.ic_checkout_electronic_delivery,
        isEditable = false
    ),

    CourierOffice(
        titleResId = R.string.checkout_delivery_type_courier_office,
        selectionColorResId = R.color.primary,
        iconResId = R.drawable.ic_checkout_delivery_tab_courier_office,
        selectedIconResId = R.drawable.ic_checkout_delivery_tab_courier_office_selected,
        emptyStateIconResId = R.drawable.ic_empty_state_courier_office,
        isEditable = false
    );

    /**
     * Returns the declared constant name, so CourierOffice becomes "CourierOffice".
     */
    override fun toString(): String = name

    companion object {
        /**
         * Bulgarian builds get Courier, Easybox and CourierOffice; Romanian builds get Courier,
         * Easybox, Fanbox, Showroom and PostalOffice; every other build gets those Romanian tabs
         * without Fanbox. Courier is always first.
         */
        fun getAll(): List<CheckoutDeliveryItemType>
                = when (ConstantsApi.CURRENT_VERSION_TYPE) {
                EmagAppVersion.Bulgary -> listOf(
                    Courier,
                    Easybox,
                    CourierOffice
                )

                EmagAppVersion.Romania -> listOf(
                    Courier,
                    Easybox,
                    Fanbox,
                    Showroom,
                    PostalOffice
                )

                else -> listOf(
                    Courier,
                    Easybox,
                    Showroom,
                    PostalOffice
                )
            }

        /**
         * Same per-build lists as getAll but without Courier, so only pickup-style tabs come back;
         * for a Romanian build that is Easybox, Fanbox, Showroom and PostalOffice.
         */
        fun getEstimation(): List<CheckoutDeliveryItemType>
                = when (ConstantsApi.CURRENT_VERSION_TYPE) {
                EmagAppVersion.Bulgary -> listOf(
                    Easybox,
                    CourierOffice
                )

                EmagAppVersion.Romania -> listOf(
                    Easybox,
                    Fanbox,
                    Showroom,
                    PostalOffice
                )

                else -> listOf(
                    Easybox,
                    Showroom,
                    PostalOffice
                )
            }

        /**
         * The first predicate that is true decides the result, so order matters: a showroom-type
         * point becomes Showroom even if it also belongs to a locker group, and a point that
         * matches nothing becomes Courier.
         */
        fun getFromPickupPoint(pickupPoint: PickupPoint): CheckoutDeliveryItemType
                = when {
                pickupPoint.isTypeShowroom() -> Showroom
                pickupPoint.isGroupSameDayLocker() -> Easybox
                pickupPoint.isGroupFanbox() -> Fanbox

                // The four courier network office groups all collapse into the single
                // CourierOffice tab.
                pickupPoint.isGroupEcontOffice() -> CourierOffice
                pickupPoint.isGroupRapidoOffice() -> CourierOffice
                pickupPoint.isGroupSpeedyOffice() -> CourierOffice
                pickupPoint.isGroupSprinterOffice() -> CourierOffice

                // Courier office type points and the two national post office groups resolve to
                // PostalOffice, not CourierOffice.
                pickupPoint.isTypeCourierOffice() -> PostalOffice
                pickupPoint.isGroupBulgarianPostOffice() -> PostalOffice
                pickupPoint.isGroupMagyarPostOffice() -> PostalOffice

                pickupPoint.isGroupFanbox() -> Fanbox
                else -> Courier
            }

        /**
         * Compares the raw group id exactly and case-sensitively, so "speedy-office" gives
         * CourierOffice, while "Speedy-Office", an empty string or any unknown id gives Courier.
         */
        fun getFromPickupGroup(pickupGroup: String): CheckoutDeliveryItemType
                = when(pickupGroup) {
                "fanbox-courier" -> Fanbox
                "bulgarian-post-office" -> PostalOffice
                "magyar-posta-office" -> PostalOffice
                "priori-post-office" -> PostalOffice
                "personal" -> Showroom
                "sameday-office-courier" -> Easybox

                "econt-office" -> CourierOffice
                "speedy-office" -> CourierOffice
                "rapido-office" -> CourierOffice
                "sprinter-office" -> CourierOffice

                else -> Courier
            }
    }
}
