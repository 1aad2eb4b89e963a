// Stand-in for the shop's catalogue and accounts behind its REST servers: the data files of the
// stand-in server (categories, products with offers, vendors, reviews, questions, vouchers, users,
// delivery) and the state that the calls change, kept in memory for the life of the server.
package shopserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class CategoryData(val id: Int = 0, val name: String = "", val sef_name: String = "", val parent_id: Int = 0, val deeplink: String = "")

class VendorData(val id: Int = 0, val name: String = "", val rating: Double = 0.0, val info: List<Map<String, String>> = emptyList())

class BrandData(val id: Int = 0, val name: String = "")

class OfferData(val id: Int = 0, val vendor_id: Int = 0, val price: Double = 0.0, val initial_price: Double = 0.0, val stock: Int = 0,
    /** An offer of a product for adults only, which the app masks until the user says they are over 18. */
    val is_adult_only: Boolean = false,
    /** The texts of an offer that a Genius member only may buy (its "is_genius_exclusive" flag), for the other customers. */
    val genius_exclusive: JsonObject? = null,
    /** A resealed (used) offer, which its product lists among its used_offers (its "is_used" flag), and its label (description.offer_label). */
    val is_used: Boolean = false, val description: JsonObject? = null,
    /** What its availability tells to win the customer (availability.incentive_message: a label and its messages for a product not in and in the favourites). */
    val incentive_message: JsonObject? = null)

class NameValue(val name: String = "", val value: String = "")

class ProductData(
    val id: Int = 0,
    val pnk: String = "",
    val name: String = "",
    val category_id: Int = 0,
    val brand: BrandData = BrandData(),
    val image: String = "",
    val description: String = "",
    val popularity: Int = 0,
    val created: String = "",
    val characteristics: List<NameValue> = emptyList(),
    val offers: List<OfferData> = emptyList(),
    /** A sponsored product's Digital Services Act data: who its ad is shown for and who pays for it ({"ads": {...}}). */
    val dsa: JsonObject? = null,
    /** The part number keys of the products that the shop recommends with it (RecommendationRoutes). */
    val accessories: List<String> = emptyList(),
    /** Its resealed (used) offers, which the product page shows in its resealed widget and the cart takes like any other. */
    val used_offers: List<OfferData> = emptyList()
) {
    /** The offer shown first: the cheapest one in stock, else the cheapest. */
    fun bestOffer(): OfferData = offers.filter { it.stock > 0 }.minByOrNull { it.price } ?: offers.minByOrNull { it.price }!!
}

class ReviewData(
    val id: Int = 0, val pnk: String = "", var rating: Int = 0, var title: String = "", var content: String = "",
    val user: String = "", val created: String = "", var votes: Int = 0,
    var pictures: List<String> = emptyList(), val comments: MutableList<AnswerData> = mutableListOf(),
    /** The ratings that its writer gave the characteristics of the product's category (ProductRoutes). */
    var characteristics: List<ReviewCharacteristicData> = emptyList()
)

class ReviewCharacteristicData(val id: String = "", val name: String = "", val rating: Float = 0f)

class AnswerData(val id: Int = 0, val content: String = "", val user: String = "", val created: String = "",
    /** The emails of the customers who voted for it (ProductRoutes). */
    val voters: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet())

class QuestionData(
    val id: Int = 0, val pnk: String = "", val content: String = "", val user: String = "", val created: String = "",
    val answers: MutableList<AnswerData> = ArrayList()
)

class VoucherData(
    val id: Int = 0, val code: String = "", val name: String = "", val type: String = "fixed", val value: Double = 0.0,
    val min_order: Double = 0.0, val expires: String = "",
    /** 18: a voucher made of the customer's coins, which the app shows with its campaign (icon an image of data/img). */
    val reporting_type: Int? = null, val notification_campaign: com.google.gson.JsonObject? = null
) {
    /** The discount on a subtotal, none below the minimum order. */
    fun discountOn(subtotal: Double): Double = when {
        subtotal < min_order -> 0.0
        type == "percent" -> Math.round(subtotal * value) / 100.0
        else -> minOf(value, subtotal)
    }
}

class AddressData(
    var id: Int = 0, var street: String = "", var floor: String = "", var quarter: String = "", var zip_code: String = "",
    var contact_person_name: String = "", var contact_person_phone: String = "", var locality_id: Int = 0,
    var is_default: Boolean = false
)

