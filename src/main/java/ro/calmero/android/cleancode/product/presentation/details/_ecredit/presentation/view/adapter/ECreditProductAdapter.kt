/*
 * Shows the e-credit product screen as a mutable list of DisplayableEcreditItem. Each item goes to
 * one of six adapter delegates, each registered under a fixed view-type id, and the delegate
 * library decides which delegate handles each item. The constructor's callbacks and flags go only
 * to the delegates that use them, so row actions reach the caller. setData, addData and
 * removeAllItemsForType change the list and send a full or ranged notification.
 * getItemPositionForType and updateItemOfSameType find and replace items by their exact runtime
 * class.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter

import android.annotation.SuppressLint
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ro.calmero.android.cleancode._common.extensions.setSafe
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate.CardInstallmentsDelegate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate.ECreditProductBudgetDelegate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate.ECreditProductDetailsInfoDelegate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate.ECreditProductOnlineChooserInstallmentsDelegate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate.WalletInstallmentDelegate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate.WalletInstallmentUnavailableProductDelegate
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink

/**
 * onAddToCartPayment and onBudgetWidgetClickFn default to null. onContentExpansion is shared by
 * the online chooser delegate and the card installments delegate.
 */
class ECreditProductAdapter(
    onAddToCartClickFn: (String) -> Unit,
    onAddToCartCardInstallmentsClickFn: () -> Unit,
    onBankNameClickFn: (String) -> Unit,
    onSpinnerItemSelectedFn: (installment: Int) -> Unit,
    onSpinnerCardSelectedFn: (installment: Installment) -> Unit,
    onAddToCartPayment: ((CheckoutPaymentType) -> Unit)? = null,
    showExtendedData: Boolean,
    onContentExpansion: () -> Unit,
    onBudgetWidgetClickFn: ((TrackWalletLink) -> Unit)? = null
) : ListDelegationAdapter<MutableList<DisplayableEcreditItem>>() {

    init {
        // Each delegate is added under its own view-type constant, so each id in the companion
        // object is used exactly once here.
        delegatesManager
            .addDelegate(ITEM_VIEW_DETAILS_INFO, ECreditProductDetailsInfoDelegate())
            .addDelegate(
                ITEM_VIEW_ONLINE_CHOOSER, ECreditProductOnlineChooserInstallmentsDelegate(
                    onSpinnerItemSelectedFn = onSpinnerItemSelectedFn,
                    onAddToCartClickFn = onAddToCartClickFn,
                    onBankNameClickFn = onBankNameClickFn,
                    showExtendedData = showExtendedData,
                    onContentExpansion = onContentExpansion
                )
            )
            .addDelegate(
                ITEM_VIEW_CARD_INSTALLMENTS, CardInstallmentsDelegate(
                    onSpinnerCardSelectedFn = onSpinnerCardSelectedFn,
                    onAddToCartCardInstallmentsClickFn = onAddToCartCardInstallmentsClickFn,
                    onContentExpansion = onContentExpansion
                )
            )
            .addDelegate(
                ITEM_VIEW_WALLET_INSTALLMENT,
                WalletInstallmentDelegate(onAddToCartPayment = onAddToCartPayment)
            )
            .addDelegate(
                ITEM_VIEW_WALLET_BUDGET, ECreditProductBudgetDelegate(
                    onBudgetWidgetClickFn = onBudgetWidgetClickFn
                )
            )
            .addDelegate(
                ITEM_VIEW_WALLET_UNAVAILABLE_PRODUCTS,
                WalletInstallmentUnavailableProductDelegate()
            )

        // The list starts empty and mutable because setData, addData and removal all change this
        // same list in place.
        items = mutableListOf()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DisplayableEcreditItem>) {
        // Clearing and refilling keeps the same list object instead of assigning a new one.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<DisplayableEcreditItem>) {
        // The size is taken before adding to mark where the new range starts. For example, with 3
        // items and 2 added, the range starts at 3 with size 2.
        val oldItemCount = items.size
        items.addAll(data)
        notifyItemRangeInserted(oldItemCount, data.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAllItemsForType(type: Class<*>) {
        // Items are matched by exact class equality, so items whose class is a subclass of type
        // are kept.
        items.removeAll { it.javaClass == type }
        notifyDataSetChanged()

    }

    fun getItemPositionForType(type: Class<*>): Int {
        // The scan returns only the first match. Later items of the same class are never found or
        // updated through this method.
        for (i in items.indices) {
            if (items[i].javaClass == type) {
                return i
            }
        }
        return -1
    }

    fun <T : DisplayableEcreditItem> updateItemOfSameType(item: T) {
        val position = getItemPositionForType(item.javaClass)
        // With no item of the same class there is nothing to replace or notify.
        if (position == -1) return
        // position was found by the scan above, so it is a valid index into items at this point.
        items.setSafe(position, item)
        notifyItemChanged(position)
    }

    companion object {
        /**
         * These values serve only as distinct view-type keys for the delegates. They are not list
         * positions and do not need to be consecutive.
         */
        const val ITEM_VIEW_DETAILS_INFO = 0
        const val ITEM_VIEW_ONLINE_CHOOSER = 1
        const val ITEM_VIEW_CARD_INSTALLMENTS = 2
        const val ITEM_VIEW_WALLET_INSTALLMENT = 3
        const val ITEM_VIEW_WALLET_UNAVAILABLE_PRODUCTS = 6
        const val ITEM_VIEW_WALLET_BUDGET = 7
    }
}
