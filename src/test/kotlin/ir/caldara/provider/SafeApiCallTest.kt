/*
 * Checks each branch of the app's API error handling by running HealthRepository.check against a
 * JDK HttpServer on a loopback port, whose reply status and body each test sets beforehand. check
 * points the caldara.api.url system property at that port's /v1/ path, then builds Json, Retrofit
 * and HealthApi anew through NetworkModule. failure unpacks a Failure into code, user message and
 * HTTP status so one assertEquals compares all three.
 */
package ir.caldara.provider

import com.sun.net.httpserver.HttpServer
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.data.remote.dto.HealthDto
import ir.caldara.provider.data.repository.HealthRepository
import ir.caldara.provider.di.NetworkModule
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** safeApiCall's branches, through HealthRepository and the app's Retrofit against a local server. */
class SafeApiCallTest {

    private var status = 200
    private var body = ""
    /**
     * Port 0 lets the system pick a free port, read back through server.address.port; the handler
     * reads status and body when each request arrives, so a test may change them between calls.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/health") { exchange ->
            val bytes = body.toByteArray()
            // The length is the byte count of the UTF-8 text, not its character count, so a
            // Persian message is sent whole.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun check(port: Int = server.address.port): ApiResult<HealthDto> {
        System.setProperty("caldara.api.url", "http://127.0.0.1:$port/v1/")
        val json = NetworkModule.provideJson()
        val api = NetworkModule.provideHealthApi(NetworkModule.provideRetrofit(OkHttpClient(), json))
        return runBlocking { HealthRepository(api, json).check() }
    }

    private fun failure(): Triple<String, String, Int?> =
        (check() as ApiResult.Failure).error.let { Triple(it.code, it.userMessage, it.httpCode) }

    @Test
    fun successEnvelopeGivesItsPayload() {
        body = """{"status":"ok","data":{"status":"ok","apiVersion":"9.1"}}"""
        assertEquals("9.1", ((check() as ApiResult.Success).data).apiVersion)
    }

    @Test
    fun errorEnvelopeGivesItsCodeMessageAndStatus() {
        status = 409
        body = """{"status":"error","error":{"code":"invalid_transition","message":"نمی‌شود"}}"""
        assertEquals(Triple("invalid_transition", "نمی‌شود", 409), failure())
    }

    @Test
    fun undecodableBodiesAreUnknownErrors() {
        status = 502
        body = "<html>bad gateway</html>"
        assertEquals(Triple(ErrorCodes.UNKNOWN, ErrorCodes.messageFor(ErrorCodes.UNKNOWN, null), 502), failure())
        // A 200 whose data is an array rather than an object cannot become a HealthDto, and it
        // also ends as UNKNOWN.
        status = 200
        body = """{"status":"ok","data":[1,2]}"""
        assertEquals(ErrorCodes.UNKNOWN, (check() as ApiResult.Failure).error.code)
    }

    @Test
    fun transportFailureIsANetworkError() {
        // The port is kept before stopping, so check then calls a port where nothing listens.
        val closed = server.address.port
        server.stop(0)
        assertEquals(ErrorCodes.NETWORK, (check(closed) as ApiResult.Failure).error.code)
    }
}
