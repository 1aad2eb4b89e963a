/*
 * Builds a repeating sequence of recommendation view types for one screen from a remote config
 * JSON array of names. The constructor picks the config key from the layout, parses the string
 * into names and maps each name to a DefaultViewType. getViewTypeForPosition then cycles through
 * that list by line position.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import org.json.JSONArray
import org.json.JSONException

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.utils.LogUtils

class RecommendationViewTypeRetriever(layout: RecommendationLayout) : RecommendationViewOrder {

    /**
     * Fixed at construction, so later remote config changes are not seen by an existing instance.
     */
    private val recommendationViewOrderList: List<RecommendationsViewType>

    init {
        val viewTypesAsJsonArray = getLayoutOrderingFromFirebase(layout = layout)
        val viewTypesList = parseViewTypes(viewTypesAsJsonArray)
        recommendationViewOrderList = viewTypesList.mapNotNull { convertViewType(it) }
    }

    private fun getLayoutOrderingFromFirebase(layout: RecommendationLayout): String {
        val firebaseKey = when (layout) {
            RecommendationLayout.HOME -> "recommendations_layout_home"
            RecommendationLayout.CATEGORIES_LANDING -> "recommendations_layout_landing"
            RecommendationLayout.PRODUCT_DETAILS -> "recommendations_layout_product"
        }
        return RemoteConfigInjection.provideRemoteConfigAdapter().getString(firebaseKey).apply {
            LogUtils.LOGD(TAG, "recommendationViewOrderList from Firebase = [$this]")
        }
    }

    private fun convertViewType(
        @FirebaseLineViewType firebaseViewType: String?
    ): RecommendationsViewType? = when (firebaseViewType) {
       TYPE_GALLERY -> DefaultViewType.Gallery
       TYPE_NEW_GRID -> DefaultViewType.NewGrid
       TYPE_LIST -> DefaultViewType.List
       TYPE_GRID -> DefaultViewType.Grid
       else -> DefaultViewType.List
    }

    private fun parseViewTypes(viewTypesAsJsonText: String): List<String> {
        val viewTypesList = ArrayList<String>()
        try {
            val rootNode = JSONArray(viewTypesAsJsonText)

            for (i in 0 until rootNode.length()) {
                val name = rootNode.getString(i)
                viewTypesList.add(name)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return viewTypesList
    }

    override fun getViewTypeForPosition(positionInRecommendationLines: Int): RecommendationsViewType? {
        var recommendationsViewType: RecommendationsViewType? = null
        val size = recommendationViewOrderList.size
        // An empty order list returns null and avoids a modulo by zero.
        if (size > 0) {
            // With three configured types, positions 0, 1, 2, 3 and 4 map to indices 0, 1, 2, 0
            // and 1.
            val dividePositionModulusResult = positionInRecommendationLines % size
            recommendationsViewType = recommendationViewOrderList[dividePositionModulusResult]
        }

        return recommendationsViewType
    }

    companion object {

        private const val TAG = "RecommendationViewTypeRetriever"
    }
}
