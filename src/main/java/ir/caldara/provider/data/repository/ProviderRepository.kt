/*
 * Wraps each provider endpoint of ProviderApi in safeApiCall and unwraps the response envelope, so
 * callers get the provider, the member list or Unit directly, while any Failure is passed through
 * unchanged. The injected SessionManager holds the selected provider id and role. createProvider
 * writes both after a successful create, selectProvider and setCurrentRole write them on demand,
 * and the two getters at the end read them back. No request here reads the session, so call order
 * only affects what those getters return.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiException
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.core.session.SessionManager
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.ProviderApi
import ir.caldara.provider.data.remote.dto.AddMemberBody
import ir.caldara.provider.data.remote.dto.CreateProviderBody
import ir.caldara.provider.data.remote.dto.CreateProviderResultDto
import ir.caldara.provider.data.remote.dto.MemberDto
import ir.caldara.provider.data.remote.dto.ProviderDto
import ir.caldara.provider.data.remote.dto.ProviderMembershipDto
import ir.caldara.provider.data.remote.dto.ProviderPatchBody

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json

/**
 * Session state lives in SessionManager rather than in this class.
 */
@Singleton
class ProviderRepository @Inject constructor(
    private val api: ProviderApi,
    private val json: Json,
    private val session: SessionManager,
) {

    /**
     * Returns only the items list from the response envelope, or the failure as it came.
     */
    suspend fun myProviders(): ApiResult<List<ProviderMembershipDto>> =
        when (val result = safeApiCall(json) { api.myProviders() }) {
            is ApiResult.Success -> ApiResult.Success(result.data.items)
            is ApiResult.Failure -> result
        }

    /**
     * Creates a provider. On success, the new provider and the role the
     * backend assigned (defaulting to "owner") are stored in the session.
     */
    suspend fun createProvider(
        name: String,
        city: String? = null,
        phone: String? = null,
        description: String? = null,
    ): ApiResult<CreateProviderResultDto> {
        val result = safeApiCall(json) {
            api.createProvider(
                CreateProviderBody(
                    name = name,
                    city = city,
                    phone = phone,
                    description = description,
                )
            )
        }
        // The session is written only on success, so a failed create keeps the previously selected
        // provider and role.
        if (result is ApiResult.Success) {
            session.providerId = result.data.provider.id
            session.providerRole = result.data.role ?: Roles.OWNER
        }
        return result
    }

    /**
     * Returns the provider taken out of the response wrapper; failures pass through.
     */
    suspend fun getProvider(): ApiResult<ProviderDto> =
        when (val result = safeApiCall(json) { api.getProvider() }) {
            is ApiResult.Success -> ApiResult.Success(result.data.provider)
            is ApiResult.Failure -> result
        }

    /**
     * Each argument goes into ProviderPatchBody exactly as given, nulls included, and the provider
     * from the response is returned.
     */
    suspend fun patchProvider(
        name: String?,
        description: String?,
        phone: String?,
        city: String?,
        address: String?,
    ): ApiResult<ProviderDto> {
        val result = safeApiCall(json) {
            api.patchProvider(
                ProviderPatchBody(
                    name = name,
                    description = description,
                    phone = phone,
                    city = city,
                    address = address,
                )
            )
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data.provider)
            is ApiResult.Failure -> result
        }
    }

    /**
     * Files.imagePart turns the raw bytes and mime type into the request part for the upload call.
     */
    suspend fun uploadLogo(bytes: ByteArray, mime: String): ApiResult<ProviderDto> {
        val result = safeApiCall(json) {
            api.uploadLogo(Files.imagePart(bytes, mime))
        }
        return when (result) {
            is ApiResult.Success -> {
                val provider = result.data.provider
                // The upload response may omit the updated provider.
                if (provider != null) {
                    ApiResult.Success(provider)
                } else {
                    // A success that lacks a provider becomes a Failure with ErrorCodes.UNKNOWN
                    // and its standard message, so callers never receive a null provider.
                    ApiResult.Failure(
                        ApiException(ErrorCodes.UNKNOWN, ErrorCodes.messageFor(ErrorCodes.UNKNOWN, null))
                    )
                }
            }
            is ApiResult.Failure -> result
        }
    }

    /**
     * Returns the items list from the members response, or the failure unchanged.
     */
    suspend fun members(): ApiResult<List<MemberDto>> =
        when (val result = safeApiCall(json) { api.members() }) {
            is ApiResult.Success -> ApiResult.Success(result.data.items)
            is ApiResult.Failure -> result
        }

    /**
     * The mobile is normalized through AuthRepository.normalizeMobile before sending, while the
     * role string is sent as given. The member list from the response is returned.
     */
    suspend fun addMember(mobile: String, role: String): ApiResult<List<MemberDto>> {
        val result = safeApiCall(json) {
            api.addMember(
                AddMemberBody(
                    mobile = AuthRepository.normalizeMobile(mobile),
                    role = role,
                )
            )
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data.items)
            is ApiResult.Failure -> result
        }
    }

    /**
     * The response body is discarded, and any success becomes Unit.
     */
    suspend fun removeMember(userId: Long): ApiResult<Unit> =
        when (val result = safeApiCall(json) { api.removeMember(userId) }) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> result
        }

    /**
     * The id is always replaced but the role only when one is passed, so selecting a provider
     * without a role leaves the earlier role in the session.
     */
    fun selectProvider(id: Long, role: String? = null) {
        session.providerId = id
        if (role != null) session.providerRole = role
    }

    fun setCurrentRole(role: String) { session.providerRole = role }

    /**
     * Both getters return what the session currently holds, which may be null.
     */
    fun currentProviderId(): Long? = session.providerId
    fun currentRole(): String? = session.providerRole
}
