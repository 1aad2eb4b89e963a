// Stand-in for the cart, voucher, checkout, delivery and order endpoints of the shop's mobile API
// (mapi) and search API (sapi): the cart's lines, quantities and totals, vouchers that lower the
// total, delivery methods, pickup points and localities, and checkout placing an order that the
// orders list then holds, the QR codes of the lockers where orders wait, and buy again from those orders. Card and Google Pay payments are not made:
// they answer unpaid (a card's payment page refuses) unless a test sets ShopServer.setPaymentAnswer(true).
package shopserver

import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

/** The sums of a cart: what its lines cost, what vouchers take off, what delivery adds. */
class CartTotals(val subtotal: Double, val discount: Double, val delivery: Double) {
    val total get() = ShopData.round(subtotal - discount + delivery)
}

class CartRoutes(private val server: ShopServer) {
    private val data = server.data
    private val views = Views(server)

    fun register() = with(server) {
        get("v2.0/cart/regular") { req -> ok(cart(req.session.account)) }
        post("v2.0/cart/regular") { req -> choose(req); ok(cart(req.session.account)) }
        get("v2.0/cart/summary") { req ->
            val a = req.session.account
            ok(obj("count" to a.cart.sumOf { it.quantity }, "total" to totals(a).total, "empty" to a.cart.isEmpty()))
        }
        post("v2.0/cart/product") { req -> add(req) }
        post("v2.0/cart/products") { req ->
            val ids = req.json.getAsJsonArray("products")?.mapNotNull {
                if (it.isJsonObject) it.asJsonObject.get("product_id")?.asInt else it.asInt
            } ?: req.form.filterKeys { it.startsWith("products") }.values.flatten().mapNotNull { it.toIntOrNull() }
            ids.forEach { addLine(req.session.account, it, 1) }
            ok(operation(req.session.account, null))
        }
        put("v2.0/cart/line/{line}/{item}") { req -> setQuantity(req) }
        put("v2.0/cart/line/{line}") { req -> setQuantity(req) }
        delete("v2.0/cart/line/{line}/{item}") { req ->
            val a = req.session.account
            // the cart's donation, or a service chosen on the line (the line's item)
            if (CheckoutExtraRoutes.removeDonation(a, req.params["line"]) || a.cart.firstOrNull { it.lineId == req.params["line"] }
                    ?.let { CheckoutExtraRoutes.setService(it, req.params["item"], 0) } == true) return@delete ok(operation(a, null))
            if (!a.cart.removeIf { it.lineId == req.params["line"] }) return@delete error(404, "No such cart line")
            ok(operation(a, null))
        }
        post("v2.0/cart/validate") { req -> choose(req); ok(obj("success" to true, "empty" to req.session.account.cart.isEmpty(), "id" to 0)) }
        get("v2.0/cart/defaults") { req -> ok(defaults(req.session.account)) }
        post("v2.0/cart/process") { req -> process(req) }
        post("v2.0/cart/process/token") { req -> process(req) }

        // Vouchers
        post("v2.0/cart/add-voucher") { req -> applyVoucher(req, req.arg("serie_cupon") ?: req.arg("code")) }
        post("v2.0/cart/add-voucher-by-hash") { req -> applyVoucher(req, req.arg("hash")) }
        delete("v2.0/cart/voucher/{hash}") { req ->
            val a = req.session.account
            // the voucher's hash, or its id, as the cart's voucher selection sends it
            if (!a.appliedVouchers.removeIf { it.code.equals(req.params["hash"], true) || it.id.toString() == req.params["hash"] })
                return@delete error(404, "No such voucher in the cart")
            ok(obj("success" to true))
        }
        get("v2.0/user/vouchers") { req ->
            val a = req.session.account
            if (a.user == null) return@get error(401, "Log in to see your vouchers")
            val list = a.vouchers.map { voucher(it, a) }
            ok(obj("vouchers" to arr(list), "total_items" to list.size, "items_per_page" to 50, "current_page" to 1))
        }
        get("v2.0/user/vouchers/details/{id}") { req ->
            val a = req.session.account
            a.vouchers.firstOrNull { it.id.toString() == req.params["id"] }?.let { ok(voucher(it, a)) } ?: error(404, "No such voucher")
        }
        post("v2.0/user/vouchers") { req ->
            val a = req.session.account
            if (a.user == null) return@post error(401, "Log in to save vouchers")
            val v = data.vouchers.firstOrNull { it.code.equals(req.arg("code")?.trim(), true) }
                ?: return@post error(422, "This voucher code does not exist")
            if (a.vouchers.none { it.id == v.id }) a.vouchers.add(v)
            ok(voucher(v, a), "Voucher saved")
        }
        post("voucher-campaign/listing") { ok(obj("items" to arr(emptyList<Any>()))) }

        // Delivery
        get("v2.0/regions") { ok(arr(data.delivery.regions.map { region(it) })) }
        get("delivery-points/regions") { ok(arr(data.delivery.regions.map { region(it) })) }
        get("v2.0/localities/{region_id}") { req -> ok(arr(data.delivery.localities.filter { it.region_id.toString() == req.params["region_id"] }
            .map { locality(it) })) }
        get("delivery-points/localities") { req -> ok(arr(data.delivery.localities.filter { l ->
            req.q("region_id")?.let { it == l.region_id.toString() } ?: true }.map { locality(it) })) }
        get("v2.0/postal-code/{zip}") { req -> ok(arr(data.delivery.localities.filter { it.postal_code.startsWith(req.params["zip"]!!) }
            .map { locality(it) })) }
        get("location/locality") { req -> ok(data.delivery.localities.firstOrNull { it.id.toString() == req.q("id") }?.let { locality(it) }
            ?: locality(data.delivery.localities.first())) }
        get("location/ip2location") { ok(locality(data.delivery.localities.first())) }
        get("delivery-points") { req -> ok(arr(pickupPoints(req))) }
        get("delivery-points/by-geolocation") { req -> pickupPoints(req).let { points ->
            ok(obj("items" to arr(points), "eligible_pickup_point_type" to arr(points.map { it.get("group").asString }.distinct())))
        } }
        get("delivery-points/by-location") { req -> ok(arr(pickupPoints(req))) }
        get("delivery-points/nearest") { req -> ok(pickupPoints(req).firstOrNull()) }
        get("v2.0/pickup-points/available-pickup-points/{locality_id}") { req ->
            ok(arr(data.delivery.pickup_points.filter { it.locality_id.toString() == req.params["locality_id"] }.map { pickupPoint(it) }))
        }
        get("v2.0/localities/delivery-estimates/{locality_id}") { ok(arr(data.delivery.methods.map { deliveryMethod(it, 0.0) })) }
        get("delivery-estimate") { req -> ok(estimates(req)) }
        get("delivery-estimates") { req ->
            // The newer form groups the same estimates by vendor and delivery type
            val old = estimates(req)
            val grouped = obj()
            for (type in listOf("courier", "pickup")) {
                grouped.add(type, arr(listOf(obj("delivery_type" to type, "deliveries" to old.getAsJsonObject("estimates").get(type),
                    "offer_ids" to arr(req.session.account.cart.map { it.offer.id.toString() })))))
            }
            old.add("estimates", grouped)
            ok(old)
        }
        get("delivery-points/nearest-with-estimates") { req -> pickupPoints(req).firstOrNull()?.let { p ->
            ok(obj("delivery_point" to p, "estimates" to obj("default" to arr(listOf(interval(data.delivery.methods.first { it.id == "pickup" }, 0.0, 2))))))
        } ?: error(404, "No pickup point here") }
        get("account/pickup-points/favorite") { req -> ok(req.session.account.pickupPointId.takeIf { it != 0 }
            ?.let { id -> data.delivery.pickup_points.firstOrNull { it.id == id } }?.let { pickupPoint(it) }) }
        post("account/pickup-points/favorite") { req ->
            val id = req.int("pickup_point_id") ?: req.int("id") ?: return@post error(422, "No pickup point")
            data.delivery.pickup_points.firstOrNull { it.id == id } ?: return@post error(404, "No such pickup point")
            req.session.account.pickupPointId = id
            ok(obj("success" to true))
        }

        // Buy again: what the user's orders hold, the most often bought first, and by category
        get("recommendations/recurrent-products-aggregator") { req ->
            val a = req.session.account
            ok(obj("recurrent_purchases" to recurrent(a), "recurrent_lists" to arr(recurrentLists(a))))
        }
        get("recommendations/recurrent-lists-aggregator") { req -> ok(obj("recurrent_lists" to arr(recurrentLists(req.session.account)))) }
        get("recommendations/recurrent-products") { req ->
            val a = req.session.account
            ok(obj("recommendations" to recurrent(a), "has_multiple" to (bought(a).size > 1)))
        }

        // Payment: no card is ever charged here
        post("v2.0/payment/tokens") { ok(obj("success" to false)) }
        get("v2.0/payment/card-info") { ok(obj("is_available" to false)) }

        // Orders
        // The orders waiting in a pickup point's locker: the home card that names them (none: no card), and the lockers' QR codes
        get("delivery-order/qr-code/orders") { req ->
            val waiting = inLocker(req.session.account)
            ok(if (waiting.isEmpty()) null else obj("title" to "Your orders are in the locker",
                "body" to "${waiting.size} order(s) wait for you at " + waiting.map { it.address }.distinct().joinToString("; "),
                "action_text" to "Show the QR code", "order_ids" to arr(waiting.map { it.id.toString() })))
        }
        get("delivery-order/qr-code/orders-details") { req ->
            val ids = req.query.filterKeys { it.startsWith("order_ids[") }.values.flatten()
            val waiting = inLocker(req.session.account).filter { ids.isEmpty() || it.id.toString() in ids }
            ok(obj("title" to "Pickup from the locker", "qr_title" to "Scan the QR code at the locker or type in its code",
                "qr_groups" to arr(waiting.groupBy { it.pickupPointId }.map { (id, orders) -> qrGroup(id, orders) })))
        }
        get("v2.0/orders") { req -> ok(arr(req.session.account.orders.map { order(it) })) }
        // A guest who ordered sets a password on the order's confirmation: the account of the order's email, with its orders
        put("v2.0/user/password/guest") { req ->
            val a = req.session.account
            val email = a.guestEmail?.takeIf { a.user == null } ?: return@put error(401, "No guest order to create an account for")
            val password = req.arg("password").orEmpty()
            if (password.length < 6) return@put fieldError("password", "The password needs at least 6 characters")
            if (password != req.arg("password_confirmation")) return@put fieldError("password_confirmation", "The passwords differ")
            if (data.users.any { it.email.equals(email, true) }) return@put error(409, "An account with this email exists")
            val user = UserData(data.ids.incrementAndGet(), email, password).also { data.users.add(it) }
            val account = data.accountOf(user).apply { orders.addAll(a.orders) }
            req.session.account = account
            server.issueToken(req.session)
            ok(obj("success" to true), "Your account was created")
        }
        get("v2.0/cancel-reasons") { ok(arr(listOf(obj("id" to 1, "name" to "Changed my mind")))) }
    }

