/*
 * Turns a list of product recommendation items into RecyclerView rows and leaves holder creation
 * to subclasses through viewHolder. updateData swaps the list and the shared Recommendations
 * model. onBindViewHolder hands each row's item, together with that model, first to the holder and
 * then to the optional bound listener.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.root

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

abstract class BaseRecommendationsAdapter(
    private val onItemBoundListenerFn: ((ProductRecommendationItem?, Recommendations?) -> Unit)? = null
) : RecyclerView.Adapter<BaseHolder>() {

    private var items: List<ProductRecommendationItem>? = null
    private var rec: Recommendations? = null

    fun updateData(data: List<ProductRecommendationItem>, recommendation: Recommendations? = null) {
        items = data
        rec = recommendation
        // Redraws every row, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    val data: List<ProductRecommendationItem>? get() = items

    abstract fun viewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return viewHolder(inflater, parent, viewType)
    }

    /**
     * Zero rows until updateData is first called.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = items?.get(position)
        holder.bind(item, rec)
        // Runs after the holder's bind, once per onBindViewHolder call, so it fires again each
        // time a row is rebound.
        onItemBoundListenerFn?.invoke(item, rec)
    }
}
