/*
 * Dagger factory for HealthRepository that keeps providers for the health API and Json. On each
 * get() it resolves both and passes them to newInstance, which calls the repository constructor.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.HealthApi;

import kotlinx.serialization.json.Json;

public final class HealthRepository_Factory implements Factory<HealthRepository> {
  private final Provider<HealthApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public HealthRepository_Factory(Provider<HealthApi> apiProvider, Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public HealthRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  public static HealthRepository_Factory create(Provider<HealthApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new HealthRepository_Factory(apiProvider, jsonProvider);
  }

  /**
   * Lets callers build the repository from plain values without going through providers; get()
   * uses the same path internally.
   */
  public static HealthRepository newInstance(HealthApi api, Json json) {
    return new HealthRepository(api, json);
  }
}