    // region cart

    fun totals(a: Account): CartTotals {
        val subtotal = ShopData.round(a.cart.sumOf { it.offer.price * it.quantity } + CheckoutExtraRoutes.extras(server, a))
        val discount = ShopData.round(minOf(subtotal, a.appliedVouchers.sumOf { it.discountOn(subtotal) }))
        val method = data.delivery.methods.firstOrNull { it.id == a.deliveryMethod } ?: data.delivery.methods.first()
        val delivery = if (a.cart.isEmpty() || subtotal - discount >= method.free_over) 0.0 else method.price
        return CartTotals(subtotal, discount, delivery)
    }

    private fun addLine(a: Account, id: Int, quantity: Int): CartLine? {
        val (product, offer) = data.offer(id) ?: return null
        val existing = a.cart.firstOrNull { it.offer.id == offer.id }
        if (existing != null) {
            existing.quantity = minOf(existing.quantity + quantity, maxOf(offer.stock, 1))
            return existing
        }
        return CartLine("L${offer.id}", product, offer, quantity).also { a.cart.add(it) }
    }

    private fun add(req: Req): Resp {
        val id = req.int("product_id") ?: return error(422, "No product")
        val offer = data.offer(id)?.second ?: return error(404, "No such product")
        if (offer.stock <= 0) return error(422, "This product is out of stock")
        val line = addLine(req.session.account, id, (req.int("quantity") ?: 1).coerceAtLeast(1))
        line?.let { BuyBackRoutes.enrol(server, it, req.arg("is_buyback_checked")) }
        line?.let { AddOnsRoutes.chooseGift(server, it, req.arg("promo_pack")) }
        // a product added to be paid with Wallet instalments: the cart is paid with that method
        req.arg("wallet_method")?.takeIf { it.isNotEmpty() }?.let { req.session.account.paymentMethod = it }
        // a bundle's package config: the offer ids that go to the cart together with the product
        req.arg("promo_pack")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.filter { data.offer(it)?.second?.id != offer.id }
            ?.forEach { addLine(req.session.account, it, 1) }
        return ok(operation(req.session.account, line), "The product was added to the cart")
    }

