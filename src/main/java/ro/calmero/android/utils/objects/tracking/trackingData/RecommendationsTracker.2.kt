package ro.calmero.android.utils.objects.tracking.trackingData

import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl

fun RecommendationsTracker.appendTrackingInfoToUrl(url: String?): String? {
    // A null url yields null rather than an empty string, so callers can tell "no link" apart from
    // "link without tracking".
    if (url == null) return null
    val parameters = mutableMapOf<String, String>()
    provider?.let { parameters[RefererProd.PROVIDER] = it }
    refCode?.let { parameters[RefererProd.REF_CODE] = it }
    recId?.let { parameters[RefererProd.REC_ID] = it }
    return url.addMultipleQueryParametersToUrl(parameters)
}

@Suppress("SpellCheckingInspection")
fun RecommendationsTracker.formattedListSource(): String {
    // The tracking alias wins over the ref code; with neither set the code part is empty, e.g.
    // "pw__pos_3".
    val recommendationCode = trackingAlias ?: refCode ?: ""

    return "pw_${recommendationCode}_pos_$linePosition"
}
