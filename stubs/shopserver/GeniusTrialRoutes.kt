// Stand-in for the Genius trial that the product page offers under its delivery estimate (genius/product-upsell): from
// the estimate's costs that the page sends (shipping_tax and genius_tax of the courier, easybox_tax and easybox_genius_tax
// of the easybox), the delivery that Genius saves and the trial's page on the stand-in's web site; no trial for a
// customer who already has Genius, nor when Genius saves nothing. The page's Genius benefits card asks the same route (with
// is_genius_member and its standard delivery's costs): the delivery that Genius makes free, and a trial for a customer without it.
package shopserver

import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class GeniusTrialRoutes(private val server: ShopServer) {

    fun register() = with(server) {
        get("genius/product-upsell") { req ->
            val member = req.session.account.user?.subscription?.get("is_active")?.asBoolean == true
            fun saved(tax: String, geniusTax: String) =
                req.q(tax)?.toDoubleOrNull()?.minus(req.q(geniusTax)?.toDoubleOrNull() ?: 0.0)?.takeIf { it > 0 }
            if (req.q("is_genius_member") != null) return@get ok(benefits(member,
                saved("delivery_standard[total_before_discount]", "delivery_standard[genius_cost]")))
            val saves = listOfNotNull(saved("shipping_tax", "genius_tax")?.let { "${money(it)} on the courier delivery" },
                saved("easybox_tax", "easybox_genius_tax")?.let { "${money(it)} on the easybox delivery" })
            if (member || saves.isEmpty()) return@get ok(null)
            ok(obj("messages" to obj("title" to "Free delivery with Genius",
                "body" to "Try Genius free for 30 days and save ${saves.joinToString(" and ")} of this product.",
                "button" to "Try Genius free"), "modal_mobile_path" to "${server.url}m/genius/trial"))
        }
    }

    /** The benefits card: the courier delivery that Genius saves (none where it saves nothing) and its prices. */
    private fun benefits(member: Boolean, saved: Double?) = obj(
        "title" to "Genius benefits", "subtitle" to if (member) "Yours on this product" else "With Genius on this product",
        "benefits" to arr(listOfNotNull(saved?.let { obj("text" to "Free courier delivery, which saves ${money(it)}") },
            obj("text" to "Genius prices on thousands of products"))),
        "try_for_30_days_title" to "Try Genius for 30 days".takeIf { !member },
        "try_for_30_days_url" to obj("mobile_base" to server.url, "path" to "/m/genius/trial").takeIf { !member })

    private fun money(value: Double) = "%.2f %s".format(java.util.Locale.US, value, ShopData.CURRENCY)
}
