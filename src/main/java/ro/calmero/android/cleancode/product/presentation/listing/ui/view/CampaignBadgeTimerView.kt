/*
 * Shows a campaign banner: a colored background, a campaign label, an optional child badge, a
 * logo, a countdown timer and an arrow. The layout is inflated and attached during construction,
 * so every child exists before either bind runs. One bind fills everything from a UnifiedBadge.
 * The other serves flash deals: it sets only the background, hides the campaign label and starts
 * the timer with an optional completion listener. Both send the timer through the private
 * extension at the end, which hides it unless the end date is still in the future.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Date
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.imageOriginal
import ro.calmero.android.cleancode._common.extensions.getParsedBackgroundColor
import ro.calmero.android.cleancode._common.extensions.getParseDate
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeFlashDealsItem
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.databinding.IncludeCampaignBadgeTimerBinding
import ro.calmero.android.holders.ColorHolder
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.utils.DateUtils

/**
 * This view is used to display campaign badge / title and timer
 */
class CampaignBadgeTimerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    var binding: IncludeCampaignBadgeTimerBinding =
        IncludeCampaignBadgeTimerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: UnifiedBadge) {
        // With no background color the banner falls back to black, while the label, child badge
        // and arrow fall back to the accent color.
        bindBackground(item.backgroundColor)
        bind(binding.tvCampaign, item)
        bind(binding.tvChildCampaignBadge, item.child)
        binding.ivCampaignLogo.setImageAndVisibility(item.imageOriginal, View.GONE)
        binding.tvTimer.bind(item.campaign?.getParseDate())
        binding.ivArrow.apply {
            // The arrow is shown only when the campaign has a non-empty deeplink; a null campaign
            // counts as empty and hides it.
            visibility = when (item.campaign?.deeplink.isNullOrEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            val color = item.getParsedBackgroundColor() ?: context.getColorCompat(R.color.accent)
            imageTintList = ColorStateList.valueOf(color)
        }
    }

    fun bind(
        item: MicrositeFlashDealsItem,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener? = null
    ) {
        setBackgroundColor((item.backgroundColor ?: context.getColorCompat(R.color.accent)))
        binding.tvCampaign.visibility = View.GONE
        binding.tvTimer.bind(item.endDate, onTimeCompletedListener)
    }

    private fun bindBackground(holder: ColorHolder?) {
        val color = if (holder != null) {
            Color.rgb(holder.r, holder.g, holder.b)
        } else {
            context.getColorCompat(R.color.black)
        }

        setBackgroundColor(color)
    }

    /**
     * A null badge hides its view, which is how a missing child badge disappears.
     */
    private fun bind(textView: TextView, data: UnifiedBadge?) {
        if (data != null) {
            textView.text = data.label
            val color = data.getParsedBackgroundColor() ?: textView.context.getColorCompat(R.color.accent)
            textView.backgroundTintList = ColorStateList.valueOf(color)

            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun FlashDealsTimerView.bind(
        countDownStopTime: Date?,
        listener: FlashDealsTimerView.TimerListener? = null
    ) {
        // A stop time that is not after now hides the timer instead of starting a countdown; for
        // example, a stop time ten seconds ago gives GONE.
        if (countDownStopTime != null && countDownStopTime.time > DateUtils.now()) {
            startUpdatingTimer(countDownStopTime.time)
            // Each bind installs a fresh callback that replaces any earlier one. It forwards
            // completion to the caller's listener, or does nothing when no listener was given.
            timerCallback = object : FlashDealsTimerView.TimerListener {
                override fun onComplete() {
                    listener?.onComplete()
                }
            }

            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }
}
