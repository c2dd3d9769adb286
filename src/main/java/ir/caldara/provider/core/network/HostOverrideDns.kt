package ir.caldara.provider.core.network

import java.net.InetAddress
import okhttp3.Dns

/**
 * Resolves the API host to a fixed address; every other host goes through
 * the system resolver.
 */
internal object HostOverrideDns : Dns {
    private val overrides: Map<String, String> = mapOf(
        "api.service.example" to "203.0.113.10",
    )

    /**
     * Keys match exactly and case-sensitively; getByName parses an IP literal without any DNS
     * query.
     */
    override fun lookup(hostname: String): List<InetAddress> =
        overrides[hostname]?.let { listOf(InetAddress.getByName(it)) }
            ?: Dns.SYSTEM.lookup(hostname)
}
