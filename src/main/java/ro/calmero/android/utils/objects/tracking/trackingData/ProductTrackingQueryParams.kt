/*
 * Collects tracking entries into a string-to-string map through a chained builder and wraps the
 * result in a serializable holder. The builder starts from a copy of any default entries. Each
 * with-method writes one fixed key, and only when its argument is non-null; numbers and booleans
 * are stored as their toString text. build passes the builder's own map to the new instance, so
 * the builder and the instance share one map. clearSearchParams later removes the product-id and
 * search entries from that shared map.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import java.io.Serializable

data class ProductTrackingQueryParams private constructor(
    val trackingParamsMap: MutableMap<String, String>,
) : Serializable {
    /**
     * Defaults are put in first, so any with-call for the same key replaces the default value.
     */
    class Builder(defaultParams: Map<String, String>? = null) : Serializable {
        private val trackingParamsMap = mutableMapOf<String, String>()

        init {
            // putAll copies the entries, so later changes to the caller's map do not reach this
            // builder.
            defaultParams?.let { trackingParamsMap.putAll(it) }
        }

        fun withRef(ref: String?): Builder = apply {
            // A null argument leaves any existing entry, such as a default, untouched, and a
            // repeated call overwrites the earlier value.
            ref?.let { this.trackingParamsMap[keyRef] = it }
        }

        fun withRecId(recId: String?): Builder = apply {
            recId?.let { this.trackingParamsMap[keyRecId] = it }
        }

        fun withProvider(provider: String?): Builder = apply {
            provider?.let { this.trackingParamsMap[keyProvider] = it }
        }

        fun withRefreshed(refreshed: Boolean?): Builder = apply {
            // A true argument is stored as the text "true".
            refreshed?.let { this.trackingParamsMap[keyRefreshed] = it.toString() }
        }

        fun withProductId(productId: Int?): Builder = apply {
            // A productId of 42 is stored as the text "42".
            productId?.let { this.trackingParamsMap[keyProductId] = it.toString() }
        }

        fun withSearchId(searchId: String?): Builder = apply {
            searchId?.let { this.trackingParamsMap[keySearchId] = it }
        }

        fun withSearchPage(searchPage: Int?): Builder = apply {
            searchPage?.let { this.trackingParamsMap[keySearchPage] = it.toString() }
        }

        fun withSearchPosition(searchPosition: Int?): Builder = apply {
            searchPosition?.let { this.trackingParamsMap[keySearchPosition] = it.toString() }
        }

        fun withSearchAction(searchAction: String?): Builder = apply {
            searchAction?.let { this.trackingParamsMap[keySearchAction] = it }
        }

        fun withAdId(aid: String?): Builder = apply {
            aid?.let { this.trackingParamsMap[keyAdId] = it }
        }

        fun withOfferId(offerId: Int?): Builder = apply {
            offerId?.let { this.trackingParamsMap[keyOfferId] = it.toString() }
        }

        fun withScenarioId(scenarioId: Int?): Builder = apply {
            // The key is qualified with Companion because the parameter named scenarioId hides the
            // constant of the same name.
            scenarioId?.let { this.trackingParamsMap[Companion.scenarioId] = it.toString() }
        }

        fun withAdIdRight(aidr: String?): Builder = apply {
            aidr?.let { this.trackingParamsMap[keyAdIdRight] = it }
        }

        fun withRefStory(refStory: String?): Builder = apply {
            refStory?.let { this.trackingParamsMap[keyRefStory] = it }
        }

        fun withNavRef(navRef: String?): Builder = apply {
            navRef?.let { this.trackingParamsMap[keyNavRef] = it }
        }

        /**
         * The map is handed over without a copy, so further with-calls on this builder also change
         * the built instance.
         */
        fun build() = ProductTrackingQueryParams(
            trackingParamsMap
        )
    }

    /**
     * Edits the map in place and returns nothing, so every holder of this instance, and the
     * builder that made it, sees the removal.
     */
    fun clearSearchParams() {
        with(trackingParamsMap) {
            remove(keyProductId)
            remove(keySearchId)
            remove(keySearchPage)
            remove(keySearchPosition)
            remove(keySearchAction)
        }
    }

    companion object {
        private const val keyRef = "ref"
        private const val keyRecId = "recid"
        private const val keyProvider = "provider"
        private const val keyRefreshed = "refreshed"
        /**
         * These five X- keys are the only ones clearSearchParams removes.
         */
        private const val keyProductId = "X-Product-Id"
        private const val keySearchId = "X-Search-Id"
        private const val keySearchPage = "X-Search-Page"
        private const val keySearchPosition = "X-Search-Position"
        private const val keySearchAction = "X-Search-Action"
        private const val keyAdId = "aid"
        private const val keyOfferId = "oid"
        private const val keyAdIdRight = "aidr"
        private const val keyNavRef = "nav_ref"
        private const val keyRefStory = "ref_story"
        private const val scenarioId = "scenario_id"
    }
}
