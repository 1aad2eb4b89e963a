/*
 * Renders KYC notification rows in the product details list. The delegate claims any item whose
 * runtime type is KycNotificationModel and builds each view holder from a view-binding inflation.
 * It passes every bound item straight to that holder, and the close and next callbacks fixed at
 * construction are shared by every holder it creates.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsKycNotificationVH
import ro.calmero.android.databinding.ItemProductDetailsKycNotiificationBinding

class ProductDetailsKYCNotificationAdapterDelegate(
    private var onCloseClick: () -> Unit,
    private var onNextClick: (KycDialogModel) -> Unit
) : AbsListItemAdapterDelegate<KycNotificationModel, DisplayableProductDetailsItem, ProductDetailsKycNotificationVH>() {
    /**
     * Passing false for attachToParent leaves adding the row to RecyclerView; parent is given only
     * so the layout's root params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsKycNotificationVH(
            ItemProductDetailsKycNotiificationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onCloseClick, onNextClick
        )

    override fun onBindViewHolder(
        item: KycNotificationModel,
        viewHolder: ProductDetailsKycNotificationVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind is a full rebind.
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is KycNotificationModel
}
