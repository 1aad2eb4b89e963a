// Stand-in for the account settings' endpoints of the shop's mobile API (mapi) and search API (sapi):
// the user's saved cards (data/cards.json: listed, renamed, made the main card and deleted, kept per user)
// and the wallet eligibility that the cards screen asks for.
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

class SettingsRoutes(private val server: ShopServer) {
    private val data = server.data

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
        get("account/my-wallet-eligibility") { req -> userCall(req) { u -> ok(obj("show" to false, "has_saved_card" to cardsOf(u).isNotEmpty())) } }
    }

    private fun cardsOf(u: UserData): MutableList<JsonObject> = cards.getOrPut(u.id) {
        val all = JsonParser.parseString(File(data.dir, "cards.json").readText()).asJsonArray
        CopyOnWriteArrayList(all.map { it.asJsonObject }.filter { it.get("user_id").asInt == u.id }
            .map { c -> c.deepCopy().apply { remove("user_id") } })
    }

    private fun userCall(req: Req, block: (UserData) -> Resp): Resp {
        val user = req.session.account.user ?: return error(401, "You are not logged in")
        return block(user)
    }
}
