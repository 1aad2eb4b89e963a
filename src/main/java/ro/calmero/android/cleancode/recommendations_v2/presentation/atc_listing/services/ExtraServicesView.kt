/*
 * Custom view that shows up to two optional groups of service items, warranties and a protect-plus
 * group, each drawn by its own child view inside a shared card. bind is the full setup: for each
 * group present it copies the callbacks assigned on this view into the child view, then binds that
 * group's items and selection. When no explicit selection is flagged, every item of a group counts
 * as selected. bindSelectedWarranties and bindSelectedProtectPlus later rebind just one group's
 * selection and leave callbacks and visibility as bind set them.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemExtraServicesViewBinding
import ro.calmero.android.holders.ServiceItem

class ExtraServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val itemLayout = R.layout.item_extra_services_view
    }

    /**
     * Inflating with attachToRoot true makes the layout's views direct children of this
     * FrameLayout.
     */
    private val binding = ItemExtraServicesViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These callbacks are read only inside bind, so one assigned after bind reaches the child
     * views only when bind runs again.
     */
    var onAddServiceItem: ((ServiceItem) -> Unit)? = null
    var onDeleteServiceItem: ((ServiceItem) -> Unit)? = null
    var onAddProtectPlusItem: ((ServiceItem) -> Unit)? = null
    var onDeleteProtectPlusItem: ((ServiceItem) -> Unit)? = null

    fun bind(data: ExtraServicesUIModel) {
        // With hasSelectedProtectPlus false, every item of protectPlus is passed as selected; if
        // protectPlus is null this is an empty list and the block below is skipped.
        val selectedProtect: List<ServiceItem> = if (data.hasSelectedProtectPlus) data.selectedProtectPlus else (data.protectPlus?.items ?: emptyList())
        val showProtectPlus = data.protectPlus != null
        data.protectPlus?.let { protectPlus ->
            binding.eProtectView.onAdd = onAddProtectPlusItem
            binding.eProtectView.onDelete = onDeleteProtectPlusItem
            binding.eProtectView.bind(
                protectPlus,
                selectedProtect,
                data.hasSelectedProtectPlus,
                data.isEuroPriceDisplayed
            )
        }
        val selectedWarranties: List<ServiceItem> = if (data.hasSelectedWarranties) data.selectedWarranties else (data.warranties?.items ?: emptyList())
        val showWarranties = data.warranties != null
        data.warranties?.let { warranties ->
            binding.extraWarrantyView.onAdd = onAddServiceItem
            binding.extraWarrantyView.onDelete = onDeleteServiceItem
            binding.extraWarrantyView.bind(
                warranties,
                selectedWarranties,
                data.hasSelectedWarranties,
                data.isEuroPriceDisplayed
            )
        }
        // The card stays visible if either group exists. For example, with warranties null and
        // protectPlus present, the card and divider show while the warranty view is gone.
        binding.cvExtraWarranty.visibility = if (showWarranties || showProtectPlus) View.VISIBLE else View.GONE
        binding.extraWarrantyView.visibility = if (showWarranties) View.VISIBLE else View.GONE
        binding.eProtectView.visibility = if (showProtectPlus) View.VISIBLE else View.GONE
        // The divider follows only the protect-plus group.
        binding.divider.visibility = if (showProtectPlus) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when warranties is null, so it cannot show a group that bind hid.
     */
    fun bindSelectedWarranties(data: ExtraServicesUIModel) {
        data.warranties?.let { warranties ->
            val selected: List<ServiceItem> = if (data.hasSelectedWarranties) data.selectedWarranties else (warranties.items ?: emptyList())
            binding.extraWarrantyView.bind(warranties, selected, data.hasSelectedWarranties, data.isEuroPriceDisplayed)
        }
    }

    /**
     * Same as bindSelectedWarranties but for the protect-plus group; callbacks are not reassigned.
     */
    fun bindSelectedProtectPlus(data: ExtraServicesUIModel) {
        data.protectPlus?.let { protect ->
            val selected: List<ServiceItem> = if (data.hasSelectedProtectPlus) data.selectedProtectPlus else (protect.items ?: emptyList())
            binding.eProtectView.bind(protect, selected, data.hasSelectedProtectPlus, data.isEuroPriceDisplayed)
        }
    }
}