class CompanyData(
    var id: Int = 0, var name: String = "", var fiscal_code_parts: List<String> = emptyList(),
    var registration_number: String = "", var vat_code: Boolean = false, var bank_name: String = "",
    var bank_account: String = "", var street: String = "", var zip_code: String = "", var locality_id: Int = 0
)

class UserData(
    val id: Int = 0,
    var email: String = "",
    var password: String = "",
    var first_name: String = "",
    var last_name: String = "",
    var phone: String = "",
    val addresses: MutableList<AddressData> = ArrayList(),
    val companies: MutableList<CompanyData> = ArrayList(),
    var subscription: com.google.gson.JsonObject? = null,
    /** The phone that two-factor login sends its codes to, if the user turned it on. */
    val mfa_phone: String? = null,
    /** The answer to the GDPR age question: 0 not asked yet, else the age group chosen. */
    var gdpr_age_status: Int = 0,
    /** Whether the user pays with a saved card (the account menu then shows the saved cards). */
    val pay_by_click: Boolean = false,
    /** The orders that the user placed before, which their account starts with. */
    val orders: List<PastOrderData> = emptyList(),
    /** The notification settings that the user turned on or off before (by the setting's id), which their account starts with. */
    val notification_settings: Map<String, Boolean> = emptyMap(),
    /** The return and service forms of the account's menu: each a label and its page (a path of the web site). */
    val service_forms: Map<String, Map<String, String>> = emptyMap(),
    /** The codes of the vouchers that the user's account starts with. */
    val vouchers: List<String> = emptyList(),
    /** The user's gender as the app sends and reads it ("f" or "m"), if the user gave one. */
    var gender: String? = null
) {
    val fullName get() = "$first_name $last_name".trim()
}

class MethodData(val id: String = "", val name: String = "", val price: Double = 0.0, val free_over: Double = 0.0)

class RegionData(val id: Int = 0, val name: String = "")

class LocalityData(val id: Int = 0, val region_id: Int = 0, val name: String = "", val postal_code: String = "")

class PickupPointData(
    val id: Int = 0, val locality_id: Int = 0, val name: String = "", val address: String = "",
    val lat: Double = 0.0, val lng: Double = 0.0
)

class DeliveryData(
    val methods: List<MethodData> = emptyList(),
    val regions: List<RegionData> = emptyList(),
    val localities: List<LocalityData> = emptyList(),
    val pickup_points: List<PickupPointData> = emptyList()
)

/** One line of a cart: an offer of a product and its quantity. */
class CartLine(val lineId: String, val product: ProductData, val offer: OfferData, @Volatile var quantity: Int)

class OrderData(
    val id: Int, val lines: List<CartLine>, val subtotal: Double, val discount: Double, val delivery: Double,
    val total: Double, val deliveryMethod: String, val address: String, val payment: String, var status: String,
    val created: String, val pickupPointId: Int = 0
)

/** An order of the data, delivered to a pickup point: its products by part number key, with their quantities. */
class PastOrderData(val id: Int = 0, val lines: Map<String, Int> = emptyMap(), val pickup_point_id: Int = 0, val payment: String = "cash",
    val status: String = "", val created: String = "")

class FavoriteList(val id: Int, var name: String, val hash: String, var isDefault: Boolean, var isPublic: Boolean = true) {
    val pnks: MutableList<String> = CopyOnWriteArrayList()
}

class InboxEvent(val id: String, val title: String, val body: String, val created: String, @Volatile var read: Boolean = false)

/** What a caller owns: a user's account once logged in, a guest's until then. */
class Account(@Volatile var user: UserData?) {
    val cart: MutableList<CartLine> = CopyOnWriteArrayList()
    /** The vouchers saved to the account, and those applied to the cart. */
    val vouchers: MutableList<VoucherData> = CopyOnWriteArrayList()
    val appliedVouchers: MutableList<VoucherData> = CopyOnWriteArrayList()
    val orders: MutableList<OrderData> = CopyOnWriteArrayList()
    val favoriteLists: MutableList<FavoriteList> = CopyOnWriteArrayList()
    val settings: MutableMap<String, Boolean> = java.util.concurrent.ConcurrentHashMap()
    val inbox: MutableList<InboxEvent> = CopyOnWriteArrayList()
    val history: MutableList<String> = CopyOnWriteArrayList()
    @Volatile var deliveryMethod: String = "courier"
    @Volatile var addressId: Int = 0
    @Volatile var pickupPointId: Int = 0
    @Volatile var companyId: Int = 0
    @Volatile var paymentMethod: String = "cash"
    /** The email a guest ordered with, whose account the guest can then create with a password. */
    @Volatile var guestEmail: String? = null
    @Volatile var mfaPhone: String? = null
    @Volatile var pendingPhone: String? = null
    @Volatile var mfaCode: String? = null
    /** The phone number checked by a code (a guest's, before registering with it); the user's phone is verified while it is this one. */
    @Volatile var verifiedPhone: String? = null
    /** Whether a login already recommended two-step verification to the user. */
    @Volatile var mfaRecommended = false
}

