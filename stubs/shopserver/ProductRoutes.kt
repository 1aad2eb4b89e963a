// Stand-in for the product page's own endpoints of the shop's search API (sapi): the product with what
// its cards show (the family that it belongs to and the other products of that family with their Genius exclusive offers' texts, its bundles), a product of
// a family chosen by its characteristics (the family's page where they leave one open), the comparison of products, the comments on a review, writing and editing a
// review (the characteristics of the product's category that it rates, title suggestions by rating, the addresses
// that its pictures are uploaded to and shown from, in review_form.json) and the votes on an answer. The families and the bundles
// are in product_details.json; a bundle's package config is the offer ids that the cart adds together. A product's
// predecessor and newer model of its manufacturer are in manufacturer_models.json (by part number key).
package shopserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

/** One characteristic of a family: its name and each product's value of it, by part number key. */
class FamilyCharacteristicData(val id: Int = 0, val name: String = "", val values: Map<String, String> = emptyMap())

class FamilyData(val id: Int = 0, val name: String = "", val characteristics: List<FamilyCharacteristicData> = emptyList())

/** A bundle of a product: the products that it sells together with it, by part number key; the page may show it first (and sell the product apart). */
class BundleData(val id: String = "", val pnk: String = "", val items: List<String> = emptyList(),
                 val show_first: Boolean = false, val allow_separate_purchase: Boolean = false)

/** A product's gallery beyond its main image: more images and its videos (a thumbnail and the mp4's name each). */
class MediaData(val pnk: String = "", val images: List<String> = emptyList(), val videos: List<VideoData> = emptyList())

class VideoData(val thumb: String = "", val mp4: String = "")

class ProductDetailsData(val families: List<FamilyData> = emptyList(), val bundles: List<BundleData> = emptyList(),
                         val media: List<MediaData> = emptyList())

/** A product's models of its manufacturer: the one it follows and the one that follows it, by part number key. */
class ManufacturerModelsData(val predecessor: String? = null, val new_model: String? = null)

/** The review form: the characteristics that a review rates by category id, title suggestions by rating, the writing guide. */
class ReviewFormData(val characteristics: Map<String, List<ReviewCharacteristicData>> = emptyMap(),
                     val suggestions: Map<String, List<String>> = emptyMap(), val guide: JsonObject? = null)

