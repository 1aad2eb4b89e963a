/*
 * Declares tracking calls for a KYC widget, and its companion builds the header map for each
 * event. Each builder puts the area into both the action and the page identifier, so one widget
 * produces separate events for each area.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface KycTracker {
    fun trackKycWidgetCloseClick(xReferer: String, area: String)

    fun trackKycWidgetButtonClick(xReferer: String, area: String)

    fun trackKycWidgetModalClick(xReferer: String, area: String)

    fun trackKycWidgetImpression(xReferer: String, area: String)

    companion object {
        // With area pd the action is ignore_kyc_widget_pd_impression and the page is
        // impression_kyc_widget_pd; impressions are the only event whose page has a prefix.
        fun impressionKycWidgetParams(xReferer: String, area: String) =
            mapOf(
                "X-Referer" to xReferer,
                "X-Action-UA" to  "ignore_kyc_widget_${area}_impression",
                "X-PHP-Self" to "impression_kyc_widget_${area}"
            )

        fun clickCloseKycWidgetParams(xReferer: String, area: String) =
            mapOf(
                "X-Referer" to xReferer,
                "X-Action-UA" to "ignore_kyc_widget_${area}_close",
                "X-PHP-Self" to "kyc_widget_${area}"
            )


        fun clickButtonKycWidgetParams(xReferer: String, area: String) =
            mapOf(
                "X-Referer" to xReferer,
                "X-Action-UA" to "ignore_kyc_widget_${area}_click",
                "X-PHP-Self" to "kyc_widget_${area}"
            )


        // Modal clicks add a _modal suffix to the page, keeping them apart from close and button
        // clicks, which share one page identifier.
        fun clickModalKycWidgetParams(xReferer: String, area: String) =
            mapOf(
                "X-Referer" to xReferer,
                "X-Action-UA" to "ignore_kyc_widget_${area}_modal_click",
                "X-PHP-Self" to "kyc_widget_${area}_modal"
            )

    }
}
