// Stand-in for the account endpoints of the shop's mobile API (mapi) and search API (sapi), its
// customer inbox and its push registration: login (a wrong password is refused, a right one gives the
// token that later calls carry), register (after its phone check; its Genius trial), two-factor codes and the
// two-step verification screens' texts, user details and password, addresses,
// companies, notification settings, favourite lists and inbox events. Social sign-up is not rebuilt: it is refused.
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class AccountRoutes(private val server: ShopServer) {
    private val data = server.data
    private val views = Views(server)
    private val texts get() = data.json("mfa.json")

    fun register() = with(server) {
        // Login, register, logout
        post("v2.0/user/login") { req -> login(req) }
        post("user-security/v2/register/{provider}") { error(422, "Social sign-up is not available") }
        post("user-security/v2/register") { req -> registerUser(req) }
        get("v2.0/user/logout") { req ->
            req.session.account = Account(null)
            server.issueToken(req.session)
            ok(obj("success" to true))
        }
        get("v2.0/user/unique-email") { req ->
            val email = req.arg("email").orEmpty()
            ok(obj("success" to data.users.none { it.email.equals(email, true) }, "unique" to data.users.none { it.email.equals(email, true) },
                "is_unique_email" to data.users.none { it.email.equals(email, true) }))
        }
        post("v2.0/user/forgot-password") { req ->
            val user = data.users.firstOrNull { it.email.equals(req.arg("email"), true) } ?: return@post error(404, "No account with this email")
            // the email's link: m/user/reset-password/{key}/{salt}
            val reset = PasswordReset(user.id, java.util.UUID.randomUUID().toString().take(12), newCode())
            resets[reset.key] = reset
            lastResetLink = server.url + "m/user/reset-password/${reset.key}/${reset.salt}"
            // the app shows the data's message as the address that the email went to
            ok(obj("success" to true, "message" to user.email), "We sent you an email to reset the password")
        }
        get("v2.0/user/reset-password/{key}/{salt}") { req ->
            if (reset(req) == null) error(410, "The link has expired; ask for a new one") else ok(obj("success" to true))
        }
        put("v2.0/user/forgot-password/{key}/{salt}") { req ->
            val reset = reset(req) ?: return@put error(410, "The link has expired; ask for a new one")
            val user = data.users.firstOrNull { it.id == reset.userId } ?: return@put error(404, "No such customer")
            val new = req.arg("new_pass").orEmpty()
            if (new.length < 6 || new != req.arg("retype_pass")) return@put error(422, "The new password is not valid")
            user.password = new
            resets.remove(reset.key)
            logIn(req, user)
            ok(obj("success" to true, "email" to user.email), "The password was changed")
        }
        post("v2.0/user/check-password") { req -> userCall(req) { u -> ok(obj("success" to (req.arg("password") == u.password))) } }
        post("v2.0/user/validate-password") { req -> userCall(req) { u -> ok(obj("success" to (req.arg("password") == u.password),
            "is_valid" to (req.arg("password") == u.password))) } }

        // Two-factor
        post("v2.0/user/generate-mfa-code") { req ->
            val user = req.arg("customer_id")?.toIntOrNull()?.let { id -> data.users.firstOrNull { it.id == id } }
                ?: req.session.account.user ?: return@post error(404, "No such customer")
            val account = data.accountOf(user)
            account.mfaCode = newCode()
            ok(obj("success" to true, "mfa" to mfa(user, account)))
        }
        // Each answer carries the texts of its screen (mfa.json)
        get("user-security/mfa-status") { req ->
            // a guest (who registers) has no two-step verification, nor its screen's texts
            val u = req.session.account.user ?: return@get ok(obj("status" to false))
            val a = data.accountOf(u)
            ok(obj("status" to (a.mfaPhone != null), "mfa_phone" to a.mfaPhone, "suggested_phone" to u.phone, "translations" to labels("mfa_status_labels")))
        }
        get("user-security/verified-phone-status") { req -> userCall(req) { u ->
            val verified = phoneVerified(u)
            ok(obj("status" to verified, "mfa_phone" to u.phone.takeIf { verified }, "suggested_phone" to u.phone,
                "translations" to labels("phone_status_labels")))
        } }
        post("user-security/v2/set-mfa-phone") { req -> userCall(req) { _ -> sendPhoneCode(req, "mfa_code_labels") } }
        // A guest who registers checks the phone before the account is made: the guest's session keeps it
        post("user-security/v2/set-verified-phone") { req -> sendPhoneCode(req, "phone_code_labels") }
        // The Genius trial that registration offers (mfa.json's genius_trial): its page, then taking it, once
        get("genius/auth/details") { req -> userCall(req) { _ -> ok(labels("genius_trial")) } }
        post("genius/auth/subscribe/trial") { req -> userCall(req) { u ->
            if (u.subscription?.get("can_get_trial")?.asBoolean == false) return@userCall error(409, "The Genius trial was already taken")
            if (req.json.get("try_genius")?.asBoolean != true) return@userCall error(422, "The trial was not asked for")
            u.subscription = obj("is_active" to true, "status" to "trial", "can_buy" to false, "can_get_trial" to false,
                "view" to server.url + "m/genius", "label_translated" to texts.get("genius_trial_label").asString)
            ok(obj("success" to true))
        } }
        post("user-security/v2/validate-mfa-phone") { req -> validatePhone(req, mfa = true) }
        post("user-security/v2/validate-verified-phone") { req -> validatePhone(req, mfa = false) }
        // The two-factor screen's and the phone check's deactivation alike: the phone no longer gets codes, nor counts as checked
        delete("user-security/delete-mfa-phone") { req -> userCall(req) { u ->
            data.accountOf(u).apply { mfaPhone = null; verifiedPhone = null }
            ok(obj("success" to true))
        } }

        // User details
        // A guest is a user without id (0) or email, which the app reads as not logged in
        get("v2.0/user/details") { req -> ok(req.session.account.user?.let { user(it) } ?: obj("id" to 0, "success" to true)) }
        put("v2.0/user/details") { req -> userCall(req) { u ->
            req.arg("name")?.let { n -> u.first_name = n.substringBefore(' '); u.last_name = n.substringAfter(' ', "") }
            req.arg("first_name")?.let { u.first_name = it }
            req.arg("last_name")?.let { u.last_name = it }
            req.arg("phone")?.let { u.phone = it }
            req.arg("gender")?.let { u.gender = it }
            req.arg("email")?.let { if (it.contains('@')) u.email = it }
            req.int("gdpr_age_status")?.takeIf { it != 0 }?.let { u.gdpr_age_status = it }
            ok(obj("success" to true, "user" to user(u)), "Your details were saved")
        } }
        put("v2.0/user/gdpr") { req -> userCall(req) { u -> req.int("gdpr_age_status")?.let { u.gdpr_age_status = it }; ok(obj("success" to true, "user" to user(u))) } }
        put("v2.0/user/password") { req -> userCall(req) { u ->
            if (req.arg("old_password") != u.password) return@userCall fieldError("old_password", "The current password is wrong")
            val new = req.arg("password").orEmpty()
            if (new.length < 6) return@userCall fieldError("password", "The new password needs at least 6 characters")
            if (new != req.arg("password_confirmation")) return@userCall fieldError("password_confirmation", "The passwords differ")
            u.password = new
            ok(obj("success" to true), "The password was changed")
        } }
        put("account/update-user-options") { req -> userCall(req) { u ->
            val a = data.accountOf(u)
            // {"options": {"adult_agreement": true}}: each option kept under its name, which the user's options give back
            val options = req.json.getAsJsonObject("options") ?: return@userCall error(422, "No options")
            options.keySet().forEach { k -> a.settings["option:$k"] = options.get(k).asString.let { it == "1" || it == "true" } }
            ok(obj("success" to true))
        } }
        // Without confirm: what deleting the account means, for the screen to ask; with confirm=1 it is deleted
        post("user-security/anonymize") { req -> userCall(req) { u ->
            if (req.arg("confirm") != "1") return@userCall ok(obj("success" to true, "title" to "Delete your account",
                "description" to "Your orders, addresses, cards and reviews are erased and you can no longer log in with ${u.email}.",
                "button_label" to "Delete the account"))
            data.users.remove(u); data.accounts.remove(u.id)
            req.session.account = Account(null); server.issueToken(req.session)
            ok(obj("success" to true, "title" to "Your account was deleted", "description" to "We are sorry to see you go."),
                "The account was deleted")
        } }

        // Addresses
        get("v2.0/addresses") { req -> userCall(req) { u -> ok(arr(u.addresses.map { address(it, data) })) } }
        post("v2.0/address/validate") { req -> addressFrom(req, AddressData())?.let { ok(obj("success" to true)) }
            ?: error(422, "Street, postal code and locality are needed") }
        post("v2.0/address") { req -> userCall(req) { u ->
            val a = addressFrom(req, AddressData(id = data.ids.incrementAndGet()))
                ?: return@userCall error(422, "Street, postal code and locality are needed")
            if (u.addresses.isEmpty()) a.is_default = true
            u.addresses.add(a)
            ok(address(a, data), "The address was saved")
        } }
        put("v2.0/address/{id}") { req -> userCall(req) { u ->
            val a = u.addresses.firstOrNull { it.id.toString() == req.params["id"] } ?: return@userCall error(404, "No such address")
            addressFrom(req, a) ?: return@userCall error(422, "Street, postal code and locality are needed")
            ok(address(a, data), "The address was saved")
        } }
        delete("v2.0/address/{id}") { req -> userCall(req) { u ->
            if (!u.addresses.removeIf { it.id.toString() == req.params["id"] }) error(404, "No such address") else ok(obj("success" to true))
        } }
        get("v2.0/form-fields/address") { ok(arr(listOf("contact_person_name", "contact_person_phone", "street", "zip_code", "locality[id]")
            .map { obj("field_name" to it, "visible" to true, "mandatory" to true) })) }

        // Companies
        get("v2.0/companies") { req -> userCall(req) { u -> ok(arr(u.companies.map { company(it) })) } }
        post("v2.0/company/validate") { req -> companyFrom(req, CompanyData())?.let { ok(obj("success" to true)) }
            ?: error(422, "Name and fiscal code are needed") }
        post("v2.0/company") { req -> userCall(req) { u ->
            val c = companyFrom(req, CompanyData(id = data.ids.incrementAndGet())) ?: return@userCall error(422, "Name and fiscal code are needed")
            u.companies.add(c)
            ok(obj("success" to true, "id" to c.id, "company" to company(c)), "The company was saved")
        } }
        put("v2.0/company/{id}") { req -> userCall(req) { u ->
            val c = u.companies.firstOrNull { it.id.toString() == req.params["id"] } ?: return@userCall error(404, "No such company")
            companyFrom(req, c) ?: return@userCall error(422, "Name and fiscal code are needed")
            ok(obj("success" to true, "id" to c.id, "company" to company(c)), "The company was saved")
        } }
        delete("v2.0/company/{id}") { req -> userCall(req) { u ->
            if (!u.companies.removeIf { it.id.toString() == req.params["id"] }) error(404, "No such company") else ok(obj("success" to true))
        } }
        get("v2.0/form-fields/company-v2") { ok(arr(listOf("name", "fiscal_code_parts", "registration_number", "bank", "address")
            .map { obj("field_name" to it, "visible" to true, "mandatory" to (it == "name" || it == "fiscal_code_parts")) })) }

        // Notification settings
        get("v2.0/notifications") { req -> ok(notificationState(req.session.account)) }
        put("v2.0/notifications") { req ->
            val a = req.session.account
            for (k in req.form.keys + req.json.keySet() + req.query.keys) {
                val id = k.removePrefix("state[").removeSuffix("]")
                if (NOTIFICATIONS.any { it.first == id }) a.settings[id] = req.arg(k).let { it == "1" || it == "true" }
            }
            ok(notificationState(a), "Your preferences were saved")
        }

        // Customer inbox
        get("customers/{id}/events") { req -> inboxAccount(req)?.let { a ->
            val events = a.inbox.toList()
            events.forEach { it.read = true }
            json(obj("events" to arr(events.map { inboxEvent(it, req.params["id"]!!) })))
        } ?: error(401, "Not logged in") }
        get("customers/{id}/events/unread") { req -> inboxAccount(req)?.let { a ->
            json(obj("status" to true, "eventsCount" to a.inbox.count { !it.read }))
        } ?: error(401, "Not logged in") }

        // Push registration: the installation is kept and nothing is ever sent
        post("1/classes/_Installation") { req -> ok(obj("objectId" to req.session.id, "createdAt" to CatalogRoutes.now())) }
        // The path's id and the request body are ignored and nothing is stored; only a fresh
        // updatedAt is returned. A Parse Server update, by contrast, writes the sent fields to
        // that installation object.
        put("1/classes/_Installation/{id}") { ok(obj("updatedAt" to CatalogRoutes.now())) }
        // Statistics the app reports: taken and dropped
        get("v2.0/push_notifications/stats/**") { ok(obj("success" to true)) }
        get("logger.json") { ok(obj()) }
        // The blackout check: the words of blackout.json, which the app's blackout page shows
        get("blackout-check") { LinksRoutes(server).blackout() }
        get("ab-logger") { ok(obj()) }

        // Favourites
        get("favorite-lists/type/emag/part-number-keys") { req -> ok(twice(obj("items" to arr(favorites(req.session.account).flatMap { it.pnks }.distinct())))) }
        get("favorite-lists/type/emag/products") { req -> ok(twice(favoriteProducts(req, favorites(req.session.account).flatMap { l -> l.pnks.map { l to it } }))) }
        post("favorite-lists/type/{list}/products") { req -> changeFavorites(req, add = true) }
        delete("favorite-lists/type/{list}/products") { req -> changeFavorites(req, add = false) }
        put("favorite-lists/type/emag/products/move") { req -> moveFavorites(req) }
        put("favorite-lists/products/move") { req -> moveFavorites(req) }
        put("favorite-lists/{id}/products/move") { req -> moveFavorites(req) }
        get("favorite-lists") { req ->
            val lists = favorites(req.session.account)
            ok(obj("items" to arr(lists.map { favoriteList(it) }), "data" to obj("items" to arr(lists.map { it.id.toString() }))))
        }
        post("favorite-lists") { req ->
            val a = req.session.account
            val title = req.arg("title")?.trim().orEmpty()
            if (title.isEmpty()) return@post error(422, "The list needs a name")
            val list = FavoriteList(data.ids.incrementAndGet(), title, newHash(), false)
            favorites(a).let { a.favoriteLists.add(list) }
            setFlags(req, a, list)
            ok(twice(favoriteList(list)), "The list was created")
        }
        get("favorite-lists/hash/{hash}") { req ->
            val list = data.accounts.values.flatMap { it.favoriteLists }.firstOrNull { it.hash == req.params["hash"] }
                ?.takeIf { it.isPublic || it in req.session.account.favoriteLists } ?: return@get error(404, "No such list")
            ok(twice(favoriteList(list, withProducts = true, req = req)))
        }
        get("favorite-lists/{id}/products") { req ->
            val list = favorites(req.session.account).firstOrNull { it.id.toString() == req.params["id"] } ?: return@get error(404, "No such list")
            ok(twice(favoriteProducts(req, list.pnks.map { list to it })))
        }
        get("favorite-lists/{id}") { req ->
            val list = favorites(req.session.account).firstOrNull { it.id.toString() == req.params["id"] } ?: return@get error(404, "No such list")
            ok(twice(favoriteList(list, withProducts = true)))
        }
        patch("favorite-lists/{id}") { req ->
            val list = favorites(req.session.account).firstOrNull { it.id.toString() == req.params["id"] } ?: return@patch error(404, "No such list")
            req.arg("title")?.trim()?.takeIf { it.isNotEmpty() }?.let { list.name = it }
            setFlags(req, req.session.account, list)
            ok(twice(favoriteList(list)))
        }
        delete("favorite-lists/{id}") { req ->
            val a = req.session.account
            val list = favorites(a).firstOrNull { it.id.toString() == req.params["id"] } ?: return@delete error(404, "No such list")
            if (list.isDefault) return@delete error(422, "The default list cannot be deleted")
            a.favoriteLists.remove(list)
            ok(obj("success" to true))
        }
    }

    // region login

    private class PasswordReset(val userId: Int, val key: String, val salt: String)

    private val resets = java.util.concurrent.ConcurrentHashMap<String, PasswordReset>()

    private fun reset(req: Req): PasswordReset? = resets[req.params["key"]]?.takeIf { it.salt == req.params["salt"] }

    internal fun login(req: Req): Resp {
        val email = req.arg("email")?.trim().orEmpty()
        val password = req.arg("password").orEmpty()
        val user = data.users.firstOrNull { it.email.equals(email, true) }
        if (user == null || user.password != password) {
            return error(401, "The email or the password is wrong", obj("success" to false))
        }
        val account = data.accountOf(user)
        if (account.mfaPhone != null) {
            val code = req.arg("mfa_code")
            if (code == null || code != account.mfaCode) {
                if (code == null) account.mfaCode = newCode()
                return ShopServer.json(409, ShopServer.envelope(409, obj("success" to false, "mfa" to mfa(user, account)),
                    if (code == null) "Enter the code we sent you" else "The code is wrong"))
            }
            account.mfaCode = null
        }
        logIn(req, user)
        // a user without two-step verification is recommended it once, in the login's extra data
        val recommend = account.mfaPhone == null && !account.mfaRecommended
        account.mfaRecommended = true
        return ok(obj("success" to true, "force_reset_password" to false,
            "extra_data" to if (recommend) obj("mfa_opt_in" to true, "translations" to labels("recommend")) else null), "You are logged in")
    }

    /** The session becomes the user's; what the guest put in the cart goes with it. */
    internal fun logIn(req: Req, user: UserData) {
        val guest = req.session.account
        val account = data.accountOf(user)
        if (guest !== account) {
            for (line in guest.cart) {
                val same = account.cart.firstOrNull { it.offer.id == line.offer.id }
                if (same != null) same.quantity += line.quantity else account.cart.add(line)
            }
            guest.favoriteLists.flatMap { it.pnks }.forEach { pnk ->
                val list = favorites(account).first { it.isDefault }
                if (!list.pnks.contains(pnk)) list.pnks.add(pnk)
            }
        }
        req.session.account = account
        server.issueToken(req.session)
    }

    private fun registerUser(req: Req): Resp {
        val name = req.arg("name")?.trim().orEmpty()
        val email = req.arg("email")?.trim().orEmpty()
        val password = req.arg("password").orEmpty()
        if (name.isEmpty() || !email.contains('@')) return error(422, "Name and a valid email are needed")
        if (password.length < 6) return error(422, "The password needs at least 6 characters")
        if (data.users.any { it.email.equals(email, true) }) return error(409, "An account with this email exists")
        // mfa.json's register_asks_verified_phone: the account is made once the guest checked a phone number by a code
        val phone = req.session.account.verifiedPhone
        if (phone == null && texts.get("register_asks_verified_phone").asBoolean) return ShopServer.json(400, ShopServer.envelope(400,
            obj("show_phone_validation" to true, "translations" to labels("register_phone_labels"))))
        val user = UserData(data.ids.incrementAndGet(), email, password, name.substringBefore(' '), name.substringAfter(' ', ""), phone.orEmpty())
        data.users.add(user)
        logIn(req, user)
        data.accountOf(user).verifiedPhone = phone
        // a new account has no Genius: it is offered the trial
        return ok(user(user).apply { add("extra_data", obj("ask_for_genius_trial" to true)) }, "Your account was created")
    }

    private fun sendPhoneCode(req: Req, labels: String): Resp {
        val phone = req.arg("phone")?.filter { it.isDigit() || it == '+' }.orEmpty()
        if (phone.length < 8) return error(422, "The phone number is not valid")
        val a = req.session.account
        a.mfaCode = newCode()
        a.pendingPhone = phone
        return ok(obj("phone" to phone, "cooldown_expire_time" to 60, "translations" to labels(labels)))
    }

    private fun validatePhone(req: Req, mfa: Boolean): Resp {
        val a = req.session.account
        val u = a.user
        if (mfa && u == null) return error(401, "You are not logged in")
        if (a.mfaCode == null || req.arg("code") != a.mfaCode) return error(422, "The code is wrong", obj("success" to false))
        if (mfa) a.mfaPhone = a.pendingPhone else { a.verifiedPhone = a.pendingPhone; a.pendingPhone?.let { u?.phone = it } }
        a.mfaCode = null
        return ok(obj("success" to true, "translations" to labels(if (mfa) "mfa_success_labels" else "phone_success_labels")))
    }

    /** The user's phone is verified while it is the number last checked by a code. */
    private fun phoneVerified(u: UserData) = u.phone.isNotEmpty() && data.accountOf(u).verifiedPhone == u.phone

    private fun labels(key: String) = texts.getAsJsonObject(key)

    private fun mfa(user: UserData, a: Account) = obj(
        "customer_id" to user.id, "cooldown_expiration_time" to 60,
        "mfa_methods" to arr(listOf(obj("type" to "sms", "display" to maskPhone(a.mfaPhone ?: user.phone), "selected" to true)))
    )

    private fun maskPhone(p: String) = if (p.length > 3) "*".repeat(p.length - 3) + p.takeLast(3) else p

    /** A refusal that names the form field it is about (the message's key), which the app marks. */
    private fun fieldError(field: String, message: String): Resp = ShopServer.json(422, ShopServer.envelope(422, obj("success" to false), message).apply {
        getAsJsonObject("notifications").getAsJsonArray("error").forEach { it.asJsonObject.addProperty("key", field); it.asJsonObject.addProperty("type", "contextual") }
    })

    private fun userCall(req: Req, block: (UserData) -> Resp): Resp {
        val user = req.session.account.user ?: return error(401, "You are not logged in")
        return block(user)
    }

    private fun user(u: UserData) = data.accountOf(u).let { a -> obj(
        "id" to u.id, "email" to u.email, "name" to u.fullName, "nickname" to u.first_name, "phone" to u.phone, "gender" to u.gender,
        "success" to true, "is_phone_verified" to phoneVerified(u), "mfa_phone" to a.mfaPhone,
        "created_on" to "2025-01-01T10:00:00+0000", "gdpr_age_status" to u.gdpr_age_status,
        "order_history" to obj("orders_list" to server.url + "m/orders"),
        "subscription" to u.subscription, "pay_by_click" to u.pay_by_click,
        "options" to obj("adult_agreement" to a.settings["option:adult_agreement"]),
        "service_forms" to obj(*u.service_forms.map { (kind, form) -> kind to obj("label" to form["label"], "link" to server.url + "m/" + form["link"]) }.toTypedArray())
    ) }

    // endregion

    private fun addressFrom(req: Req, a: AddressData): AddressData? {
        val street = req.arg("street") ?: a.street
        val zip = req.arg("zip_code") ?: a.zip_code
        val locality = req.arg("locality[id]")?.toIntOrNull() ?: req.int("locality_id") ?: a.locality_id
        if (street.isBlank() || zip.isBlank() || data.delivery.localities.none { it.id == locality }) return null
        a.street = street; a.zip_code = zip; a.locality_id = locality
        req.arg("floor")?.let { a.floor = it }
        req.arg("quarter")?.let { a.quarter = it }
        req.arg("contact_person_name")?.let { a.contact_person_name = it }
        req.arg("contact_person_phone")?.let { a.contact_person_phone = it }
        return a
    }

    private fun companyFrom(req: Req, c: CompanyData): CompanyData? {
        val name = req.arg("name") ?: c.name
        val fiscal = listOfNotNull(req.arg("fiscal_code_parts[0]"), req.arg("fiscal_code_parts[1]")).ifEmpty { c.fiscal_code_parts }
        if (name.isBlank() || fiscal.none { it.any(Char::isDigit) }) return null
        c.name = name; c.fiscal_code_parts = fiscal
        (0..3).mapNotNull { req.arg("registration_number[$it]") }.takeIf { it.isNotEmpty() }?.let { c.registration_number = it.joinToString("/") }
        req.arg("vat_code")?.let { c.vat_code = it == "1" || it == "true" }
        req.arg("bank[name]")?.let { c.bank_name = it }
        req.arg("bank[account]")?.let { c.bank_account = it }
        req.arg("address[street]")?.let { c.street = it }
        req.arg("address[zip_code]")?.let { c.zip_code = it }
        req.arg("address[locality][id]")?.toIntOrNull()?.let { c.locality_id = it }
        return c
    }

    private fun notificationState(a: Account) = obj("enabled" to true, "editable" to true, "state" to arr(NOTIFICATIONS.map { (id, label) ->
        obj("id" to id, "label" to label, "enabled" to (a.settings[id] ?: true), "description" to "$label notifications")
    }))

    private fun inboxAccount(req: Req): Account? {
        val user = req.session.account.user ?: return null
        val a = data.accountOf(user)
        // Each order placed shows in the inbox as a delivery event
        for (o in a.orders) {
            if (a.inbox.none { it.id == "order-${o.id}" }) {
                a.inbox.add(0, InboxEvent("order-${o.id}", "Order ${o.id} received", "${o.lines.sumOf { it.quantity }} products, " +
                    "total ${"%.2f".format(java.util.Locale.US, o.total)} ${ShopData.CURRENCY}", o.created))
            }
        }
        return a
    }

    private fun inboxEvent(e: InboxEvent, customerId: String) = obj(
        "id" to e.id, "customerId" to customerId, "type" to "delivery", "readStatus" to e.read, "startDate" to e.created,
        "createdAt" to System.currentTimeMillis(),
        "attributes" to obj("title" to e.title, "subtitle" to e.body, "image" to server.imageUrl("banner.png"),
            "actionLabel" to "See order", "deliveryData" to arr(listOf(obj("maxTrackingStatus" to 4, "trackingStatus" to 1,
                "trackingStatusLabel" to "Received"))))
    )

    // region favourites

    /** The account's lists, with the default list made on first use. */
    private fun favorites(a: Account): List<FavoriteList> {
        if (a.favoriteLists.none { it.isDefault }) synchronized(a) {
            if (a.favoriteLists.none { it.isDefault }) a.favoriteLists.add(0, FavoriteList(data.ids.incrementAndGet(), "Favourites",
                newHash(), true))
        }
        return a.favoriteLists
    }

    /** The app reads these answers both as {"data":X} and as {"data":{"data":X}}. */
    private fun twice(x: JsonObject): JsonObject = x.deepCopy().apply { add("data", x) }

    /** A list's public hash, in the capitals and digits that the app's links to a shared list take. */
    private fun newHash() = java.util.UUID.randomUUID().toString().take(8).uppercase()

    /** The flags that a list is created or edited with (1 or 0); a new default list takes the place of the old one. */
    private fun setFlags(req: Req, a: Account, list: FavoriteList) {
        req.int("is_public")?.let { list.isPublic = it == 1 }
        if (req.int("is_default") == 1) a.favoriteLists.forEach { it.isDefault = it === list }
    }

    /** A list; with products, a page of them (the shared list's page is asked as products_page). */
    private fun favoriteList(l: FavoriteList, withProducts: Boolean = false, req: Req? = null) = obj(
        "id" to l.id.toString(), "title" to l.name, "public_hash" to l.hash, "type" to "emag", "is_default" to l.isDefault,
        "is_public" to l.isPublic, "products_count" to l.pnks.size,
        "public_url" to obj("path" to "favorites/hash/${l.hash}", "desktop_base" to server.url),
        "products" to if (withProducts) favoriteProducts(req, l.pnks.map { l to it }, "products_page") else null
    )

    private fun favoriteItem(l: FavoriteList, p: ProductData) = obj("id" to "${l.id}-${p.pnk}", "list_id" to l.id.toString(),
        "date_added" to CatalogRoutes.now(), "product_details" to views.product(p))

    private fun favoriteProducts(req: Req?, items: List<Pair<FavoriteList, String>>, page: String = "page"): JsonObject {
        val offset = req?.q("$page[offset]")?.toIntOrNull() ?: 0
        val limit = req?.q("$page[limit]")?.toIntOrNull() ?: 60
        val products = items.mapNotNull { (l, pnk) -> data.product(pnk)?.let { favoriteItem(l, it) } }
        return obj("items" to arr(products.drop(offset).take(limit)), "pagination" to obj("items_count" to products.size, "items_per_page" to limit,
            "position_item_end" to minOf(offset + limit, products.size)))
    }

    private fun ids(req: Req): List<String> {
        val fromJson = (req.json.get("product_ids") as? JsonArray)?.map { it.asString }
        return fromJson ?: req.form.filterKeys { it.startsWith("product_ids") }.values.flatten()
    }

    private fun changeFavorites(req: Req, add: Boolean): Resp {
        val lists = favorites(req.session.account)
        val key = req.params["list"]
        val list = lists.firstOrNull { it.id.toString() == key } ?: lists.first { it.isDefault }
        val pnks = ids(req).mapNotNull { data.product(it)?.pnk }
        if (pnks.isEmpty()) return error(422, "No products")
        if (add) pnks.filterNot { list.pnks.contains(it) }.forEach { list.pnks.add(it) }
        else if (key == "emag" || key == null) lists.forEach { it.pnks.removeAll(pnks) } else list.pnks.removeAll(pnks)
        return ok(obj("success" to true, "items" to arr(list.pnks)))
    }

    /** Moves products to to_list_id: each from its own list (products), from the path's list, or from every other list. */
    private fun moveFavorites(req: Req): Resp {
        val lists = favorites(req.session.account)
        val to = lists.firstOrNull { it.id.toString() == req.arg("to_list_id") } ?: return error(404, "No such list")
        val moves = (req.json.getAsJsonArray("products")?.map { it.asJsonObject.let { o -> o.get("product_id").asString to o.get("list_id")?.asString } }
            ?: ids(req).map { it to req.params["id"] }).mapNotNull { (id, from) -> data.product(id)?.let { it.pnk to from } }
        moves.forEach { (pnk, from) -> lists.filter { it !== to && (from == null || it.id.toString() == from) }.forEach { it.pnks.remove(pnk) } }
        moves.map { it.first }.distinct().filterNot { to.pnks.contains(it) }.forEach { to.pnks.add(it) }
        return ok(obj("success" to true))
    }

    // endregion

    private fun newCode(): String = (100000 + java.util.Random().nextInt(900000)).toString().also { lastCode = it }

    companion object {
        private val NOTIFICATIONS = listOf("1" to "Orders", "2" to "Promotions", "3" to "Favourites",
            "4" to "Newsletter")

        /** The last password reset link "sent by email"; tests open it, as a person would open the email's link. */
        @Volatile
        @JvmStatic
        var lastResetLink: String? = null
            private set

        /** The last two-factor code "sent by SMS"; tests read it, as a person would read the SMS. */
        @Volatile
        @JvmStatic
        var lastCode: String? = null
            private set

        fun address(a: AddressData, data: ShopData): JsonObject {
            val locality = data.delivery.localities.firstOrNull { it.id == a.locality_id }
            val region = data.delivery.regions.firstOrNull { it.id == locality?.region_id }
            return obj("id" to a.id, "street" to a.street, "floor" to a.floor, "quarter" to a.quarter, "zip_code" to a.zip_code,
                "contact_person_name" to a.contact_person_name, "contact_person_phone" to a.contact_person_phone,
                "is_default" to a.is_default, "locality" to obj("id" to a.locality_id, "name" to locality?.name),
                "region" to region?.let { obj("id" to it.id, "name" to it.name) })
        }

        fun company(c: CompanyData) = obj(
            "id" to c.id, "name" to c.name, "fiscal_code_parts" to arr(c.fiscal_code_parts), "registration_number" to c.registration_number,
            "vat_code" to c.vat_code, "bank" to obj("name" to c.bank_name, "account" to c.bank_account),
            "address" to obj("street" to c.street, "zip_code" to c.zip_code, "locality" to obj("id" to c.locality_id))
        )

        private fun json(body: JsonObject) = ShopServer.json(200, body)
    }
}
