/*
 * Builds a banner list item only when the images hold a non-empty banner URL, and a null or empty
 * banner makes create return null.
 */
package ro.calmero.android.cleancode.microsite.domain.model

data class MicrositeSectionsItemBanner(
    val bannerUrl: String,
    val screenWidth: Int
) : DisplayableMicrositeSectionsItem {

    companion object {
        fun create(micrositeImages: MicrositeImages?, screenWidth: Int) =
            micrositeImages?.banner
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    MicrositeSectionsItemBanner(it, screenWidth)
                }
    }
}