    private fun setQuantity(req: Req): Resp {
        val a = req.session.account
        val line = a.cart.firstOrNull { it.lineId == req.params["line"] } ?: return error(404, "No such cart line")
        // the line's trade-in enrolment, changed on the same address
        req.arg("is_buyback_checked")?.let { BuyBackRoutes.enrol(server, line, it); return ok(operation(a, line)) }
        val quantity = req.int("quantity") ?: return error(422, "No quantity")
        if (CheckoutExtraRoutes.setService(line, req.params["item"], quantity)) return ok(operation(a, line))
        if (quantity <= 0) a.cart.remove(line) else line.quantity = minOf(quantity, maxOf(line.offer.stock, 1))
        return ok(operation(a, line))
    }

    private fun operation(a: Account, line: CartLine?) = obj(
        "success" to true, "count" to a.cart.sumOf { it.quantity }, "line_id" to line?.lineId
    )

    /** Delivery, address, company and payment choices sent with the cart or the checkout. */
    private fun choose(req: Req) {
        val a = req.session.account
        req.arg("delivery_type")?.let { t ->
            a.deliveryMethod = if (t.contains("pickup") || t.contains("showroom") || t.contains("locker")) "pickup" else "courier"
        }
        req.int("delivery_user_adress_id")?.let { a.addressId = it }
        // the checkout's pickup step names the point without a delivery type
        req.int("pickup_point_id")?.let { a.pickupPointId = it; a.deliveryMethod = "pickup" }
        req.int("invoice_company_id")?.let { a.companyId = it }
        req.arg("payment_method")?.let { a.paymentMethod = it }
    }

