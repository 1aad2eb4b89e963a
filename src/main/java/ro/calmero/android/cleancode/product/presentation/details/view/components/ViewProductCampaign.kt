/*
 * A card that shows one campaign's description and availability, plus a details button. Each of
 * the three is hidden when its value is null or empty. bind passes one CampaignModel to three
 * binders. A button click sends the deeplink, with a ref query parameter added by withRef, to the
 * listener set through setDetailsListener.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.holders.Currency

class ViewProductCampaign @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(ctx, attrs, defStyleAttr) {

    interface CampaignListener {
        fun onDetailsClick(url: String)
    }

    data class CampaignModel(val type: String?, val description: String?, val availability: String?, val deeplink: String?, val price: Double?, val currency: Currency?)

    /**
     * This is read at click time, not at bind time, so a listener set after bind still gets the
     * event.
     */
    internal var detailsCallback: CampaignListener? = null

    private val tvCampaignDescription: TextView get() = findViewById(R.id.tvCampaignDescription)
    private val tvCampaignAvailability: TextView get() = findViewById(R.id.tvCampaignAvailability)
    private val btnCampaignDetails: View get() = findViewById(R.id.btnCampaignDetails)

    init {
        View.inflate(getContext(), R.layout.include_product_campaign, this)
    }

    fun setDetailsListener(listener: CampaignListener?) {
        detailsCallback = listener
    }

    fun bind(campaign: CampaignModel) {
        bindDescription(campaign.description)
        bindAvailability(campaign.availability)
        bindDetailsAction(campaign.deeplink)
    }

    private fun bindDescription(description: String?) {
        tvCampaignDescription.run {
            // takeIf turns an empty string into null, so the elvis branch hides the view. The GONE
            // branch does not clear the old text.
            description?.takeIf { it.isNotEmpty() }?.run {
                text = this
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun bindAvailability(availability: String?) {
        tvCampaignAvailability.run {
            // The rule is the same as for the description: a null or empty availability hides the
            // view.
            availability?.takeIf { it.isNotEmpty() }?.run {
                text = this
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun bindDetailsAction(deeplink: String?) {
        btnCampaignDetails.run {
            // Inside run, this is the deeplink string passed to withRef. A button hidden for a
            // missing link keeps any click listener from an earlier bind.
            deeplink?.takeIf { it.isNotEmpty() }?.run {
                setOnClickListener { detailsCallback?.onDetailsClick(withRef(this)) }
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    // Appends ref=promo to the link
    internal fun withRef(url: String): String {
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("ref", "promo")
                .toString()
    }
}
