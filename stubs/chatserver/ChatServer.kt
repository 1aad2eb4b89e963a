// Stand-in for the chat's server (the Messaging for In-App and Web REST API with its event stream,
// and the deployment's remote configuration and business hours), which cannot be reached here. It
// answers under the path chat/ of the shop stand-in's server, with which it starts: it issues access
// tokens, keeps conversations and their entries in memory, answers the deployment's configuration
// (with the hidden pre-chat fields that the app fills) and business hours from the data file
// stubs/chatserver/data/deployment.json (or the file in the system property chat.data), keeps each
// sent message with a server time and sends it back on the stream, acknowledges its delivery, pages
// entries, ends a conversation and writes its transcript, and registers a device's push token with its
// user (devices). A file sent as a message (multipart: the entry's JSON and the file) is kept with its
// entry, where the deployment's attachment configuration allows its type, and its content is served at
// the address that its message gives. There is no agent: it returns what was sent.
package chatserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.OutputStream
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Routes each request under PREFIX by method and path: the configuration, business-hours, token
 * and file routes answer without a bearer token, and every route after the user check needs a
 * token that issueToken has issued. Conversation calls go through conversationCall, which first
 * checks that the conversation belongs to the caller. deliver keeps a sent message as an entry and
 * calls publish twice, once for the message and once for its delivery acknowledgement. publish
 * numbers each event from one counter shared by all users, under lock, and wakes the waiting
 * streams. stream answers on its own daemon thread: it writes the user's events whose ids are
 * above the last one written, writes a ping after each wait that finds none, and closes after
 * STREAM_MILLIS.
 */
class ChatServer private constructor(private val deployment: JsonObject) {

    /** A user known by its token, with the events of its conversations in the order they happened. */
    private class User(val subject: String) {
        val events = ArrayList<Event>()
    }

    private class Event(val id: Long, val type: String, val data: String)

    private class Conversation(val id: String, val user: User, val routingAttributes: JsonObject) {
        val entries = ArrayList<JsonObject>()
        @Volatile var endedAt: Long? = null
    }

    /** A part of a multipart form: its name, its file's name and type where it is a file, and its content. */
    private class Part(val name: String, val fileName: String?, val type: String?, val content: ByteArray)

    /** The files sent in the conversations, by their id. */
    private val files = ConcurrentHashMap<String, Part>()

    private val tokens = ConcurrentHashMap<String, User>()
    private val conversations = ConcurrentHashMap<String, Conversation>()
    private var lastEventId = 0L
    private val lock = Object()

    private val orgId get() = deployment.get("orgId").asString
    private val developerName get() = deployment.get("developerName").asString

