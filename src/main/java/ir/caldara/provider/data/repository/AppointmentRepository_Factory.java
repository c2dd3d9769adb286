/*
 * Builds AppointmentRepository instances for Dagger: the factory keeps providers for the
 * appointment API and the Json instance, resolves them only when get() runs, and then hands both
 * to newInstance.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderAppointmentApi;

import kotlinx.serialization.json.Json;

public final class AppointmentRepository_Factory implements Factory<AppointmentRepository> {
  private final Provider<ProviderAppointmentApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public AppointmentRepository_Factory(Provider<ProviderAppointmentApi> apiProvider,
      Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each call resolves both providers again and constructs a fresh repository. Whether the api and
   * Json are shared across calls depends on those providers, not on this factory.
   */
  @Override
  public AppointmentRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  public static AppointmentRepository_Factory create(Provider<ProviderAppointmentApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new AppointmentRepository_Factory(apiProvider, jsonProvider);
  }

  public static AppointmentRepository newInstance(ProviderAppointmentApi api, Json json) {
    return new AppointmentRepository(api, json);
  }
}
