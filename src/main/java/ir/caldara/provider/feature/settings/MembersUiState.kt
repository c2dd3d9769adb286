/*
 * Holds the members screen state, including the owner flag and whether a member action is running.
 */
package ir.caldara.provider.feature.settings

import ir.caldara.provider.data.remote.dto.MemberDto

data class MembersUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val items: List<MemberDto> = emptyList(),
    val isOwner: Boolean = false,
    val actionInProgress: Boolean = false,
)
