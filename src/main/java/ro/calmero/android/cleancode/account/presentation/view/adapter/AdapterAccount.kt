/*
 * Drives a RecyclerView from one mixed list of DisplayableAccountItem values, where each entry's
 * runtime type picks its layout and view holder. getItemViewType turns an item into an integer
 * code, onCreateViewHolder builds the matching holder and hands it the relevant constructor
 * callbacks, and onBindViewHolder casts the holder back and binds the item. All three read the
 * shared items list, so they must agree on the same type-to-code mapping. updateData replaces the
 * list with a computed diff, and removeItemForType drops a single entry of a given class.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveClaims
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveOrders
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveReturns
import ro.calmero.android.cleancode.account.domain.model.AccountFiscalInformation
import ro.calmero.android.cleancode.account.domain.model.AccountItem
import ro.calmero.android.cleancode.account.domain.model.AccountType
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.account.domain.model.VhAccountType
import ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder.AccountButtonsVH
import ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder.AccountChatClaimsItemVH
import ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder.AccountChatOrderVH
import ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder.AccountChatReturnsItemVH
import ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder.AccountFiscalInformationVH
import ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder.AccountSelectableVH
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.kyc.ui.KycNotificationItemVH
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.adapter.ServicesWidgetsData
import ro.calmero.android.cleancode.ui.info_notification.adapter.ServicesWidgetsItemVH
import ro.calmero.android.databinding.ItemAccountChatClaimsBinding
import ro.calmero.android.databinding.ItemAccountChatReturnsBinding
import ro.calmero.android.databinding.ItemAccountFiscalInformationBinding
import ro.calmero.android.databinding.ItemAccountPreChatOrderBinding
import ro.calmero.android.databinding.ItemKycNotificationBinding

/**
 * The non-null callbacks must be supplied; the nullable ones default to null and are forwarded
 * unchanged to the holders that take them.
 */
