// Stand-in for the product page's delivery estimate: the products of data/product_delivery.json whose offers have one
// (their "has_delivery_estimate" flag, added to their page); the estimates themselves are CartRoutes' delivery-estimates.
package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class DeliveryRoutes {
    companion object {
        private fun load(dir: File): JsonObject = File(dir, "product_delivery.json").takeIf { it.isFile }
            ?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()

        /** A product whose delivery is estimated: each offer of its page carries the flag. */
        fun extend(data: ShopData, pnk: String, json: JsonObject) {
            if (load(data.dir).getAsJsonArray("delivery_estimate")?.none { it.asString == pnk } != false) return
            val offers = listOfNotNull(json.getAsJsonObject("offer")) + (json.getAsJsonArray("multiple_offers")?.map { it.asJsonObject }.orEmpty())
            offers.forEach { it.getAsJsonObject("flags")?.addProperty("has_delivery_estimate", true) }
        }
    }
}
