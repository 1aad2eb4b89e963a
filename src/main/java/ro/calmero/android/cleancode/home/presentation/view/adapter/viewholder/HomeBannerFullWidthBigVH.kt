/*
 * Renders a full-width home banner row and reports clicks, impressions, the dominant image color
 * and video ad state through optional callbacks. A bind with no payloads sets up the whole row:
 * accessibility text, the frame and video view, the Glide image load and the click listener. A
 * bind with payloads looks only at the first one. If it is
 * HomeContentAdapter.Payload.IN_VIEW_PORT, it sends a single impression per item, guarded by the
 * tracked flag kept on the HomeBannerItem itself.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addDominantColorListener
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.isLight
import ro.calmero.android.cleancode._common.extensions.or
import ro.calmero.android.cleancode.dfp.DfpVideoView
import ro.calmero.android.cleancode.dfp.VideoBannerState
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Banner

class HomeBannerFullWidthBigVH(
    itemView: View,
    private val onBannerSelectedFn: ((item: Banner, position: String) -> Unit)?,
    private val onBannerImpressionFn: ((item: Banner, position: String) -> Unit)?,
    private val onDominantColorReadyFn: ((isLight: Boolean) -> Unit)? = null,
    private val onVideoBannerStateChanged: ((VideoBannerState) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    private val ivBanner = itemView.findViewById<ImageView>(R.id.customIvBanner)
    /**
     * Typed as nullable and used only through safe calls, so a layout without dfpVideoView simply
     * skips video binding.
     */
    private val dfpVideoView = itemView.findViewById<DfpVideoView?>(R.id.dfpVideoView)

    fun bind(item: HomeBannerItem, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            item.banner?.let { data ->
                itemView.contentDescription = data.title
                    .or(
                        "${itemView.context.getString(R.string.label_banner)} ${item.bannerPosition}"
                    )

                // When a video ad is present, the frame becomes INVISIBLE rather than GONE, so it
                // still takes up its layout space.
                itemView.findViewById<View>(R.id.customFlItemHomeBanner)
                    ?.setVisibility(if (data.videoAd == null) View.VISIBLE else View.INVISIBLE)

                dfpVideoView?.bind(data.videoAd, onVideoBannerStateChanged)

                val topBackgroundColor =
                    itemView.context.getColorCompat(R.color.gray_50_transparency)

                val imageSize = ProductImageUtil.getBestImageSize(
                    ProductImageType.HOME_BANNERS,
                    item.screenWidth
                )

                // Made visible again on every full bind, because a recycled holder may have run
                // the hide() branch below for an item without a banner.
                ivBanner.visibility = View.VISIBLE
                Glide
                    .with(itemView.context)
                    .load(data.image)
                    .override(imageSize, imageSize)
                    .addDominantColorListener(topBackgroundColor) { color ->
                        onDominantColorReadyFn?.invoke(color.isLight())
                    }
                    .into(ivBanner)

                itemView.setOnClickListener {
                    onBannerSelectedFn?.invoke(data, "${item.bannerPosition}")
                }
            } ?: ivBanner.hide()
        } else {
            if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT && !item.hasBeenTracked()) {
                item.banner?.apply {
                    // The item is marked before the callback, and only when a banner exists, so a
                    // later IN_VIEW_PORT payload for the same item sends no second impression.
                    item.markAsTracked()
                    onBannerImpressionFn?.invoke(this, "${item.bannerPosition}")
                }
            }
        }
    }

    companion object {
        val layoutResId = R.layout.item_home_banner_full_width
    }
}
