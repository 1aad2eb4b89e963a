/*
 * Shows a microsite banner image and reports its dominant color. The Delegator passes an optional
 * color callback to each holder it creates. bind loads bannerUrl with Glide, sized to screenWidth
 * on both sides, into the customIvBanner view. It forwards the color that addDominantColorListener
 * produces to that callback.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addDominantColorListener
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSectionsItemBanner

class MicrositeSectionsBannerVH(itemView: View, private val onDominantColorReady: ((color: Int) -> Unit)? = null) : LiveVH<MicrositeSectionsItemBanner>(itemView) {
    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_sections_banner_full
    }

    class Delegator(
        private val onDominantColorReady: ((color: Int) -> Unit)? = null
        ) : VHDelegator<MicrositeSectionsItemBanner>() {
        override fun create(parent: ViewGroup): MicrositeSectionsBannerVH =
            MicrositeSectionsBannerVH(
                itemView = parent.newView(RES_ID_LAYOUT),
                onDominantColorReady = onDominantColorReady
            )

        /**
         * Claims any item whose runtime type is MicrositeSectionsItemBanner.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeSectionsItemBanner
        }

    }

    override fun bind(data: MicrositeSectionsItemBanner, payloads: List<Any>?) {
        // This holds a color int from getColorCompat, not a drawable, and is used only as the
        // first argument to addDominantColorListener.
        val placeHolderRes = itemView.context.getColorCompat(
            ro.calmero.android.R.color.gray_50_transparency
        )

        // Width and height both take screenWidth, so a screenWidth of 1080 requests a 1080x1080
        // image. Loading into the same ImageView replaces that view's earlier Glide request, so a
        // recycled holder shows the newly bound banner.
        Glide.with(itemView.context)
                .load(data.bannerUrl)
                .override(data.screenWidth, data.screenWidth) //this first and then add listener
                .addDominantColorListener(placeHolderRes) { color ->
                    onDominantColorReady?.invoke(
                        color
                    )
                }
                .into(itemView.findViewById<ImageView>(R.id.customIvBanner))
    }
}
