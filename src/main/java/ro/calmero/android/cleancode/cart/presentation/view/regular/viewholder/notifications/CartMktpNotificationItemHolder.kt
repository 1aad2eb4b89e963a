/*
 * Wraps a notification message as an adapter item whose view type sends it to
 * CartMktpNotificationViewHolder's layout.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications

import ro.calmero.android.holders.NotificationMessageWrapper
import ro.calmero.android.utils.objects.ItemAdapter

class CartMktpNotificationItemHolder(item: NotificationMessageWrapper) : ItemAdapter.ItemHolder<NotificationMessageWrapper>(
    item,
    -1
) {

    override fun getItemViewType() = CartMktpNotificationViewHolder.VIEW_TYPE
}
