/*
 * Shows one sub-banner. It sets the banner title as the content description, loads the image with
 * Glide and sets a click callback. The impression and selection callbacks both get the banner and
 * the fixed string "0.1".
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeSubBannerItem
import ro.calmero.android.holders.Banner

class HomeSubBannerVH(
    view: View,
    private val onBannerSelectedFn: (Banner, String) -> Unit,
    private val onBannerImpressionFn: (Banner, String) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_home_sub_banner
    }


    fun bind(item: HomeSubBannerItem) {
        val banner = item.banner
        itemView.apply {
            contentDescription = banner.title

            // The impression fires only while the item is unmarked. Marking it first keeps a
            // rebind of the same item from reporting it twice.
            if (item.hasBeenTracked().not()) {
                item.markAsTracked()
                onBannerImpressionFn(banner, "0.1")
            }

            Glide.with(context).load(banner.image).into(findViewById<ImageView>(R.id.ivSubBanner))
            setOnClickListener {
                onBannerSelectedFn(
                    banner,
                    "0.1"
                )
            }
        }
    }
}
