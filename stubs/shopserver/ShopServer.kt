// Stand-in for the shop's REST servers (mobile API "mapi", search API "sapi", customer inbox, push and
// the general web site), which cannot be reached here. A small HTTP server on a free loopback port
// that answers the app's Retrofit calls from the data files in shop.data (default stubs/shopserver/data)
// and keeps in memory what the calls change. The app's base URLs are url+"mapi/", url+"sapi/",
// url+"inbox/", url+"push/" and url+"m/"; paths that Retrofit resolves against the host root arrive
// without that prefix and are told apart by their form ("v2.0/..." belongs to mapi).
package shopserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** One request, with its path stripped of the leading slash and of the API prefix. */
class Req(
    val method: String,
    val api: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String,
    val session: Session,
    val server: ShopServer,
    /** The body as it came (a picture's bytes). */
    val bodyBytes: ByteArray = body.toByteArray()
) {
    var params: Map<String, String> = emptyMap()

    val form: Map<String, List<String>> by lazy {
        val type = headers["content-type"].orEmpty()
        if (type.contains("x-www-form-urlencoded")) ShopServer.parseQuery(body) else emptyMap()
    }

    val json: JsonObject by lazy {
        try {
            JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
    }

    fun q(name: String): String? = query[name]?.firstOrNull()

    /** A value from the query, the form or the JSON body, in that order. */
    fun arg(name: String): String? = q(name) ?: form[name]?.firstOrNull()
        ?: json.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    fun int(name: String): Int? = arg(name)?.toDoubleOrNull()?.toInt()
}

class Resp(val status: Int, val bytes: ByteArray, val type: String, val headers: Map<String, String> = emptyMap())

typealias Handler = (Req) -> Resp

class Route(val method: String, pattern: String, val handler: Handler) {
    private val parts = pattern.trim('/').split('/')

    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val segs = path.trim('/').split('/')
        // A pattern ending in "**" takes any rest of the path
        if (parts.last() == "**") {
            if (segs.size < parts.size - 1) return null
        } else if (segs.size != parts.size) return null
        val found = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p == "**") break
            if (p.startsWith("{") && p.endsWith("}")) found[p.substring(1, p.length - 1)] = segs[i]
            else if (p != segs[i]) return null
        }
        return found
    }
}

/** A caller of the API, known by its token; its account is a guest one until it logs in. */
class Session(val id: String) {
    @Volatile var account: Account = Account(null)
    @Volatile var token: String = ""
}

class ShopServer private constructor(private val http: HttpServer, val data: ShopData) {

    val url: String = "http://localhost:${http.address.port}/"

    private val routes = ArrayList<Route>()

    /** The calls served so far, "METHOD path" (the path without its API prefix), for a test to see what reached the server. */
    val served: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val cart = CartRoutes(this)

    init {
        ProductRoutes(this).register()
        CatalogRoutes(this).register()
        SettingsRoutes(this).register()
        cart.register()
        LoginRoutes(this).register()
        AccountRoutes(this).register()
        chatserver.ChatServer.attach(http)
        LinksRoutes(this).register()
        BrowseRoutes(this).register()
        AddOnsRoutes(this).register()
        BuyBackRoutes(this).register()
        ShowroomRoutes(this).register()
        CheckoutExtraRoutes(this).register()
        FitFinderRoutes(this).register()
        ProductExtraRoutes(this).register()
        GeniusTrialRoutes(this).register()
        PdCardsRoutes(this).register()
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
    }

    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    /** Forgets every caller: each token known so far is a new guest's from now on. */
    fun forgetSessions() = sessions.clear()

    fun get(pattern: String, handler: Handler) = routes.add(Route("GET", pattern, handler))
    fun post(pattern: String, handler: Handler) = routes.add(Route("POST", pattern, handler))
    fun put(pattern: String, handler: Handler) = routes.add(Route("PUT", pattern, handler))
    fun delete(pattern: String, handler: Handler) = routes.add(Route("DELETE", pattern, handler))
    fun patch(pattern: String, handler: Handler) = routes.add(Route("PATCH", pattern, handler))

    /** A new token for the session: Base64 JSON that holds the user id and, when logged in, the user key. */
    fun issueToken(session: Session): String {
        val user = session.account.user
        val payload = JsonObject().apply {
            addProperty("user_id", user?.id ?: 0)
            if (user != null) addProperty("user_key", "key-${user.id}-${session.id}")
            addProperty("session", session.id)
            addProperty("nonce", UUID.randomUUID().toString())
        }
        val token = Base64.getEncoder().encodeToString(payload.toString().toByteArray())
        // the session's earlier token still names it: a call sent with it before the login or logout answers
        // with the session's new token, not as a new guest
        session.token = token
        sessions[token] = session
        return token
    }