    private fun lineJson(l: CartLine) = obj(
        "line_id" to l.lineId,
        "line_total" to ShopData.round(l.offer.price * l.quantity),
        "line_quantity" to l.quantity,
        "line_type" to "single",
        // every product can be picked up from a pickup point
        "showroom_delivery" to true,
        "pricing_info" to views.price(l.offer.price, l.offer.initial_price),
        "vendor" to views.vendor(data.vendor(l.offer.vendor_id)),
        "line_single" to obj(
            "item_id" to l.offer.id.toString(), "product_id" to l.product.id.toString(), "part_number_key" to l.product.pnk,
            "name" to l.product.name, "price" to "%.2f".format(java.util.Locale.US, l.offer.price * l.quantity),
            "unit_price" to "%.2f".format(java.util.Locale.US, l.offer.price),
            "pricing_info" to views.price(l.offer.price, l.offer.initial_price), "quantity" to l.quantity,
            "image" to server.imageUrl(l.product.image), "category" to data.category(l.product.category_id)?.name,
            "brand" to l.product.brand.name, "availability" to if (l.offer.stock > 0) "In stock" else "Out of stock",
            "allow_favorites" to true
        ).also { BuyBackRoutes.lineFields(server, l, it); AddOnsRoutes.lineGifts(server, l, it); CheckoutExtraRoutes.lineServices(server, views, l, it) }
    )

    private fun voucher(v: VoucherData, a: Account) = obj(
        "id" to v.id, "name" to v.name, "title" to v.name, "series" to v.code, "hash" to v.code, "value" to v.value,
        "type" to v.type, "status" to "active", "usable" to true, "expired" to false,
        "applied" to a.appliedVouchers.any { it.id == v.id },
        "info" to if (v.min_order > 0) "For orders over ${v.min_order.toInt()} ${ShopData.CURRENCY}" else null,
        "valid_until" to obj("date" to v.expires, "visible" to true), "currency" to views.currency(),
        "reporting_type" to v.reporting_type,
        "notification_campaign" to v.notification_campaign?.deepCopy()?.apply { addProperty("icon", server.imageUrl(get("icon").asString)) }
    )

