// Stand-in for the login variants of the shop's mobile API and search API: two-factor by push (a user
// of login.json's push_users is asked to approve each sign-in on a device of theirs: the stand-in "sends"
// the push, which lastPush holds, keeps the request's state, which the approving device's
// push-authorize/push-action change and the signing-in device's push-await-validation polls, and then
// logs in the sign-in that brings the request's id and hash); a partner app's authorisation (login.json's
// apps: the scopes the user has not yet granted it are asked for, and once granted it gets a code); the
// cookie sheet (cookies.json: its texts and groups, shown to a caller who has not answered it yet) and the
// caller's answer. Sign-in with Google or Facebook, and linking such an account, is refused (login.json's
// social_refused and link_refused, with the provider's name): the stand-in can't check an account's token
// with Google or Facebook.
package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import shopserver.ShopServer.Companion.error
import shopserver.ShopServer.Companion.ok
import shopserver.Views.Companion.arr
import shopserver.Views.Companion.obj

class LoginRoutes(private val server: ShopServer) {
    private val data = server.data
    private val accounts = AccountRoutes(server)
    private val texts = JsonParser.parseString(File(data.dir, "login.json").readText()).asJsonObject
    private val pushUsers = texts.getAsJsonArray("push_users").map { it.asString }
    private val pushes = ConcurrentHashMap<Int, PushSignIn>()
    private val cookies = JsonParser.parseString(File(data.dir, "cookies.json").readText()).asJsonObject
    /** Each caller's answer to the cookie sheet: a cookie's id and whether it is accepted. */
    private val cookieAnswers = ConcurrentHashMap<Account, Map<String, Boolean>>()
    /** The scopes that each user granted to each partner app. */
    private val grants = ConcurrentHashMap<Pair<Int, String>, MutableSet<String>>()

    /** A sign-in waiting for its approval: "pending", then "confirmed" or "rejected"; past its time "error". */
    private class PushSignIn(val id: Int, val userId: Int, val device: String, val expires: Long) {
        @Volatile var state = "pending"
        val hash: String = java.util.UUID.randomUUID().toString().take(16)
        val expired get() = System.currentTimeMillis() > expires
    }

    fun register() = with(server) {
        // A push user's login asks for the approval of a push (409) and then takes the approved request's id and hash
        post("v2.0/user/login") { req -> pushLogin(req) ?: accounts.login(req) }
        post("v2.0/user/login/{provider}") { req -> socialRefused(req, "social_refused") }
        // Linking a Google or Facebook account in the account settings is refused the same way
        post("v2.0/user/link/{provider}") { req -> socialRefused(req, "link_refused") }
        post("user-security/v2/push-await-validation") { req ->
            val push = pushes[req.int("push_code_id")] ?: return@post error(404, "No such sign-in request")
            val state = if (push.state == "pending" && push.expired) "error" else push.state
            ok(obj("state" to state, "hash" to push.hash.takeIf { state == "confirmed" }))
        }
        // The approving device: what the request is, then the user's answer
        post("user-security/v2/push-authorize") { req -> approving(req) { push ->
            ok(obj("success" to true, "is_expired" to push.expired,
                "expire_timestamp" to java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(java.util.Date(push.expires)),
                "device" to push.device, "location" to texts.get("location").asString, "translations" to texts.getAsJsonObject("approve_labels")))
        } }
        post("user-security/v2/push-action") { req -> approving(req) { push ->
            if (push.expired || push.state != "pending") return@approving error(410, "The sign-in request expired")
            when (req.arg("action")) {
                "confirm" -> push.state = "confirmed"
                "deny" -> push.state = "rejected"
                else -> return@approving error(422, "Unknown action")
            }
            ok(obj("success" to true))
        } }
        // The cookie sheet, and the caller's answer
        get("gdpr/mobile-get-cookie-modal") { req ->
            ok(cookies.deepCopy().apply { addProperty("show", !cookieAnswers.containsKey(req.session.account)) })
        }
        post("gdpr/mobile-set-cookie-consent") { req ->
            val answer = req.form.filterKeys { it.startsWith("cookies[") }.map { (k, v) -> k.removePrefix("cookies[").removeSuffix("]") to (v.firstOrNull() == "1") }
            if (answer.isEmpty()) return@post error(422, "No cookies")
            cookieAnswers[req.session.account] = answer.toMap()
            ok(obj("success" to true))
        }
        // A partner app's authorisation: the scopes to grant, then (with the user's consent) its code
        post("user-security/authorize") { req -> authorize(req, consent = false) }
        post("user-security/authorize-consent") { req -> authorize(req, consent = true) }
    }