    private fun serve(exchange: HttpExchange) {
        var streaming = false
        try {
            val path = exchange.requestURI.rawPath.removePrefix(PREFIX).trim('/')
            val query = parseQuery(exchange.requestURI.rawQuery.orEmpty())
            val bytes = exchange.requestBody.readBytes()
            val body = bytes.toString(Charsets.UTF_8)
            // A token counts only if it is a key in tokens, which never drops one, so the exp
            // claim that issueToken writes is never checked and an issued token stays valid while
            // the server runs; the real API refuses an expired token.
            val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            val method = exchange.requestMethod.uppercase()
            val parts = path.split('/')
            when {
                method == "GET" && path == "embeddedservice/v1/embedded-service-config" -> {
                    if (query["orgId"] != orgId || query["esConfigName"] != developerName) return send(exchange, 404, error("No such deployment"))
                    send(exchange, 200, JsonObject().apply {
                        add("embeddedServiceConfig", deployment.get("embeddedServiceConfig"))
                        addProperty("timestamp", System.currentTimeMillis())
                    })
                }
                method == "GET" && path == "embeddedservice/v1/businesshours" -> {
                    if (query["orgId"] != orgId || query["esConfigName"] != developerName) return send(exchange, 404, error("No such deployment"))
                    send(exchange, 200, businessHours())
                }
                method == "POST" && path == "$API/authorization/unauthenticated/access-token" -> {
                    val request = JsonParser.parseString(body).asJsonObject
                    if (request.get("orgId")?.asString != orgId || request.get("developerName")?.asString != developerName) {
                        return send(exchange, 400, error("Unknown deployment"))
                    }
                    val token = issueToken(User(UUID.randomUUID().toString()))
                    send(exchange, 200, JsonObject().apply {
                        addProperty("accessToken", token)
                        addProperty("refreshToken", UUID.randomUUID().toString())
                        addProperty("lastEventId", "0")
                    })
                }
                // a file's address is known only to the caller whose message gave it
                method == "GET" && parts.size == 2 && parts[0] == FILES -> {
                    val file = files[parts[1]] ?: return send(exchange, 404, error("No such file"))
                    exchange.responseHeaders.add("Content-Type", file.type ?: "application/octet-stream")
                    exchange.sendResponseHeaders(200, file.content.size.toLong())
                    exchange.responseBody.use { it.write(file.content) }
                }
                user == null -> send(exchange, 401, error("Missing or unknown access token"))
                method == "GET" && path == "$API/authorization/continuation-access-token" -> {
                    val token = issueToken(user)
                    send(exchange, 200, JsonObject().apply {
                        addProperty("accessToken", token)
                        addProperty("lastEventId", synchronized(lock) { user.events.lastOrNull()?.id ?: 0 }.toString())
                    })
                }
                method == "POST" && path == "$API/device/registration" -> {
                    val token = JsonParser.parseString(body).asJsonObject.get("deviceToken")?.asString.orEmpty()
                    if (token.isBlank()) return send(exchange, 400, error("The registration has no device token"))
                    devices[token] = user.subject
                    send(exchange, 201, JsonObject())
                }
                method == "GET" && path == SSE -> {
                    streaming = true
                    stream(exchange, user, exchange.requestHeaders.getFirst("Last-Event-Id")?.toLongOrNull() ?: 0)
                }
                method == "POST" && path == "$API/conversation" -> {
                    val request = JsonParser.parseString(body).asJsonObject
                    val id = request.get("conversationId").asString
                    conversations.putIfAbsent(id, Conversation(id, user, request.getAsJsonObject("routingAttributes") ?: JsonObject()))
                    send(exchange, 201, JsonObject())
                }
                parts.size >= 5 && path.startsWith("$API/conversation/") -> {
                    val conversation = conversations[parts[4]]?.takeIf { it.user == user }
                        ?: return send(exchange, 404, error("No such conversation"))
                    conversationCall(exchange, method, parts.drop(5).joinToString("/"), conversation, body, query, bytes)
                }
                else -> send(exchange, 404, error("No such endpoint: $method /$path"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                send(exchange, 500, error("Server error: ${e.message}"))
            } catch (ignored: Exception) {
            }
        } finally {
            if (!streaming) exchange.close()
        }
    }

    private fun conversationCall(
        exchange: HttpExchange, method: String, call: String, conversation: Conversation, body: String, query: Map<String, String>, bytes: ByteArray,
    ) {
        val now = System.currentTimeMillis()
        when {
            method == "POST" && call == "message" -> {
                if (conversation.endedAt != null) return send(exchange, 409, error("The conversation has ended"))
                val message = JsonParser.parseString(body).asJsonObject.getAsJsonObject("message")
                val text = message.getAsJsonObject("staticContent")?.get("text")?.asString.orEmpty()
                if (text.isBlank()) return send(exchange, 400, error("The message has no text"))
                deliver(conversation, message, now)
                send(exchange, 202, JsonObject())
            }
            method == "POST" && call == "file" -> {
                if (conversation.endedAt != null) return send(exchange, 409, error("The conversation has ended"))
                val form = multipart(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), bytes)
                val request = form["messageEntry"]?.let { JsonParser.parseString(it.content.toString(Charsets.UTF_8)).asJsonObject }
                val file = form["fileData"]?.takeIf { it.fileName != null }
                if (request == null || file == null) return send(exchange, 400, error("The file message needs its messageEntry and fileData"))
                if (!allowed(file.fileName!!)) return send(exchange, 415, error("Files of this type can't be sent"))
                val fileId = request.get("fileId").asString
                files[fileId] = file
                val message = JsonObject().apply {
                    addProperty("id", request.get("id").asString)
                    addProperty("messageType", "StaticContentMessage")
                    add("staticContent", JsonObject().apply {
                        addProperty("formatType", "Attachments")
                        request.get("message")?.takeUnless { it.isJsonNull }?.let { add("text", it) }
                        add("attachments", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("id", fileId)
                                addProperty("name", file.fileName)
                                addProperty("mimeType", file.type ?: "application/octet-stream")
                                addProperty("url", "http://${exchange.requestHeaders.getFirst("Host")}$PREFIX$FILES/$fileId")
                            })
                        })
                    })
                }
                deliver(conversation, message, now)
                send(exchange, 202, JsonObject())
            }
            method == "POST" && (call == "entry" || call == "acknowledge-entries") -> send(exchange, 202, JsonObject())
            method == "GET" && call == "entries" -> {
                val limit = query["limit"]?.toIntOrNull() ?: 20
                val start = query["startTimestamp"]?.toLongOrNull()
                val all = synchronized(lock) { conversation.entries.toList() }
                val page = if (query["direction"] == "FromStart") {
                    all.filter { start == null || it.get("transcriptedTimestamp").asLong > start }.take(limit)
                } else {
                    all.filter { start == null || it.get("transcriptedTimestamp").asLong < start }.reversed().take(limit)
                }
                send(exchange, 200, JsonObject().apply { add("conversationEntries", JsonArray().apply { page.forEach(::add) }) })
            }
            method == "DELETE" && call.isEmpty() -> {
                conversation.endedAt = conversation.endedAt ?: now
                val id = UUID.randomUUID().toString()
                publish(conversation, "CONVERSATION_CLOSE_CONVERSATION", entry("CloseConversation", id, JsonObject().apply {
                    addProperty("id", id)
                    addProperty("conversationId", conversation.id)
                }, participant("system", "System"), now))
                send(exchange, 204, null)
            }
            method == "GET" && call == "transcript" -> {
                val lines = synchronized(lock) { conversation.entries.toList() }.map {
                    val content = JsonParser.parseString(it.get("entryPayload").asString).asJsonObject.getAsJsonObject("abstractMessage")
                        .getAsJsonObject("staticContent")
                    // a file message: its text, else its files' names
                    content.get("text")?.asString ?: content.getAsJsonArray("attachments").joinToString { file -> file.asJsonObject.get("name").asString }
                }
                val pdf = pdf(listOf("Transcript of conversation ${conversation.id}") + lines)
                exchange.responseHeaders.add("Content-Type", "application/pdf")
                exchange.sendResponseHeaders(200, pdf.size.toLong())
                exchange.responseBody.use { it.write(pdf) }
            }
            else -> send(exchange, 404, error("No such endpoint: $method $call"))
        }
    }

    /** Keeps the end user's message as an entry, sends it back on the stream and acknowledges its delivery. */
    private fun deliver(conversation: Conversation, message: JsonObject, now: Long) {
        val id = message.get("id").asString
        val payload = JsonObject().apply {
            addProperty("entryType", "Message")
            addProperty("id", id)
            add("abstractMessage", message)
        }
        val entry = entry("Message", id, payload, participant(conversation.user.subject, "EndUser"), now)
        synchronized(lock) { conversation.entries.add(entry) }
        publish(conversation, "CONVERSATION_MESSAGE", entry)
        // the server has the message: it acknowledges its delivery
        val ackId = UUID.randomUUID().toString()
        publish(conversation, "CONVERSATION_DELIVERY_ACKNOWLEDGEMENT", entry("DeliveryAcknowledgement", ackId, JsonObject().apply {
            addProperty("id", ackId)
            addProperty("acknowledgedConversationEntryIdentifier", id)
            addProperty("acknowledgementTimestamp", now)
        }, participant("system", "System"), now))
    }

    /** Whether the deployment takes files from the end user, and one with this name's extension. */
    private fun allowed(fileName: String): Boolean {
        val attachments = deployment.getAsJsonObject("embeddedServiceConfig").getAsJsonObject("attachmentConfiguration")
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return attachments.get("endUserToAgent").asBoolean &&
            attachments.getAsJsonObject("allowedFileTypes").entrySet().any { (_, types) -> types.asJsonArray.any { it.asString == extension } }
    }

    /** The parts of a multipart form body, by name. */
    private fun multipart(contentType: String, body: ByteArray): Map<String, Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        // ISO-8859-1 keeps one char per byte, so a file's bytes come back unchanged
        return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "").takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val headers = head.trim().lines().associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = headers["content-disposition"].orEmpty()
            fun param(name: String) = Regex("\\b$name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            Part(param("name") ?: return@mapNotNull null, param("filename"), headers["content-type"], content.toByteArray(Charsets.ISO_8859_1))
        }.associateBy { it.name }
    }

    /** An entry as the API gives it, with its payload as a JSON string. */
    private fun entry(type: String, id: String, payload: JsonObject, sender: JsonObject, time: Long) = JsonObject().apply {
        addProperty("senderDisplayName", "")
        add("sender", sender)
        addProperty("entryPayload", payload.toString())
        addProperty("entryType", type)
        addProperty("identifier", id)
        addProperty("clientTimestamp", time)
        addProperty("transcriptedTimestamp", time)
    }

    private fun participant(subject: String, role: String) = JsonObject().apply {
        addProperty("subject", subject)
        addProperty("role", role)
        addProperty("appType", "iamessage")
    }

    /** Adds the event to the user's stream and wakes the open streams. */
    private fun publish(conversation: Conversation, type: String, entry: JsonObject) {
        val data = JsonObject().apply {
            addProperty("channelPlatformKey", conversation.user.subject)
            addProperty("conversationId", conversation.id)
            addProperty("channelType", "embedded_messaging")
            add("conversationEntry", entry)
        }
        synchronized(lock) {
            conversation.user.events.add(Event(++lastEventId, type, data.toString()))
            lock.notifyAll()
        }
    }

    /**
     * Keeps the response open (chunked) and writes each event after [after] as it comes, for at most
     * STREAM_MILLIS; the app opens the stream again.
     */
    private fun stream(exchange: HttpExchange, user: User, after: Long) {
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        Thread {
            val end = System.currentTimeMillis() + STREAM_MILLIS
            var last = after
            try {
                exchange.responseBody.use { out ->
                    while (System.currentTimeMillis() < end) {
                        val next = synchronized(lock) {
                            var found = user.events.filter { it.id > last }
                            if (found.isEmpty()) {
                                lock.wait(maxOf(1, minOf(PING_MILLIS, end - System.currentTimeMillis())))
                                found = user.events.filter { it.id > last }
                            }
                            found
                        }
                        if (next.isEmpty()) write(out, "event: ping\ndata: {}\n\n")
                        next.forEach {
                            write(out, "id: ${it.id}\nevent: ${it.type}\ndata: ${it.data}\n\n")
                            last = it.id
                        }
                    }
                }
            } catch (ignored: Exception) {
                // the app closed the stream
            } finally {
                exchange.close()
            }
        }.apply { isDaemon = true }.start()
    }

    private fun write(out: OutputStream, text: String) {
        out.write(text.toByteArray())
        out.flush()
    }

    /** Today's opening hours of the deployment (UTC), from its data. */
    private fun businessHours(): JsonObject {
        val hours = deployment.getAsJsonObject("businessHours")
        val day = LocalDate.now(ZoneOffset.UTC)
        fun at(time: String) = day.atTime(LocalTime.parse(time)).toInstant(ZoneOffset.UTC).toEpochMilli()
        return JsonObject().apply {
            add("businessHoursInfo", JsonObject().apply {
                addProperty("name", hours.get("name").asString)
                addProperty("isActive", true)
                add("businessHours", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("startTime", at(hours.get("opens").asString))
                        addProperty("endTime", at(hours.get("closes").asString))
                    })
                })
            })
            addProperty("timestamp", System.currentTimeMillis())
        }
    }

    /** A token in the form of a JWT (unsigned) whose subject is the user's. */
    private fun issueToken(user: User): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("sub", user.subject)
            addProperty("iat", now)
            addProperty("exp", now + TOKEN_SECONDS)
            addProperty("jti", UUID.randomUUID().toString())
        }
        val token = listOf("""{"alg":"none"}""", claims.toString()).joinToString(".") { encoder.encodeToString(it.toByteArray()) } + ".x"
        tokens[token] = user
        return token
    }

    private fun error(message: String) = JsonObject().apply { addProperty("message", message) }

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject?) {
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    /** A one-page PDF that holds the lines. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            "BT /F1 12 Tf 40 ${800 - i * 16} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, obj ->
            out.length.also { out.append("${i + 1} 0 obj\n$obj\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        const val PREFIX = "/chat/"
        private const val API = "iamessage/api/v2"
        private const val SSE = "eventrouter/v1/sse"
        private const val FILES = "files"
        private const val STREAM_MILLIS = 15_000L
        private const val PING_MILLIS = 5_000L
        private const val TOKEN_SECONDS = 3600

        /** The registered push tokens of devices, each with the subject of its user. */
        @JvmStatic
        val devices: MutableMap<String, String> = ConcurrentHashMap()

        /** Serves the chat under the path chat/ of the shop stand-in's [http] server. */
        @JvmStatic
        fun attach(http: HttpServer): ChatServer {
            val file = File(System.getProperty("chat.data", "stubs/chatserver/data/deployment.json"))
            val server = ChatServer(Gson().fromJson(file.readText(), JsonObject::class.java))
            http.createContext(PREFIX) { exchange -> server.serve(exchange) }
            return server
        }

        private fun parseQuery(raw: String): Map<String, String> = raw.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }
}
