// Stand-in for the home and browsing endpoints of the shop's mobile API: the stories of the home's row
// (lite) and of the stories screen (full), which a caller has seen once the full ones were served; a
// label campaign's page.
package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import shopserver.ShopServer.Companion.json
import shopserver.ShopServer.Companion.ok
import shopserver.ShopServer.Companion.remoteConfig
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class BrowseRoutes(private val server: ShopServer) {
    private val data = server.data
    private val stories = JsonParser.parseString(File(data.dir, "stories.json").readText()).asJsonArray.map { it.asJsonObject }
    private val seenStories = ConcurrentHashMap<Account, MutableSet<String>>()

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
