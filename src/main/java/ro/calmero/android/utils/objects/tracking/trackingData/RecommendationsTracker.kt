/*
 * Carries the position and source details of a recommended item as a serializable value. A builder
 * fills it, and each setter returns the builder so calls can be chained. Unset fields default to
 * -1, null or false. The position setters add one to the value they receive. Two extension
 * functions read the built value: one appends provider, ref code and recommendation id to a URL as
 * query parameters. The other formats a list-source label from the alias or ref code and the line
 * position.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import java.io.Serializable
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl

data class RecommendationsTracker private constructor(
    val linePosition: Int,
    var itemPosition: Int,
    val trackingAlias: String?,
    val recId: String?,
    val provider: String?,
    val refCode: String?,
    val scenarioId: Int?,
    val simpleListSource: String?,
    val aid: String?,
    val aidr: String?,
    val oid: String?,
    val recIdentifier: String?,
    val isAd: Boolean = false,
) : Serializable {
    class Builder @JvmOverloads constructor(
        private var linePosition: Int = -1,
        private var itemPosition: Int = -1,
        private var trackingAlias: String? = null,
        private var recId: String? = null,
        private var provider: String? = null,
        private var refCode: String? = null,
        private var scenarioId: Int? = null,
        private var simpleListSource: String? = null,
        private var aid: String? = null,
        private var aidr: String? = null,
        private var oid: String? = null,
        private var recIdentifier: String? = null,
        private var isAd: Boolean = false,
    ) : Serializable {
        // Stored 1-based; -1 marks an unknown position.
        fun itemPosition(itemPosition: Int?) = apply {
            // 0 becomes 1, 4 becomes 5, and null or -1 becomes -1; any other negative value is
            // shifted too, so -2 also becomes -1.
            this.itemPosition = if (itemPosition == null) -1 else if (itemPosition == -1) itemPosition else itemPosition + 1
        }

        fun linePosition(linePosition: Int?) = apply {
            // Applies the same shift as itemPosition: 2 becomes 3, and null or -1 stays -1.
            this.linePosition = if (linePosition == null) -1 else if (linePosition == -1) linePosition else linePosition + 1
        }

        fun trackingAlias(alias: String?) = apply { this.trackingAlias = alias }

        fun recId(id: String?) = apply { this.recId = id }

        fun provider(provider: String?) = apply { this.provider = provider }

        fun refCode(refCode: String?) = apply { this.refCode = refCode }

        fun scenarioId(scenarioId: Int?) = apply { this.scenarioId = scenarioId }

        fun aid(aid: String?) = apply { this.aid = aid }

        fun aidr(aidr: String?) = apply { this.aidr = aidr }

        fun oid(oid: String?) = apply { this.oid = oid }

        fun recIdentifier(recIdentifier: String?) = apply { this.recIdentifier = recIdentifier }

        fun isAd(isAd: Boolean) = apply { this.isAd = isAd }

        fun simpleListSource(list: String?) = apply { this.simpleListSource = list }

        fun build() = RecommendationsTracker(
            linePosition = linePosition,
            itemPosition = itemPosition,
            trackingAlias = trackingAlias,
            recId = recId,
            provider = provider,
            refCode = refCode,
            scenarioId = scenarioId,
            simpleListSource = simpleListSource,
            aid = aid,
            aidr = aidr,
            oid = oid,
            recIdentifier = recIdentifier,
            isAd = isAd,
        )
    }
}

/**
 * Only non-null fields are added, so a tracker with all three fields null passes an empty map on
 * with the URL.
 */
fun RecommendationsTracker.appendTrackingInfoToUrl(url: String?): String? {
    // A null URL short-circuits to null before any parameters are built.
    if (url == null) return null
    val parameters = mutableMapOf<String, String>()
    provider?.let { parameters[RefererProd.PROVIDER] = it }
    refCode?.let { parameters[RefererProd.REF_CODE] = it }
    recId?.let { parameters[RefererProd.REC_ID] = it }
    return url.addMultipleQueryParametersToUrl(parameters)
}

@Suppress("SpellCheckingInspection")
fun RecommendationsTracker.formattedListSource(): String {
    // The alias takes precedence over refCode, and when both are null the code part is empty.
    val recommendationCode = trackingAlias ?: refCode ?: ""

    // Alias "home" with linePosition 3 gives "pw_home_pos_3". With nothing set, the label is
    // "pw__pos_-1".
    return "pw_${recommendationCode}_pos_$linePosition"
}
