/*
 * Wraps a notification message as an adapter item whose view type routes it to the header
 * notification view holder.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications

import ro.calmero.android.holders.NotificationMessageWrapper
import ro.calmero.android.utils.objects.ItemAdapter

class CartHeaderNotificationItemHolder(item: NotificationMessageWrapper) :
    ItemAdapter.ItemHolder<NotificationMessageWrapper>(item, -1) {

    override fun getItemViewType() = CartHeaderNotificationViewHolder.VIEW_TYPE
}