class ShopData(val dir: File) {
    private val gson = Gson()

    val categories: List<CategoryData> = read("categories.json", object : TypeToken<List<CategoryData>>() {})
    val vendors: List<VendorData> = read("vendors.json", object : TypeToken<List<VendorData>>() {})
    val products: List<ProductData> = read("products.json", object : TypeToken<List<ProductData>>() {})
    val reviews: MutableList<ReviewData> = CopyOnWriteArrayList(read("reviews.json", object : TypeToken<List<ReviewData>>() {}))
    val questions: MutableList<QuestionData> = CopyOnWriteArrayList(read("questions.json", object : TypeToken<List<QuestionData>>() {}))
    val vouchers: List<VoucherData> = read("vouchers.json", object : TypeToken<List<VoucherData>>() {})
    val users: MutableList<UserData> = CopyOnWriteArrayList(read("users.json", object : TypeToken<List<UserData>>() {}))
    val delivery: DeliveryData = gson.fromJson(File(dir, "delivery.json").readText(), DeliveryData::class.java)

    /** Each user's account, kept across logins. */
    val accounts = java.util.concurrent.ConcurrentHashMap<Int, Account>()

    val ids = AtomicInteger(1000)

    private fun <T> read(name: String, type: TypeToken<T>): T = gson.fromJson(File(dir, name).readText(), type.type)

    private val objects = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()

    /** A data file that holds one JSON object, parsed once (an empty object where there is none); a caller copies what it changes. */
    fun json(name: String): JsonObject = objects.getOrPut(name) {
        File(dir, name).takeIf { it.isFile }?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()
    }

    fun product(pnkOrId: String): ProductData? =
        products.firstOrNull { it.pnk.equals(pnkOrId, true) || it.id.toString() == pnkOrId }

    /** The product and offer that an add-to-cart id names: an offer id, or a product id for its best offer. */
    fun offer(id: Int): Pair<ProductData, OfferData>? {
        for (p in products) (p.offers + p.used_offers).firstOrNull { it.id == id }?.let { return p to it }
        return products.firstOrNull { it.id == id }?.let { it to it.bestOffer() }
    }

    fun vendor(id: Int) = vendors.firstOrNull { it.id == id }

    fun category(id: Int) = categories.firstOrNull { it.id == id }

    fun accountOf(user: UserData): Account = accounts.getOrPut(user.id) { Account(user).apply {
        mfaPhone = user.mfa_phone
        verifiedPhone = user.mfa_phone
        settings.putAll(user.notification_settings)
        user.orders.forEach { orders.add(order(it)) }
        vouchers.addAll(this@ShopData.vouchers.filter { it.code in user.vouchers })
    } }

    /** A past order with the prices of its products' best offers, and the pickup point's delivery price under its free threshold. */
    private fun order(o: PastOrderData): OrderData {
        val lines = o.lines.map { (pnk, quantity) -> product(pnk)!!.let { CartLine("${o.id}-$pnk", it, it.bestOffer(), quantity) } }
        val subtotal = round(lines.sumOf { it.offer.price * it.quantity })
        val method = delivery.methods.first { it.id == "pickup" }
        val point = delivery.pickup_points.first { it.id == o.pickup_point_id }
        val cost = if (subtotal >= method.free_over) 0.0 else method.price
        return OrderData(o.id, lines, subtotal, 0.0, cost, round(subtotal + cost), "pickup", "${point.name}, ${point.address}", o.payment,
            o.status, o.created, point.id)
    }

    companion object {
        const val CURRENCY = "RON"

        fun load(dir: File) = ShopData(dir)

        fun round(v: Double) = Math.round(v * 100) / 100.0
    }
}

/** JSON views of the data in the shapes the app's response models read. */
class Views(private val server: ShopServer) {
    private val data get() = server.data

    fun currency() = obj("id" to 1, "name" to obj("default" to ShopData.CURRENCY, "display" to "Lei"))

    fun image(name: String): JsonObject {
        // a picture that a customer uploaded is known by its whole address (ProductRoutes)
        val url = if (name.startsWith("http")) name else server.imageUrl(name)
        val resized = JsonArray()
        for (size in listOf("196x196", "720x720")) resized.add(obj("size" to size, "url" to url))
        return obj("id" to name.hashCode(), "original" to url, "resized_images" to resized)
    }

