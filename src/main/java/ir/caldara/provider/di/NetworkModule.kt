/*
 * Builds one HTTP stack for Hilt's application-wide component. SessionManager goes into the
 * AuthInterceptor of a single OkHttpClient, and that client and the Json instance go into one
 * Retrofit. Every API interface here is a proxy created from that Retrofit. Because each binding
 * is @Singleton, all APIs share one client, with its interceptor, DNS, timeouts and connection
 * pool. Hilt orders construction itself: Json and the client first, then Retrofit, then each API
 * when it is first requested.
 */
package ir.caldara.provider.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.caldara.provider.core.network.AuthInterceptor
import ir.caldara.provider.core.network.HostOverrideDns
import ir.caldara.provider.core.session.SessionManager
import ir.caldara.provider.data.remote.AuthApi
import ir.caldara.provider.data.remote.HealthApi
import ir.caldara.provider.data.remote.ProviderApi
import ir.caldara.provider.data.remote.ProviderAppointmentApi
import ir.caldara.provider.data.remote.ProviderInvoiceApi
import ir.caldara.provider.data.remote.ProviderReviewApi
import ir.caldara.provider.data.remote.ProviderServiceApi
import ir.caldara.provider.data.remote.ProviderServiceOrderApi
import ir.caldara.provider.data.remote.SubscriptionApi
import ir.caldara.provider.data.remote.WorkingHoursApi
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Json, the authenticated OkHttpClient, Retrofit and every API interface, one instance each.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Fallback used when the system property is unset. Retrofit rejects a base URL whose path does
     * not end in a slash, so any override must keep the trailing slash too.
     */
    private const val DEFAULT_API_URL = "https://api.service.example/v1/"

    /**
     * The API base URL: the `caldara.api.url` system property, else the production address.
     * Read on every call; Files derives the asset origin from it too.
     */
    fun apiBaseUrl(): String = System.getProperty("caldara.api.url", DEFAULT_API_URL)

    /**
     * Response fields with no matching DTO property are skipped rather than failing decoding with
     * a SerializationException.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json { ignoreUnknownKeys = true }

    /**
     * The limits apply per phase: 20 seconds to connect, and 30 seconds for each socket read or
     * write wait rather than for the whole call.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(session: SessionManager): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(session))
        .dns(HostOverrideDns)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * apiBaseUrl() is read only here, when the singleton is first built, so setting the system
     * property afterwards does not move this Retrofit.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit = Retrofit.Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Each API is a proxy that turns its annotated methods into calls on the shared client and
     * base URL; the same holds for every provider below.
     */
    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideHealthApi(retrofit: Retrofit): HealthApi = retrofit.create(HealthApi::class.java)

    @Provides
    @Singleton
    fun provideProviderApi(retrofit: Retrofit): ProviderApi = retrofit.create(ProviderApi::class.java)

    @Provides
    @Singleton
    fun provideProviderAppointmentApi(retrofit: Retrofit): ProviderAppointmentApi =
        retrofit.create(ProviderAppointmentApi::class.java)

    @Provides
    @Singleton
    fun provideProviderInvoiceApi(retrofit: Retrofit): ProviderInvoiceApi =
        retrofit.create(ProviderInvoiceApi::class.java)

    @Provides
    @Singleton
    fun provideProviderReviewApi(retrofit: Retrofit): ProviderReviewApi =
        retrofit.create(ProviderReviewApi::class.java)

    @Provides
    @Singleton
    fun provideProviderServiceApi(retrofit: Retrofit): ProviderServiceApi =
        retrofit.create(ProviderServiceApi::class.java)

    @Provides
    @Singleton
    fun provideProviderServiceOrderApi(retrofit: Retrofit): ProviderServiceOrderApi =
        retrofit.create(ProviderServiceOrderApi::class.java)

    @Provides
    @Singleton
    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)

    @Provides
    @Singleton
    fun provideWorkingHoursApi(retrofit: Retrofit): WorkingHoursApi = retrofit.create(WorkingHoursApi::class.java)
}