class ProductRoutes(private val server: ShopServer) {
    private val data = server.data
    private val views = Views(server)
    private val details: ProductDetailsData = File(data.dir, "product_details.json").takeIf { it.isFile }
        ?.let { Gson().fromJson(it.readText(), ProductDetailsData::class.java) } ?: ProductDetailsData()
    private val manufacturerModels: Map<String, ManufacturerModelsData> = File(data.dir, "manufacturer_models.json").takeIf { it.isFile }
        ?.let { Gson().fromJson<Map<String, ManufacturerModelsData>>(it.readText(), object : com.google.gson.reflect.TypeToken<Map<String, ManufacturerModelsData>>() {}.type) }
        ?: emptyMap()
    private val reviewForm: ReviewFormData = File(data.dir, "review_form.json").takeIf { it.isFile }
        ?.let { Gson().fromJson(it.readText(), ReviewFormData::class.java) } ?: ReviewFormData()
    /** The pictures that customers uploaded, by name. */
    private val uploads = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    fun register() = with(server) {
        get("products/compare/{pnks}") { req ->
            val products = req.params["pnks"]!!.split(',').mapNotNull { data.product(it.trim()) }
            if (products.size < 2) return@get error(422, "Choose two products to compare")
            val names = products.flatMap { p -> p.characteristics.map { it.name } }.distinct()
            ok(obj(
                "products" to arr(products.map { views.product(it) }),
                "characteristics" to arr(names.map { name ->
                    obj("name" to name, "values" to arr(products.map { p -> p.characteristics.firstOrNull { it.name == name }?.value ?: "-" }))
                })
            ))
        }
        get("products/{pnk}") { req -> page(req, data.product(req.params["pnk"]!!)) }
        // a comment of a logged-in customer on a review, which the review then holds
        post("reviews/{id}/comments") { req ->
            val r = data.reviews.firstOrNull { it.id.toString() == req.params["id"] } ?: return@post error(404, "No such review")
            val user = req.session.account.user ?: return@post error(401, "Log in to comment")
            val content = req.arg("content").orEmpty()
            if (content.isBlank()) return@post error(422, "The comment is empty")
            r.comments.add(AnswerData(data.ids.incrementAndGet(), content, user.fullName, CatalogRoutes.now()))
            ok(views.review(r))
        }
        // a logged-in customer's review of a product: its rating, title, text, the ratings of its characteristics and its
        // pictures' public addresses; it shows in the product's reviews at once
        post("products/{pnk}/reviews") { req ->
            val p = data.product(req.params["pnk"]!!) ?: return@post error(404, "No such product")
            val user = req.session.account.user ?: return@post error(401, "Log in to write a review")
            if (data.reviews.any { it.pnk == p.pnk && it.user == user.fullName }) return@post error(409, "You already reviewed this product")
            val r = ReviewData(data.ids.incrementAndGet(), p.pnk, user = user.fullName, created = CatalogRoutes.now())
            write(r, req)?.let { return@post it }
            data.reviews.add(r)
            ok(views.review(r), "Thank you! Your review was published")
        }
        // its writer's edit of a review
        put("reviews/{id}") { req ->
            val r = data.reviews.firstOrNull { it.id.toString() == req.params["id"] } ?: return@put error(404, "No such review")
            val user = req.session.account.user ?: return@put error(401, "Log in to edit your review")
            if (r.user != user.fullName) return@put error(403, "This review is not yours")
            write(r, req)?.let { return@put it }
            ok(views.review(r), "Your review was updated")
        }
        // what a review of a product of the category rates besides the product
        get("feedback/get-characteristics/{id}") { req ->
            ok(obj("review_characteristics" to arr(reviewForm.characteristics[req.params["id"]].orEmpty().map {
                obj("review_characteristics_id" to it.id, "name" to it.name)
            }), "fitting_options" to arr(emptyList())))
        }
        get("feedback/suggestions-with-texts") { req ->
            val rating = req.q("filters[rating]").orEmpty()
            ok(obj("suggestions" to arr(reviewForm.suggestions[rating].orEmpty().mapIndexed { i, title ->
                obj("id" to rating.toInt() * 10 + i, "title" to title, "rating" to rating.toInt(), "is_default" to (i == 0))
            }), "texts" to reviewForm.guide))
        }
        // where a review's pictures go: one new upload address and the public address that it is shown from after the upload
        get("reviews/get-upload-urls") { req ->
            req.session.account.user ?: return@get error(401, "Log in to upload pictures")
            val name = "review-${data.ids.incrementAndGet()}.png"
            ok(obj("urls" to arr(listOf(obj("upload_url" to "${server.url}uploads/$name", "public_url" to "${server.url}uploads/$name")))))
        }
        put("uploads/{name}") { req ->
            if (req.bodyBytes.isEmpty()) return@put error(422, "The picture is empty")
            uploads[req.params["name"]!!] = req.bodyBytes
            ok(null)
        }
        get("uploads/{name}") { req -> uploads[req.params["name"]!!]?.let { Resp(200, it, "image/png") } ?: error(404, "No such picture") }
        // a logged-in customer's vote on an answer to a question, and its withdrawal
        post("answers/{id}/vote") { req -> voteAnswer(req, true) }
        delete("answers/{id}/vote") { req -> voteAnswer(req, false) }
        get("products/{pnk}/manufacturer-models") { req ->
            val models = manufacturerModels[req.params["pnk"]!!]
            ok(obj("predecessor" to models?.predecessor?.let { data.product(it) }?.let { model(it) },
                "new_model" to models?.new_model?.let { data.product(it) }?.let { model(it) }))
        }
        get("families/{id}") { req ->
            val family = details.families.firstOrNull { it.id.toString() == req.params["id"] } ?: return@get error(404, "No such family")
            // characteristics[ID]=VALUE_ID: the product whose values are the chosen ones
            val chosen = req.query.filterKeys { it.startsWith("characteristics[") }.map { (k, v) ->
                k.removePrefix("characteristics[").removeSuffix("]") to v.first()
            }
            val matching = members(family).filter { pnk ->
                chosen.all { (a, b) -> family.characteristics.any { c ->
                    (c.id.toString() == a && valueId(c, pnk) == b) || (c.id.toString() == b && valueId(c, pnk) == a)
                } }
            }
            // values that leave a characteristic open give the family's page (is_family), shown by its first product
            page(req, matching.firstOrNull()?.let { data.product(it) }, matching)
        }
    }

