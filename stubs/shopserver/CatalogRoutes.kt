// Stand-in for the catalogue endpoints of the shop's search API (sapi) and mobile API (mapi): home
// buttons, quick links, flash deals and recommendations, category navigation, search suggestions,
// listing and search with filters and sorting, product page, other offers, reviews, questions,
// vendor info and recently viewed products.
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

/**
 * Answers the catalogue endpoints from the in-memory shop data, building replies with obj, arr and
 * Views. Listing, search and filter-value requests pass through listing, which filters products by
 * query words, category, brand, vendor, price range, stock and the promotion lists read from
 * promotions.json, then sorts them. listingData pages the result and counts each filter value over
 * all matches, and listingResponse adds empty-state notifications when nothing matches. Opening a
 * product page or posting to navigation-history moves that product's key to the front of the
 * session's history list. Questions, answers and review votes change the shared data lists in
 * place, so later requests see them.
 */
class CatalogRoutes(private val server: ShopServer) {
    private val data = server.data
    private val views = Views(server)

    fun register() = with(server) {
        // Home
        get("v2.0/home-buttons") { ok(arr(data.categories.filter { it.parent_id != 0 }.map { homeButton(it) })) }
        get("layout/zone/quick_links_default") { ok(obj("links" to arr(data.categories.filter { it.parent_id != 0 }.map {
            obj("id" to it.id, "link" to obj("name" to it.name, "uri" to "${server.url}m/${it.sef_name}/c"))
        }))) }
        get("label-campaign/flash-deals") { ok(recommendation("flash-deals", "Flash deals", discounted())) }
        get("recommendations/by-zone-position") { req -> ok(recommendation("home-${req.q("position")}",
            titleFor(req.q("position")), productsForPosition(req.q("position")?.toIntOrNull() ?: 1)).apply {
            // the app's link to the listing of all of this recommendation's products
            addProperty("view_more_url", "emag-hu://recommendation-view-more?url=recommendations/by-zone-position" +
                "?zone=${req.q("zone").orEmpty()}&position=${req.q("position").orEmpty()}&identifier=${req.q("identifier").orEmpty()}")
        }) }
        get("recommendations/by-zone") { req ->
            RecommendationRoutes(server).byZone(req)?.let { return@get it }
            val zones = req.q("zones").orEmpty().split(',').filter { it.isNotBlank() }.ifEmpty { listOf("default") }
            val limit = req.q("limit")?.toIntOrNull() ?: 10
            ok(obj(*zones.mapIndexed { i, z -> z to recommendation(z, titleFor((i + 1).toString()),
                productsForPosition(i + 1).take(limit)) }.toTypedArray()))
        }
        get("recommendations/by-zone-by-filters") { req -> ok(obj((req.q("zones") ?: "zone") to
            recommendation(req.q("zones") ?: "zone", "Recommended", listing(req).first))) }
        get("recommendations/by-slot") { req ->
            RecommendationRoutes(server).bySlot(req)?.let { return@get it }
            val slots = req.query.keys.filter { it.startsWith("positions") }.ifEmpty { listOf("1") }
            ok(obj(*slots.mapIndexed { i, _ -> (i + 1).toString() to recommendation("slot-${i + 1}",
                titleFor((i + 1).toString()), productsForPosition(i + 1)) }.toTypedArray()))
        }

        // Categories
        get("v2.0") { ok(arr(data.categories.map { views.category(it) })) }
        get("nav/all") { ok(obj("navs" to arr(data.categories.filter { it.parent_id != 0 }.map { categoryItem(it) }),
            "count" to data.categories.count { it.parent_id != 0 })) }
        get("nav/siblings/category/{key}") { req ->
            val c = categoryByKey(req.params["key"]!!) ?: return@get error(404, "No such category")
            ok(obj("siblings" to arr(data.categories.filter { it.parent_id == c.parent_id }.map { categoryItem(it, it.id == c.id) }),
                "name" to c.name))
        }
        // a landing page's path or app link -> its category's navigation, with the app's link to it
        get("nav/match") { req -> categoryByKey(java.net.URI(req.q("deeplink").orEmpty()).path.orEmpty().trim('/').substringBefore('/'))
            ?.let { ok(categoryItem(it).apply { addProperty("deeplink", "${LinksRoutes.SCHEME}://nav/${it.sef_name}") }) }
            ?: error(404, "No such category") }
        get("nav/{key}") { req ->
            val c = categoryByKey(req.params["key"]!!) ?: data.categories.first { it.parent_id == 0 }
            val children = data.categories.filter { it.parent_id == c.id }
            ok(obj("name" to c.name, "url" to "${server.url}m/${c.sef_name}/c",
                "siblings" to arr(data.categories.filter { it.parent_id == c.parent_id }.map { categoryItem(it, it.id == c.id) }),
                "widgets" to arr(listOf(
                    obj("id" to "children-${c.id}", "type" to "children", "name" to c.name,
                        "children" to arr((if (children.isEmpty()) listOf(c) else children).map { categoryItem(it) })),
                    obj("id" to "products-${c.id}", "type" to "products", "name" to "Top in ${c.name}",
                        "products" to recommendation("cat-${c.id}", "Top in ${c.name}", inCategory(c.id)))
                ))))
        }

        // Search and listing
        get("search-suggester") { req -> ok(suggestions(req.q("query").orEmpty())) }
        get("search-by-filters-with-redirect") { req -> listingResponse(req) }
        get("get-filter-values-for-search-by-filters") { req -> ok(listingData(req)) }
        post("get-filter-values-for-search-by-filters") { req -> ok(listingData(req)) }
        get("products/products/by-doc-ids") { req ->
            val ids = req.query.filterKeys { it.startsWith("doc_ids") || it.startsWith("ids") }.values.flatten()
            ok(arr(ids.mapNotNull { data.product(it) }.map { views.product(it) }))
        }

        // Product page
        get("products/{pnk}") { req -> productPage(req, req.params["pnk"]!!) }
        get("families/{id}") { req -> productPage(req, req.params["id"]!!) }
        get("products/{pnk}/multiple-offers") { req ->
            val p = data.product(req.params["pnk"]!!) ?: return@get error(404, "No such product")
            ok(obj("items" to arr(p.offers.sortedBy { it.price }.map { views.offer(it) })))
        }
        get("products/{pnk}/fastest-cheapest-offers") { req ->
            val p = data.product(req.params["pnk"]!!) ?: return@get error(404, "No such product")
            val inStock = p.offers.filter { it.stock > 0 }.ifEmpty { p.offers }
            ok(obj("total" to p.offers.size, "cheapest_label" to "Cheapest", "fastest_label" to "Fastest",
                "cheapest" to views.offer(inStock.minByOrNull { it.price }!!),
                "fastest" to views.offer(inStock.maxByOrNull { it.stock }!!)))
        }
        get("sale-stats/users-active") { req ->
            val p = data.product(req.q("identificator").orEmpty())
            ok(obj("count" to (p?.popularity?.div(10) ?: 0), "duration" to 3600))
        }
        get("v2.0/vendor-info/{vendor_id}") { req ->
            val v = data.vendor(req.params["vendor_id"]!!.toIntOrNull() ?: 0) ?: return@get error(404, "No such vendor")
            ok(obj("id" to v.id, "name" to v.name, "info" to arr(v.info.map { obj("title" to it["title"], "info" to it["info"]) })))
        }

        // Reviews and questions
        get("products/{pnk}/reviews") { req -> reviews(req) }
        get("products/{pnk}/my-review") { req ->
            val user = req.session.account.user ?: return@get error(401, "Not logged in")
            data.reviews.firstOrNull { it.pnk == data.product(req.params["pnk"]!!)?.pnk && it.user == user.fullName }
                ?.let { ok(views.review(it)) } ?: ok(null)
        }
        get("reviews/{id}") { req -> data.reviews.firstOrNull { it.id.toString() == req.params["id"] }
            ?.let { ok(views.review(it)) } ?: error(404, "No such review") }
        post("reviews/{id}/vote") { req -> vote(req, +1) }
        delete("reviews/{id}/vote") { req -> vote(req, -1) }
        get("my-reviews") { req -> myReviews(req) }
        get("users/0/reviews") { req -> myReviews(req) }
        get("products/{pnk}/questions") { req ->
            val p = data.product(req.params["pnk"]!!) ?: return@get error(404, "No such product")
            val items = data.questions.filter { it.pnk == p.pnk }.sortedByDescending { it.created }
            ok(obj("items" to arr(page(req, items).map { views.question(it, req.session.account.user?.email) }), "count" to items.size))
        }
        post("products/{pnk}/questions") { req ->
            val p = data.product(req.params["pnk"]!!) ?: return@post error(404, "No such product")
            val user = req.session.account.user ?: return@post error(401, "Log in to ask a question")
            val content = req.arg("content").orEmpty()
            if (content.isBlank()) return@post error(422, "The question is empty")
            val q = QuestionData(data.ids.incrementAndGet(), p.pnk, content, user.fullName, now())
            data.questions.add(q)
            ok(views.question(q))
        }
        post("questions/{id}/answers") { req ->
            val q = data.questions.firstOrNull { it.id.toString() == req.params["id"] } ?: return@post error(404, "No such question")
            val user = req.session.account.user ?: return@post error(401, "Log in to answer")
            val a = AnswerData(data.ids.incrementAndGet(), req.arg("content").orEmpty(), user.fullName, now())
            q.answers.add(a)
            ok(views.question(q))
        }

        // Recently viewed
        get("navigation-history") { req -> ok(obj("items" to arr(req.session.account.history.mapNotNull { data.product(it) }
            .map { views.product(it) }))) }
        post("navigation-history/{pnk}") { req ->
            val h = req.session.account.history
            val pnk = data.product(req.params["pnk"]!!)?.pnk ?: return@post error(404, "No such product")
            h.remove(pnk); h.add(0, pnk)
            ok(obj("success" to true))
        }
        delete("navigation-history/{pnk}") { req -> req.session.account.history.remove(data.product(req.params["pnk"]!!)?.pnk)
            ok(obj("success" to true)) }
        delete("navigation-history") { req -> req.session.account.history.clear(); ok(obj("success" to true)) }
    }