    private fun authorize(req: Req, consent: Boolean): Resp {
        val user = req.session.account.user ?: return error(401, "You are not logged in")
        val appId = req.arg("app_id").orEmpty()
        val app = texts.getAsJsonObject("apps").getAsJsonObject(appId) ?: return error(404, "Unknown app")
        val scopes = app.getAsJsonObject("scopes")
        val asked = req.form.filterKeys { it.startsWith("scopes[") || it.startsWith("optional_scopes[") }.values.flatten()
        if (asked.isEmpty() || asked.any { !scopes.has(it) }) return error(422, "Unknown scope")
        val granted = grants.getOrPut(user.id to appId) { ConcurrentHashMap.newKeySet() }
        if (consent) granted.addAll(asked)
        val missing = asked.filter { it !in granted }
        if (missing.isEmpty()) return ok(obj("authorization_code" to java.util.UUID.randomUUID().toString()))
        fun scope(name: String) = scopes.getAsJsonObject(name).deepCopy().apply { addProperty("name", name) }
        return ok(obj("auth" to obj("app_name" to app.get("name").asString, "new_scopes" to arr(missing.map { scope(it) }),
            "existing_scopes" to arr(asked.filter { it in granted }.map { scope(it) }),
            "terms_link" to server.url + "m/terms", "gdpr_link" to server.url + "m/gdpr")))
    }

    private fun pushLogin(req: Req): Resp? {
        val user = data.users.firstOrNull { it.email.equals(req.arg("email")?.trim(), true) }
        if (user == null || user.email !in pushUsers || user.password != req.arg("password")) return null
        val account = data.accountOf(user)
        val id = req.int("push_code_id")
        val push = id?.let { pushes[it] }
        when {
            push != null && push.userId == user.id && push.state == "confirmed" && push.hash == req.arg("hash") -> pushes.remove(id)
            // the other method: a code sent by SMS
            req.arg("mfa_code") != null && req.arg("mfa_code") == account.mfaCode -> account.mfaCode = null
            else -> {
                val sent = PushSignIn(data.ids.incrementAndGet(), user.id, req.headers["user-agent"] ?: "Android phone",
                    System.currentTimeMillis() + texts.get("push_seconds").asLong * 1000)
                pushes[sent.id] = sent
                lastPush = obj("id" to "mfa-${sent.id}", "title" to texts.getAsJsonObject("approve_labels").get("title").asString,
                    "message" to texts.getAsJsonObject("approve_labels").get("sub_title").asString, "uri" to "emag-hu://mfa-push/id/${sent.id}").toString()
                val methods = arr(listOf(
                    obj("type" to "push", "display" to "Your phone", "selected" to true, "verification_code_id" to sent.id,
                        "translations" to texts.getAsJsonObject("push_labels")),
                    obj("type" to "sms", "display" to user.phone.takeLast(3).padStart(user.phone.length, '*'))))
                return ShopServer.json(409, ShopServer.envelope(409, obj("success" to false, "mfa" to obj("customer_id" to user.id,
                    "cooldown_expiration_time" to sent.expires / 1000, "verification_code_id" to sent.id, "mfa_methods" to methods)),
                    "Approve the sign-in on your phone"))
            }
        }
        accounts.logIn(req, user)
        return ok(obj("success" to true, "force_reset_password" to false), "You are logged in")
    }

    private fun approving(req: Req, block: (PushSignIn) -> Resp): Resp =
        pushes[req.int("push_code_id")]?.let(block) ?: error(404, "No such sign-in request")

    companion object {
        /** The last push "sent" to a push user's devices for a sign-in's approval (its JSON); tests deliver it, as the phone would get it. */
        @Volatile
        @JvmStatic
        var lastPush: String? = null
            private set
    }

    /** A Google or Facebook account's call, refused with login.json's text of that key naming the provider; another provider is unknown. */
    private fun socialRefused(req: Req, key: String): Resp {
        val provider = req.params["provider"].orEmpty().takeIf { it == "google" || it == "facebook" } ?: return error(404, "Unknown sign-in provider")
        return error(403, texts.get(key).asString.format(provider.replaceFirstChar { it.uppercase() }))
    }
}
