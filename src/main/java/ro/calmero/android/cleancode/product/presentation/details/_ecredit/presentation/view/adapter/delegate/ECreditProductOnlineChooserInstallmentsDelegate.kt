/*
 * Creates and binds rows for ECreditItemOnlineChooserInstallment entries in the e-credit details
 * list. Four callbacks and the showExtendedData flag are captured when the delegate is
 * constructed. They are handed unchanged to every ECreditProductOnlineChooserInstallmentsVH it
 * inflates from ItemEcreditOnlineInstallmentsNewBinding, and binding then only passes the item to
 * the holder.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemOnlineChooserInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.ECreditProductOnlineChooserInstallmentsVH
import ro.calmero.android.databinding.ItemEcreditOnlineInstallmentsNewBinding

internal class ECreditProductOnlineChooserInstallmentsDelegate(
    private val onSpinnerItemSelectedFn: (Int) -> Unit,
    private val onAddToCartClickFn: (String) -> Unit,
    private val onBankNameClickFn: (String) -> Unit,
    private val showExtendedData: Boolean,
    private val onContentExpansion: () -> Unit
) : AbsListItemAdapterDelegate<ECreditItemOnlineChooserInstallment, DisplayableEcreditItem, ECreditProductOnlineChooserInstallmentsVH>() {

    override fun isForViewType(
        item: DisplayableEcreditItem,
        items: MutableList<DisplayableEcreditItem>,
        position: Int
    ): Boolean {
        return item is ECreditItemOnlineChooserInstallment
    }

    override fun onCreateViewHolder(parent: ViewGroup): ECreditProductOnlineChooserInstallmentsVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemEcreditOnlineInstallmentsNewBinding.inflate(layoutInflater, parent, false)
        // Named arguments matter here because onAddToCartClickFn and onBankNameClickFn share the
        // type (String) -> Unit, so a swapped positional order would still compile.
        return ECreditProductOnlineChooserInstallmentsVH(
            binding,
            onSpinnerItemSelectedFn = onSpinnerItemSelectedFn,
            onAddToCartClickFn = onAddToCartClickFn,
            onBankNameClickFn = onBankNameClickFn,
            showExtendedData = showExtendedData,
            onContentExpansion = onContentExpansion
        )
    }

    /**
     * Payloads are not read; each bind hands the full item to the holder.
     */
    override fun onBindViewHolder(
        item: ECreditItemOnlineChooserInstallment,
        viewHolder: ECreditProductOnlineChooserInstallmentsVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
