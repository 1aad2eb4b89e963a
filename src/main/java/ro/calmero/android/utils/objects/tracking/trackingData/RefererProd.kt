/*
 * Builds a tracking link for a product by merging query parameters into a URL. Builder collects
 * optional values and build() passes them to the constructor. The property initializers then
 * compute link and baseUrl once, from those private constructor values. Parameters come from three
 * sources: the URL, an optional parameter string, and the explicit tracking fields. They are
 * applied in that order, so later sources overwrite earlier ones on equal keys.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import android.net.Uri
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl
import ro.calmero.android.utils.objects.tracking.utils.clearQueryParams
import ro.calmero.android.utils.objects.tracking.utils.getQueryParametersFromUrl
import java.io.Serializable

class RefererProd(
    private val url: String?,
    private val isRefreshed: Boolean?,
    private val provider: String?,
    private val refCode: String?,
    private val refStory: String?,
    private val navRef: String?,
    private val recId: String?,
    private val sourceArea: SourceArea?,
    private val parametersToKeep: String?,
    private val scenarioId: Int?,
    private var customSourceArea: String?,
    private val adId: String?,
    private val offerId: Int?,
) : Serializable {

    enum class Ref(val value: String) {
        departments("departments"),
        departmentsNav("departments/navigation"),
        uaUserGenius("ua_user_genius"),
        savingsModalGenius("savings_modal-genius"),
        geniusTyPage("genius_ty_page"),
        geniusTrial("ty-page-upsell_apply-for-trial"),
        modalCartDeliveryProgress("modal-cart-delivery-progress"),
        modalAddToCart("modal-add-to-cart")
    }

    /**
     * Computed once at construction. Every constructor parameter is already set when this
     * initializer runs.
     */
    var link: String = getLinkToSend()

    /**
     * The URL without any query parameters
     */
    @Suppress("unused")
    var baseUrl: String? = getUrlWithoutAnyParams()

    private fun getLinkToSend(): String {
        // Starts from the URL's own query parameters; with a null url the map starts empty.
        var linkParameters = mutableMapOf<String, String>()
        url?.let { linkParameters = url.getQueryParametersFromUrl().toMutableMap() }

        // Parameters to keep replace those of the url; the source area is set again below
        parametersToKeep?.let {
            linkParameters = parametersToKeep.getQueryParametersFromUrl().toMutableMap()
            // source_area is written back only if customSourceArea or sourceArea is non-null, so
            // otherwise the link carries none.
            linkParameters.remove(SOURCE_AREA)
        }

        // Each non-null field overwrites a same-named parameter and a null one leaves it. For
        // example, url "...?ref=a" with refCode "b" ends with ref=b.
        provider?.let { linkParameters[PROVIDER] = it }
        refCode?.let { linkParameters[REF_CODE] = it }
        refStory?.let { linkParameters[REF_STORY] = it }
        navRef?.let { linkParameters[keyNavRef] = it }
        recId?.let { linkParameters[REC_ID] = it }
        scenarioId?.let { linkParameters[SCENARIO_ID] = it.toString() }

        // customSourceArea takes priority over sourceArea. An enum value is written by its
        // constant name, e.g. SourceArea.CART gives source_area=CART.
        customSourceArea?.let {
            linkParameters[SOURCE_AREA] = it
        } ?: run {
            sourceArea?.let {
                linkParameters[SOURCE_AREA] = it.toString()
            }
        }

        // A null isRefreshed removes any "refreshed" inherited from the URL or kept parameters;
        // otherwise "true" or "false" is written.
        isRefreshed?.let {
            linkParameters[IS_REFRESHED] = it.toString()
        } ?: run {
            linkParameters.remove(IS_REFRESHED)
        }

        adId?.let { linkParameters[keyAdId] = it }
        offerId?.let { linkParameters[keyOfferId] = it.toString() }

        // The merged map is handed to addMultipleQueryParametersToUrl together with the
        // possibly-null url.
        return url.addMultipleQueryParametersToUrl(linkParameters)
    }

    /**
     * Parses url and strips its query. Any exception is printed and yields null instead of failing
     * construction.
     */
    private fun getUrlWithoutAnyParams(): String? {
        return try {
            val urlUri = Uri.parse(url)
            urlUri.clearQueryParams()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Constant names are the values sent as source_area when no custom source area is given.
     */
    enum class SourceArea {
        COMPARE,
        RESEALED,
        OTHER_OFFERS,
        FASTEST_OFFER,
        CHEAPEST_OFFER,
        RECOMMENDATIONS,
        ACCESSORIES_MODAL,
        ACCESSORIES_MODAL_LISTING,
        ACCESSORIES_WIDGET,
        BUNDLE,
        RESEALED_WIDGET,
        SEPARATE_PURCHASE,
        BUY_AGAIN,
        HERO_CARD,
        WOW_DEALS,
        HOME,
        CAMPAIGN,
        GENIUS_UPSALE,
        MICROSITE,
        HISTORY,
        FAVORITES,
        ASSOCIATED_SERVICES,
        CART,
        TITLE,
        ACCESORIES,
        ACCESSORIES,
        ;
    }

    /**
     * Query-parameter keys written into the link.
     */
    companion object {
        const val REF_CODE = "ref"
        const val REF_STORY = "ref_story"
        const val REC_ID = "recid"
        const val PROVIDER = "provider"
        const val SOURCE_AREA = "source_area"
        const val IS_REFRESHED = "refreshed"
        const val SCENARIO_ID = "scenario_ID"
        const val keyNavRef = "nav_ref"
        private const val keyAdId = "aid"
        private const val keyOfferId = "oid"
    }
    /**
     * Each setter returns the same builder for chaining. url starts as "", but product() may set
     * it to null.
     */
    @Suppress("unused")
    data class Builder(
        private var url: String? = "",
        private var product: Product? = null,
        private var isRefreshed: Boolean? = null,
        private var provider: String? = null,
        private var refCode: String? = null,
        private var refStory: String? = null,
        private var navRef: String? = null,
        private var recId: String? = null,
        private var sourceArea: SourceArea? = null,
        private var paramsToKeep: String? = null,
        private var scenarioId: Int? = null,
        private var customSourceArea: String? = null,
        private var adId: String? = null,
        private var offerId: Int? = null
    ) {

        /**
         * Always overwrites url, even with null when the product or its URL is null. A url() call
         * made afterwards takes precedence.
         */
        fun product(product: Product?) = apply {
            this.product = product
            this.url = product?.url?.formattedUrl
        }

        /**
         * A null argument is ignored and keeps the previous URL.
         */
        fun url(url: String?) = apply {
            url?.let {
                this.url = url
            }
        }

        fun isRefreshed(isRefreshed: Boolean?) = apply { this.isRefreshed = isRefreshed }

        fun provider(provider: String?) = apply { this.provider = provider }

        fun refCode(refCode: String?) = apply { this.refCode = refCode }

        fun refStory(refStory: String?) = apply { this.refStory = refStory }

        fun navRef(navRef: String?) = apply { this.navRef = navRef }

        fun recId(recId: String?) = apply { this.recId = recId }

        fun sourceArea(sourceArea: SourceArea?) = apply { this.sourceArea = sourceArea }

        /**
         * A null argument is ignored, so an already set id cannot be cleared through this method.
         */
        fun scenarioId(scenarioId: Int?) = apply { scenarioId?.let { this.scenarioId = scenarioId } }

        /**
         * See [parametersToKeep]
         */
        fun paramsToKeep(paramsToKeep: String?) = apply { this.paramsToKeep = paramsToKeep }
        /**
         * When non-null, this value replaces the SourceArea enum in the link.
         */
        fun customSourceArea(customSourceArea: String?) =
            apply { this.customSourceArea = customSourceArea }

        fun withAdId(adId: String?) =
            apply { this.adId = adId }

        fun withOfferId(offerId: Int?) =
            apply { this.offerId = offerId }

        /**
         * Each call creates a new instance, and its link is computed from the builder's current
         * values.
         */
        fun build() = RefererProd(
            url,
            isRefreshed,
            provider,
            refCode,
            refStory,
            navRef,
            recId,
            sourceArea,
            paramsToKeep,
            scenarioId,
            customSourceArea,
            adId,
            offerId
        )
    }
}
