// Stand-in for the link, push and remote config endpoints: the app link of a listing's web address
// (mapi deepLink), the push events and statistics the app reports, the device's push token, the account's pre-chat options
// (its orders on their way), and the values that the Firebase Remote Config stand-in fetches (remote_config.json, plus what a run or a test sets for itself).
package shopserver

import com.google.gson.JsonObject
import java.io.File
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.json
import shopserver.ShopServer.Companion.ok
import shopserver.ShopServer.Companion.remoteConfig
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class LinksRoutes(private val server: ShopServer) {
    private val data = server.data
    private val received = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    /** Each user's push token (by email), as the app last saved it. */
    val pushTokens = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun register() = with(server) {
        // A listing's web address -> the app's link to the same listing
        get("v2.0/deepLink") { req -> appLink(req.q("uri").orEmpty())?.let { ok(it) } ?: error(404, "No such listing") }

        // A marketing push that reached the device: kept with the installation that received it
        post("push-events/receive/android") { req ->
            received.add(req.json)
            ok(obj("received" to received.size))
        }

        // The device's push token, kept with the user who is logged in
        post("v2.0/user/savePushNotificationToken") { req ->
            val user = req.session.account.user ?: return@post error(401, "You are not logged in")
            pushTokens[user.email] = req.arg("token") ?: return@post error(400, "No token")
            ok(obj("success" to true))
        }

        // The pre-chat options of the account (its orders that are still on their way, with their products), at the host's root
        get("chat-pre") { req ->
            val account = req.session.account.takeIf { it.user != null } ?: return@get error(401, "You are not logged in")
            ok(obj("orders" to obj("items" to arr(account.orders.filter { it.status != "delivered" }.map { o -> obj(
                "general_data" to obj("order_id" to o.id.toString(), "registration_date" to o.created, "tracking_status" to o.status),
                "suborders" to arr(listOf(obj("products" to arr(o.lines.map { obj("product_id" to it.product.pnk, "name" to it.product.name,
                    "image" to server.imageUrl(it.product.image)) })))),
                "actions" to obj("view_details_url" to "${server.url}m/orders/${o.id}")) }),
                "view_all_url" to server.url + "m/orders")))
        }

        // The values that Remote Config fetches: the data's, overridden by what a run or a test set
        get("remote-config") { json(200, JsonObject().apply {
            (defaults() + remoteConfig()).forEach { (key, value) -> addProperty(key, value) }
        }) }
    }

    /** The blackout page's words: the envelope's message and button label, from blackout.json. */
    fun blackout(): Resp {
        val words = com.google.gson.JsonParser.parseString(File(data.dir, "blackout.json").readText()).asJsonObject
        return json(200, ShopServer.envelope(200, obj("blackout" to true), words.get("message").asString).apply {
            add("button_label", words.get("button_label"))
        })
    }

    private fun appLink(uri: String): String? {
        val segments = java.net.URI(uri).path.orEmpty().trim('/').split('/').filter { it.isNotEmpty() }
        val search = segments.indexOf("search")
        if (search >= 0 && search + 1 < segments.size) return "$SCHEME://search?q=" + java.net.URLEncoder.encode(segments[search + 1], "UTF-8")
        // a vendor's page: the listing of the vendor's products
        if (segments.takeLast(3).take(2) == listOf("vendors", "vendor")) return data.vendor(segments.last().toIntOrNull() ?: 0)
            ?.let { "$SCHEME://search?filters[vendor]=${it.id}" }
        val slug = segments.getOrNull(segments.size - 2) ?: return null
        val category = data.categories.firstOrNull { it.sef_name.equals(slug, true) } ?: return null
        return "$SCHEME://search?category_id=${category.id}"
    }

    private fun defaults(): Map<String, String> {
        val file = File(data.dir, "remote_config.json")
        if (!file.isFile) return emptyMap()
        return com.google.gson.JsonParser.parseString(file.readText()).asJsonObject.entrySet()
            .associate { it.key to it.value.asString }
    }

    companion object {
        /** The scheme of the app's own links. */
        const val SCHEME = "emag-hu"
    }
}