    private fun homeButton(c: CategoryData) = obj("title" to c.name, "image" to server.imageUrl("category.png"),
        "url" to "${server.url}m/${c.sef_name}/c", "go_to" to obj("id" to c.id.toString(), "type" to "listing", "name" to c.name, "category_id" to c.id.toString(),
            "category_name" to c.name, "slug" to c.sef_name))

    private fun categoryItem(c: CategoryData, selected: Boolean = false) = obj(
        "id" to c.id.toString(), "parent_id" to c.parent_id.toString(), "type" to "category", "name" to c.name,
        "sef_name" to c.sef_name, "url" to "${server.url}m/${c.sef_name}/c", "deeplink" to c.deeplink, "image" to server.imageUrl("category.png"),
        "selected" to selected
    )

    private fun categoryByKey(key: String) = data.categories.firstOrNull {
        it.id.toString() == key || it.sef_name.equals(key, true)
    }

    private fun inCategory(id: Int) = data.products.filter { it.category_id == id || data.category(it.category_id)?.parent_id == id }
        .sortedByDescending { it.popularity }

    private fun discounted() = data.products.filter { it.bestOffer().initial_price > it.bestOffer().price }
        .sortedByDescending { (it.bestOffer().initial_price - it.bestOffer().price) / it.bestOffer().initial_price }