    /** A review's rating, title, text, characteristics and pictures from the form that the app sends; an error if it lacks any. */
    private fun write(r: ReviewData, req: Req): Resp? {
        val content = req.arg("content").orEmpty()
        val rating = req.int("rating") ?: 0
        if (rating !in 1..5 || content.isBlank()) return error(422, "A review needs a rating from 1 to 5 and a text")
        val category = data.product(r.pnk)?.category_id.toString()
        r.rating = rating
        r.title = req.arg("title").orEmpty()
        r.content = content
        req.json.getAsJsonArray("review_characteristics")?.let { rated ->
            r.characteristics = reviewForm.characteristics[category].orEmpty().mapNotNull { c ->
                rated.map { it.asJsonObject }.firstOrNull { it.get("review_characteristics_id")?.asString == c.id }
                    ?.get("rating")?.asFloat?.takeIf { it > 0 }?.let { ReviewCharacteristicData(c.id, c.name, it) }
            }
        }
        req.json.getAsJsonArray("files")?.let { files ->
            // the pictures uploaded here, by their public addresses
            r.pictures = files.mapNotNull { it.asJsonObject.get("file")?.asString }
                .filter { it.startsWith(server.url + "uploads/") && uploads.containsKey(it.substringAfterLast('/')) }
        }
        return null
    }

    private fun voteAnswer(req: Req, vote: Boolean): Resp {
        val user = req.session.account.user ?: return error(401, "Log in to vote")
        val q = data.questions.firstOrNull { q -> q.answers.any { it.id.toString() == req.params["id"] } } ?: return error(404, "No such answer")
        val a = q.answers.first { it.id.toString() == req.params["id"] }
        if (vote) a.voters.add(user.email) else a.voters.remove(user.email)
        return ok(views.answer(q, a, user.email))
    }

    private fun model(p: ProductData): JsonObject {
        val json = views.product(p)
        // the product page's web address, which the app opens as its own link
        val url = obj("path" to "${json.get("sef_name").asString}/pd/${p.pnk}/", "desktop_base" to server.url)
        return obj("name" to p.name, "part_number_key" to p.pnk, "url" to url, "image" to json.get("image"),
            "feedback" to json.get("feedback"), "availability" to json.getAsJsonObject("offer").get("availability"))
    }

    private fun members(family: FamilyData) = family.characteristics.flatMap { it.values.keys }.distinct()

    /** A characteristic that the chosen products don't agree on: none of its values is selected yet. */
    private fun isOpen(c: FamilyCharacteristicData, matching: List<String>) = matching.map { c.values[it] }.distinct().size > 1

    /** A value's id: the same value has the same id across the products of the family. */
    private fun valueId(c: FamilyCharacteristicData, pnk: String) =
        c.values[pnk]?.let { (c.values.values.distinct().indexOf(it) + 1).toString() }