    /** The cart as CartData reads it. */
    fun cart(a: Account): JsonObject {
        val t = totals(a)
        val byVendor = a.cart.groupBy { it.offer.vendor_id }
        val method = data.delivery.methods.firstOrNull { it.id == a.deliveryMethod } ?: data.delivery.methods.first()
        return obj(
            "total" to t.total,
            "subtotal" to t.subtotal,
            "discounts" to t.discount,
            "discounts_vouchers" to t.discount,
            "shipping_tax_delivery" to t.delivery,
            "currency" to views.currency(),
            "total_products" to a.cart.sumOf { it.quantity },
            "empty" to a.cart.isEmpty(),
            "message" to if (a.cart.isEmpty()) obj("title" to "Your cart is empty", "body" to "Add products to see them here") else null,
            "vendor_cart" to arr(byVendor.map { (vendorId, lines) ->
                val vendor = data.vendor(vendorId)
                obj("vendor_id" to vendorId, "vendor_name" to vendor?.name, "vendor_total_items" to lines.sumOf { it.quantity },
                    "vendor_total" to ShopData.round(lines.sumOf { it.offer.price * it.quantity }),
                    "vendor_delivery_tax" to if (vendorId == byVendor.keys.first()) t.delivery else 0.0,
                    "vendor_lines" to arr(lines.map { lineJson(it) }))
            }),
            "vouchers" to arr(a.appliedVouchers.map { voucher(it, a) }),
            "applicable_vouchers" to arr(a.vouchers.filter { v -> a.appliedVouchers.none { it.id == v.id } }.map { voucher(it, a) }),
            "delivery_information" to obj(
                "courier" to obj("is_available" to true, "info" to data.delivery.methods.first { it.id == "courier" }.name),
                "personal_pickup" to obj("is_available" to true, "info" to data.delivery.methods.first { it.id == "pickup" }.name)
            ),
            "payment_information" to obj(
                "cash" to obj("is_available" to true, "name" to "cash", "label" to obj("name" to "Cash on delivery"), "position" to 0),
                "card" to obj("is_available" to true, "name" to "card", "label" to obj("name" to "Card"), "position" to 1),
                // offered; the device's Google Pay says whether it can pay
                "google_pay" to obj("is_available" to true, "name" to "google_pay", "label" to obj("name" to "Google Pay"), "position" to 2,
                    "gateway" to "shopgateway", "gateway_merchant_id" to "shop-merchant", "merchant_name" to "Shop", "merchant_id" to "0")
            ),
            "billing_information" to null,
            "selected_delivery_method" to method.id,
            "genius" to geniusUpsell(a, method)
        ).also { CheckoutExtraRoutes.donation(server, views, a, it) }
    }

    /** Genius as the cart offers it to a customer who is not a member: the delivery that it saves, and its page. */
    private fun geniusUpsell(a: Account, method: MethodData) = a.user?.takeIf { u ->
        a.cart.isNotEmpty() && u.subscription?.get("is_active")?.asBoolean != true
    }?.let {
        obj("upsell" to obj("type" to "paid", "title" to "Genius", "message" to "With Genius the delivery is free: you save %delivery_tax%",
            "url" to "${server.url}m/genius/fast-checkout", "delivery_tax" to method.price, "currency" to views.currency(), "is_pending" to false))
    }

    /** The choices the checkout starts from: the last ones made, else the user's first address. */
    private fun defaults(a: Account): JsonObject {
        val user = a.user
        val address = user?.addresses?.firstOrNull { it.id == a.addressId } ?: user?.addresses?.firstOrNull { it.is_default }
            ?: user?.addresses?.firstOrNull()
        val company = user?.companies?.firstOrNull { it.id == a.companyId }
        val point = data.delivery.pickup_points.firstOrNull { it.id == a.pickupPointId }
        return obj(
            "delivery_user_address" to address?.let { AccountRoutes.address(it, data) },
            "billing_user_address" to address?.let { AccountRoutes.address(it, data) },
            "billing_user_company" to company?.let { AccountRoutes.company(it) },
            "delivery_showroom" to point?.let { pickupPoint(it) },
            "invoice_type" to if (company != null) "company" else "individual",
            "payment_method" to a.paymentMethod,
            "is_personal_pickup_default" to (a.deliveryMethod == "pickup")
        )
    }

