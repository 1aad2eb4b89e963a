/*
 * Shows a nested list of pre-chat orders inside an account row, plus a view-all link that hands a
 * URL to a callback. The nested LiveAdapter and its spacing are set up once in init, and bind only
 * swaps the list and the link target.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toDp
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveOrders
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrder
import ro.calmero.android.cleancode.account.chat_options.view.order.vh.PreChatOrderVH
import ro.calmero.android.databinding.ItemAccountPreChatOrderBinding
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class AccountChatOrderVH(
    val binding: ItemAccountPreChatOrderBinding,
    onOrderDetailsClick: ((String) -> Unit)? = null,
    private val onViewAllOrdersClick: ((String) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter is created once per holder, so the order-details callback is fixed at
     * construction and shared by every order row it shows.
     */
    private val ordersAdapter = LiveAdapter<PreChatOrder>()
        .withDelegator(PreChatOrderVH.Delegator(onOrderDetailsClick))

    init {
        with(binding.rvSuborders) {
            this.adapter = ordersAdapter
            // The decoration is added in init, not bind, so the 8 dp spacing is not stacked again
            // on each rebind.
            this.addItemDecoration(VerticalSpaceItemDecoration(8.toDp()))
        }
    }

    fun bind(data: PreChatActiveOrders) {
        ordersAdapter.submitList(data.orders)
        binding.tvViewAll.setOnClickListener {
            // Nothing happens when viewAllUrl or the callback is null. The listener is replaced on
            // each bind, so it uses the current item's URL.
            data.viewAllUrl?.let { onViewAllOrdersClick?.invoke(it) }
        }
    }
}