    private fun page(req: Req, p: ProductData?, matching: List<String> = listOfNotNull(p?.pnk)): Resp {
        p ?: return error(404, "No such product")
        val h = req.session.account.history
        h.remove(p.pnk); h.add(0, p.pnk)
        val json = views.product(p, full = true, voter = req.session.account.user?.email)
        details.families.firstOrNull { f -> f.characteristics.any { it.values.containsKey(p.pnk) } }?.let {
            json.add("family", family(it, p, matching))
            json.getAsJsonObject("flags").addProperty("has_family", true)
            if (it.characteristics.any { c -> isOpen(c, matching) }) {
                json.getAsJsonObject("flags").addProperty("is_family", true)
                json.addProperty("name", it.name)
            }
        }
        details.media.firstOrNull { it.pnk == p.pnk }?.let { m ->
            json.getAsJsonArray("image_gallery").addAll(arr(m.images.map { views.image(it) }))
            json.add("video_gallery", arr(m.videos.map { v ->
                obj("thumbs" to views.image(v.thumb), "mp4" to obj("medium" to obj("url" to server.imageUrl(v.mp4))))
            }))
            json.getAsJsonObject("flags").addProperty("has_video_gallery", m.videos.isNotEmpty())
        }
        val bundles = details.bundles.filter { it.pnk == p.pnk }
        // the bundles are the best offer's, wherever the page reads that offer
        val offers = Views.offers(json)
        val best = offers.filter { it.get("id").asInt == p.bestOffer().id }
        if (bundles.isNotEmpty()) best.forEach { it.add("bundles", arr(bundles.map { b -> bundle(b, p) })) }
        // a bundle shown first is the best offer's bundle_first, which the page sells in its place
        bundles.firstOrNull { it.show_first }?.let { b -> best.forEach {
            it.add("bundle_first", bundle(b, p).apply { getAsJsonObject("flags").addProperty("allow_separate_purchase", b.allow_separate_purchase) })
            it.getAsJsonObject("flags").addProperty("has_bundle_first", true)
        } }
        return ok(json)
    }

    private fun bundle(b: BundleData, p: ProductData): JsonObject {
        val items = listOf(p) + b.items.mapNotNull { data.product(it) }
        val price = ShopData.round(items.sumOf { it.bestOffer().price })
        val initial = ShopData.round(items.sumOf { it.bestOffer().initial_price })
        return obj("promotion_id" to b.id, "package_config" to items.joinToString(",") { it.bestOffer().id.toString() },
            "flags" to obj("has_display_as_metro" to false), "price" to views.price(price, initial),
            "items" to arr(items.map { views.product(it) }))
    }

    /** The family's characteristics, one product for each value (the page's own where it has it); an open one offers the chosen products' values. */
    private fun family(f: FamilyData, current: ProductData, matching: List<String>): JsonObject = obj(
        "id" to f.id, "name" to f.name,
        "characteristics" to arr(f.characteristics.map { c ->
            val open = isOpen(c, matching)
            val pnks = c.values.keys.filter { !open || it in matching }.groupBy { c.values[it] }.values
                .map { same -> same.firstOrNull { it == current.pnk } ?: same.first() }
            obj("id" to c.id, "name" to c.name, "display_type" to "text", "is_selected" to !open,
                "products" to arr(pnks.mapNotNull { data.product(it) }.map { p ->
                    val best = p.bestOffer()
                    obj("id" to valueId(c, p.pnk)!!.toInt(), "product_id" to p.id, "offer_id" to best.id,
                        "part_number_key" to p.pnk, "label" to c.values[p.pnk], "name" to p.name,
                        "image" to views.image(p.image), "price" to views.price(best.price, best.initial_price),
                        "is_selected" to (!open && p.pnk == current.pnk), "is_available" to (best.stock > 0),
                        "may_be_ordered" to (best.stock > 0),
                        "is_genius_exclusive" to (best.genius_exclusive != null), "genius_exclusive" to best.genius_exclusive,
                        "resource" to obj("id" to f.id.toString(), "type" to "families",
                            "options" to obj("characteristics" to obj(c.id.toString() to valueId(c, p.pnk)))))
                }))
        })
    )
}
