// Stand-in for the shop's trade-in (buy-back) service: an offer's trade-in programme comes from its "buyback_v2" in
// addons.json; the evaluation link of an offer opens the evaluate page (buyback-flip/{id}), where the customer picks the
// old device of buyback.json and sees what it is worth; the customer's accepted evaluation is kept (one a caller), refused
// or given up, and a cart line enrolled in the trade-in carries its programme and the enrolment.
package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.obj

class BuyBackRoutes(private val server: ShopServer) {
    private val devices = JsonParser.parseString(File(server.data.dir, "buyback.json").readText()).asJsonObject
        .getAsJsonArray("devices").map { it.asJsonObject }

    /** One evaluation: the caller that asked for it, the offer and its programme, the device picked on the page. */
    private class Evaluation(val id: Int, val account: Account, val offerId: Int, val programme: JsonObject) {
        @Volatile var device: JsonObject? = null
        @Volatile var status = "pending"
    }

    private val evaluations = ConcurrentHashMap<Int, Evaluation>()

    fun register() = with(server) {
        get("buyback/evaluation-link") { req ->
            val offerId = req.int("offer_id") ?: return@get error(422, "No offer")
            val programme = programme(server, offerId)?.takeIf { it.get("id")?.asInt == req.int("buyback_id") }
                ?: return@get error(404, "This offer has no such trade-in")
            val evaluation = Evaluation(data.ids.incrementAndGet(), req.session.account, offerId, programme)
            evaluations[evaluation.id] = evaluation
            ok(obj("evaluation_id" to evaluation.id, "iframe_url" to "${url}buyback-flip/${evaluation.id}",
                "accept_redirect_url" to "${url}buyback-flip-accept/${evaluation.id}",
                "refuse_redirect_url" to "${url}buyback-flip-refuse/${evaluation.id}"))
        }
        // the evaluate page: the devices taken back, then, with the one picked, its value and the answers
        get("buyback-flip/{id}") { req ->
            val evaluation = evaluations[req.params["id"]!!.toIntOrNull()]?.takeIf { it.status == "pending" }
                ?: return@get page("<h1>This evaluation has ended</h1>")
            val device = req.int("device")?.let { id -> devices.firstOrNull { it.get("id").asInt == id } }
            if (device == null) return@get page("<h1>Which device do you trade in?</h1><ul>" + devices.joinToString("") {
                "<li><a href=\"${server.url}buyback-flip/${evaluation.id}?device=${it.get("id").asInt}\">${it.get("name").asString}</a></li>"
            } + "</ul>")
            evaluation.device = device
            page("<h1>${device.get("name").asString}</h1><p>We offer ${value(evaluation)} ${ShopData.CURRENCY} for it</p>" +
                "<a href=\"${server.url}buyback-flip-accept/${evaluation.id}\">Accept</a> " +
                "<a href=\"${server.url}buyback-flip-refuse/${evaluation.id}\">Refuse</a>")
        }
        post("buyback/evaluation/{id}/accept") { req ->
            val evaluation = evaluations[req.params["id"]!!.toIntOrNull()]?.takeIf { it.account === req.session.account && it.status == "pending" }
                ?: return@post error(404, "No such evaluation")
            if (evaluation.device == null) return@post error(422, "Choose the device that you trade in")
            // one accepted evaluation a customer: a new one takes the place of the one before
            evaluations.values.filter { it.account === evaluation.account && it.status == "accepted" }.forEach { it.status = "refused" }
            evaluation.status = "accepted"
            ok(entity(evaluation))
        }
        post("buyback/evaluation/{id}/refuse") { req ->
            val evaluation = evaluations[req.params["id"]!!.toIntOrNull()]?.takeIf { it.account === req.session.account && it.status != "refused" }
                ?: return@post error(404, "No such evaluation")
            // an accepted evaluation given up takes the cart's lines out of the trade-in
            if (evaluation.status == "accepted") evaluation.account.cart.forEach { enrolled.remove(it) }
            evaluation.status = "refused"
            ok(null)
        }
        get("buyback/evaluation") { req ->
            ok(evaluations.values.firstOrNull { it.account === req.session.account && it.status == "accepted" }?.let { entity(it) })
        }
    }

    /** What the device is worth to the shop: its price in buyback.json. */
    private fun value(e: Evaluation) = e.device!!.get("price").asInt

    private fun entity(e: Evaluation) = obj(
        "id" to e.id.toString(), "explain_title" to "Your trade-in evaluation", "title" to e.device!!.get("name").asString,
        "image" to server.imageUrl(e.device!!.get("image").asString), "price" to value(e),
        "price_text" to "<b>${value(e)} ${ShopData.CURRENCY}</b>",
        "message" to "Deducted from your order when the courier collects the device",
        "expire_text" to "Valid until ${LocalDate.now().plusDays(14)}"
    )

    private fun page(body: String) = Resp(200, "<html><body>$body</body></html>".toByteArray(), "text/html; charset=utf-8")

    companion object {
        /** The cart lines enrolled in their offer's trade-in. */
        private val enrolled: MutableSet<CartLine> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

        /** The trade-in programme of an offer: its "buyback_v2" in addons.json. */
        private fun programme(server: ShopServer, offerId: Int): JsonObject? {
            val (product, _) = server.data.offer(offerId) ?: return null
            return AddOnsRoutes.load(server.data).getAsJsonObject("products")?.getAsJsonObject(product.pnk)?.getAsJsonObject("offer")?.getAsJsonObject("buyback_v2")
        }

        /** Enrols the line in its offer's trade-in, or takes it out; only an offer with a programme takes it. */
        fun enrol(server: ShopServer, line: CartLine, checked: String?) {
            if (checked.toBoolean() && programme(server, line.offer.id) != null) enrolled.add(line) else enrolled.remove(line)
        }

        /** The trade-in fields of a cart line: its offer's programme and whether the line takes part. */
        fun lineFields(server: ShopServer, line: CartLine, json: JsonObject) {
            val programme = programme(server, line.offer.id) ?: return
            json.add("buyback_v2", programme.deepCopy())
            json.addProperty("has_buyback_v2", true)
            json.addProperty("is_buyback_checked", line in enrolled)
        }
    }
}