    private fun titleFor(position: String?) = when (position) {
        "1" -> "Most popular"
        "2" -> "Best deals"
        "3" -> "New arrivals"
        else -> "Recommended for you"
    }

    /** What each home position shows: popular, deals, newest, then one category after another. */
    private fun productsForPosition(position: Int): List<ProductData> = when (position) {
        1 -> data.products.sortedByDescending { it.popularity }
        2 -> discounted()
        3 -> data.products.sortedByDescending { it.created }
        else -> {
            val leaves = data.categories.filter { it.parent_id != 0 }
            inCategory(leaves[(position - 4).mod(leaves.size)].id)
        }
    }

    fun recommendation(id: String, title: String, products: List<ProductData>) = obj(
        "recommendation_id" to id, "title" to title, "scenario_name" to title, "tracking_alias" to id, "provider" to "shop",
        "products" to arr(products.map { views.product(it) })
    )

    private fun suggestions(query: String): JsonObject {
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        val names = data.products.map { it.name }.filter { n -> words.all { n.lowercase().contains(it) } }
        val cats = data.categories.filter { c -> words.any { c.name.lowercase().contains(it) } ||
            data.products.any { it.category_id == c.id && words.all { w -> it.name.lowercase().contains(w) } } }
        return obj(
            "queries" to arr(names.take(5).map { obj("name" to it.lowercase(), "url" to obj("path" to "search/$it")) }),
            "categories" to arr(cats.take(3).map { obj("name" to it.name, "url" to obj("path" to "${it.sef_name}/c"),
                "category" to obj("id" to it.id, "name" to it.name)) })
        )
    }

