/*
 * Binds a category banner by converting it with asHomeBanner and reusing HomeBannerViewHolder's
 * binding, then also sets the tvTitle view from the banner's title. The selection and impression
 * callbacks are handed to the parent class unchanged.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder

import android.view.View
import android.widget.TextView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNewBanner
import ro.calmero.android.cleancode.categories_new.domain.model.asHomeBanner
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.holders.Banner

class CategoryBannerVH(
    val view: View,
    onBannerSelectedFn: ((Banner, String) -> Unit)?,
    val onBannerImpressionFn: ((Banner, String) -> Unit)?
) : HomeBannerViewHolder(
    view,
    onBannerSelectedFn,
    onBannerImpressionFn
) {
    companion object {
        /**
         * Layout resource meant for this holder's item view.
         */
        val resIdLayout: Int
            get() = R.layout.item_new_category_banner
    }

    fun bind(item: CategoryNewBanner, payloads: MutableList<Any>) {
        // This call dispatches to the override below, so the title is set on this entry point too.
        bind(item.asHomeBanner(), payloads)
    }

    override fun bind(data: HomeBannerItem, payloads: List<Any>?) {
        // The parent binds first, then the title is set, so the title is always applied after the
        // parent's work whichever bind is called.
        super.bind(data, payloads)
        updateTitle(data.title)
    }



    private fun updateTitle(title: String?) {
        // The view is looked up by id on every bind rather than being cached.
        itemView.findViewById<TextView>(R.id.tvTitle).setTextAndVisibility(title)

    }


}
