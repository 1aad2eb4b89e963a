/*
 * Base holder for recommendation rows; each one gets a product item and the shared Recommendations
 * model, both nullable, so implementations must handle missing data.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.root

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ProductRecommendationItem?, rec: Recommendations?)
}