    // region listing

    private val priceRanges = listOf(0.0 to 500.0, 500.0 to 1500.0, 1500.0 to 3000.0, 3000.0 to 100000.0)
    /** Each promotion's products (their part number keys), from promotions.json. */
    private val promotions: Map<String, List<String>> by lazy {
        java.io.File(data.dir, "promotions.json").takeIf { it.isFile }?.let { file ->
            com.google.gson.JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }
                .associate { it.get("id").asString to it.getAsJsonArray("products").map { pnk -> pnk.asString } }
        }.orEmpty()
    }

    private fun values(req: Req, name: String): List<String> =
        req.query.filterKeys { it == "filters[$name]" || it.startsWith("filters[$name][") }.values.flatten()
            .flatMap { it.split(',') }.filter { it.isNotBlank() }

    /** The products that the request's query and filters select, sorted as asked; and the sort used. */
    private fun listing(req: Req): Pair<List<ProductData>, Pair<String, String>> {
        val query = (req.q("filters[query]") ?: req.q("query") ?: req.q("search_query")).orEmpty().lowercase().trim()
        val words = query.split(Regex("\\s+")).filter { it.isNotBlank() }
        val categories = values(req, "category").mapNotNull { it.toIntOrNull() }
        val brands = values(req, "brand")
        val vendors = values(req, "vendor")
        val prices = values(req, "price")
        val stock = values(req, "stock")
        val promotion = values(req, "promotion")
        var items = data.products.filter { p ->
            (words.isEmpty() || words.all { w -> p.name.lowercase().contains(w) || p.brand.name.lowercase().contains(w) }) &&
                (categories.isEmpty() || categories.any { c -> p.category_id == c || data.category(p.category_id)?.parent_id == c }) &&
                (brands.isEmpty() || brands.any { it == p.brand.id.toString() || it.equals(p.brand.name, true) }) &&
                (vendors.isEmpty() || p.offers.any { o -> vendors.contains(o.vendor_id.toString()) }) &&
                (prices.isEmpty() || prices.any { inRange(p.bestOffer().price, it) }) &&
                (stock.isEmpty() || p.offers.any { it.stock > 0 }) &&
                (promotion.isEmpty() || promotion.any { promotions[it].orEmpty().contains(p.pnk) })
        }
        val sortKey = req.query.keys.firstOrNull { it.startsWith("sort[") }
        val sortId = sortKey?.removePrefix("sort[")?.removeSuffix("]") ?: "popularity"
        val direction = sortKey?.let { req.q(it) }?.lowercase() ?: if (sortId == "price" || sortId == "name") "asc" else "desc"
        items = when (sortId) {
            "price" -> items.sortedBy { it.bestOffer().price }
            "name" -> items.sortedBy { it.name }
            "rating" -> items.sortedBy { views.rating(it) }
            "new", "created", "date" -> items.sortedBy { it.created }
            "discount" -> items.sortedBy { (it.bestOffer().initial_price - it.bestOffer().price) / it.bestOffer().initial_price }
            else -> items.sortedBy { it.popularity }
        }
        if (direction == "desc") items = items.reversed()
        return items to (sortId to direction)
    }

    private fun inRange(price: Double, range: String): Boolean {
        val parts = range.split('-').mapNotNull { it.trim().toDoubleOrNull() }
        return when (parts.size) {
            2 -> price >= parts[0] && price <= parts[1]
            1 -> price >= parts[0]
            else -> true
        }
    }

    private fun <T> page(req: Req, items: List<T>): List<T> {
        val offset = req.q("page[offset]")?.toIntOrNull() ?: 0
        val limit = req.q("page[limit]")?.toIntOrNull() ?: 60
        return items.drop(offset).take(limit)
    }

    /** A listing; one that nothing matches carries the notifications that the listing's empty state shows. */
    fun listingResponse(req: Req): Resp {
        val listing = listingData(req)
        if (listing.get("total_items").asInt > 0) return ok(listing)
        val query = req.q("filters[query]") ?: req.q("query")
        return ShopServer.json(200, ShopServer.envelope(200, listing).apply {
            add("notifications", obj(
                "error" to arr(listOf(obj("message" to if (query.isNullOrBlank()) "No products found" else "No products found for \"$query\""))),
                "info" to arr(listOf(obj("message" to "Check the spelling or search for something more general")))))
        })
    }

    private fun listingData(req: Req): JsonObject {
        val (all, sort) = listing(req)
        val offset = req.q("page[offset]")?.toIntOrNull() ?: 0
        val limit = (req.q("page[limit]")?.toIntOrNull() ?: 60).coerceAtLeast(1)
        val items = page(req, all)
        val selectedBrands = values(req, "brand")
        val selectedVendors = values(req, "vendor")
        val selectedPrices = values(req, "price")
        val category = values(req, "category").firstNotNullOfOrNull { it.toIntOrNull() }?.let { data.category(it) }
        val query = req.q("filters[query]") ?: req.q("query")
        fun item(id: String, name: String, count: Int, selected: Boolean) =
            obj("id" to id, "name" to name, "count" to count, "is_selected" to selected, "type" to "value")
        val filters = obj("items" to arr(listOf(
            obj("id" to 1, "name" to "Brand", "choice_type" to "multiple", "type" to obj("id" to 1, "name" to "brand"),
                "items" to arr(data.products.map { it.brand }.distinctBy { it.id }.map { b ->
                    item(b.id.toString(), b.name, all.count { it.brand.id == b.id }, selectedBrands.contains(b.id.toString()))
                })),
            obj("id" to 2, "name" to "Seller", "choice_type" to "multiple", "type" to obj("id" to 2, "name" to "vendor"),
                "items" to arr(data.vendors.map { v ->
                    item(v.id.toString(), v.name, all.count { p -> p.offers.any { it.vendor_id == v.id } },
                        selectedVendors.contains(v.id.toString()))
                })),
            obj("id" to 3, "name" to "Price", "choice_type" to "single", "type" to obj("id" to 3, "name" to "price"),
                "items" to arr(priceRanges.map { (lo, hi) ->
                    val id = "${lo.toInt()}-${hi.toInt()}"
                    item(id, "${lo.toInt()} - ${hi.toInt()} ${ShopData.CURRENCY}", all.count { inRange(it.bestOffer().price, id) },
                        selectedPrices.contains(id))
                }))
        )))
        val sortOptions = listOf(
            Triple("popularity", "desc", "Most popular"), Triple("price", "asc", "Price ascending"),
            Triple("price", "desc", "Price descending"), Triple("rating", "desc", "Best rated"), Triple("new", "desc", "Newest")
        ).map { (id, dir, name) ->
            obj("id" to id, "direction" to dir, "name" to name, "is_selected" to (sort.first == id && sort.second == dir),
                "isDefault" to (id == "popularity"))
        }
        val total = all.size
        // a page with a sponsored product states, as the Digital Services Act asks, for whom and by whom its ad is paid
        val sponsored = items.firstNotNullOfOrNull { it.dsa?.getAsJsonObject("ads") }
        return obj(
            "items" to arr(items.map { views.product(it) }),
            "digital_services_act" to sponsored?.let { ads -> com.google.gson.JsonParser.parseString(java.io.File(data.dir, "dsa.json").readText()).asJsonObject
                .apply { addProperty("text", get("text").asString.replace("%beneficiary%", ads.get("beneficiary").asString).replace("%payer%", ads.get("payer").asString)) } },
            "filters" to filters,
            "display_data" to obj("sort_options" to arr(sortOptions)),
            "pagination" to obj("items_count" to total, "items_per_page" to limit),
            "total_items" to total,
            "offset" to offset,
            "current_page" to offset / limit + 1,
            "total_pages" to (total + limit - 1) / limit,
            "short_title" to (category?.name ?: query ?: "Products"),
            "conditions" to obj("filters" to obj("query" to query, "page_type" to if (category != null) "category" else "search")),
            "category" to category?.let { obj("id" to it.id, "name" to it.name, "type" to "category", "slug" to it.sef_name) },
            "url" to obj("path" to (category?.let { "${it.sef_name}/c" } ?: "search/${query.orEmpty()}"),
                "desktop_base" to server.url + "m/")
        )
    }

    // endregion

    private fun productPage(req: Req, key: String): Resp {
        val p = data.product(key) ?: return error(404, "No such product")
        val h = req.session.account.history
        h.remove(p.pnk); h.add(0, p.pnk)
        return ok(views.product(p, full = true, voter = req.session.account.user?.email))
    }

    private fun reviews(req: Req): Resp {
        val p = data.product(req.params["pnk"]!!) ?: return error(404, "No such product")
        var items = data.reviews.filter { it.pnk == p.pnk }
        val rating = req.query.entries.firstOrNull { it.key.startsWith("filters[rating]") }?.value?.firstOrNull()?.toIntOrNull()
        if (rating != null) items = items.filter { it.rating == rating }
        val sortKey = req.query.keys.firstOrNull { it.startsWith("sort[") }
        items = when (sortKey?.removePrefix("sort[")?.removeSuffix("]")) {
            "rating" -> items.sortedBy { it.rating }
            "votes", "helpful" -> items.sortedBy { it.votes }
            else -> items.sortedBy { it.created }
        }
        if (sortKey == null || req.q(sortKey) != "asc") items = items.reversed()
        val all = data.reviews.filter { it.pnk == p.pnk }
        return ok(obj(
            "count" to items.size,
            "items" to arr(page(req, items).map { views.review(it) }),
            "rating_distribution" to views.ratingDistribution(p.pnk),
            "positive_rating_percentage" to if (all.isEmpty()) 0 else all.count { it.rating >= 4 } * 100 / all.size,
            "sort_options" to arr(listOf(obj("id" to "created", "name" to "Newest", "direction" to "desc"),
                obj("id" to "rating", "name" to "Rating", "direction" to "desc")))
        ))
    }

    private fun vote(req: Req, delta: Int): Resp {
        val r = data.reviews.firstOrNull { it.id.toString() == req.params["id"] } ?: return error(404, "No such review")
        r.votes = (r.votes + delta).coerceAtLeast(0)
        return ok(views.review(r).apply { addProperty("current_customer_has_voted", delta > 0) })
    }

    private fun myReviews(req: Req): Resp {
        val user = req.session.account.user ?: return error(401, "Not logged in")
        val items = data.reviews.filter { it.user == user.fullName }
        return ok(obj("count" to items.size, "items" to arr(items.map { r ->
            views.review(r).apply { data.product(r.pnk)?.let { add("product", views.product(it)) } }
        })))
    }

    companion object {
        fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())
    }
}