    private fun applyVoucher(req: Req, code: String?): Resp {
        val a = req.session.account
        val v = data.vouchers.firstOrNull { it.code.equals(code?.trim(), true) } ?: return refused("This voucher code does not exist")
        if (a.cart.isEmpty()) return refused("The cart is empty")
        val subtotal = totals(a).subtotal
        if (subtotal < v.min_order) return refused("This voucher needs an order of at least ${v.min_order.toInt()} ${ShopData.CURRENCY}")
        if (a.appliedVouchers.none { it.id == v.id }) a.appliedVouchers.add(v)
        return ok(obj("success" to true, "cuponSerie" to v.code, "id" to v.id.toString(), "voucher" to voucher(v, a)), "The voucher was applied")
    }

    /** A refusal that names the form field it is about (the message's key), which the app marks. */
    private fun fieldError(field: String, message: String): Resp = ShopServer.json(422, ShopServer.envelope(422, obj("success" to false), message).apply {
        getAsJsonObject("notifications").getAsJsonArray("error").forEach { it.asJsonObject.addProperty("key", field); it.asJsonObject.addProperty("type", "contextual") }
    })

    /** A refused voucher, as the app's voucher calls read it: HTTP 200, the error in the body's code and a "generic" error notification. */
    private fun refused(message: String) = ShopServer.json(200, ShopServer.envelope(422, null, message).apply {
        getAsJsonObject("notifications").getAsJsonArray("error")[0].asJsonObject.addProperty("type", "generic")
    })

    // endregion

    private fun process(req: Req): Resp {
        val a = req.session.account
        if (a.cart.isEmpty()) return error(422, "The cart is empty")
        choose(req)
        val user = a.user
        if (user == null) a.guestEmail = req.arg("email") ?: a.guestEmail
        val address = if (a.deliveryMethod == "pickup") {
            data.delivery.pickup_points.firstOrNull { it.id == a.pickupPointId }?.let { "${it.name}, ${it.address}" }
                ?: return error(422, "Choose a pickup point")
        } else {
            val saved = user?.addresses?.firstOrNull { it.id == a.addressId } ?: user?.addresses?.firstOrNull()
            saved?.let { a -> "${a.street}, ${data.delivery.localities.firstOrNull { it.id == a.locality_id }?.name.orEmpty()}" } ?: req.arg("delivery_address[street]")
            ?: return error(422, "Choose a delivery address")
        }
        // a card is paid on the payment page that the answer's online_payment_details opens; Google Pay with its token
        val card = a.paymentMethod.contains("card") && req.arg("google_pay_token") == null
        val online = card || a.paymentMethod.contains("google") || req.arg("google_pay_token") != null || req.arg("cc_token_id") != null
        val status = if (!online) "success" else if (!card && ShopServer.paymentAnswer()) "success" else "pending_payment"
        val t = totals(a)
        val order = OrderData(data.ids.incrementAndGet(), a.cart.toList(), t.subtotal, t.discount, t.delivery, t.total,
            a.deliveryMethod, address, a.paymentMethod, if (status == "success") (if (online) "paid" else "placed") else "unpaid",
            CatalogRoutes.now())
        a.orders.add(0, order)
        a.cart.clear()
        a.appliedVouchers.clear()
        CheckoutExtraRoutes.removeDonation(a, CheckoutExtraRoutes.DONATION_LINE)
        val summary = "Order ${order.id}, total ${"%.2f".format(java.util.Locale.US, order.total)} ${ShopData.CURRENCY}, delivered to $address"
        return ok(obj(
            "status" to status,
            "order" to obj("id" to order.id.toString(), "date" to order.created),
            "order_detail" to "${server.url}m/orders/${order.id}",
            "online_payment_details" to if (card) "order-${order.id}" else null,
            "payment_retry_time" to if (card) 600 else null,
            "message" to obj("success" to obj("title" to "Thank you for your order", "body" to summary),
                "pending_payment" to obj("title" to "Thank you for your order", "body" to "$summary. The payment is being confirmed"),
                "cancel" to obj("title" to "Thank you for your order", "body" to "$summary. The payment did not go through: the order is not paid"))
        ))
    }

