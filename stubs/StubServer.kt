// Stand-in for the app's backend, for local runs and tests: a small HTTP server on 127.0.0.1 that
// answers every /v1/ endpoint the app calls (with its success/paging/error envelopes), serves the
// uploaded files and the update manifest with its package, keeps all state in memory, starting
// from the records in seed.json, and writes each OTP code to its log.
package ir.caldara.provider.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ir.caldara.provider.core.network.ErrorCodes
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The stand-in backend. [start] binds 127.0.0.1 (port 0 = a free port); point the app at it with
 * `-Dcaldara.api.url=http://127.0.0.1:<port>/v1/` and
 * `-Dcaldara.update.url=http://127.0.0.1:<port>/updates/latest.json`.
 *
 * HTTP status per error code: 400 validation_error, invalid_otp, provider_required; 401
 * unauthorized; 403 forbidden; 404 not_found; 405 method_not_allowed; 409 already_member,
 * already_exists, last_owner, invalid_transition, already_invoiced, invoice_not_payable; 410
 * otp_expired; 429 too_many_requests; 500 internal_error.
 */
class StubServer(seedJson: String = defaultSeedJson()) {

    private val state = StubState(Json.parseToJsonElement(seedJson).jsonObject)
    private val logLines = ArrayList<String>()
    private val api = StubApi(state, ::log)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Everything logged so far (requests, OTP codes, notable changes), oldest first. */
    val log: List<String> get() = synchronized(logLines) { logLines.toList() }

    val port: Int get() = server?.address?.port ?: error("StubServer is not started")

    fun start(port: Int = 0): StubServer {
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        log("StubServer listening on http://127.0.0.1:${http.address.port}")
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun log(line: String) {
        synchronized(logLines) { logLines += line }
        println(line)
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath
            val method = exchange.requestMethod.uppercase()
            val status = when {
                path.startsWith("/v1/") -> serveApi(exchange, method, path.removePrefix("/v1/"))
                method == "GET" && path == "/updates/latest.json" -> serveManifest(exchange)
                method == "GET" && path == "/updates/${state.updatePackageName}" ->
                    send(exchange, 200, "application/vnd.android.package-archive", state.updatePackage)
                method == "GET" && path.startsWith("/files/") -> {
                    val file = synchronized(state) { state.files[path.removePrefix("/files/")] }
                    if (file != null) send(exchange, 200, file.contentType, file.bytes) else sendError(exchange, ApiFailure("not_found"))
                }
                else -> sendError(exchange, ApiFailure("not_found"))
            }
            log("${exchange.requestMethod} ${exchange.requestURI} -> $status")
        } catch (t: Throwable) {
            log("${exchange.requestMethod} ${exchange.requestURI} failed: $t")
        } finally {
            exchange.close()
        }
    }

    private fun serveApi(exchange: HttpExchange, method: String, path: String): Int {
        val call = Call(
            method = method,
            query = parseQuery(exchange.requestURI.rawQuery),
            header = { name -> exchange.requestHeaders.getFirst(name) },
            body = exchange.requestBody.readBytes(),
            contentType = exchange.requestHeaders.getFirst("Content-Type"),
        )
        return try {
            val data = synchronized(state) { api.dispatch(path, call) }
            sendJson(exchange, 200, buildJsonObject { put("status", "ok"); put("data", data) })
        } catch (f: ApiFailure) {
            sendError(exchange, f)
        } catch (e: Exception) {
            log("internal error on $method $path: $e")
            sendError(exchange, ApiFailure("internal_error"))
        }
    }

    /**
     * The manifest UpdateRepository reads: a versionCode above the installed one, with a url, counts
     * as an update.
     */
    private fun serveManifest(exchange: HttpExchange): Int {
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
        val u = state.update
        val manifest = buildJsonObject {
            put("versionCode", u.int("versionCode") ?: 0)
            u.str("versionName")?.let { put("versionName", it) }
            put("url", "http://$host/updates/${state.updatePackageName}")
            put("size", state.updatePackage.size.toLong())
            u.str("notes")?.let { put("notes", it) }
            put("minSupportedVersionCode", u.int("minSupportedVersionCode") ?: 0)
            put("mandatory", u.bool("mandatory") ?: false)
        }
        return sendJson(exchange, 200, manifest)
    }

