/*
 * Pairs a Banner with the Google ad behind it. The ad is either a custom-format ad whose text and
 * image assets fill the Banner, or a NativeAd video ad attached to an empty Banner. destroy
 * releases whichever ads are set.
 */
package ro.calmero.android.holders

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import java.io.Serializable

data class DfpBanner(
        var banner: Banner,
        var ad: NativeCustomFormatAd? = null,
        var videoAd: NativeAd? = null,
        val position: Int? = null
): Serializable {
    companion object {
        private const val serialVersionUID = -4050936309988950934L
        /**
         * This is public because DFPBannersHolder passes it to performClick as the clicked asset
         * name.
         */
        const val BANNER_IMAGE = "BannerImage"
        private const val BANNER_TITLE = "BannerTitle"
        private const val DEEP_LINK = "DeepLink"
        private const val URL = "URL"

        /**
         * Each asset missing from the ad becomes an empty string. The BannerTitle asset is read
         * twice, once as the banner text and once as the goto title.
         */
        private fun createBannerFromAd(ad: NativeCustomFormatAd): Banner {
            val banner = ad.getText(BANNER_TITLE)?.toString() ?: ""
            val photo = ad.getImage(BANNER_IMAGE)?.uri?.toString() ?: ""
            val deepLink = ad.getText(DEEP_LINK)?.toString() ?: ""
            val title = ad.getText(BANNER_TITLE)?.toString() ?: ""
            val url = ad.getText(URL)?.toString() ?: ""
            val emagGoto = BannerGoto(title, url = url, deepLink = deepLink)

            return Banner(banner, photo, emagGoto, 0)
        }

        fun create(ad: NativeAd): DfpBanner {
            // Video banners get empty text, an empty photo and no goto, and the ad is stored on
            // both the Banner and the DfpBanner.
            val banner = Banner("", "", null)
            banner.videoAd = ad
            return DfpBanner(banner, videoAd = ad)
        }
    }

    /**
     * Builds the Banner from the custom-format ad's assets and keeps the ad, so it can be tracked
     * and destroyed later.
     */
    constructor(ad: NativeCustomFormatAd, position: Int? = null): this(createBannerFromAd(ad), ad, position = position)

    fun destroy() {
        ad?.destroy()
        videoAd?.destroy()
    }
}
