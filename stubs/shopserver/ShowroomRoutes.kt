// Stand-in for the showroom reservation of the shop's API: the products of data/showrooms.json are sold only in the
// showrooms that it names for them (their offers' "only_in_showroom" flag and the showrooms in their availability, added
// to their page), a showroom's details with its schedule (delivery-points/{common key}), and the reservation of an offer
// in a showroom (product-reservation/{offer id}), which a customer who is logged in makes: it is kept as an order of
// the account, to be picked up in that showroom; and the Genius savings that the product page offers a customer who is
// not a member (genius/savings: the courier delivery of each product that the customer viewed).
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class ShowroomRoutes(private val server: ShopServer) {
    private val data = server.data

    fun register() = with(server) {
        get("delivery-points/{key}") { req ->
            showroom(data, req.params["key"]!!)?.let { ok(it) } ?: error(404, "No such showroom")
        }
        post("product-reservation/{item_id}") { req ->
            val a = req.session.account
            if (a.user == null) return@post error(401, "Log in to reserve the product")
            val (product, offer) = data.offer(req.params["item_id"]!!.toIntOrNull() ?: 0) ?: return@post error(404, "No such offer")
            val key = req.arg("pickup_key").orEmpty()
            if (key !in showroomKeys(data, product.pnk)) return@post error(422, "Choose a showroom where the product is sold")
            val point = showroom(data, key)!!
            val order = OrderData(data.ids.incrementAndGet(), listOf(CartLine("reservation", product, offer, 1)), offer.price, 0.0, 0.0,
                offer.price, "showroom", "${point.get("name").asString}, ${point.get("address").asString}", "showroom", "reserved",
                CatalogRoutes.now())
            a.orders.add(0, order)
            ok(obj("data" to obj("order_id" to order.id.toString())))
        }
        get("genius/savings") { req ->
            val a = req.session.account
            val user = a.user ?: return@get error(401, "You are not logged in")
            // what Genius would save a customer who is not a member: the courier delivery of each product viewed
            val viewed = if (user.subscription?.get("is_active")?.asBoolean == true) 0 else a.history.size
            val delivery = data.delivery.methods.first { it.id == "courier" }.price
            val savings = Math.round(viewed * delivery).toInt()
            ok(obj("estimated_savings" to savings, "display_savings_texts" to obj(
                "headline" to "Your savings with Genius", "title" to "$savings ${ShopData.CURRENCY} a year",
                "body" to "The delivery of the $viewed products you viewed would have been free with Genius.",
                "button" to "See Genius", "url" to "${server.url}m/genius",
                "disclaimer" to "Estimated from the courier delivery of ${"%.2f".format(java.util.Locale.US, delivery)} ${ShopData.CURRENCY} for each product.",
                "items" to arr(listOf(obj("description" to "Free delivery of the products sold by the shop"),
                    obj("description" to "Genius prices on thousands of products"))))))
        }
    }

    companion object {
        /** showrooms.json, parsed. */
        private fun load(data: ShopData): JsonObject = data.json("showrooms.json")

        /** The common keys of the showrooms where a product is sold. */
        private fun showroomKeys(data: ShopData, pnk: String) =
            load(data).getAsJsonObject("products")?.getAsJsonArray(pnk)?.map { it.asString }.orEmpty()

        /** A showroom as the app reads a pickup point: its locality, its schedule and its common key. */
        private fun showroom(data: ShopData, key: String): JsonObject? =
            load(data).getAsJsonArray("showrooms")?.map { it.asJsonObject }?.firstOrNull { it.get("common_key").asString == key }?.let { s ->
                val locality = data.delivery.localities.firstOrNull { it.id == s.get("locality_id").asInt }
                obj("id" to key, "common_key" to key, "name" to s.get("name").asString, "address" to s.get("address").asString,
                    "locality" to locality?.let { obj("id" to it.id, "name" to it.name) }, "schedule" to s.get("schedule"),
                    "type" to "deliveryPointShowroom", "is_active" to 1)
            }

        /** A product sold only in showrooms: each offer of its page carries the flag and lists the showrooms. */
        fun extend(data: ShopData, pnk: String, json: JsonObject) {
            val showrooms = showroomKeys(data, pnk).mapNotNull { showroom(data, it) }.takeIf { it.isNotEmpty() } ?: return
            val offers = Views.offers(json)
            offers.forEach {
                it.getAsJsonObject("flags")?.addProperty("only_in_showroom", true)
                it.getAsJsonObject("availability")?.add("showrooms", arr(showrooms))
            }
        }
    }
}
