/*
 * Shows a DSA label row in a product listing and reacts to taps on it. The Delegator claims every
 * DSAListingLabelUIModel item and inflates item_dsa_listing_label for it. bind sets the label text
 * and a click listener that hands the item's DSAUIModel to DSADialogObserverImpl.update.
 */
package ro.calmero.android.cleancode.dsa.ui.listing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl
import ro.calmero.android.cleancode.dsa.ui.DSAListingLabelUIModel

class DSAListingLabelVH(view: View) :
    LiveVH<DSAListingLabelUIModel>(view) {

    companion object {
        private val layoutRes: Int = R.layout.item_dsa_listing_label
    }

    override fun bind(data: DSAListingLabelUIModel, payloads: List<Any>?) {
        itemView.apply {

            // The layout root must be a TextView: the cast throws otherwise, and on success it
            // smart-casts itemView so text can be set.
            this as TextView

            text = data.label
            setOnClickListener { DSADialogObserverImpl.update(data.uiModel) }
        }
    }

    class Delegator : VHDelegator<DSAListingLabelUIModel>() {

        companion object {
            /**
             * The layout resource id also serves as the adapter view type.
             */
            val dsaViewType = R.layout.item_dsa_listing_label
        }

        init {
            viewType = dsaViewType
        }

        override fun create(parent: ViewGroup): DSAListingLabelVH {
            return DSAListingLabelVH(newView(parent, layoutRes))
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is DSAListingLabelUIModel
        }
    }
}
