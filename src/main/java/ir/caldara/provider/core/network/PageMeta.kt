/*
 * Serializable paging info; hasNextPage is true only while page is below totalPages, e.g. page 2
 * of 3.
 */
package ir.caldara.provider.core.network

import kotlinx.serialization.Serializable

@Serializable
data class PageMeta(
    val page: Int = 1,
    val perPage: Int = 20,
    val total: Int = 0,
    val totalPages: Int = 0
) {
    val hasNextPage: Boolean get() = page < totalPages
}