    private fun sessionFor(headers: Map<String, String>): Session {
        headers["x-tokens"]?.let { sessions[it] }?.let { return it }
        // a web view carries the token as the cookie that the web login set
        headers["cookie"]?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("tokens=") }
            ?.let { sessions[URLDecoder.decode(it.removePrefix("tokens="), "UTF-8")] }?.let { return it }
        val session = Session(UUID.randomUUID().toString())
        issueToken(session)
        return session
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val uri = exchange.requestURI
            var path = uri.rawPath.trimStart('/')
            var api = ""
            for (prefix in API_PREFIXES) {
                if (path == prefix || path.startsWith("$prefix/")) {
                    api = prefix
                    path = path.removePrefix(prefix).trimStart('/')
                    break
                }
            }
            path = path.split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            if (api == "" && path.startsWith("v2.0")) api = "mapi"
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val bytes = exchange.requestBody.readBytes()
            val body = bytes.toString(Charsets.UTF_8)
            val session = sessionFor(headers)
            val req = Req(exchange.requestMethod.uppercase(), api, path.trimEnd('/'), parseQuery(uri.rawQuery.orEmpty()),
                headers, body, session, this, bytes)
            served.add("${req.method} ${req.path}")
            val resp = when {
                "${req.method} ${req.path}" in refused -> error(503, "The service is unavailable")
                path.startsWith("img/") -> image(path.removePrefix("img/"))
                api == "m" -> web(req)
                else -> dispatch(req)
            }
            exchange.responseHeaders.add("Content-Type", resp.type)
            exchange.responseHeaders.add("X-Tokens", session.token)
            resp.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            exchange.sendResponseHeaders(resp.status, if (resp.bytes.isEmpty()) -1 else resp.bytes.size.toLong())
            if (resp.bytes.isNotEmpty()) exchange.responseBody.use { it.write(resp.bytes) }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val bytes = envelope(500, null, "Server error: ${e.message}").toString().toByteArray()
                exchange.sendResponseHeaders(500, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            } catch (ignored: Exception) {
            }
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(req: Req): Resp {
        for (route in routes) {
            val params = route.match(req.method, req.path) ?: continue
            req.params = params
            return route.handler(req)
        }
        return error(404, "No such endpoint: ${req.method} /${req.path}")
    }

    private fun image(name: String): Resp {
        val file = File(data.dir, "img/" + name.substringAfterLast('/'))
        if (!file.isFile) return Resp(404, ByteArray(0), "text/plain")
        return Resp(200, file.readBytes(), "image/png")
    }

    /** The general web site: the pages the app opens in a web view (orders, help), plain HTML. */
    private fun web(req: Req): Resp {
        // an order's card payment: the web login with its online_payment_details, or the payment page
        if (req.arg("online_payment_details") != null || req.path.startsWith("payment/")) return cart.paymentPage(req,
            req.arg("tokens")?.let { sessions[it] }?.account ?: req.session.account)
        // the app's web login posts its API token and the page to go on to
        if (req.path.startsWith("mobileApp/securelogin")) {
            val next = req.arg("next") ?: url + "m/"
            val cookie = "tokens=" + java.net.URLEncoder.encode(req.arg("tokens").orEmpty(), "UTF-8") + "; Path=/"
            return Resp(302, ByteArray(0), "text/html", mapOf("Location" to next, "Set-Cookie" to cookie))
        }
        val account = req.session.account
        val html = if (req.path.contains("order")) {
            if (account.user == null) "<html><body><h1>Log in to see your orders</h1></body></html>"
            else "<html><body><h1>My orders</h1><ul>" + account.orders.joinToString("") {
                "<li>Order ${it.id}: ${it.lines.size} products, total ${"%.2f".format(it.total)} ${ShopData.CURRENCY}, ${it.status}</li>"
            } + "</ul></body></html>"
        } else "<html><body><h1>Shop</h1><p>${req.path}</p></body></html>"
        return Resp(200, html.toByteArray(), "text/html; charset=utf-8")
    }

    fun imageUrl(name: String) = url + "img/" + name

    companion object {
        private val API_PREFIXES = listOf("mapi", "sapi", "inbox", "push", "m")
        private val gson = Gson()

        @Volatile
        private var paid = false

        /** Calls ("METHOD path", as in served) that the stand-in answers with a server error, for the test that names them. */
        val refused: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /** Whether a card or Google Pay payment goes through; unpaid unless a test says otherwise. */
        @JvmStatic
        fun setPaymentAnswer(paid: Boolean) {
            this.paid = paid
        }

        @JvmStatic
        fun paymentAnswer(): Boolean = paid

        private val remoteConfig = ConcurrentHashMap<String, String>()

        /** A Remote Config value that the app fetches from now on, for the run or test class that sets it. */
        @JvmStatic
        fun setRemoteConfig(key: String, value: String) {
            remoteConfig[key] = value
        }

        /** Drops the values set so far: Remote Config fetches the data's values only. */
        @JvmStatic
        fun clearRemoteConfig() = remoteConfig.clear()

        fun remoteConfig(): Map<String, String> = HashMap(remoteConfig)

        @JvmStatic
        fun start(): ShopServer {
            val data = ShopData.load(File(System.getProperty("shop.data", "stubs/shopserver/data")))
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            return ShopServer(http, data)
        }

        fun parseQuery(raw: String): Map<String, List<String>> {
            val map = LinkedHashMap<String, MutableList<String>>()
            if (raw.isEmpty()) return map
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                val value = if (pair.contains('=')) URLDecoder.decode(pair.substringAfter('='), "UTF-8") else ""
                map.getOrPut(key) { ArrayList() }.add(value)
            }
            return map
        }

        /** The envelope that every answer has: {"code":..,"status":..,"data":..}. */
        fun envelope(code: Int, data: Any?, message: String? = null): JsonObject = JsonObject().apply {
            addProperty("code", code)
            addProperty("status", if (code in 200..299) "success" else "error")
            if (data != null) add("data", if (data is JsonElement) data else gson.toJsonTree(data))
            if (message != null) {
                addProperty("message", message)
                val msg = JsonObject().apply {
                    addProperty("message", message)
                    // a message for the whole screen; the app shows a "generic" error in a dialog
                    addProperty("type", "generic")
                }
                add("notifications", JsonObject().apply {
                    add(if (code in 200..299) "success" else "error", com.google.gson.JsonArray().apply { add(msg) })
                })
            }
        }

        fun ok(data: Any?, message: String? = null): Resp = json(200, envelope(200, data, message))

        fun error(code: Int, message: String, data: Any? = null): Resp = json(code, envelope(code, data, message))

        fun json(status: Int, body: JsonElement): Resp =
            Resp(status, body.toString().toByteArray(), "application/json; charset=utf-8")
    }
}
