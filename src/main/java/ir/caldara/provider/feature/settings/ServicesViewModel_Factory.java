/*
 * Builds ServicesViewModel objects from two repositories: get() resolves a
 * ServiceCatalogRepository and a ProviderRepository from the stored Providers on each call and
 * passes them to newInstance, which calls the constructor. create() and the public constructor
 * only capture the Providers, and nothing is resolved until get().
 */
package ir.caldara.provider.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;
import ir.caldara.provider.data.repository.ServiceCatalogRepository;

public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  private final Provider<ServiceCatalogRepository> catalogProvider;

  private final Provider<ProviderRepository> providersProvider;

  public ServicesViewModel_Factory(Provider<ServiceCatalogRepository> catalogProvider,
      Provider<ProviderRepository> providersProvider) {
    this.catalogProvider = catalogProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public ServicesViewModel get() {
    // The catalog comes first and the providers second, so the argument order must match
    // newInstance and the ServicesViewModel constructor.
    return newInstance(catalogProvider.get(), providersProvider.get());
  }

  public static ServicesViewModel_Factory create(
      Provider<ServiceCatalogRepository> catalogProvider,
      Provider<ProviderRepository> providersProvider) {
    return new ServicesViewModel_Factory(catalogProvider, providersProvider);
  }

  public static ServicesViewModel newInstance(ServiceCatalogRepository catalog,
      ProviderRepository providers) {
    return new ServicesViewModel(catalog, providers);
  }
}
