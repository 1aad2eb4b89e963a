// Stand-in for what the shop adds to a product's page besides the product: its in-app notifications
// (notifications-by-options: those of data/in_app_notifications.json for the page's type, options[page_type], and
// for the product, options[part_number_key], by its category or its own part number key; a page with no product,
// such as the home page or a listing, gets those of its type that name no product).
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class ProductExtraRoutes(private val server: ShopServer) {
    private val data = server.data

    fun register() = with(server) {
        get("notifications-by-options") { req ->
            val product = req.arg("options[part_number_key]")?.let { data.product(it) }
            val items = notifications().filter { n ->
                req.arg("options[page_type]") in n.getAsJsonArray("page_types").map { it.asString } && forProduct(n, product)
            }
            ok(obj("items" to arr(items.map { notification(it) })))
        }
    }

    private fun notifications(): List<JsonObject> =
        data.json("in_app_notifications.json").getAsJsonArray("notifications").map { it.asJsonObject }

    /** A notification that names categories or products is for those only. */
    private fun forProduct(n: JsonObject, product: ProductData?): Boolean {
        val categories = n.getAsJsonArray("categories")?.map { it.asInt }
        val pnks = n.getAsJsonArray("pnks")?.map { it.asString }
        if (categories == null && pnks == null) return true
        product ?: return false
        return categories.orEmpty().contains(product.category_id) || pnks.orEmpty().contains(product.pnk)
    }

    /** A notification as the app reads it: its name, its content and its type. */
    private fun notification(n: JsonObject) = obj(
        "id" to n.get("id").asInt, "name" to n.get("name").asString, "content" to obj("html" to n.get("html").asString),
        "link" to obj("type" to "none"), "notification_type" to n.getAsJsonObject("notification_type")
    )
}
