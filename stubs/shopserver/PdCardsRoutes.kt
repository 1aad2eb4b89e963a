// Stand-in for what the shop adds to a product's page for its campaigns (data/pd_cards.json): a product's own fields
// ("product": its flash-deal campaigns, its fashion reference, its category's display type) and its offers' fields
// ("offer": their unified badges and banners), merged into its page; a flash deal's end (date_end) is counted from now by its
// "hours_left". The product page's voucher campaign of an offer (voucher-campaign/product-page/{offer_id}): the vouchers
// of vouchers.json that a campaign of pd_cards.json names for the offer's product, each saved or not by the caller; a
// campaign of one voucher gives it as its notification too.
package shopserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class PdCardsRoutes(private val server: ShopServer) {
    private val data = server.data

    fun register() = with(server) {
        get("voucher-campaign/product-page/{offer_id}") { req ->
            val (product, _) = data.offer(req.params["offer_id"]!!.toIntOrNull() ?: 0) ?: return@get ok(JsonObject())
            val campaign = campaigns(data).firstOrNull { c -> c.getAsJsonArray("pnks").any { it.asString == product.pnk } }
                ?: return@get ok(JsonObject())
            val saved = req.session.account.vouchers
            val vouchers = campaign.getAsJsonArray("vouchers").mapNotNull { code -> data.vouchers.firstOrNull { it.code == code.asString } }
                .map { v -> voucher(v, saved.any { it.id == v.id }) }
            ok(obj("vcr_campaign_id" to campaign.get("id").asString, "available_vouchers" to arr(vouchers),
                "notification" to vouchers.singleOrNull()))
        }
    }

    /** A voucher as the page's campaign gives it: what it takes off, until when, and whether the caller saved it. */
    private fun voucher(v: VoucherData, saved: Boolean) = obj(
        "id" to v.id, "name" to v.name, "voucher_code" to v.code, "is_saved" to saved, "type" to "voucher",
        "content" to obj(
            "text" to (if (v.type == "percent") "${v.value.toInt()}% off" else "${v.value.toInt()} Lei off") +
                (if (v.min_order > 0) " orders over ${v.min_order.toInt()} Lei" else " any order"),
            "expiration" to "Valid until ${v.expires}", "saved_text" to "In your vouchers"
        ),
        "link" to obj("name" to "Save voucher", "type" to "voucher")
    )

    companion object {
        private fun load(data: ShopData): JsonObject = data.json("pd_cards.json")

        private fun campaigns(data: ShopData) = load(data).getAsJsonArray("voucher_campaigns")?.map { it.asJsonObject }.orEmpty()

        /** Adds a product's fields of pd_cards.json to its page: "product" fields to the product, "offer" fields to each offer. */
        fun extend(server: ShopServer, data: ShopData, pnk: String, json: JsonObject) {
            val cards = load(data).getAsJsonObject("products")?.getAsJsonObject(pnk) ?: return
            cards.getAsJsonObject("product")?.entrySet()?.forEach { (k, v) -> AddOnsRoutes.merge(json, k, withTimes(v)) }
            val offer = cards.getAsJsonObject("offer") ?: return
            Views.offers(json).forEach { o -> offer.entrySet().forEach { (k, v) -> AddOnsRoutes.merge(o, k, withImages(server, v)) } }
        }

        /** A campaign's "hours_left" gives its end, from now. */
        private fun withTimes(v: JsonElement): JsonElement = v.deepCopy().also { copy ->
            if (copy.isJsonArray) copy.asJsonArray.map { it.asJsonObject }.forEach { c ->
                c.remove("hours_left")?.let {
                    val end = Date(System.currentTimeMillis() + it.asLong * 3_600_000)
                    c.addProperty("date_end", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(end))
                }
            }
        }

        /** A badge's "image" in the data is a picture's name; the app reads an image. */
        private fun withImages(server: ShopServer, v: JsonElement): JsonElement = v.deepCopy().also { copy ->
            if (copy.isJsonArray) copy.asJsonArray.map { it.asJsonObject }.forEach { b ->
                b.get("image")?.takeIf { it.isJsonPrimitive }?.let { b.add("image", obj("original" to server.imageUrl(it.asString))) }
            }
        }
    }
}
