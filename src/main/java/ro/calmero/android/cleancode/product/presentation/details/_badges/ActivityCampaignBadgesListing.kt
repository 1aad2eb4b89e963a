/*
 * Shows a product's campaign banners in a RecyclerView, rebuilt from the extras of the Intent that
 * started the activity. getStartIntent stores the badges and the product as Serializable extras
 * under two private keys, and onCreate reads them back with matching casts. Callers should build
 * the Intent with getStartIntent so that both extras are present. The adapter gets the banner list
 * and the onViewMoreClick lambda. Tapping a banner's button logs a product-screen tracking event
 * carrying the banner's deep link, then opens that link.
 */
package ro.calmero.android.cleancode.product.presentation.details._badges

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsCampaignBadges
import ro.calmero.android.cleancode.product.presentation.details._badges.adapter.AdapterCampaignBadgesListing
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.OfferBanner
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions

class ActivityCampaignBadgesListing : NavigatingEmagActivity() {

    /**
     * A banner with a null deepLink is ignored, so nothing is tracked or opened. The lambda reads
     * product, which is only set in onCreate, before the adapter that delivers clicks is created.
     */
    private val onViewMoreClick: (OfferBanner) -> Unit = { banner ->
        val map = mutableMapOf<String, String>()
        banner.deepLink?.let {
            map["campaign_more_url"] = it
            TrackingManager.trackProductScreen(this, FirebaseProductScreenActions.CAMPAIGN_MORE_URL,
                TrackableProduct.fromProduct(product), map)

            // When DeepLinkHandler.open returns false, the same URL is loaded in WebViewActivity
            // instead.
            if (!DeepLinkHandler.open(this, it)) {
                WebViewActivity.launch(this, it)
            }
        }
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AdapterCampaignBadgesListing

    lateinit var product: Product

    /**
     * Runs findViewById on every access, so it only resolves once the layout from onCreate is in
     * place.
     */
    private val rvBadges: RecyclerView get() = findViewById(R.id.rvBadges)

    companion object {
        private const val KEY_CAMPAIGN_BADGES = "KEY_CAMPAIGN_BADGES"
        private const val KEY_PRODUCT = "KEY_PRODUCT"

        fun getStartIntent(context: Context, campaignBadges: ProductDetailsCampaignBadges,
            product: Product): Intent {

            val intent = Intent(context, ActivityCampaignBadgesListing::class.java)
            intent.putExtra(KEY_CAMPAIGN_BADGES, campaignBadges)
            intent.putExtra(KEY_PRODUCT, product)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_campaign_badges)

        overridePendingTransition(R.anim.activity_bottom_up, R.anim.activity_no_anim)

        // Both casts throw if an extra is missing or has another type, so the Intent must come
        // from getStartIntent.
        val campaignBadges = intent.getSerializableExtra(KEY_CAMPAIGN_BADGES) as ProductDetailsCampaignBadges
        // Assigned before the adapter is built because the click lambda passed to the adapter
        // reads product.
        product = intent.getSerializableExtra(KEY_PRODUCT) as Product
        adapter = AdapterCampaignBadgesListing(campaignBadges.banners, onViewMoreClick)

        rvBadges.adapter = adapter
    }

}
