// Stand-in for the Genius trial that the product page offers under its delivery estimate (genius/product-upsell): from
// the estimate's costs that the page sends (shipping_tax and genius_tax of the courier, easybox_tax and easybox_genius_tax
// of the easybox), the delivery that Genius saves and the trial's page on the stand-in's web site; no trial for a
// customer who already has Genius, nor when Genius saves nothing.
package shopserver

import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.obj

class GeniusTrialRoutes(private val server: ShopServer) {

    fun register() = with(server) {
        get("genius/product-upsell") { req ->
            val member = req.session.account.user?.subscription?.get("is_active")?.asBoolean == true
            fun saved(tax: String, geniusTax: String) =
                req.q(tax)?.toDoubleOrNull()?.minus(req.q(geniusTax)?.toDoubleOrNull() ?: 0.0)?.takeIf { it > 0 }
            val saves = listOfNotNull(saved("shipping_tax", "genius_tax")?.let { "${money(it)} on the courier delivery" },
                saved("easybox_tax", "easybox_genius_tax")?.let { "${money(it)} on the easybox delivery" })
            if (member || saves.isEmpty()) return@get ok(null)
            ok(obj("messages" to obj("title" to "Free delivery with Genius",
                "body" to "Try Genius free for 30 days and save ${saves.joinToString(" and ")} of this product.",
                "button" to "Try Genius free"), "modal_mobile_path" to "${server.url}m/genius/trial"))
        }
    }

    private fun money(value: Double) = "%.2f %s".format(java.util.Locale.US, value, ShopData.CURRENCY)
}
