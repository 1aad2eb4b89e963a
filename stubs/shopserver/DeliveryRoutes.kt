// Stand-in for the product page's delivery estimate: the products of data/product_delivery.json whose offers have one
// (their "has_delivery_estimate" flag, added to their page); the estimates themselves are CartRoutes' delivery-estimates.
package shopserver

import com.google.gson.JsonObject

class DeliveryRoutes {
    companion object {
        /** A product whose delivery is estimated: each offer of its page carries the flag. */
        fun extend(data: ShopData, pnk: String, json: JsonObject) {
            if (data.json("product_delivery.json").getAsJsonArray("delivery_estimate")?.none { it.asString == pnk } != false) return
            val offers = Views.offers(json)
            offers.forEach { it.getAsJsonObject("flags")?.addProperty("has_delivery_estimate", true) }
        }
    }
}
