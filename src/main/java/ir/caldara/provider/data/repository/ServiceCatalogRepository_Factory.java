/*
 * Builds ServiceCatalogRepository from a service API provider and a Json provider, deferring both
 * lookups until get() is called. create() wraps providers for a component, while newInstance()
 * builds straight from resolved values.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderServiceApi;

import kotlinx.serialization.json.Json;

public final class ServiceCatalogRepository_Factory implements Factory<ServiceCatalogRepository> {
  private final Provider<ProviderServiceApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public ServiceCatalogRepository_Factory(Provider<ProviderServiceApi> apiProvider,
      Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each call yields a separate repository; the factory keeps no cached instance between calls.
   */
  @Override
  public ServiceCatalogRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  public static ServiceCatalogRepository_Factory create(Provider<ProviderServiceApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new ServiceCatalogRepository_Factory(apiProvider, jsonProvider);
  }

  public static ServiceCatalogRepository newInstance(ProviderServiceApi api, Json json) {
    return new ServiceCatalogRepository(api, json);
  }
}
