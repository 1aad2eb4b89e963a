/*
 * Holds the microsite screen's arguments and converts them to and from an Android Bundle. toBundle
 * writes each field under a private key constant, and fromBundle reads the same keys back. Absent
 * values, or a null bundle, fall back to the same defaults as the constructor.
 */
package ro.calmero.android.cleancode.microsite.presentation

import android.os.Bundle

import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

data class MicrositeArgs(
    val campaignId: Int = -1, val sectionId: Int = -1,
    val campaignType: CampaignType = CampaignType.DEFAULT,
    val bannerTrackingData: BannerTrackingData? = null,
    val ref: String? = null,
    val section: MicrositeSection? = null,
    val graphics: MicrositeGraphics? = null,
    val referer: String? = null,
    val sections: ArrayList<MicrositeSection>? = null,
    val selectedCategoryPosition: Int? = null
) {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt(keyCampaignId, campaignId)
        bundle.putInt(keySectionId, sectionId)
        bundle.putSerializable(keyCampaignType, campaignType)
        bundle.putSerializable(keyBannerTrackingData, bannerTrackingData)
        bundle.putString(keyRef, ref)
        bundle.putSerializable(keySection, section)
        // Graphics is written as a Parcelable while the other objects use Serializable, so
        // fromBundle must read it with getParcelable.
        bundle.putParcelable(keyGraphics, graphics)
        bundle.putString(keyReferer, referer)
        bundle.putSerializable(keyMicrositeSections, sections)
        // A null position is stored as 0, so after a round trip fromBundle returns 0 rather than
        // null.
        bundle.putInt(keySelectedCategoryPosition, selectedCategoryPosition ?: 0)

        return bundle
    }

    /**
     * Both directions use these shared constants, so changing a key value changes it for writing
     * and reading together.
     */
    companion object {
        private const val keyCampaignId = "keyCampaignId"
        private const val keyCampaignType = "keyCampaignType"
        private const val keySectionId = "keySectionId"
        private const val keySection = "keySection"
        private const val keyGraphics = "keyGraphics"
        private const val keyMicrositeSections = "micrositeSections"

        private const val keyRef = "keyRef"
        private const val keyReferer = "keyReferer"
        private const val keyBannerTrackingData = "keyBannerTrackingData"
        private const val keySelectedCategoryPosition = "selectedCategoryPosition"


        /**
         * A null bundle yields MicrositeArgs() with every default. Missing ids read back as -1, a
         * missing or mistyped campaign type becomes DEFAULT, and failed casts give null.
         */
        fun fromBundle(bundle: Bundle?): MicrositeArgs = bundle?.let {
            MicrositeArgs(
                campaignId = it.getInt(keyCampaignId, -1),
                sectionId = it.getInt(keySectionId, -1),
                campaignType = it.getSerializable(keyCampaignType) as? CampaignType ?: CampaignType.DEFAULT,
                bannerTrackingData = it.getSerializable(keyBannerTrackingData) as? BannerTrackingData,
                ref = it.getString(keyRef),
                section = it.getSerializable(keySection) as? MicrositeSection,
                graphics = it.getParcelable(keyGraphics) as? MicrositeGraphics,
                referer = it.getString(keyReferer),
                sections = it.getSerializable(keyMicrositeSections) as? ArrayList<MicrositeSection>,
                selectedCategoryPosition = it.getInt(keySelectedCategoryPosition)
            )
        } ?: MicrositeArgs()
    }
}
