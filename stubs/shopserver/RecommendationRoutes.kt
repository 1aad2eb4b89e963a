// Stand-in for the product page's recommendations: a product of products.json that lists its "accessories" (their
// part number keys) has recommendations (its page's "has_recommendations" flag); the accessories zone (matc) of
// recommendations/by-zone answers its accessories (with the app's link to their listing, which asks the same), and recommendations/by-slot of a product or family page answers
// slot 1 with the other products of its category, most popular first, and the slot that rec_bundles.json gives a product
// its bundle: the products listed there (itself among them), whose price is the sum of their best offers' (no other slot
// holds products). A product with accessories or a bundle has recommendations.
// CatalogRoutes hands these two calls here first; what they don't serve, it answers.
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class RecommendationRoutes(private val server: ShopServer) {
    private val data = server.data
    private val views = Views(server)

    /** The slots of a product page that hold products, by their position; null for a page of another kind. */
    fun bySlot(req: Req): Resp? {
        if (req.q("page_type") !in listOf("product", "family")) return null
        val p = data.product(req.q("identifier").orEmpty()) ?: return ok(JsonObject())
        val positions = req.query.filterKeys { it.startsWith("positions") }.values.flatten()
        val related = data.products.filter { it.category_id == p.category_id && it.pnk != p.pnk }.sortedByDescending { it.popularity }
        val bundle = bundle(data, p.pnk)
        return ok(obj(*positions.mapNotNull {
            when {
                it == "1" && related.isNotEmpty() -> it to CatalogRoutes(server).recommendation("similar-${p.pnk}", "Similar products", related)
                it == bundle?.get("slot")?.asString -> it to bundleRecommendation(p, bundle)
                else -> null
            }
        }.toTypedArray()))
    }

    /** A bundle recommendation as the app reads it: one bundle of the products with their price together. */
    private fun bundleRecommendation(p: ProductData, bundle: JsonObject): JsonObject {
        val products = bundle.getAsJsonArray("products").mapNotNull { data.product(it.asString) }
        val price = ShopData.round(products.sumOf { it.bestOffer().price })
        return obj("recommendation_id" to "bundle-${p.pnk}", "title" to bundle.get("title").asString, "tracking_alias" to "bundle-${p.pnk}",
            "provider" to "shop", "collection_type" to "bundle_product_collection",
            "bundle_product_collection" to arr(listOf(obj("price" to views.price(price, price),
                "product_collection" to arr(products.map { views.product(it) })))))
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

        /** The bundle of rec_bundles.json that a product's page recommends (its slot, title and products), or null. */
        private fun bundle(data: ShopData, pnk: String): JsonObject? = data.json("rec_bundles.json").getAsJsonObject(pnk)

        /** A product that lists its accessories or has a bundle has recommendations. */
        fun extend(data: ShopData, pnk: String, json: JsonObject) {
            if (accessories(data, pnk).isEmpty() && bundle(data, pnk) == null) return
            json.getAsJsonObject("flags").addProperty("has_recommendations", true)
        }
    }
}
