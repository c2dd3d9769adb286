/*
 * Serializable generic page holding items of type T plus optional PageMeta; missing items decode
 * as an empty list.
 */
package ir.caldara.provider.core.network

import kotlinx.serialization.Serializable

@Serializable
data class Page<T>(
    val items: List<T> = emptyList(),
    val meta: PageMeta? = null,
)