    fun price(current: Double, initial: Double): JsonObject {
        val p = obj("current" to current, "initial" to initial, "legal" to current, "is_visible" to true,
            "suffix" to "Lei", "currency" to currency())
        if (initial > current) {
            val percent = Math.round((initial - current) * 100 / initial).toDouble()
            p.add("discount", obj("type" to "percent", "percent" to percent, "percentual" to percent,
                "absolute" to ShopData.round(initial - current), "is_visible" to true, "label" to "-${percent.toInt()}%"))
        }
        return p
    }

    fun vendor(v: VendorData?): JsonObject = obj(
        "id" to (v?.id ?: 0),
        "name" to obj("default" to (v?.name ?: ""), "display" to (v?.name ?: "")),
        "rating" to obj("value" to (v?.rating ?: 0.0)),
        // the vendor's page: the listing of its products
        "url" to v?.let { obj("path" to "vendors/vendor/${it.id}", "desktop_base" to server.url) }
    )

    fun offer(o: OfferData): JsonObject = obj(
        "id" to o.id,
        "price" to price(o.price, o.initial_price),
        "vendor" to vendor(data.vendor(o.vendor_id)),
        "delivery_vendor" to vendor(data.vendor(o.vendor_id)),
        "availability" to obj(
            "code" to if (o.stock > 0) "in_stock" else "out_of_stock",
            "text" to if (o.stock > 0) (if (o.stock < 5) "Limited stock" else "In stock") else "Out of stock",
            "display_type" to if (o.stock > 0) "in_stock" else "out_of_stock",
            "incentive_message" to o.incentive_message
        ),
        "flags" to obj("is_main" to true, "is_active" to true, "is_visible" to true, "may_be_ordered" to (o.stock > 0),
            "has_discount" to (o.initial_price > o.price), "has_free_delivery" to (o.price >= 200), "is_adult_only" to o.is_adult_only,
            "is_genius_exclusive" to (o.genius_exclusive != null), "is_used" to o.is_used),
        "genius_exclusive" to o.genius_exclusive,
        "description" to o.description
    )

    fun productUrl(p: ProductData) = obj("path" to "${p.pnk}/", "desktop_base" to server.url + "m/", "label" to p.name)

    fun rating(p: ProductData): Double {
        val r = data.reviews.filter { it.pnk == p.pnk }
        return if (r.isEmpty()) 0.0 else ShopData.round(r.map { it.rating }.average())
    }

    fun ratingDistribution(pnk: String): JsonObject {
        val r = data.reviews.filter { it.pnk == pnk }
        return obj(*(1..5).map { n -> n.toString() to r.count { it.rating == n } }.toTypedArray())
    }

    fun reviewUser(name: String) = obj("id" to name.hashCode().and(0xffff), "name" to name, "nickname" to name,
        "hash" to name.lowercase())

    fun review(r: ReviewData): JsonObject = obj(
        "id" to r.id, "rating" to r.rating, "title" to r.title, "content" to r.content, "content_no_tags" to r.content,
        "user" to reviewUser(r.user), "created" to r.created, "votes" to r.votes, "is_active" to true, "is_bought" to true,
        "type" to "review", "allow_comments_likes" to true, "pictures" to arr(r.pictures.map { image(it) }),
        "comments" to arr(r.comments.map {
            obj("id" to it.id, "content" to it.content, "content_no_tags" to it.content, "user" to reviewUser(it.user),
                "created" to it.created, "parent_id" to r.id, "type" to "comment", "is_active" to true)
        }),
        "category_id" to data.product(r.pnk)?.category_id?.toString(),
        "review_characteristics" to obj("review_characteristics" to arr(r.characteristics.map {
            obj("review_characteristics_id" to it.id, "name" to it.name, "rating" to it.rating)
        }))
    )

    /** A question with its answers, their votes and whether the customer with that email voted for each. */
    fun question(q: QuestionData, voter: String? = null): JsonObject = obj(
        "id" to q.id, "content" to q.content, "content_no_tags" to q.content, "user" to reviewUser(q.user),
        "created" to q.created, "is_active" to true,
        "answers" to arr(q.answers.map { answer(q, it, voter) })
    )

    fun answer(q: QuestionData, a: AnswerData, voter: String? = null): JsonObject = obj(
        "id" to a.id, "content" to a.content, "content_no_tags" to a.content, "user" to reviewUser(a.user),
        "created" to a.created, "parent_id" to q.id.toString(), "type" to "answer",
        "votes" to a.voters.size, "current_customer_has_voted" to (voter != null && voter in a.voters))

