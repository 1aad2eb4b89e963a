// Stand-in for the product page's recommendations: a product of products.json that lists its "accessories" (their
// part number keys) has recommendations (its page's "has_recommendations" flag); the accessories zone (matc) of
// recommendations/by-zone answers its accessories (with the app's link to their listing, which asks the same), and recommendations/by-slot of a product or family page answers
// slot 1 with the other products of its category, most popular first (no other slot holds products).
// CatalogRoutes hands these two calls here first; what they don't serve, it answers.
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.obj

class RecommendationRoutes(private val server: ShopServer) {
    private val data = server.data

    /** The slots of a product page that hold products, by their position; null for a page of another kind. */
    fun bySlot(req: Req): Resp? {
        if (req.q("page_type") !in listOf("product", "family")) return null
        val p = data.product(req.q("identifier").orEmpty()) ?: return ok(JsonObject())
        val positions = req.query.filterKeys { it.startsWith("positions") }.values.flatten()
        val related = data.products.filter { it.category_id == p.category_id && it.pnk != p.pnk }.sortedByDescending { it.popularity }
        return ok(obj(*positions.filter { it == "1" && related.isNotEmpty() }.map {
            it to CatalogRoutes(server).recommendation("similar-${p.pnk}", "Similar products", related)
        }.toTypedArray()))
    }

    /** The accessories zone of a product; null for another zone. */
    fun byZone(req: Req): Resp? {
        if (req.q("zones") != ACCESSORIES_ZONE) return null
        val pnk = req.q("identifier").orEmpty()
        return ok(obj(ACCESSORIES_ZONE to CatalogRoutes(server).recommendation("accessories-$pnk", "Compatible accessories",
            accessories(data, pnk).mapNotNull { data.product(it) }).apply {
            // the app's link to the listing of all of the product's accessories
            addProperty("view_more_url", "${LinksRoutes.SCHEME}://recommendation-view-more?url=recommendations/by-zone" +
                "?zones=$ACCESSORIES_ZONE&identifier=$pnk")
        }))
    }

    companion object {
        private const val ACCESSORIES_ZONE = "matc"

        private fun accessories(data: ShopData, pnk: String): List<String> = data.product(pnk)?.accessories.orEmpty()

        /** A product that lists its accessories has recommendations. */
        fun extend(data: ShopData, pnk: String, json: JsonObject) {
            if (accessories(data, pnk).isEmpty()) return
            json.getAsJsonObject("flags").addProperty("has_recommendations", true)
        }
    }
}
