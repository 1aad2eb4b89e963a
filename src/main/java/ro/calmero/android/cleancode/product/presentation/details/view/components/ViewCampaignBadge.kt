/*
 * Shows an offer banner as an expandable card with a title, a description with optional
 * availability text, an arrow and a "see details" link. bind fills the text, then waits for layout
 * to decide whether the arrow is needed. Tapping the card switches the description between two
 * lines and up to 99 lines, swaps the arrow icon, and shows the link only when the banner has a
 * deep link. The link passes the deep link to the listener from setClickListener, so that listener
 * can be set before or after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.isEllipsized
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.ItemProductDetailsCampaignBadgeItemBinding
import ro.calmero.android.holders.OfferBanner

class ViewCampaignBadge @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private var clickListener: ((String) -> Unit)? = null

    val binding = ItemProductDetailsCampaignBadgeItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(banner: OfferBanner) {
        binding.tvTitle.setTextAndVisibility(banner.label)
        banner.apply {
            var descriptionContent = description
            if (availability != null) {
                // Availability goes on a new line only when it is non-null; the string template
                // inserts its text form.
                descriptionContent += "\n$availability"
            }
            binding.tvDescription.text = descriptionContent
        }

        // Posting delays the check until the text view has been laid out, because whether the text
        // is ellipsized is only known after layout.
        binding.tvDescription.post {
            if (binding.tvDescription.maxLines == 2) {
                binding.ivArrow.visibility = if (binding.tvDescription.isEllipsized) View.VISIBLE else View.GONE

            }
        }

        binding.root.setOnClickListener {
            if (binding.tvDescription.maxLines == 2) {
                // 99 lines sets no practical limit, so the full description shows; the later
                // checks for 2 tell the two states apart.
                binding.tvDescription.maxLines = 99
                binding.tvSeeDetails.visibility = if (banner.deepLink.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_up_blue)
            } else {
                binding.tvDescription.maxLines = 2
                binding.tvSeeDetails.hide()
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_down_blue)
            }
        }

        binding.tvSeeDetails.setOnClickListener {
            // A null deep link is sent as an empty string. The listener is read at click time, so
            // one set after bind still gets the click.
            clickListener?.invoke(banner.deepLink ?: "")
        }
    }

    fun setClickListener(listener: ((String) -> Unit)?) {
        clickListener = listener
    }

}
