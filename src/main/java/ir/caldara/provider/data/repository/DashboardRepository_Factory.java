/*
 * Produces DashboardRepository, which needs the appointment API, the service-order API and Json.
 * The factory holds a provider for each and defers resolving them to get(). The static create()
 * and newInstance() let a component either wrap providers or build the repository directly from
 * values it has already resolved.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderAppointmentApi;
import ir.caldara.provider.data.remote.ProviderServiceOrderApi;

import kotlinx.serialization.json.Json;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<ProviderAppointmentApi> appointmentApiProvider;

  private final Provider<ProviderServiceOrderApi> serviceOrderApiProvider;

  private final Provider<Json> jsonProvider;

  public DashboardRepository_Factory(Provider<ProviderAppointmentApi> appointmentApiProvider,
      Provider<ProviderServiceOrderApi> serviceOrderApiProvider, Provider<Json> jsonProvider) {
    this.appointmentApiProvider = appointmentApiProvider;
    this.serviceOrderApiProvider = serviceOrderApiProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Argument order here has to match newInstance and the repository constructor: appointment API
   * first, service-order API second, Json last. Each call builds a new instance.
   */
  @Override
  public DashboardRepository get() {
    return newInstance(appointmentApiProvider.get(), serviceOrderApiProvider.get(), jsonProvider.get());
  }

  public static DashboardRepository_Factory create(
      Provider<ProviderAppointmentApi> appointmentApiProvider,
      Provider<ProviderServiceOrderApi> serviceOrderApiProvider, Provider<Json> jsonProvider) {
    return new DashboardRepository_Factory(appointmentApiProvider, serviceOrderApiProvider, jsonProvider);
  }

  public static DashboardRepository newInstance(ProviderAppointmentApi appointmentApi,
      ProviderServiceOrderApi serviceOrderApi, Json json) {
    return new DashboardRepository(appointmentApi, serviceOrderApi, json);
  }
}
