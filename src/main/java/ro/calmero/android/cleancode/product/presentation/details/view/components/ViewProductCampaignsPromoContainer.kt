/*
 * A vertical list that rebuilds itself on each bind: one campaign card per CampaignModel, in list
 * order, then an optional promo card. Each card gets the stored listeners when it is inflated.
 * Call setPromoDetailsListener and setCampaignsDetailsListener before bind, because cards created
 * earlier keep the listener they were given.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ro.calmero.android.R

class ViewProductCampaignsPromoContainer : LinearLayout {
    /**
     * A null promo shows only campaigns. An empty list together with a null promo leaves the
     * container empty.
     */
    data class PromoAndCampaignsModel(val promo: ViewProductPromo.PromoCampaignModel?, val campaigns: List<ViewProductCampaign.CampaignModel>)

    private var promoCallback: ViewProductPromo.PromoListener? = null
    private var mCampaignCallback: ViewProductCampaign.CampaignListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // This is set in init, so both constructors stack cards top to bottom.
        orientation = VERTICAL
    }

    fun setPromoDetailsListener(listener: ViewProductPromo.PromoListener?) {
        promoCallback = listener
    }

    fun setCampaignsDetailsListener(listener: ViewProductCampaign.CampaignListener?) {
        mCampaignCallback = listener
    }

    fun bind(data: PromoAndCampaignsModel) {
        // Clearing first stops repeated binds from duplicating cards.
        removeAllViews()
        addCampaignCardsList(data.campaigns)
        // This runs after the campaigns, so the promo card sits at the bottom.
        data.promo?.let { addPromoCard(promo = it) }
    }

    private fun addPromoCard(promo: ViewProductPromo.PromoCampaignModel) {
        // attachToRoot is false, so layout params come from this LinearLayout while addView does
        // the attaching. The cast throws if the layout root is not a ViewProductPromo.
        LayoutInflater.from(context).inflate(R.layout.item_product_card_promo, this, false)
                .also { itemView ->
                    (itemView as ViewProductPromo).also {
                        it.setDetailsListener(promoCallback)
                        it.bind(promo)
                    }
                    addView(itemView)
                }
    }

    private fun addCampaignCardsList(campaigns: List<ViewProductCampaign.CampaignModel>) {
        // One inflater is fetched once and shared by every card.
        val inflater = LayoutInflater.from(context)
        campaigns.forEach { item -> addCampaignCard(inflater, item) }
    }

    private fun addCampaignCard(inflater: LayoutInflater, campaign: ViewProductCampaign.CampaignModel) {
        // The inflate-then-attach pattern is the same as for the promo card. The cast requires the
        // layout root to be a ViewProductCampaign.
        inflater.inflate(R.layout.item_product_card_campaign, this, false)
                .also { itemView ->
                    (itemView as ViewProductCampaign).also {
                        it.setDetailsListener(mCampaignCallback)
                        it.bind(campaign)
                    }
                    addView(itemView)
                }
    }
}
