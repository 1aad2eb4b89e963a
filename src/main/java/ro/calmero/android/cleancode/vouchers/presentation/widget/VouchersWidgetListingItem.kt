package ro.calmero.android.cleancode.vouchers.presentation.widget

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher

/**
 * Wraps one widget row's vouchers as a home-list entry that is trackable and displayable;
 * sortValue defaults to 0F.
 */
data class VouchersWidgetListingItem(
        val data: List<WidgetVoucher>,
        override val sortValue: Float = 0F
) :TrackableItem(), DisplayableHomeItem, DisplayableItem
