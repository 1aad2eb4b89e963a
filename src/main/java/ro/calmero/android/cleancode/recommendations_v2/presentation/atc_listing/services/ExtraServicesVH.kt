/*
 * Binds the extra-services item into the ExtraServicesView that is this holder's root. A full bind
 * copies the four add and delete callbacks from the Delegator onto the view and then binds the
 * whole model. A bind with a payload redraws only the selected warranties or the selected
 * protect-plus part. The Delegator inflates item_extra_services_vh and claims ExtraServicesUIModel
 * items.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.holders.ServiceItem

class ExtraServicesVH(
    view: View,
    private var onAddServiceItemExternal: ((ServiceItem) -> Unit)? = null,
    private var onDeleteServiceItemExternal: ((ServiceItem) -> Unit)? = null,
    private var onAddProtectPlusItemExternal: ((ServiceItem) -> Unit)? = null,
    private var onDeleteProtectPlusItemExternal: ((ServiceItem) -> Unit)? = null
) :
    LiveVH<ExtraServicesUIModel>(view) {

    override fun bind(data: ExtraServicesUIModel, payloads: List<Any>?) {
        (itemView as ExtraServicesView).apply {
            if (!payloads.isNullOrEmpty()) {
                // Only the first payload is read. An unknown value, for example 3, matches no
                // branch and leaves the view as it was.
                when (payloads.firstOrNull()) {
                    PayloadSelectedWarranties -> bindSelectedWarranties(data)
                    PayloadSelectedProtectPlus -> bindSelectedProtectPlus(data)
                }
            } else {
                // The callbacks are set before bind(data), so they are already on the view when it
                // draws the model.
                onAddServiceItem = onAddServiceItemExternal
                onDeleteServiceItem = onDeleteServiceItemExternal
                onAddProtectPlusItem = onAddProtectPlusItemExternal
                onDeleteProtectPlusItem = onDeleteProtectPlusItemExternal
                bind(data)
            }
        }
    }

    class Delegator(
        private var onAddServiceItem: ((ServiceItem) -> Unit)? = null,
        private var onDeleteServiceItem: ((ServiceItem) -> Unit)? = null,
        private var onAddProtectPlusItem: ((ServiceItem) -> Unit)? = null,
        private var onDeleteProtectPlusItem: ((ServiceItem) -> Unit)? = null
    ) : VHDelegator<ExtraServicesUIModel>() {

        override fun create(parent: ViewGroup): ExtraServicesVH =
            ExtraServicesVH(
                parent.newView(layout),
                onAddServiceItem,
                onDeleteServiceItem,
                onAddProtectPlusItem,
                onDeleteProtectPlusItem
            )

        override fun matchesViewType(item: Any): Boolean = item is ExtraServicesUIModel
    }

    companion object {
        @LayoutRes
        val layout = R.layout.item_extra_services_vh

        /**
         * These ids are compared in bind, so they must stay distinct for each one to pick its own
         * section.
         */
        const val PayloadSelectedWarranties = 2
        const val PayloadSelectedProtectPlus = 1
    }

}
