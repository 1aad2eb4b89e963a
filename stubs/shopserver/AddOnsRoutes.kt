// Stand-in for the product page's add-ons: what addons.json adds to a product's page (the services and
// warranties of its offers; the instalments of its lenders, computed from the offer's price, where its offer
// has eCredit), the instalments of an offer (ecredit/{id}/products), and the services' personal info form (easycare/info gives the form's words and
// what the caller saved before; easycare/save checks and keeps the caller's names and personal identity code), and
// the gift pack that a cart line was added with (its offer's "gifts"; the line shows the pack's products, free).
package shopserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Collections
import java.util.WeakHashMap
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.obj

class AddOnsRoutes(private val server: ShopServer) {
    private val addOns = load(server.data)
    /** The services' personal info that each caller saved, by account. */
    private val personalInfo = Collections.synchronizedMap(WeakHashMap<Account, Map<String, String>>())

    fun register() = with(server) {
        get("ecredit/{id}/products") { req ->
            val (_, offer) = server.data.offer(req.params["id"]!!.toIntOrNull() ?: 0) ?: return@get error(404, "No such offer")
            ok(eCreditProducts(addOns, offer.price))
        }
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
        /** The gift pack that each cart line comes with. */
        private val gifts = Collections.synchronizedMap(WeakHashMap<CartLine, JsonObject>())

        /** The gift packs of a cart line's offer, from addons.json. */
        private fun giftPacks(server: ShopServer, line: CartLine) = load(server.data).getAsJsonObject("products")
            ?.getAsJsonObject(line.product.pnk)?.getAsJsonObject("offer")?.getAsJsonArray("gifts")?.map { it.asJsonObject }.orEmpty()

        /** The line comes with the gift pack of the package config that it was added with, if its offer has that pack. */
        fun chooseGift(server: ShopServer, line: CartLine, packageConfig: String?) {
            giftPacks(server, line).firstOrNull { it.get("package_config").asString == packageConfig }?.let { gifts[line] = it }
        }

        /** A cart line's gifts: the products of its gift pack, free. */
        fun lineGifts(server: ShopServer, line: CartLine, json: JsonObject) {
            val pack = gifts[line] ?: return
            json.add("gifts", Views.arr(pack.getAsJsonArray("items").map { it.asJsonObject }.map { item ->
                val product = server.data.products.firstOrNull { it.pnk == item.get("part_number_key").asString }
                obj("item_id" to product?.bestOffer()?.id?.toString(), "product_id" to product?.id?.toString(),
                    "part_number_key" to item.get("part_number_key").asString, "name" to item.get("name").asString,
                    "quantity" to line.quantity, "price" to "0.00", "unit_price" to "0.00",
                    "image" to product?.let { server.imageUrl(it.image) })
            }))
        }

        /** addons.json, parsed. */
        fun load(data: ShopData): JsonObject = data.json("addons.json")

        /** Adds a product's add-ons of addons.json to its page: "product" fields to the product, "offer" fields to each offer. */
        fun extend(views: Views, data: ShopData, pnk: String, json: JsonObject) {
            val addOns = load(data).getAsJsonObject("products")?.getAsJsonObject(pnk) ?: return
            addOns.getAsJsonObject("product")?.entrySet()?.forEach { (k, v) -> json.add(k, v.deepCopy()) }
            val offer = addOns.getAsJsonObject("offer") ?: return
            val offers = Views.offers(json)
            offers.forEach { o -> offer.entrySet().forEach { (k, v) -> merge(o, k, withPrices(views, v)) } }
            val all = load(data)
            offers.filter { it.getAsJsonObject("flags")?.get("has_ecredit")?.asBoolean == true }.forEach { o ->
                val products = eCreditProducts(all, o.getAsJsonObject("price").get("current").asDouble)
                val best = products.flatMap { it.asJsonObject.getAsJsonArray("installment_collection") }
                    .minByOrNull { it.asJsonObject.get("value").asDouble }
                o.add("ecredit", obj("best_installment" to best, "product_collection" to products))
            }
        }

        /** Each lender's instalments of a price: the total grows by its yearly rate (apr) over the months. */
        private fun eCreditProducts(addOns: JsonObject, price: Double) = Views.arr(
            addOns.getAsJsonArray("ecredit")?.map { it.asJsonObject }.orEmpty().map { lender ->
                val apr = lender.get("apr").asDouble
                obj(
                    "id" to lender.get("id").asInt,
                    "product_name" to lender.get("product_name").asString,
                    "ifn_name" to lender.get("ifn_name").asString, "ifn_name_show" to true,
                    "default_installment" to lender.get("default").asInt,
                    "installment_collection" to Views.arr(lender.getAsJsonArray("counts").map { c ->
                        val count = c.asInt
                        val total = ShopData.round(price * (1 + apr / 100 * count / 12))
                        obj("count" to count, "value" to ShopData.round(total / count), "total" to total,
                            "apr" to "$apr%", "provider" to lender.get("ifn_name").asString, "payment_method" to "ecredit",
                            "should_display_count" to true)
                    })
                )
            }
        )

        /** Sets a field of a page's JSON: an object's fields go into the object that is there, anything else takes its place. */
        fun merge(into: JsonObject, key: String, value: JsonElement) {
            val old = into.get(key)
            if (old is JsonObject && value is JsonObject) value.entrySet().forEach { (k, v) -> old.add(k, v) }
            else into.add(key, value)
        }

        /** A service's "price" in the data is a number; the app reads a price object. */
        fun withPrices(views: Views, v: JsonElement): JsonElement = v.deepCopy().also { copy ->
            if (copy.isJsonArray) copy.asJsonArray.forEach { group ->
                group.asJsonObject.getAsJsonArray("items")?.forEach { item ->
                    val o = item.asJsonObject
                    o.get("price")?.takeIf { it.isJsonPrimitive }?.let { o.add("price", views.price(it.asDouble, it.asDouble)) }
                }
            }
        }
    }
}
