/*
 * Promo card that describes loyalty points and offers a details button. bind builds the
 * description from a PromoCampaignModel: an optional BAU points sentence and a red CMP points
 * sentence are inserted into the promo_description template through Phrase. The button appears
 * only when there is a deeplink. Taps go to the listener from setDetailsListener, which is read at
 * click time, so it may be set before or after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.databinding.IncludeProductPromoBinding

class ViewProductPromo @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(ctx, attrs, defStyleAttr) {

    private val binding = IncludeProductPromoBinding.inflate(LayoutInflater.from(ctx), this)

    private var detailsCallback: PromoListener? = null

    fun setDetailsListener(listener: PromoListener?) {
        detailsCallback = listener
    }

    fun bind(promo: PromoCampaignModel) {
        bindDescription(promo)
        bindDetailsAction(promo.deeplink)
    }

    private fun bindDescription(promo: PromoCampaignModel) {
        val promoText = getPromoText(promo)

        Phrase.from(context, R.string.promo_description)
            .put("promo_text", promoText)
            .format().also { desc ->
                binding.tvPromoCampaignDescription.text = desc
            }
    }

    private fun getPromoText(promo: PromoCampaignModel): CharSequence {
        val bauPromoText = getBauPromoText(promo)
        val cmpPromoText = getCmpPromoText(promo)

        // If BAU points are zero or below, getBauPromoText returns null and only the CMP text is
        // used. Otherwise the two are joined by a space with TextUtils.concat, which keeps the red
        // span on the CMP part.
        if (bauPromoText.isNullOrEmpty()) return cmpPromoText

        return TextUtils.concat(bauPromoText, " ", cmpPromoText)
    }

    private fun getBauPromoText(promo: PromoCampaignModel): CharSequence? = promo.loyaltyBauPoints
        .takeIf { it > INVALID }
        ?.let { bau ->
            Phrase.from(context, R.string.promo_description_bau_points)
                .put("loyalty_bau_points", bau)
                .format()
        }

    private fun getCmpPromoText(promo: PromoCampaignModel): CharSequence {
        return with(
            Phrase.from(context, R.string.promo_description_cmp_points)
                .put("loyalty_cmp_points", promo.loyaltyCmpPoints)
                .format()
                .run { SpannableString(this) }
        ) {
            val red = context.getColorCompat(R.color.misc_red)
            // The span runs from index 0 to the full length, so the whole CMP sentence is red.
            setSpan(ForegroundColorSpan(red), START_INDEX, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this
        }
    }

    private fun bindDetailsAction(deeplink: String?) {
        binding.btnPromoCampaignDetails.run {
            deeplink?.takeIf { it.isNotEmpty() }?.run {
                // The deeplink gets the ref parameter appended before it reaches the listener.
                setOnClickListener { detailsCallback?.onDetailsClick(withRef(this)) }
                isVisible = true
            } ?: kotlin.run { isVisible = false }
        }
    }

    /**
     * Appends ref=promo to the query, keeping existing parameters, so a URL whose query is a=1
     * ends up with a=1&ref=promo.
     */
    private fun withRef(url: String) = Uri.parse(url)
        .buildUpon()
        .appendQueryParameter(QUERY_PARAM_REF, REF_VALUE)
        .toString()

    data class PromoCampaignModel(val loyaltyCmpPoints: Int, val loyaltyBauPoints: Int, val deeplink: String?)

    interface PromoListener {
        fun onDetailsClick(url: String)
    }

    private companion object {
        const val INVALID = 0
        const val START_INDEX = 0
        const val REF_VALUE = "promo"
        const val QUERY_PARAM_REF = "ref"
    }
}
