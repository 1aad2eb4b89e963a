/*
 * Binds the buttons row for any HomeButtonsItem at any position, since isForViewType checks only
 * the item's type. The holder is built with two callbacks that take a Banner and an identifier
 * string. As a result, button taps and impressions reach the caller in the same shape as banner
 * events.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeButtonsItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeButtonsViewHolder
import ro.calmero.android.holders.Banner

class HomeButtonsAdapterDelegate(
    private val onButtonSelectedFn: (banner: Banner, bannerIdentifier: String) -> Unit,
    private val onBannerImpressionFn: (banner: Banner, bannerIdentifier: String) -> Unit
) : AbsListItemAdapterDelegate<HomeButtonsItem, DisplayableHomeItem, HomeButtonsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): HomeButtonsViewHolder {
        // The row layout is inflated against parent without attaching it, so its XML layout params
        // apply.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_buttons, parent, false)
        return HomeButtonsViewHolder(itemView, onButtonSelectedFn, onBannerImpressionFn)
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean = item is HomeButtonsItem

    override fun onBindViewHolder(item: HomeButtonsItem, viewHolder: HomeButtonsViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }
}