    /**
     * The card payment page, on the web site: the web login that the app posts an order's online_payment_details to goes on
     * to it, and it goes on to shopping-payment-retry, with error=declined unless a test set the payment answer (then the
     * order is paid).
     */
    fun paymentPage(req: Req, account: Account): Resp {
        val id = req.arg("online_payment_details")?.removePrefix("order-") ?: req.path.substringAfterLast('/')
        val order = account.orders.firstOrNull { it.id.toString() == id && it.status == "unpaid" }
            ?: return Resp(404, "<html><body><h1>No such order to pay</h1></body></html>".toByteArray(), "text/html")
        if (ShopServer.paymentAnswer()) order.status = "paid"
        val next = server.url + "m/shopping-payment-retry?order=${order.id}" + if (order.status == "paid") "" else "&error=declined"
        return Resp(302, ByteArray(0), "text/html", mapOf("Location" to next))
    }

    private fun order(o: OrderData) = obj(
        "id" to o.id, "order_id" to o.id.toString(), "date" to o.created, "status" to o.status, "total" to o.total,
        "subtotal" to o.subtotal, "discount" to o.discount, "delivery_tax" to o.delivery, "delivery_type" to o.deliveryMethod,
        "delivery_address" to o.address, "payment_method" to o.payment,
        "products" to arr(o.lines.map { obj("part_number_key" to it.product.pnk, "name" to it.product.name, "quantity" to it.quantity,
            "price" to it.offer.price, "image" to server.imageUrl(it.product.image)) })
    )

    private fun inLocker(a: Account) = a.orders.filter { it.deliveryMethod == "pickup" && it.status == "in_locker" }

    /**
     * A locker's QR code, which opens it for the orders waiting in it: its code made from the orders and the locker, what is left
     * to pay there (the orders paid on delivery), and until when the locker keeps them (three days after the last order).
     */
    private fun qrGroup(pointId: Int, orders: List<OrderData>): JsonObject {
        val point = data.delivery.pickup_points.first { it.id == pointId }
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        val until = format.format(java.util.Date(format.parse(orders.maxOf { it.created }).time + 3 * 24 * 3600 * 1000L))
        return obj("qr_code" to "%06d".format(Math.floorMod((orders.map { it.id } + pointId).hashCode(), 1000000)),
            "qr_icon" to "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(java.io.File(data.dir, "img/qr.png").readBytes()),
            "easybox_name" to point.name, "easybox_address" to point.address,
            "total_order_value" to orders.filter { it.payment == "cash" }.sumOf { it.total }.takeIf { it > 0 }?.let { ShopData.round(it) },
            "expiration_date" to until,
            "orders" to arr(orders.map { o -> obj("order_id" to o.id.toString(), "products" to arr(o.lines.map {
                obj("pnk" to it.product.pnk, "id" to it.product.id.toString(), "offer_id" to it.offer.id.toString(), "image" to server.imageUrl(it.product.image))
            })) }))
    }

    /** The products of the user's orders, the most often bought first. */
    private fun bought(a: Account): List<ProductData> = a.orders.flatMap { it.lines }.groupBy { it.product.id }
        .entries.sortedByDescending { e -> e.value.sumOf { it.quantity } }.map { it.value.first().product }

    private fun recurrent(a: Account) = CatalogRoutes(server).recommendation("recurrent-products", "Bought before", bought(a))

    private fun recurrentLists(a: Account) = bought(a).groupBy { it.category_id }.map { (id, products) ->
        CatalogRoutes(server).recommendation("recurrent-list-$id", data.category(id)?.name ?: "Bought before", products)
    }

    private fun locality(l: LocalityData) = obj("id" to l.id, "name" to l.name, "region_id" to l.region_id,
        "region" to data.delivery.regions.firstOrNull { it.id == l.region_id }?.let { obj("id" to it.id, "name" to it.name) },
        "postal_code" to l.postal_code, "pickup_points" to data.delivery.pickup_points.count { it.locality_id == l.id })

