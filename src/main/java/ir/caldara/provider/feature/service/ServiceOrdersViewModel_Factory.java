/*
 * Builds a ServiceOrdersViewModel from a single ServiceOrderRepository Provider: create wraps the
 * provider, get resolves it and newInstance passes the repository to the constructor.
 */
package ir.caldara.provider.feature.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ServiceOrderRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServiceOrdersViewModel_Factory implements Factory<ServiceOrdersViewModel> {
  private final Provider<ServiceOrderRepository> repositoryProvider;

  public ServiceOrdersViewModel_Factory(Provider<ServiceOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceOrdersViewModel get() {
    // Resolves the provider on every call, so each get returns a new view model instead of reusing
    // an earlier one.
    return newInstance(repositoryProvider.get());
  }

  public static ServiceOrdersViewModel_Factory create(
      Provider<ServiceOrderRepository> repositoryProvider) {
    return new ServiceOrdersViewModel_Factory(repositoryProvider);
  }

  public static ServiceOrdersViewModel newInstance(ServiceOrderRepository repository) {
    return new ServiceOrdersViewModel(repository);
  }
}
