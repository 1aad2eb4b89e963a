/*
 * Feeds the pages of a banner carousel. It keeps its own copy of the banner items and creates a
 * HomeBannerFullWidthBigVH for each page, handing it the four optional callbacks. It binds items
 * by position, and setData triggers a full refresh only when the new list differs.
 */
package ro.calmero.android.cleancode.home.presentation.view.bannerscarousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.Unit

import ro.calmero.android.cleancode.dfp.VideoBannerState
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerFullWidthBigVH
import ro.calmero.android.holders.Banner

internal class BannersCarouselInnerAdapter(
    private val onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    private val onBannerImpressionFn: ((Banner, String) -> Unit)? = null,
    private val onDominantColorReadyFn: ((Boolean) -> Unit)? = null,
    private val onVideoBannerStateChanged: ((VideoBannerState) -> Unit)? = null
) : RecyclerView.Adapter<HomeBannerFullWidthBigVH>() {

    /**
     * setData fills this with addAll, so later changes to the caller's list are not seen until
     * setData is called again.
     */
    private val data: MutableList<HomeBannerItem> = mutableListOf()

    fun setData(newData: List<HomeBannerItem>) {
        // List equality compares sizes and then elements with equals. A new list with the same
        // banners in the same order skips the refresh, while any change in count, order or content
        // rebinds every page.
        if (newData != data) {
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBannerFullWidthBigVH =
        HomeBannerFullWidthBigVH(
            LayoutInflater.from(parent.context).inflate(HomeBannerFullWidthBigVH.layoutResId, parent, false),
            onBannerSelectedFn, onBannerImpressionFn, onDominantColorReadyFn, onVideoBannerStateChanged
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: HomeBannerFullWidthBigVH, position: Int) {
        // A full bind is passed an empty payload list, so the holder can treat the call the same
        // way as a partial bind that has no payloads.
        holder.bind(data[position], mutableListOf())
    }

    override fun onBindViewHolder(holder: HomeBannerFullWidthBigVH, position: Int, payloads: MutableList<Any>) {
        holder.bind(data[position], payloads)
    }

}
