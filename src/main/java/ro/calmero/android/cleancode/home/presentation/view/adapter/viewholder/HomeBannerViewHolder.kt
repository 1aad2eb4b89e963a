/*
 * Binds a section banner row built on LiveVH and supplies a Delegator that creates it for any
 * HomeBannerItem. A full bind sets the frame and video view from the banner's video ad and loads
 * the image through setImageAndVisibility, at a size picked for the screen width. It also wires a
 * click that is reported only for banners without a video ad. A payload bind reacts only when the
 * first payload is HomeContentAdapter.Payload.IN_VIEW_PORT, and it fires at most one impression
 * per item, guarded by the item's own tracked flag.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.dfp.DfpVideoView
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Banner

open class HomeBannerViewHolder(
    itemView: View,
    private val onBannerSelectedFn: ((item: Banner, position: String) -> Unit)?,
    private val onBannerImpressionFn: ((item: Banner, position: String) -> Unit)?,
) : LiveVH<HomeBannerItem>(itemView) {

    private val ivBanner = itemView.findViewById<ImageView>(R.id.customIvBanner)
    private val dfpVideoView = itemView.findViewById<DfpVideoView?>(R.id.dfpVideoView)

    override fun bind(data: HomeBannerItem, payloads: List<Any>?) {
        // normalize turns the nullable result of the safe call into a plain Boolean, and the full
        // bind runs when that value is false.
        if (!payloads?.isNotEmpty().normalize()) {
            data.banner?.let { banner ->
                itemView.findViewById<View>(R.id.customFlItemHomeBanner)
                    ?.setVisibility(if (banner.videoAd == null) View.VISIBLE else View.GONE)
                // No state callback is passed, so this holder reports no video state changes.
                dfpVideoView?.bind(banner.videoAd, null)
                itemView.contentDescription = banner.title

                ivBanner.setImageAndVisibility(
                    url = banner.image,
                    hideVisibility = View.INVISIBLE,
                    size = ProductImageUtil.getBestImageSize(
                        ProductImageType.HOME_BANNERS,
                        data.screenWidth
                    ),
                )

                itemView.setOnClickListener {
                    // Taps on a video-ad banner are ignored, so only image banners report a
                    // selection.
                    if (banner.videoAd == null) {
                        onBannerSelectedFn?.invoke(banner, data.bannerPosition.toString())
                    }
                }
            } ?: ivBanner.hide()
        } else {
            if (payloads?.firstOrNull() == HomeContentAdapter.Payload.IN_VIEW_PORT) {
                if (!data.hasBeenTracked()) {
                    data.banner?.let { banner ->
                        data.markAsTracked()
                        onBannerImpressionFn?.invoke(banner, data.bannerPosition.toString())
                    }
                }
            }
        }
    }

    /**
     * Open like the holder, so it can be subclassed; every holder it creates uses the shared
     * layout and the callbacks given here.
     */
    open class Delegator(
        private val onBannerSelectedFn: ((item: Banner, position: String) -> Unit)? = null,
        private val onBannerImpressionFn: ((item: Banner, position: String) -> Unit)? = null,
    ) : VHDelegator<HomeBannerItem>() {
        override fun create(parent: ViewGroup): HomeBannerViewHolder {
            val view = parent.newView(layout)

            return HomeBannerViewHolder(
                itemView = view,
                onBannerSelectedFn = onBannerSelectedFn,
                onBannerImpressionFn = onBannerImpressionFn,
            )
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is HomeBannerItem
        }
    }

    companion object {
        val layout = R.layout.item_microsite_sections_banner
    }
}
