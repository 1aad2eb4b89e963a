/*
 * Renders a row showing a product the user reviewed, with the review date, moderation status and
 * certified-purchase badge. Everything, click listeners included, is set in bind, so the listeners
 * capture the product currently bound and are replaced on each reuse. A tap on the row passes the
 * whole product to onClickItemFn. A tap on the badge passes the badge view and the review's
 * clientTypeInfo to onClickClientTypeFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getLabelColorResId
import ro.calmero.android.cleancode._common.extensions.getLabelStringResId
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductDescModel
import ro.calmero.android.databinding.ItemProductFeedbackDescriptionBinding
import ro.calmero.android.utils.DateUtils

class ProductShortDescriptionReviewItemVH(
    itemView: View,
    private val onClickItemFn: (product: ProductDescModel) -> Unit,
    private val onClickClientTypeFn: (anchor: View, clientTypeInfo: String) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemProductFeedbackDescriptionBinding.bind(itemView)

    fun bind(product: ProductDescModel) {
        binding.run {

            itemView.setOnClickListener { onClickItemFn(product) }
            // The raw date string is handed to DateUtils with the pattern yyyy-MM-dd'T'HH:mm:ss. A
            // null date gives empty text.
            tvReviewDate.text = product.creationDate?.let {
                DateUtils.getFormattedDateFromString(it, "yyyy-MM-dd'T'HH:mm:ss")
            } ?: ""
            // With a null status the status view is hidden, so a recycled row shows no stale
            // status.
            tvReviewStatus.visibility = View.GONE
            product.moderationStatus
                ?.let {
                    // Only statuses whose isShown returns true get a visible label colored by
                    // their own color resource.
                    if (it.isShown()) {
                        tvReviewStatus.visibility = View.VISIBLE
                        tvReviewStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, it.getLabelColorResId()
                            )
                        )
                        // Rejected reviews show the report reason after the status text, as
                        // "<status> : <reason>". Other statuses show the label alone.
                        itemView.context
                            .resources.getString(it.getLabelStringResId())
                            .also { statusStr ->
                                if (it == ModerationStatus.MODERATED_REJECTED) {
                                    tvReviewStatus.text = String.format(
                                        "%s : %s", statusStr, product.reportReason
                                    )
                                } else {
                                    tvReviewStatus.text = statusStr
                                }
                            }
                    } else {
                        tvReviewStatus.visibility = View.GONE
                    }
                }


            tvProdDesc.text = product.name
            // Glide binds the load to ivProductImage, so when a row is recycled its earlier
            // request is dropped in favour of this product's image.
            Glide.with(itemView.context).load(product.imageUrl).into(ivProductImage)
            tvReviewCertifiedPurchase.run {
                // isBought selects both the label and its color: green for certified purchases,
                // the primary text color otherwise.
                val certifiedPurchaseRes = if (product.isBought) {
                    R.string.label_certified_purchase
                } else {
                    R.string.label_not_certified_purchase
                }
                val certifiedTextRes = if (product.isBought) {
                    R.color.misc_green
                } else {
                    R.color.primary_text
                }
                // clientType, when present, replaces the certified-purchase label. A drawable id
                // of 0 means no start icon.
                text = product.review.clientType ?: itemView.context.getString(certifiedPurchaseRes)
                setTextColor(itemView.context.getColorCompat(certifiedTextRes))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (product.isBought) R.drawable.ic_verified_purchase_check else 0,
                    0, 0, 0
                )
                // Taps do nothing when the review has no clientTypeInfo.
                setOnClickListener {
                    val clientTypeInfo = product.review.clientTypeInfo
                    if (clientTypeInfo != null) {
                        onClickClientTypeFn(tvReviewCertifiedPurchase, clientTypeInfo)
                    }
                }
            }
        }
    }

    companion object {
        val RES_LAYOUT_ID = R.layout.item_product_feedback_description
    }
}
