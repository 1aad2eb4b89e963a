// Stand-in for the shop's Wallet instalments: the Wallet methods that an offer may be paid with (data/wallet.json
// "offers", added to the product page's offers as their "wallet_information", each instalment computed from the offer's
// price) and the customer's Wallet eligibility with the credit left for each method ("users"), which
// account/my-wallet-eligibility answers (SettingsRoutes).
package shopserver

import com.google.gson.JsonObject
import java.time.LocalDate
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class WalletRoutes {
    companion object {
        private fun load(data: ShopData) = data.json("wallet.json")

        /** Each offer of the page that Wallet instalments may pay: its methods, their instalments and the one with the lowest. */
        fun extend(views: Views, data: ShopData, json: JsonObject) {
            val all = load(data)
            val offers = Views.offers(json)
            offers.forEach { o ->
                val methods = all.getAsJsonObject("offers")?.getAsJsonArray(o.get("id").asString)?.map { it.asString } ?: return@forEach
                val price = o.getAsJsonObject("price").get("current").asDouble
                val options = JsonObject()
                val installments = methods.map { m ->
                    val method = all.getAsJsonObject("methods").getAsJsonObject(m)
                    val count = method.get("count").asInt
                    val value = ShopData.round(price / count)
                    val first = LocalDate.now().plusMonths(1).withDayOfMonth(15)
                    options.add(m, obj("is_available" to true, "display_on_product_page" to true, "installments_number" to count,
                        "layout" to obj("title" to method.get("title")?.asString, "label_text" to method.get("label_text")?.asString),
                        "installment_layout" to arr((0 until count).map { i ->
                            obj("date" to "${first.plusMonths(i.toLong())}T00:00:00+0200", "amount" to value, "currency" to views.currency())
                        })))
                    obj("payment_method" to m, "count" to count, "value" to value, "total" to price, "provider" to "Wallet",
                        "currency" to views.currency(), "should_display_count" to true)
                }
                o.add("wallet_information", obj("payment_methods" to options,
                    "top_installments" to arr(installments.sortedBy { it.get("value").asDouble }),
                    "layout" to obj("title" to "Pay with Wallet", "order_with_my_wallet" to "Order with my Wallet")))
            }
        }

        /** The customer's Wallet: eligible for each method where they have credit, and the credit left for it. */
        fun eligibility(data: ShopData, user: UserData, hasSavedCard: Boolean): JsonObject {
            val credit = load(data).getAsJsonObject("users")?.getAsJsonObject(user.id.toString()) ?: JsonObject()
            return obj("show" to false, "has_saved_card" to hasSavedCard,
                "emag_pay_credit" to obj(*credit.entrySet().map { (m, v) -> "${m}_available" to v.asDouble }.toTypedArray()),
                *credit.keySet().map { m -> "is_${m}_eligible" to true }.toTypedArray())
        }
    }
}
