/*
 * Shows a mixed list of category-screen widgets (banners, categories, recommendation lists,
 * ribbons and cards) in one RecyclerView adapter built on ListDelegationAdapter. The constructor
 * registers one delegate per view-type constant and hands each one the click, impression or
 * tracking callbacks it needs, so the adapter itself keeps no callback. Callers fill the list with
 * setData, then change single widgets by their getWidgetId through updateItemWithId or
 * deleteWidgetWithId. Each of these sends the matching notify call, so only the affected row is
 * redrawn.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryRibbon
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesAdapterDelegate
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesItem
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates.CategoriesCardsAdapterDelegate
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates.CategoriesNewBannerAdapterDelegate
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates.CategoriesRibbonAdapterDelegate
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates.CategoriesRibbonNewAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.HomeBannerRegular
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.MockItemAdapterDelegate
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsNewListAdapterDelegate
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Optional callbacks default to null and are passed to their delegates unchanged. onRibbonClickFn
 * is shared by both ribbon delegates.
 */
class AdapterCategoriesNew(
    onClickCategory: (category: CategoryNew) -> Unit,
    onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    onBannerImpressionFn: ((Banner, String) -> Unit)? = null,
    onRibbonClickFn : (CategoryRibbon) -> Unit,
    onCardDataClickFn: (CategoryCardData) -> Unit,
        productRecommendationListener: ProductRecommendationListener,
        trackingListener: RecommendationTrackingListener? = null,
        onRecommendationsViewMoreClickFn:  ((subCategory: SubCategory, trackingData: TrackingData) -> Unit)?
    ) :
    ListDelegationAdapter<MutableList<DisplayableCategoriesItemNew>>() {


    init {
        // Each addDelegate call binds a delegate to a fixed int view type from the companion, so
        // the constants must stay distinct. The manager then picks the delegate whose type check
        // accepts a given item.
        delegatesManager.addDelegate(
            VIEW_TYPE_BANNER,
            CategoriesNewBannerAdapterDelegate(onBannerSelectedFn, onBannerImpressionFn)
        )

        // The mock delegates take only a class object and receive no callbacks.
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_BANNER,
            MockItemAdapterDelegate(HomeBannerRegular::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_CATEGORY,
            CategoriesAdapterDelegate(onClickCategory, false)
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_CATEGORIES,
            MockItemAdapterDelegate(CategoriesItem::class.java)
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_RECOMMENDATION_LIST,
            RecommendationsNewListAdapterDelegate(
                productRecommendationListener,
                onRecommendationsViewMoreClickFn,
                trackingListener
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_RECOMMENDATIONS,
            MockItemAdapterDelegate(Recommendations::class.java)
        )
        delegatesManager.addDelegate(VIEW_TYPE_RIBBON_WIDGET, CategoriesRibbonAdapterDelegate(onRibbonClickFn))
        delegatesManager.addDelegate(VIEW_TYPE_RIBBON_WIDGET_NEW, CategoriesRibbonNewAdapterDelegate(onRibbonClickFn))
        delegatesManager.addDelegate(VIEW_TYPE_CARDS_WIDGET, CategoriesCardsAdapterDelegate(onCardDataClickFn))
        // Starts with an empty mutable list so that setData and the update methods can call clear,
        // removeAt and set on items before any data arrives.
        items = mutableListOf()
    }

    /**
     * Replaces the contents of the same list object and redraws everything, because no diff is
     * computed. Passing an empty list clears the screen.
     */
    fun setData(data: List<DisplayableCategoriesItemNew>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Matches on getWidgetId rather than equality, so the new item can carry changed content for
     * the same widget. Only the first widget with that id is touched, and if none matches, nothing
     * changes and no notify is sent. With delete set to true, the given item serves only to carry
     * the id: an item with id "x" found at index 3 removes row 3 and calls notifyItemRemoved(3).
     */
    fun updateItemWithId(item: DisplayableCategoriesItemNew, delete: Boolean = false) {
        items.firstOrNull{ it.getWidgetId == item.getWidgetId}?.let {widgetToUpdate ->
            val index = items.indexOf(widgetToUpdate)
            if ( delete) {
                items.removeAt(index)
                notifyItemRemoved(index)
            } else {
                items[index] = item
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Uses the same lookup as updateItemWithId but takes a raw id string and always removes. An
     * unknown id is ignored.
     */
    fun deleteWidgetWithId(widgetId: String) {
        items.firstOrNull{ it.getWidgetId == widgetId }?.let { widgetToUpdate ->
            val index = items.indexOf(widgetToUpdate)
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }


    /**
     * These view-type ids are used as delegate keys. The values need not be contiguous, but they
     * must be unique.
     */
    companion object {
        const val VIEW_TYPE_BANNER = 0
        const val VIEW_TYPE_MOCK_BANNER = 1
        const val VIEW_TYPE_CATEGORY = 2
        const val VIEW_TYPE_MOCK_CATEGORIES = 3
        const val VIEW_TYPE_MOCK_RECOMMENDATIONS = 4
        const val VIEW_TYPE_RECOMMENDATION_LIST = 5
        const val VIEW_TYPE_RIBBON_WIDGET = 10
        const val VIEW_TYPE_RIBBON_WIDGET_NEW = 12
        const val VIEW_TYPE_CARDS_WIDGET = 11
    }
}
