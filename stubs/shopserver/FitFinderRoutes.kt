// Stand-in for the fit finder's services: the shop's check whether the size advisor knows a fashion product
// (products/{serial}/fit-finder, answered as the advisor's metadata: the model's category, gender and picture, or
// an error), and the size advisor that the FitAnalytics widget's stand-in asks (fit-finder/{serial}/recommendation
// with the customer's height and weight: the model's smallest size made for both, or none). The models, their sizes
// and the products that they are made as (by part number key, each the model's product of one size) are in
// fitfinder.json; a product of a model shows on its page as a fashion product with the model's reference code.
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.json
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class FitFinderRoutes(private val server: ShopServer) {

    fun register() = with(server) {
        get("products/{serial}/fit-finder") { req ->
            val model = model(server.data, req.params["serial"]!!)
                ?: return@get json(200, obj("errors" to arr(listOf(obj("status" to "404", "code" to "product_not_found",
                    "title" to "The size advisor does not know this product")))))
            json(200, obj("data" to obj("id" to req.params["serial"], "category" to model.get("category").asString,
                "gender" to model.get("gender").asString, "shop" to req.q("shop"),
                "thumbnailUrl" to server.imageUrl(model.get("thumbnail").asString))))
        }
        get("fit-finder/{serial}/recommendation") { req ->
            val model = model(server.data, req.params["serial"]!!)
                ?: return@get json(404, obj("errors" to arr(listOf(obj("status" to "404", "title" to "No such product")))))
            val height = req.q("height")?.toIntOrNull()
            val weight = req.q("weight")?.toIntOrNull()
            if (height == null || weight == null || height <= 0 || weight <= 0) {
                return@get json(422, obj("errors" to arr(listOf(obj("status" to "422", "title" to "Give your height and weight")))))
            }
            val size = model.getAsJsonArray("sizes").map { it.asJsonObject }
                .firstOrNull { height <= it.get("height").asInt && weight <= it.get("weight").asInt }
            json(200, obj("size" to size?.get("size")?.asString))
        }
    }

    companion object {
        private fun models(data: ShopData) = data.json("fitfinder.json").getAsJsonArray("models")?.map { it.asJsonObject }.orEmpty()

        /** The model of a widget's product serial: the shop's prefix, a dash, the model's reference code. */
        private fun model(data: ShopData, serial: String): JsonObject? =
            models(data).firstOrNull { it.get("reference_code").asString == serial.substringAfter('-') }

        /** A product made as a model of fitfinder.json shows as a fashion product with the model's reference code. */
        fun extend(data: ShopData, pnk: String, json: JsonObject) {
            val model = models(data).firstOrNull { m -> m.getAsJsonArray("products").any { it.asString == pnk } } ?: return
            json.add("fashion_reference", obj("reference_code" to model.get("reference_code").asString))
            json.getAsJsonObject("category").addProperty("display_type", "fashion")
        }
    }
}
