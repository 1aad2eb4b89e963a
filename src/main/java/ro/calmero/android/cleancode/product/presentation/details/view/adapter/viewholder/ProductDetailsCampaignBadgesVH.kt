/*
 * Renders campaign banners as a column of expandable rows inside llContent. bind rebuilds the rows
 * only when the banners differ from the last rebuilt item. Each row is inflated by createNewView,
 * which colours it from the badges item. A tap switches the row between a one-line and a full
 * description. The see-details link appears only when expanded and a deep link exists, and it
 * forwards that deep link to onDeeplinkClick.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsCampaignBadges

class ProductDetailsCampaignBadgesVH(
    val view: View,
    private val onDeeplinkClick: ((deepLink: String) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT_NEW = R.layout.item_product_details_campaign_badges_new

        /**
         * Lives in the companion, so it takes vh explicitly to reach onDeeplinkClick.
         */
        private fun createNewView(
            badges: ProductDetailsCampaignBadges,
            vh: ProductDetailsCampaignBadgesVH,
            group: ViewGroup,
            title: String?,
            description: String? = null,
            deepLink: String? = null,
        ) {
            val newView = LayoutInflater.from(group.context).inflate(
                R.layout.item_pd_campaign_offer_expandable, group, false
            )
            val tvDescription = newView.findViewById<TextView>(R.id.tvDescription)
            val tvSeeDetails = newView.findViewById<TextView>(R.id.tvSeeDetails)
            // Colours come from resource ids on the badges item, so every row in one bind shares
            // the same title and action colours.
            tvSeeDetails.setTextColor(
                tvSeeDetails.context.getColorCompat(
                    badges.actionBtnColorResId
                )
            )
            val arrow = newView.findViewById<ImageView>(R.id.ivArrow)
            newView.findViewById<TextView>(
                R.id.tvTitle
            ).apply {
                setTextColor(context.getColorCompat(badges.colorResId))
                setTextAndVisibility(title)
            }
            tvDescription.text = description
            newView.setOnClickListener {
                // The collapse state is read from maxLines itself: exactly 1 means collapsed, and
                // any other value is treated as expanded, so the tap collapses it.
                if (tvDescription.maxLines == 1) {
                    // expand
                    tvDescription.maxLines = 99
                    // The link stays hidden when expanded if deepLink is null or empty.
                    tvSeeDetails.isVisible = !deepLink.isNullOrEmpty()
                    arrow.setImageResource(R.drawable.ic_arrow_up_blue)
                } else {
                    // collapse
                    tvDescription.maxLines = 1
                    tvSeeDetails.hide()
                    arrow.setImageResource(R.drawable.ic_arrow_down_blue)
                }
            }
            tvSeeDetails.setOnClickListener {
                vh.onDeeplinkClick?.invoke(deepLink ?: "")
            }
            group.addView(newView)
        }
    }

    private var prevItem: ProductDetailsCampaignBadges? = null

    private fun bindNewLayout(item: ProductDetailsCampaignBadges) {
        // If the layout has no llContent, bind does nothing.
        val group = itemView.findViewById<ViewGroup>(R.id.llContent) ?: return
        // Clearing first keeps rows from doubling when the same holder is rebuilt for new banners.
        group.removeAllViews()
        item.banners.forEach {
            // Availability goes on its own line after the description, for example "A" and "B"
            // become "A\nB".
            val description = if (it.availability != null) it.description + "\n" + (it.availability ?: "") else it.description
            createNewView(item, this, group, it.label, description, it.deepLink)
        }
    }

    fun bind(item: ProductDetailsCampaignBadges) {
        // On the first bind, prevItem is null, so the comparison is against null and the rows are
        // built. Later binds with equal banners skip the rebuild and keep each row's expand state.
        // prevItem only changes when a rebuild happens.
        if (item.banners != prevItem?.banners) {
            bindNewLayout(item)
            prevItem = item
        }
    }
}
