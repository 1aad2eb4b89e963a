/*
 * Renders a campaign badge made of an optional remote image and an optional text label whose
 * container background is tinted with the badge colour. The first bind overload also decides the
 * whole view's visibility: an "offer" type gate from the caller's list, plus at least one visible
 * child. The second overload only toggles the two children and never changes the container's own
 * visibility. Both overloads share the tint helpers, which fall back to a fixed resource colour
 * when the badge carries none.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.imageOriginal
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.databinding.IncludeCampaignBadgeBinding
import ro.calmero.android.holders.UnifiedBadge

class CampaignBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeCampaignBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(badge: UnifiedBadge, badgesTypesToDisplay: List<String>?) {
        val isOfferEnabled = badgesTypesToDisplay?.contains("offer").normalize()
        val showLogo = isOfferEnabled && badge.type == "offer"

        binding.ivCampaignLogo.run {
            if (badge.imageOriginal.isNullOrEmpty().not()) {
                Glide.with(this@CampaignBadgeView.context).load(badge.imageOriginal).into(binding.ivCampaignLogo)
                isVisible = true
            } else {
                isGone = true
            }
        }
        // A null or empty label both count as no title.
        val hasTitle = (badge.label?.isNotEmpty() == true)

        binding.tvCampaignLogo.run {
            isVisible = hasTitle
            if (hasTitle) {
                text = badge.label
                setBadgeBackgroundColor(getCampaignBackgroundColor(badge))
            }
        }
        // The badge shows only for an "offer" type with "offer" in the list and an image or label;
        // an "offer" badge with an image still stays hidden when the list lacks "offer".
        isVisible = showLogo && (binding.ivCampaignLogo.isVisible || hasTitle)
    }

    fun bind(commercialBadge: UnifiedBadge) {
        binding.tvCampaignLogo.run {
            isVisible = commercialBadge.label.isNullOrEmpty().not()

            if (isVisible) {
                text = commercialBadge.label
                setBadgeBackgroundColor(getCampaignBackgroundColor(commercialBadge))
            }
        }

        binding.ivCampaignLogo.setImageAndVisibility(commercialBadge.imageOriginal, View.GONE)
    }

    /**
     * The tint goes on the llCampaignBadge container, not the text view. SRC_ATOP keeps the
     * drawable's shape and replaces its colour. If the drawable cannot be loaded, the previous
     * background stays.
     */
    private fun setBadgeBackgroundColor(campaignBackgroundColor: Int) {
        context.getDrawableCompat(R.drawable.campaign_text_background)?.let {
            it.colorFilter = PorterDuffColorFilter(campaignBackgroundColor, PorterDuff.Mode.SRC_ATOP)
            binding.llCampaignBadge.background = it
        }
    }

    /**
     * Color.rgb always yields an opaque colour, e.g. r=255, g=0, b=0 gives 0xFFFF0000.
     */
    private fun getCampaignBackgroundColor(badge: UnifiedBadge): Int {
        return badge.backgroundColor?.let {
            Color.rgb(it.r, it.g, it.b)
        } ?: context.getColorCompat(R.color.red_delivery)
    }
}
