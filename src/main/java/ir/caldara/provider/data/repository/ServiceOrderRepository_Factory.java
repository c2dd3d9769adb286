/*
 * Produces ServiceOrderRepository, which takes the appointment API as well as the service-order
 * API and Json. The factory stores one provider per dependency and resolves all three only inside
 * get(). It then passes them to newInstance, the single site of the repository constructor call.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderAppointmentApi;
import ir.caldara.provider.data.remote.ProviderServiceOrderApi;

import kotlinx.serialization.json.Json;

public final class ServiceOrderRepository_Factory implements Factory<ServiceOrderRepository> {
  private final Provider<ProviderServiceOrderApi> apiProvider;

  private final Provider<ProviderAppointmentApi> appointmentApiProvider;

  private final Provider<Json> jsonProvider;

  public ServiceOrderRepository_Factory(Provider<ProviderServiceOrderApi> apiProvider,
      Provider<ProviderAppointmentApi> appointmentApiProvider, Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.appointmentApiProvider = appointmentApiProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Resolution runs in argument order: service-order API, appointment API, Json. A new repository
   * comes back on every call, since nothing here caches it.
   */
  @Override
  public ServiceOrderRepository get() {
    return newInstance(apiProvider.get(), appointmentApiProvider.get(), jsonProvider.get());
  }

  public static ServiceOrderRepository_Factory create(
      Provider<ProviderServiceOrderApi> apiProvider,
      Provider<ProviderAppointmentApi> appointmentApiProvider, Provider<Json> jsonProvider) {
    return new ServiceOrderRepository_Factory(apiProvider, appointmentApiProvider, jsonProvider);
  }

  public static ServiceOrderRepository newInstance(ProviderServiceOrderApi api,
      ProviderAppointmentApi appointmentApi, Json json) {
    return new ServiceOrderRepository(api, appointmentApi, json);
  }
}