    fun category(c: CategoryData?): JsonObject = obj("id" to (c?.id ?: 0), "name" to (c?.name ?: ""),
        "type" to "category", "ref" to (c?.sef_name ?: ""), "display_type" to "default")

    /** A product as the listings, recommendations and product page read it (its first answer as the customer with that email voted). */
    fun product(p: ProductData, full: Boolean = false, voter: String? = null): JsonObject {
        val best = p.bestOffer()
        val reviews = data.reviews.filter { it.pnk == p.pnk }
        val questions = data.questions.filter { it.pnk == p.pnk }
        val json = obj(
            "id" to p.id,
            "product_id" to p.id,
            "part_number_key" to p.pnk,
            "name" to p.name,
            "title_without_brand" to p.name.removePrefix(p.brand.name).trim(),
            "sef_name" to p.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-'),
            "url" to productUrl(p),
            "category" to category(data.category(p.category_id)),
            "brand" to obj("id" to p.brand.id, "name" to p.brand.name),
            "brand_name" to p.brand.name,
            "image" to image(p.image),
            "dsa" to p.dsa,
            "offer" to offer(best),
            "offers_count" to p.offers.size,
            "smallest_price" to price(best.price, best.initial_price),
            "flags" to obj("has_offer" to true, "has_image" to true, "has_multiple" to (p.offers.size > 1),
                "has_description" to p.description.isNotEmpty(), "has_characteristics" to p.characteristics.isNotEmpty(),
                "has_image_gallery" to true, "allow_favorites" to true, "allow_feedback" to true, "may_be_compared" to true),
            "feedback" to obj(
                "rating" to rating(p),
                "reviews" to obj("count" to reviews.size, "rating_distribution" to ratingDistribution(p.pnk)),
                "questions" to obj("count" to questions.size)
            )
        )
        if (full) {
            json.add("image_gallery", arr(listOf(image(p.image))))
            json.add("description", obj("plain" to p.description))
            json.add("multiple_offers", arr(p.offers.sortedBy { it.price }.map { offer(it) }))
            json.add("used_offers", arr(p.used_offers.map { offer(it) }))
            json.addProperty("used_offers_count", p.used_offers.size)
            json.add("characteristics", obj("visible" to arr(listOf(obj(
                "name" to "Specifications",
                "characteristics" to arr(p.characteristics.mapIndexed { i, c ->
                    obj("id" to i + 1, "name" to c.name, "label" to c.name, "value" to obj("id" to i + 1, "value" to c.value))
                })
            )))))
            val fb = json.getAsJsonObject("feedback")
            fb.getAsJsonObject("reviews").add("items", arr(reviews.take(3).map { review(it) }))
            reviews.firstOrNull()?.let { fb.getAsJsonObject("reviews").add("first_item", review(it)) }
            questions.firstOrNull()?.let { fb.getAsJsonObject("questions").add("first_item", question(it, voter)) }
            AddOnsRoutes.extend(this, data, p.pnk, json)
            DeliveryRoutes.extend(data, p.pnk, json)
            ShowroomRoutes.extend(data, p.pnk, json)
            RecommendationRoutes.extend(data, p.pnk, json)
            FitFinderRoutes.extend(data, p.pnk, json)
            PdCardsRoutes.extend(server, data, p.pnk, json)
            WalletRoutes.extend(this, data, json)
        }
        return json
    }

    companion object {
        private val gson = Gson()

        /** A product page's offers: its offer, then the other sellers' (multiple_offers). */
        fun offers(product: JsonObject): List<JsonObject> = listOfNotNull(product.getAsJsonObject("offer")) +
            product.getAsJsonArray("multiple_offers")?.map { it.asJsonObject }.orEmpty()

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
            for ((k, v) in pairs) {
                when (v) {
                    null -> {}
                    is com.google.gson.JsonElement -> add(k, v)
                    is String -> addProperty(k, v)
                    is Number -> addProperty(k, v)
                    is Boolean -> addProperty(k, v)
                    else -> add(k, gson.toJsonTree(v))
                }
            }
        }

        fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply {
            for (v in items) {
                when (v) {
                    null -> {}
                    is com.google.gson.JsonElement -> add(v)
                    is String -> add(v)
                    is Number -> add(v)
                    is Boolean -> add(v)
                    else -> add(gson.toJsonTree(v))
                }
            }
        }
    }
}
