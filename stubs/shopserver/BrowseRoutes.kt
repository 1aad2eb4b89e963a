// Stand-in for the home and browsing endpoints of the shop's mobile API: the stories of the home's row
// (lite) and of the stories screen (full), which a caller has seen once the full ones were served; a
// label campaign's page; a campaign's microsite (data/microsites.json): its sections, and a section's
// categories with the products of each; the live feed of a running campaign (data/live_feed.json), its
// times counted from now; a search by a picture (POST search-by-filters-with-redirect).
package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import shopserver.ShopServer.Companion.json
import shopserver.ShopServer.Companion.ok
import shopserver.ShopServer.Companion.remoteConfig
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class BrowseRoutes(private val server: ShopServer) {
    private val data = server.data
    private val stories = JsonParser.parseString(File(data.dir, "stories.json").readText()).asJsonArray.map { it.asJsonObject }
    private val seenStories = ConcurrentHashMap<Account, MutableSet<String>>()
    private val microsites = JsonParser.parseString(File(data.dir, "microsites.json").readText()).asJsonArray.map { it.asJsonObject }
    private val views = Views(server)
    private val catalog = CatalogRoutes(server)
    private val imageSearches = ConcurrentHashMap<String, Set<Int>>()
    private val liveFeed = JsonParser.parseString(File(data.dir, "live_feed.json").readText()).asJsonObject

    fun register() = with(server) {
        // Stories: the row shows each one's cover, highlighted until its caller has seen it
        get("stories/{size}") { req ->
            val full = req.params["size"] == "full"
            val seen = seenStories.getOrPut(req.session.account) { ConcurrentHashMap.newKeySet() }
            val list = stories.mapIndexed { i, s -> story(s, full, i + 1, s.get("uuid").asString !in seen) }
            if (full) seen.addAll(stories.map { it.get("uuid").asString })
            ok(obj("stories" to arr(list)))
        }

        // A label campaign, for any label: its banner and a section for each department, which lists that
        // department's products under the campaign's label
        get("label-campaign/{label}") { req ->
            val label = req.params["label"]!!
            val name = label.replace('-', ' ').replaceFirstChar { it.uppercase() }
            ok(obj("id" to label.hashCode().and(0xffff), "name" to name, "sef_name" to label,
                "mobile_banner" to server.imageUrl("banner.png"),
                "sections" to arr(data.categories.filter { it.parent_id != 0 }.map { c ->
                    obj("title" to c.name, "sef_name" to c.sef_name,
                        "deeplink" to "${c.deeplink}&ref_label_campaign=$label",
                        "image" to server.imageUrl(data.products.firstOrNull { it.category_id == c.id }?.image ?: "category.png"))
                })))
        }

        // A campaign's microsite: its sections, each with its categories' names and the pictures of their products
        get("cmp/{file}") { req ->
            val m = microsite(req.params["file"]) ?: return@get ShopServer.error(404, "No such campaign")
            ok(obj("id" to m.get("id").asInt, "name" to m.get("name").asString, "sef_name" to m.get("sef_name").asString,
                *micrositeGraphics(m),
                "sections" to arr(sections(m).map { s ->
                    val categories = s.getAsJsonArray("categories").map { it.asJsonObject }
                    obj("id" to s.get("id").asInt, "title" to s.get("title").asString,
                        "categories" to arr(categories.map { micrositeCategory(it, emptyList()) }),
                        "images" to arr(categories.flatMap { products(it) }.map { it.image }.distinct().take(4).map {
                            obj("original" to server.imageUrl(it))
                        }))
                })))
        }

        // A section of a microsite: its categories, each listing its products
        get("cmp/{id}/{file}") { req ->
            val m = microsite(req.params["id"]) ?: return@get ShopServer.error(404, "No such campaign")
            val s = sections(m).firstOrNull { it.get("id").asString == req.params["file"]!!.removeSuffix(".php") }
                ?: return@get ShopServer.error(404, "No such section")
            ok(obj("id" to s.get("id").asInt, "title" to s.get("title").asString, "sef_name" to m.get("sef_name").asString,
                *micrositeGraphics(m),
                "categories" to arr(s.getAsJsonArray("categories").map { it.asJsonObject }.map { micrositeCategory(it, products(it)) })))
        }

        // The live feed (the address that Remote Config's live_feed_url gives): the campaign runs for the hours
        // left from now; each post came the given minutes ago, a product's post with the product's picture and
        // price, shown as a toast for its minutes
        get("live-feed") { _ ->
            val now = System.currentTimeMillis() / 1000
            ok(obj("end_date" to now + liveFeed.get("hours_left").asLong * 3600,
                "main_text" to liveFeed.get("main_text").asString, "see_all_text" to liveFeed.get("see_all_text").asString,
                "deeplink" to liveFeed.get("deeplink").asString,
                "feeds" to arr(liveFeed.getAsJsonArray("feeds").map { it.asJsonObject }.map { f ->
                    val time = now - f.get("minutes_ago").asLong * 60
                    val product = f.get("pnk")?.let { data.product(it.asString) }
                    obj("id" to f.get("id").asInt, "type" to f.get("type").asInt, "content" to f.get("content").asString,
                        "time" to time, "toast_time" to time, "end_toast_time" to time + (f.get("toast_minutes")?.asLong ?: 0) * 60,
                        "deeplink" to product?.let { "emag-hu://product/${it.pnk}" },
                        "image" to product?.let { server.imageUrl(it.image) },
                        "price" to product?.bestOffer()?.let { views.price(it.price, it.initial_price) })
                })))
        }

        // A search by a picture (base64 in "image", or the image_token of its first page): the products whose own
        // picture is nearest in colour to it, by their categories, listed as a search by filters lists them
        post("search-by-filters-with-redirect") { req ->
            val token = req.json.get("image_token")?.takeIf { it.isJsonPrimitive }?.asString
            val image = req.json.get("image")?.takeIf { it.isJsonPrimitive }?.asString
            val categories = token?.let { imageSearches[it] } ?: image?.let { imageCategories(it) }
                ?: return@post ShopServer.error(422, "The picture could not be read")
            val newToken = token ?: UUID.randomUUID().toString().also { imageSearches[it] = categories }
            val query = req.query.filterKeys { !it.startsWith("filters[category]") } + ("filters[category]" to categories.map { it.toString() })
            val resp = catalog.listingResponse(Req(req.method, req.api, req.path, query, req.headers, req.body, req.session, server))
            val body = JsonParser.parseString(String(resp.bytes)).asJsonObject
            body.getAsJsonObject("data").addProperty("image_token", newToken)
            json(resp.status, body)
        }
    }

    /** The categories of the products whose picture's mean colour is nearest to the image's; null if it is no image. */
    private fun imageCategories(base64: String): Set<Int>? {
        val colour = meanColour(ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) ?: return null
        val byProduct = data.products.associateWith { p -> File(data.dir, "img/" + p.image).inputStream().use { meanColour(it) } }
        fun distance(c: IntArray?) = c?.let { (0..2).sumOf { i -> (it[i] - colour[i]) * (it[i] - colour[i]) } } ?: Int.MAX_VALUE
        val nearest = byProduct.values.minOf { distance(it) }
        return byProduct.filterValues { distance(it) == nearest }.keys.map { it.category_id }.toSet()
    }

    private fun meanColour(stream: InputStream): IntArray? {
        val img = ImageIO.read(stream) ?: return null
        val sum = IntArray(3)
        for (x in 0 until img.width) for (y in 0 until img.height) {
            val rgb = img.getRGB(x, y)
            sum[0] += rgb shr 16 and 0xff; sum[1] += rgb shr 8 and 0xff; sum[2] += rgb and 0xff
        }
        return sum.map { it / (img.width * img.height) }.toIntArray()
    }

    private fun microsite(id: String?) = microsites.firstOrNull { it.get("id").asString == id?.removeSuffix(".php") }

    private fun sections(m: JsonObject) = m.getAsJsonArray("sections").map { it.asJsonObject }

    private fun products(c: JsonObject) = data.products.filter { it.category_id == c.get("category_id").asInt }

    /** The campaign's banner, the terms page on the web site and its flags, which both microsite calls carry. */
    private fun micrositeGraphics(m: JsonObject) = arrayOf(
        "graphics" to obj("images" to obj("banner" to server.imageUrl(m.get("banner").asString))),
        "terms" to obj("label" to m.getAsJsonObject("terms").get("label").asString,
            "link" to server.url + "m/" + m.getAsJsonObject("terms").get("link").asString),
        "flags" to obj("has_favorites_button" to true, "has_add_to_cart" to true))

    private fun micrositeCategory(c: JsonObject, products: List<ProductData>): JsonObject {
        val category = data.category(c.get("category_id").asInt)
        return obj("id" to c.get("category_id").asInt, "title" to c.get("title").asString, "sef_name" to c.get("sef_name").asString,
            "type" to "products", "products" to arr(products.map { views.product(it) }),
            "more" to obj("label" to category?.name, "deeplink" to category?.deeplink))
    }

    private fun story(s: JsonObject, full: Boolean, position: Int, highlighted: Boolean): JsonObject = s.deepCopy().apply {
        addProperty("image", server.imageUrl(s.get("image").asString))
        addProperty("highlighted", highlighted)
        add("tracking", obj("position" to position, "tracking_alias" to "stories", "provider" to "shop"))
        if (full) getAsJsonArray("items").forEach { item ->
            item.asJsonObject.addProperty("image_full", server.imageUrl(item.asJsonObject.get("image_full").asString))
        } else remove("items")
    }
}