class AdapterAccount(
    private val onAccountItemClickFn: (AccountType) -> Unit,
    private val onLogoutClickFn: () -> Unit,
    private val onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null,
    private val onOrderDetailsClick: ((orderId: String) -> Unit)? = null,
    private val onViewAllOrdersClick: ((shopCode: String) -> Unit)? = null,
    private val onReturnDetailsClick: ((returnId: String) -> Unit)? = null,
    private val onViewAllReturnsClick: ((shopCode: String) -> Unit)? = null,
    private val onCloseKycNotificationClick: () -> Unit,
    private val onOpenKycNotificationClick: (KycDialogModel?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each code is returned by getItemViewType and consumed by onCreateViewHolder, so adding a row
     * kind means extending both when blocks with a new distinct value.
     */
    companion object {
        const val selectableType = 0
        const val buttonsType = 1
        const val infoNotification = 2
        const val preChatOrder = 3
        const val preChatReturn = 4
        const val preChatClaim = 5
        const val fiscalInformation = 6
        const val kycNotification = 7
    }

    /**
     * Owned and mutated only by this adapter, through updateData and removeItemForType; every
     * position RecyclerView asks about indexes into it.
     */
    private val items: MutableList<DisplayableAccountItem> = mutableListOf()

    /**
     * The diff runs synchronously while items still holds the old rows, and only then is the list
     * swapped. Dispatching after the swap means RecyclerView's follow-up calls to getItemCount and
     * onBindViewHolder see the new data.
     */
    fun updateData(newItems: List<DisplayableAccountItem>) {
        val diffUtilResult = DiffUtil.calculateDiff(AccountDiffUtil(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffUtilResult.dispatchUpdatesTo(this)
    }

    /**
     * Throws for any item type not listed, so a new DisplayableAccountItem subtype must be added
     * here before it can be shown.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is AccountItem -> {
                // Only Selectable gets its own code; every other vhType yields buttonsType, so for
                // example a Buttons item returns 1.
                when (item.vhType) {
                    VhAccountType.Selectable -> selectableType
                    else -> buttonsType
                }
            }

            is ServicesWidgetsData -> infoNotification
            is PreChatActiveOrders -> preChatOrder
            is PreChatActiveReturns -> preChatReturn
            is PreChatActiveClaims -> preChatClaim
            is AccountFiscalInformation -> fiscalInformation
            is KycNotificationModel -> kycNotification
            else -> throw IllegalArgumentException("Invalid view type")
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Taken from the parent's context so inflated layouts pick up the screen's theme; every
        // branch passes attachToRoot false because RecyclerView attaches the views itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            selectableType -> AccountSelectableVH(
                inflater.inflate(AccountSelectableVH.resLayoutId, parent, false),
                onAccountItemClickFn
            )

            buttonsType -> AccountButtonsVH(
                inflater.inflate(AccountButtonsVH.resLayoutId, parent, false),
                onLogoutClickFn
            )

            // The callback may be null, and the holder receives it as-is.
            infoNotification -> ServicesWidgetsItemVH(
                inflater.inflate(R.layout.item_services_widgets, parent, false),
                onInfoNotificationButtonClick
            )

            // This and the following branches inflate through generated view binding classes
            // instead of a raw layout id; inflater.context is the parent's context, so the result
            // is the same as the branches above.
            preChatOrder -> {
                val binding = ItemAccountPreChatOrderBinding.inflate(
                    LayoutInflater.from(inflater.context),
                    parent,
                    false
                )
                AccountChatOrderVH(
                    binding,
                    onOrderDetailsClick,
                    onViewAllOrdersClick
                )
            }

            preChatReturn -> {
                val binding = ItemAccountChatReturnsBinding.inflate(
                    LayoutInflater.from(inflater.context),
                    parent,
                    false
                )
                AccountChatReturnsItemVH(
                    binding,
                    onReturnDetailsClick,
                    onViewAllReturnsClick
                )
            }

            preChatClaim -> {
                val binding = ItemAccountChatClaimsBinding.inflate(
                    LayoutInflater.from(inflater.context),
                    parent,
                    false
                )
                // Built without callbacks, unlike the order and return holders.
                AccountChatClaimsItemVH(binding)
            }

            fiscalInformation -> {
                val binding = ItemAccountFiscalInformationBinding.inflate(
                    LayoutInflater.from(inflater.context),
                    parent,
                    false
                )
                // Also built without callbacks.
                AccountFiscalInformationVH(binding)
            }

            kycNotification -> {
                val binding = ItemKycNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Receives both KYC callbacks; the open one accepts a nullable KycDialogModel.
                KycNotificationItemVH(
                    binding,
                    onCloseKycNotificationClick,
                    onOpenKycNotificationClick
                )
            }

            else -> throw IllegalArgumentException("Not supported view")
        }
    }

    /**
     * Reflects the list after the latest updateData or removal.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Each cast depends on getItemViewType having produced the matching holder for this position;
     * a mismatch between the two methods would surface here as a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is AccountItem -> when {

                // Only Selectable and Buttons are bound here, even though getItemViewType sends
                // every non-Selectable vhType to buttonsType.
                item.vhType == VhAccountType.Selectable -> (holder as AccountSelectableVH).bind(item)
                item.vhType == VhAccountType.Buttons -> (holder as AccountButtonsVH).bind(item)
            }

            is ServicesWidgetsData -> (holder as ServicesWidgetsItemVH).bind(item)
            is PreChatActiveOrders -> (holder as AccountChatOrderVH).bind(item)
            is PreChatActiveReturns -> (holder as AccountChatReturnsItemVH).bind(item)
            is PreChatActiveClaims -> (holder as AccountChatClaimsItemVH).bind(item)
            is AccountFiscalInformation -> (holder as AccountFiscalInformationVH).bind(item)
            is KycNotificationModel -> (holder as KycNotificationItemVH).bind(item)
            else -> {
            }
        }
    }

    /**
     * Removes only the first matching item and does nothing when none is found; notifyItemRemoved
     * is called after the removal so the following rows shift up by one.
     */
    fun removeItemForType(type: Class<*>) {
        getItemPositionForType(type).takeIf { it >= 0 }?.also { index ->
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Matches on the exact runtime class, so a subclass of type does not count. For example,
     * passing KycNotificationModel::class.java on a list holding [AccountItem,
     * KycNotificationModel] returns 1.
     */
    private fun getItemPositionForType(type: Class<*>): Int {
        items.forEachIndexed { index, item ->
            if (item.javaClass == type) {
                // Since forEachIndexed is inline, this returns from getItemPositionForType itself,
                // stopping at the first match.
                return index
            }
        }
        // -1 means no item of that class, which removeItemForType filters out.
        return -1
    }

}
