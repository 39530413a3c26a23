/*
 * Stand-in for the SDK's backend, which can't be had here: one small HTTP/1.1 + websocket server on
 * 127.0.0.1 (a free port). It answers the GraphQL operations the SDK sends (persisted operations,
 * by operation name, with their variables) from handlers that compute each answer from the request
 * and from the state they keep in memory, serves every image its answers name (GET /images/...: one
 * placeholder PNG, placeholder.png beside this file), keeps every other request it receives (client logging),
 * and pushes websocket messages to the clients subscribed to a topic. Operations are registered by the
 * files beside this one. Not part of the SDK: the example game and the tests start it.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class BackendStandIn : Closeable {

    class Request(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    /** An operation's handler: its variables and the request in, the GraphQL `data` object out (or throws [GraphQLError]). */
    fun interface Operation {
        fun answer(variables: JSONObject, request: Request): JSONObject
    }

    class GraphQLError(message: String, val code: String = "BAD_REQUEST") : Exception(message)

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val operations = ConcurrentHashMap<String, Operation>()
    private val sockets = CopyOnWriteArrayList<OutputStream>()
    private val accepted = CopyOnWriteArrayList<Socket>()
    private val subscriptions = ConcurrentHashMap<OutputStream, MutableSet<String>>()

    /** What the SDK wrote, for later operations to read: one map per kind of record. */
    val state = ConcurrentHashMap<String, MutableMap<String, Any>>()

    /** Every request that was not a GraphQL operation nor answered by a [handle]r (client logging and the like). */
    val received = CopyOnWriteArrayList<Request>()

    /** The GraphQL operation names received, in order. */
    val operationsReceived = CopyOnWriteArrayList<String>()

    val port: Int get() = server.localPort
    val url: String get() = "http://127.0.0.1:$port"

    /** The address of an image (artwork, icon, avatar) the answers name: this server serves them all. */
    fun imageUrl(path: String): String = "$url/images/$path"

    init {
        thread(isDaemon = true, name = "backend-stand-in") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                accepted.add(socket)
                // close() may run while accept() waits in the kernel: the listener lives until accept
                // returns, and a connection made just after close() is still handed over here.
                if (server.isClosed) { socket.close(); break }
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    fun register(name: String, operation: Operation) = apply { operations[name] = operation }

    /** Answers the plain (not GraphQL) requests that [matches] picks with the body [answer] returns. */
    fun handle(matches: (Request) -> Boolean, answer: (Request) -> String) = apply { handlers.add(matches to answer) }
    private val handlers = CopyOnWriteArrayList<Pair<(Request) -> Boolean, (Request) -> String>>()

    /** Answers websocket text messages: the first handler that returns a reply has it sent back. */
    fun onSocketMessage(handler: (String) -> String?) = apply { socketHandlers.add(handler) }
    private val socketHandlers = CopyOnWriteArrayList<(String) -> String?>()

    fun records(kind: String): MutableMap<String, Any> = state.getOrPut(kind) { ConcurrentHashMap() }

    /**
     * Sends [message] (with its "topic" set to [topic] when it names none) to the websocket
     * clients that subscribed to [topic].
     */
    fun push(topic: String, message: JSONObject) {
        if (!message.has("topic")) message.put("topic", topic)
        val payload = message.toString().toByteArray()
        for ((out, topics) in subscriptions) if (topic in topics) send(out, 0x1, payload)
    }

    /** The topics the websocket clients subscribed to. */
    val subscribedTopics: Set<String> get() = subscriptions.values.flatten().toSet()

    private fun send(out: OutputStream, opcode: Int, payload: ByteArray) {
        try {
            synchronized(out) {
                out.write(0x80 or opcode)
                when {
                    payload.size < 126 -> out.write(payload.size)
                    payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                    else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
                }
                out.write(payload)
                out.flush()
            }
        } catch (e: Exception) {
            sockets.remove(out)
            subscriptions.remove(out)
        }
    }

    /**
     * The NRTS client's subscribe/unsubscribe messages ({"type", "payload": {"topic"}}): the
     * topic is remembered for this socket and confirmed with {"type": "subscribed", "topic"}
     * ("subscribeFailed" when the message names no topic).
     */
    private fun subscription(out: OutputStream, text: String) {
        val message = try { JSONObject(text) } catch (e: Exception) { return }
        val type = message.optString("type")
        if (type != "subscribe" && type != "unsubscribe") return
        val topic = message.optString("topic").ifEmpty { message.optJSONObject("payload")?.optString("topic").orEmpty() }
        val topics = subscriptions.getOrPut(out) { ConcurrentHashMap.newKeySet() }
        if (type == "unsubscribe") {
            topics.remove(topic)
            return
        }
        if (topic.isNotEmpty()) topics.add(topic)
        send(out, 0x1, JSONObject().put("type", if (topic.isEmpty()) "subscribeFailed" else "subscribed")
            .put("topic", topic).toString().toByteArray())
    }

    val websocketClients: Int get() = sockets.size

    /** Closes every websocket connection with a close frame of [code], as a server going away does. */
    fun closeSockets(code: Int = 1001) {
        for (out in sockets) send(out, 0x8, byteArrayOf((code shr 8).toByte(), code.toByte()))
    }

    /** The open websocket connections stop answering (what they receive is read and dropped), as a hung server's do. */
    fun silenceSockets() { silenced.addAll(sockets) }
    private val silenced = ConcurrentHashMap.newKeySet<OutputStream>()

    /** Drops every websocket connection, as a server restart would. */
    fun dropSockets() {
        for (out in sockets) runCatching { out.close() }
    }

    /** Stops answering: no new connection, and the open ones (a client's kept-alive pool) are cut. */
    override fun close() {
        server.close()
        for (socket in accepted) runCatching { socket.close() }
    }

    private fun serve(socket: Socket) {
        socket.use {
            val input = BufferedInputStream(socket.getInputStream())
            val out = socket.getOutputStream()
            val request = readRequest(input) ?: return
            if (request.headers["upgrade"].equals("websocket", ignoreCase = true)) {
                upgrade(request, input, out)
                return
            }
            if (request.method == "GET" && request.path.startsWith("/images/")) {
                val png = java.io.File("stubs/backend/placeholder.png").readBytes()
                out.write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: ${png.size}\r\nConnection: close\r\n\r\n".toByteArray())
                out.write(png)
                out.flush()
                return
            }
            val (status, body) = try {
                answer(request)
            } catch (e: Exception) {
                500 to JSONObject().put("errors", JSONArray().put(JSONObject().put("message", e.toString()))).toString()
            }
            val bytes = body.toByteArray()
            out.write(("HTTP/1.1 $status ${if (status == 200) "OK" else "Error"}\r\nContent-Type: application/json\r\n" +
                "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray())
            out.write(bytes)
            out.flush()
        }
    }

    private fun answer(request: Request): Pair<Int, String> {
        val query = request.path.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val json = request.body.trim().takeIf { it.startsWith("{") }?.let { JSONObject(it) }
        val name = json?.optString("operationName")?.takeIf { it.isNotEmpty() } ?: query["operationName"]
        if (name == null) {
            handlers.firstOrNull { it.first(request) }?.let { return 200 to it.second(request) }
            received.add(request)
            return 200 to "{}"
        }
        operationsReceived.add(name)
        val variables = json?.optJSONObject("variables") ?: query["variables"]?.let { JSONObject(it) } ?: JSONObject()
        val operation = operations[name]
            ?: return 200 to errors("No operation $name on the backend stand-in", "NOT_FOUND")
        return try {
            200 to JSONObject().put("data", operation.answer(variables, request)).toString()
        } catch (e: GraphQLError) {
            200 to errors(e.message ?: "", e.code)
        }
    }

    private fun errors(message: String, code: String) = JSONObject().put("data", JSONObject.NULL)
        .put("errors", JSONArray().put(JSONObject().put("message", message).put("extensions", JSONObject().put("code", code))))
        .toString()

    private fun readRequest(input: InputStream): Request? {
        val head = readLine(input) ?: return null
        val parts = head.split(' ')
        if (parts.size < 2) return null
        val headers = HashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: break
            if (line.isEmpty()) break
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
        }
        val body = ByteArrayOutputStream()
        val length = headers["content-length"]?.toIntOrNull()
        if (length != null) {
            body.write(input.readNBytes(length))
        } else if (headers["transfer-encoding"].equals("chunked", ignoreCase = true)) {
            while (true) {
                val size = (readLine(input) ?: break).substringBefore(';').trim().toInt(16)
                if (size == 0) { readLine(input); break }
                body.write(input.readNBytes(size))
                readLine(input)
            }
        }
        return Request(parts[0], parts[1], headers, body.toString("UTF-8"))
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.size() == 0) null else line.toString("UTF-8")
            if (c == '\n'.code) return line.toString("UTF-8").trimEnd('\r')
            line.write(c)
        }
    }

    private fun upgrade(request: Request, input: InputStream, out: OutputStream) {
        val key = request.headers["sec-websocket-key"] ?: return
        val accept = java.util.Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        received.add(request)
        sockets.add(out)
        try {
            while (true) {
                val b0 = input.read()
                if (b0 < 0) break
                val b1 = input.read()
                var length = (b1 and 0x7f).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) { length = 0; repeat(8) { length = (length shl 8) or input.read().toLong() } }
                val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
                val payload = input.readNBytes(length.toInt())
                if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                if (out in silenced) continue
                when (b0 and 0x0f) {
                    0x8 -> { send(out, 0x8, payload); break }   // close: answered with a close
                    0x9 -> send(out, 0xA, payload)               // ping: answered with a pong
                    0xA -> {}
                    else -> {
                        val text = String(payload)
                        received.add(Request("WS", request.path, request.headers, text))
                        subscription(out, text)
                        socketHandlers.firstNotNullOfOrNull { it(text) }?.let { send(out, 0x1, it.toByteArray()) }
                    }
                }
            }
        } finally {
            sockets.remove(out)
            subscriptions.remove(out)
        }
    }
}
