/*
 * Renders a campaign offer badge made of a label, a logo loaded with Glide, a background colour
 * and a flash-deal countdown. The product bind fills all four from a
 * ProductDetailsItemCampaignBanner. The microsite bind sets only the logo and the background,
 * leaving the label and timer as they were. The binding is inflated and attached once, at
 * construction.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.imageOriginal
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemCampaignBanner
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBanner
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FlashDealsDetails
import ro.calmero.android.databinding.IncludeProductDetailsOfferBadgeBinding
import ro.calmero.android.holders.ColorHolder
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.Utils
import java.util.Date

class ViewProductOfferBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeProductDetailsOfferBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: ProductDetailsItemCampaignBanner) {
        bindLabelView(item.data.label)
        bindLogoView(item.data.imageOriginal)
        setupGraphics(item.data.backgroundColor)
        setupTimer(item.flashDealsDetails)
    }

    fun bind(item: MicrositeCategoryItemCampaignBanner) {
        bindLogoView(item.logoUrl)
        setBackgroundColor(item.backgroundColor)
    }

    private fun bindLabelView(label: String?) {
        binding.tvLabel.apply {
            // The label is shown only for a non-empty string. A null or empty label is hidden
            // through toVisibility, while its text is still set.
            visibility = (!label.isNullOrEmpty()).toVisibility()
            text = label
        }
    }

    private fun bindLogoView(imageUrl: String?) {
        binding.ivLogo.apply {
            // Glide loads an image only for a non-empty URL. Otherwise no request is made and the
            // image view is hidden.
            if (!imageUrl.isNullOrEmpty()) {
                Glide.with(context).load(imageUrl).into(this)
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    private fun setupGraphics(backgroundColor: ColorHolder?) {
        // The red colour resource is the fallback. A null ColorHolder keeps it; otherwise
        // Utils.getColorFromRGB turns r, g and b into a colour, which becomes the frame's
        // background.
        ContextCompat.getColor(context, R.color.emag_red)
            .let { defaultBackgroundColor -> backgroundColor?.run { Utils.getColorFromRGB(r, g, b) } ?: defaultBackgroundColor }
            .also { setBackgroundColor(it) }
    }

    private fun setupTimer(flashDealsDetails: FlashDealsDetails?) {
        // Without flash-deal details the timer is left untouched and keeps whatever visibility it
        // had.
        if (flashDealsDetails == null) {
            return
        }
        binding.tvFlashdealsTimer.apply {
            val stopTime = flashDealsDetails.countDownStopTime
            // The countdown shows only when it is flagged visible and its stop time is later than
            // DateUtils.now(). A stop time one minute ahead starts the timer, while one already
            // past hides it. The !! below holds because a visible timer means stopTime was
            // non-null.
            isVisible = flashDealsDetails.isCountdownVisible && stopTime != null && stopTime.isValidCountDownStopTime()
            if (isVisible) {
                startUpdatingTimer(stopTime!!.time)
            }
        }
    }

    private fun setTimerCallback(timerListener: FlashDealsTimerView.TimerListener?) {
        binding.tvFlashdealsTimer.timerCallback = object : FlashDealsTimerView.TimerListener {
            override fun onComplete() {
                binding.tvFlashdealsTimer.apply {
                    visibility = View.INVISIBLE
                }
                timerListener?.onComplete()
            }
        }
    }

    private fun Date.isValidCountDownStopTime() = time > DateUtils.now()
}
