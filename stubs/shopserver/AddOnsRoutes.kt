// Stand-in for the product page's add-ons: what addons.json adds to a product's page (the services and
// warranties of its offers), and the services' personal info form (easycare/info gives the form's words and
// what the caller saved before; easycare/save checks and keeps the caller's names and personal identity code).
package shopserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.obj

class AddOnsRoutes(private val server: ShopServer) {
    private val addOns = load(server.data.dir)
    /** The services' personal info that each caller saved, by account. */
    private val personalInfo = Collections.synchronizedMap(WeakHashMap<Account, Map<String, String>>())

    fun register() = with(server) {
        get("easycare/info") { req ->
            val info = addOns.getAsJsonObject("easycare").deepCopy()
            personalInfo[req.session.account]?.let { info.add("form_fields", obj(*it.toList().toTypedArray())) }
            ok(info)
        }
        post("easycare/save") { req ->
            val fields = listOf("first_name", "last_name", "personal_identity_code").associateWith { req.arg(it).orEmpty().trim() }
            when {
                fields.values.any { it.isEmpty() } -> error(422, "Fill in your first name, last name and personal identity code")
                !fields.getValue("personal_identity_code").matches(Regex("\\d{13}")) -> error(422, "The personal identity code is not valid")
                else -> {
                    personalInfo[req.session.account] = fields
                    ok(null)
                }
            }
        }
    }

    companion object {
        private fun load(dir: File): JsonObject = File(dir, "addons.json").takeIf { it.isFile }
            ?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()

        /** Adds a product's add-ons of addons.json to its page: "product" fields to the product, "offer" fields to each offer. */
        fun extend(views: Views, dir: File, pnk: String, json: JsonObject) {
            val addOns = load(dir).getAsJsonObject("products")?.getAsJsonObject(pnk) ?: return
            addOns.getAsJsonObject("product")?.entrySet()?.forEach { (k, v) -> json.add(k, v.deepCopy()) }
            val offer = addOns.getAsJsonObject("offer") ?: return
            val offers = listOf(json.getAsJsonObject("offer")) + json.getAsJsonArray("multiple_offers").map { it.asJsonObject }
            offers.forEach { o -> offer.entrySet().forEach { (k, v) -> merge(o, k, withPrices(views, v)) } }
        }

        private fun merge(into: JsonObject, key: String, value: JsonElement) {
            val old = into.get(key)
            if (old is JsonObject && value is JsonObject) value.entrySet().forEach { (k, v) -> old.add(k, v) }
            else into.add(key, value)
        }

        /** A service's "price" in the data is a number; the app reads a price object. */
        private fun withPrices(views: Views, v: JsonElement): JsonElement = v.deepCopy().also { copy ->
            if (copy.isJsonArray) copy.asJsonArray.forEach { group ->
                group.asJsonObject.getAsJsonArray("items")?.forEach { item ->
                    val o = item.asJsonObject
                    o.get("price")?.takeIf { it.isJsonPrimitive }?.let { o.add("price", views.price(it.asDouble, it.asDouble)) }
                }
            }
        }
    }
}