    /** A region with the number of its pickup points, by which the pickup point's location chooser lists it. */
    private fun region(r: RegionData) = obj("id" to r.id, "name" to r.name, "pickup_points" to
        data.delivery.pickup_points.count { p -> data.delivery.localities.any { it.id == p.locality_id && it.region_id == r.id } })

    private fun pickupPoints(req: Req): List<JsonObject> {
        val locality = req.q("locality_id") ?: req.q("localities[0]") ?: req.q("locality")
        // by geolocation: the points within the radius (km) of the asked coordinates
        val lat = req.q("lat")?.toDoubleOrNull()
        val lng = req.q("long")?.toDoubleOrNull()
        val radius = req.q("radius")?.toDoubleOrNull() ?: 10.0
        return data.delivery.pickup_points.filter { p -> locality == null || p.locality_id.toString() == locality }
            .filter { p -> lat == null || lng == null || distanceKm(lat, lng, p.lat, p.lng) <= radius }.map { pickupPoint(it) }
    }

    /** The great-circle distance between two coordinates, in km. */
    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6371 * Math.asin(Math.sqrt(h))
    }

    private fun pickupPoint(p: PickupPointData) = obj("id" to p.id.toString(), "name" to p.name, "address" to p.address,
        "locality" to data.delivery.localities.firstOrNull { it.id == p.locality_id }?.let { obj("id" to it.id, "name" to it.name) },
        "coordinates" to obj("lat" to p.lat, "long" to p.lng), "type" to "locker", "group" to "sameday-office-courier", "is_active" to 1)

    /** When and for how much each delivery method brings an order to the asked locality. */
    private fun estimates(req: Req): JsonObject {
        val a = req.session.account
        val localityId = req.q("locality_id") ?: req.q("localities[0]") ?: req.q("locality")
        val locality = data.delivery.localities.firstOrNull { it.id.toString() == localityId } ?: data.delivery.localities.first()
        val region = data.delivery.regions.firstOrNull { it.id == locality.region_id }
        val value = if (a.cart.isEmpty()) data.products.firstOrNull { it.pnk == req.q("pnk") || it.id.toString() == req.q("product_id") }
            ?.bestOffer()?.price ?: 0.0 else totals(a).let { it.subtotal - it.discount }
        fun estimate(m: MethodData, days: Int, point: PickupPointData?) = obj(
            "locality" to obj("id" to locality.id, "name" to locality.name),
            "region" to region?.let { obj("id" to it.id, "name" to it.name) },
            "delivery_point" to point?.let { pickupPoint(it) },
            "estimates" to obj("default" to arr(listOf(interval(m, value, days))))
        )
        val courier = data.delivery.methods.first { it.id == "courier" }
        val pickup = data.delivery.methods.first { it.id == "pickup" }
        return obj(
            "is_error" to false, "has_tax" to true, "has_cost" to true, "deliveries_sort" to arr(listOf("courier", "pickup")),
            "estimates" to obj(
                "courier" to arr(listOf(estimate(courier, 1, null))),
                "pickup" to arr(data.delivery.pickup_points.filter { it.locality_id == locality.id }.map { estimate(pickup, 2, it) })
            )
        )
    }

    private fun interval(m: MethodData, orderValue: Double, days: Int): JsonObject {
        val fmt = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
        val day = 24L * 3600 * 1000
        val tax = if (orderValue >= m.free_over) 0.0 else m.price
        return obj("start" to fmt.format(java.util.Date(System.currentTimeMillis() + days * day)),
            "stop" to fmt.format(java.util.Date(System.currentTimeMillis() + (days + 1) * day)), "is_weekend_delivery" to false,
            "tax" to tax, "title" to m.name, "label_text" to if (tax == 0.0) "Free delivery" else "%.2f %s".format(java.util.Locale.US, tax, ShopData.CURRENCY),
            // the delivery is free with Genius
            "cost" to obj("total" to tax, "total_before_discount" to tax, "genius_cost" to 0.0))
    }

    private fun deliveryMethod(m: MethodData, orderValue: Double) = obj("id" to m.id, "name" to m.name, "type" to m.id,
        "price" to if (orderValue >= m.free_over) 0.0 else m.price, "free_over" to m.free_over,
        "estimate" to if (m.id == "courier") "1-2 days" else "2-3 days")
}
