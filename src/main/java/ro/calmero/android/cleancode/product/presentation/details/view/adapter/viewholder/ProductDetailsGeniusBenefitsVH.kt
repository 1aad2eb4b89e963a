/*
 * Fills a benefits card from a ProductDetailsItemGeniusBenefits item: title, subtitle, an optional
 * 30-day offer and a list of benefit rows. It extends RecyclerView.ViewHolder directly and reaches
 * views through itemView. Taps on the offer go to the on30DaysClickFn callback with the item's
 * URL.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGeniusBenefits
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductGeniusBenefits

class ProductDetailsGeniusBenefitsVH(
    view: View,
    private val on30DaysClickFn: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val layoutResId = R.layout.item_product_details_genius_benefits
    }

    fun bind(benefitsItem: ProductDetailsItemGeniusBenefits) {
        itemView.apply {
            // These two IDs come from the hu.emag.android R class, unlike the other IDs, which use
            // ro.calmero.android.R.
            findViewById<TextView>(hu.emag.android.R.id.tvTitle).text =
                benefitsItem.title
            findViewById<TextView>(hu.emag.android.R.id.tvSubtitle).text =
                benefitsItem.subtitle
            // The click listener is set again on every bind, so the lambda uses the URL of the
            // item currently bound and not the one from an earlier binding.
            findViewById<TextView>(R.id.tvTry30).apply {
                text = benefitsItem.try30DaysTitle
                setOnClickListener { on30DaysClickFn(benefitsItem.try30DaysUrl) }
            }
            // The whole 30-day group is hidden with GONE, so it takes no space when
            // is30DaysVisible is false.
            findViewById<View>(R.id.group30Days).visibility =
                if (benefitsItem.is30DaysVisible()) View.VISIBLE else View.GONE
            findViewById<LinearLayoutCompat>(R.id.llBenefits).apply {
                // A recycled holder still holds the rows from its last item. For example, binding
                // 3 benefits and then 2 without this clear would leave 5 rows.
                removeAllViews()
                benefitsItem.benefits.forEach { text ->
                    addView(
                        ViewProductGeniusBenefits(context).apply {
                            // Every row gets the same benefitResId and differs only in its text.
                            bind(benefitsItem.benefitResId, text)
                        }
                    )
                }
            }
        }
    }
}
