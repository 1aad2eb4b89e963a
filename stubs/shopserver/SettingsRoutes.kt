// Stand-in for the account settings' endpoints of the shop's mobile API (mapi) and search API (sapi):
// the user's saved cards (data/cards.json: listed, renamed, made the main card and deleted, kept per user)
// and the wallet eligibility that the cards screen asks for; the warranties and services bought with the
// user's orders (data/warranties.json), a page at a time.
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

/**
 * Serves a logged-in user's saved cards, paged warranties and wallet eligibility, with every call
 * answering 401 through userCall when no user is logged in. Each user's cards are read from
 * cards.json on their first use and copied without user_id, so renames, default changes and
 * deletions last in memory only. Warranties are reread on each call and paged ten at a time;
 * "total" counts entries whose product is missing, though the page skips them.
 */
class SettingsRoutes(private val server: ShopServer) {
    private val data = server.data
    private val views = Views(server)

    /** The saved cards of each user (by id), as cards.json gives them. */
    private val cards = ConcurrentHashMap<Int, MutableList<JsonObject>>()

    fun register() = with(server) {
        get("v2.0/payment/tokens") { req -> userCall(req) { u -> ok(arr(cardsOf(u))) } }
        post("v2.0/payment/card-name") { req -> userCall(req) { u ->
            val card = cardsOf(u).firstOrNull { it.get("id").asString == req.arg("id") } ?: return@userCall error(404, "No such card")
            val name = req.arg("card_name")?.trim().orEmpty()
            if (name.isEmpty()) return@userCall error(422, "The card needs a name")
            card.addProperty("card_name", name)
            ok(true, "The card was renamed")
        } }
        put("v2.0/payment/tokens/{uid}") { req -> userCall(req) { u ->
            val list = cardsOf(u)
            val card = list.firstOrNull { it.get("id").asString == req.params["uid"] } ?: return@userCall error(404, "No such card")
            if (req.arg("is_default") == "true" || req.arg("is_default") == "1") list.forEach { it.addProperty("is_default", it === card) }
            ok(obj("success" to true, "items" to arr(list)))
        } }
        delete("v2.0/payment/tokens/{uid}") { req -> userCall(req) { u ->
            if (!cardsOf(u).removeIf { it.get("id").asString == req.params["uid"] }) error(404, "No such card")
            else ok(obj("success" to true), "The card was deleted")
        } }
        get("v2.0/warranties") { req -> userCall(req) { u ->
            val all = JsonParser.parseString(File(data.dir, "warranties.json").readText()).asJsonArray.map { it.asJsonObject }
                .filter { it.get("user_id").asInt == u.id }
            val page = (req.int("page") ?: 1).coerceAtLeast(1)
            val items = all.drop((page - 1) * PAGE).take(PAGE).mapNotNull { w ->
                data.product(w.get("pnk").asString)?.let { p ->
                    obj("product" to views.product(p), "order" to obj("id" to w.get("order_id").asString, "date" to w.get("date").asString),
                        "order_line_id" to w.get("order_line_id").asInt, "bought_warranties" to w.getAsJsonArray("bought_warranties"))
                }
            }
            ok(obj("warranties" to arr(items), "total" to all.size, "page" to page))
        } }
        get("account/my-wallet-eligibility") { req -> userCall(req) { u -> ok(WalletRoutes.eligibility(data, u, cardsOf(u).isNotEmpty())) } }
    }

    private fun cardsOf(u: UserData): MutableList<JsonObject> = cards.getOrPut(u.id) {
        val all = JsonParser.parseString(File(data.dir, "cards.json").readText()).asJsonArray
        CopyOnWriteArrayList(all.map { it.asJsonObject }.filter { it.get("user_id").asInt == u.id }
            .map { c -> c.deepCopy().apply { remove("user_id") } })
    }

    private companion object {
        const val PAGE = 10
    }

    private fun userCall(req: Req, block: (UserData) -> Resp): Resp {
        val user = req.session.account.user ?: return error(401, "You are not logged in")
        return block(user)
    }
}
