// Stand-in for what the shop's mobile API adds to a cart besides its products: the services that a cart line
// offers (its offer's "services_list" in addons.json) and those chosen on it (cart/apply-services; a chosen
// service is removed or its quantity changed through the line's item, as the line's other items are), and the
// donation that the cart asks for (data/donation.json's amounts; cart/donation keeps the chosen one as a line
// of the cart, which is removed as a line is). What they cost goes into the cart's total.
package shopserver

import com.google.gson.JsonObject
import java.util.Collections
import java.util.WeakHashMap
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class CheckoutExtraRoutes(private val server: ShopServer) {

    fun register() = with(server) {
        // every service that the line offers comes with a quantity, 0 for one not chosen
        post("v2.0/cart/apply-services") { req ->
            val a = req.session.account
            val line = a.cart.firstOrNull { it.lineId == req.arg("line_id") } ?: return@post error(404, "No such cart line")
            val offered = offered(server, line).associateBy { it.get("id").asInt }
            val chosen = services.getOrPut(line) { Collections.synchronizedMap(LinkedHashMap()) }
            generateSequence(0) { it + 1 }.map { i -> req.int("services[$i][id]") to req.int("services[$i][qty]") }
                .takeWhile { it.first != null }.forEach { (id, qty) ->
                    if (id !in offered) return@post error(422, "This service is not offered for the product")
                    if ((qty ?: 0) > 0) chosen[id!!] = minOf(qty!!, line.quantity) else chosen.remove(id)
                }
            ok(CartRoutes(server).cart(a), "The service was added to the cart")
        }
        post("v2.0/cart/donation") { req ->
            val value = req.int("value")?.takeIf { it > 0 } ?: return@post error(422, "Choose an amount to donate")
            donations[req.session.account] = value
            ok(obj("success" to true, "count" to req.session.account.cart.sumOf { it.quantity }, "line_id" to DONATION_LINE))
        }
    }

    companion object {
        /** The line id of a cart's donation. */
        const val DONATION_LINE = "donation"

        /** The services chosen on each cart line: service id to quantity. */
        private val services = Collections.synchronizedMap(WeakHashMap<CartLine, MutableMap<Int, Int>>())

        /** The amount that each cart donates. */
        private val donations = Collections.synchronizedMap(WeakHashMap<Account, Int>())

        /** The services that a line's offer offers, from its "services_list" in addons.json. */
        private fun groups(server: ShopServer, line: CartLine) = AddOnsRoutes.load(server.data).getAsJsonObject("products")
            ?.getAsJsonObject(line.product.pnk)?.getAsJsonObject("offer")?.getAsJsonArray("services_list")

        private fun offered(server: ShopServer, line: CartLine) =
            groups(server, line)?.flatMap { it.asJsonObject.getAsJsonArray("items") }?.map { it.asJsonObject }.orEmpty()

        /** What a line's chosen services cost. */
        fun servicesCost(server: ShopServer, line: CartLine): Double {
            val chosen = services[line] ?: return 0.0
            return offered(server, line).sumOf { (chosen[it.get("id").asInt] ?: 0) * it.get("price").asDouble }
        }

        /** What a cart's lines' services and its donation add to its total. */
        fun extras(server: ShopServer, a: Account): Double =
            a.cart.sumOf { servicesCost(server, it) } + if (a.cart.isEmpty()) 0.0 else (donations[a] ?: 0).toDouble()

        /** A line's services: those that its offer offers, and those chosen (as its "warranties", the line's items). */
        fun lineServices(server: ShopServer, views: Views, line: CartLine, json: JsonObject) {
            val groups = groups(server, line) ?: return
            json.add("services_list", AddOnsRoutes.withPrices(views, groups))
            val chosen = services[line]?.toMap().orEmpty()
            json.add("warranties", arr(offered(server, line).filter { it.get("id").asInt in chosen }.map { s ->
                val quantity = chosen.getValue(s.get("id").asInt)
                val price = s.get("price").asDouble
                obj("item_id" to s.get("id").asString, "name" to s.get("name").asString, "quantity" to quantity,
                    "price" to "%.2f".format(java.util.Locale.US, price * quantity), "unit_price" to "%.2f".format(java.util.Locale.US, price),
                    "pricing_info" to views.price(price, price))
            }))
        }

        /** A chosen service of the line, taken off it or given another quantity (0 takes it off); false where the item is no service of it. */
        fun setService(line: CartLine, item: String?, quantity: Int): Boolean {
            val chosen = services[line] ?: return false
            val id = item?.toIntOrNull()?.takeIf { it in chosen } ?: return false
            if (quantity > 0) chosen[id] = minOf(quantity, line.quantity) else chosen.remove(id)
            return true
        }

        /** Takes the cart's donation off; false where the line is not the donation. */
        fun removeDonation(a: Account, lineId: String?) = lineId == DONATION_LINE && donations.remove(a) != null

        /** The amounts that the cart offers to donate, and its donation as a line of the first vendor's (the line the app reads it from). */
        fun donation(server: ShopServer, views: Views, a: Account, cart: JsonObject) {
            if (a.cart.isEmpty()) return
            cart.add("donation_values", server.data.json("donation.json").deepCopy())
            val value = donations[a]?.toDouble() ?: return
            cart.getAsJsonArray("vendor_cart").firstOrNull()?.asJsonObject?.getAsJsonArray("vendor_lines")?.add(obj(
                "line_id" to DONATION_LINE, "line_total" to value, "line_quantity" to 1, "line_type" to "donation",
                "pricing_info" to views.price(value, value),
                "line_single" to obj("item_id" to DONATION_LINE, "name" to "Donation", "price" to "%.2f".format(java.util.Locale.US, value),
                    "unit_price" to "%.2f".format(java.util.Locale.US, value), "quantity" to 1, "is_donation" to true, "allow_favorites" to false)))
        }
    }
}