    private fun sendError(exchange: HttpExchange, f: ApiFailure): Int = sendJson(
        exchange, f.http,
        buildJsonObject {
            put("status", "error")
            put("error", buildJsonObject {
                put("code", f.code)
                put("message", ErrorCodes.messageFor(f.code, null))
                put("details", f.details)
            })
        },
    )

    private fun sendJson(exchange: HttpExchange, status: Int, body: JsonElement): Int =
        send(exchange, status, "application/json; charset=utf-8", body.toString().toByteArray(Charsets.UTF_8))

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray): Int {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        return status
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
            key to URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
        } ?: emptyMap()
}

/** The classpath resource /seed.json, else the file stubs/seed.json under the working directory. */
private fun defaultSeedJson(): String =
    StubServer::class.java.getResource("/seed.json")?.readText()
        ?: File("stubs/seed.json").takeIf { it.isFile }?.readText()
        ?: error("seed.json not found on the classpath or at stubs/seed.json")

/** The `file` part of a multipart/form-data upload. */
internal class Upload(val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    fun extension(): String {
        val fromName = fileName?.substringAfterLast('.', "")?.lowercase()
        return when {
            fromName in setOf("jpg", "jpeg", "png", "webp", "gif") -> fromName!!
            contentType == "image/png" -> "png"
            contentType == "image/webp" -> "webp"
            contentType == "image/gif" -> "gif"
            else -> "jpg"
        }
    }
}

/** Finds the part named "file" in a multipart body; a missing or empty part is a validation_error. */
internal fun parseMultipart(contentType: String?, body: ByteArray): Upload {
    val boundary = contentType?.split(';')?.map { it.trim() }
        ?.firstOrNull { it.startsWith("boundary=", ignoreCase = true) }
        ?.substringAfter('=')?.trim('"') ?: invalid("file")
    val delimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
    // Searching for CRLF + "--boundary" from a virtual CRLF before the body also finds the first delimiter.
    val data = "\r\n".toByteArray() + body
    var pos = indexOf(data, delimiter, 0)
    while (pos >= 0) {
        val partStart = pos + delimiter.size
        if (data.size >= partStart + 2 && data[partStart] == '-'.code.toByte() && data[partStart + 1] == '-'.code.toByte()) break
        val headersEnd = indexOf(data, "\r\n\r\n".toByteArray(), partStart)
        if (headersEnd < 0) break
        val next = indexOf(data, delimiter, headersEnd + 4)
        if (next < 0) break
        val headers = String(data, partStart, headersEnd - partStart, Charsets.UTF_8).lines()
        val disposition = headers.firstOrNull { it.startsWith("Content-Disposition:", ignoreCase = true) }.orEmpty()
        val name = Regex(";\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        if (name == "file") {
            val bytes = data.copyOfRange(headersEnd + 4, next)
            if (bytes.isEmpty()) invalid("file")
            return Upload(
                fileName = Regex(";\\s*filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                contentType = headers.firstOrNull { it.startsWith("Content-Type:", ignoreCase = true) }
                    ?.substringAfter(':')?.trim(),
                bytes = bytes,
            )
        }
        pos = next
    }
    invalid("file")
}

private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
    outer@ for (i in from..haystack.size - needle.size) {
        for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

/** Starts the stand-in on args[0] (default 8080) and prints the two settings that point the app at it. */
fun main(args: Array<String>) {
    val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("-Dcaldara.api.url=http://127.0.0.1:${server.port}/v1/")
    println("-Dcaldara.update.url=http://127.0.0.1:${server.port}/updates/latest.json")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
