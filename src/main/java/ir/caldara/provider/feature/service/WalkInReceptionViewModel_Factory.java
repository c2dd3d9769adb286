/*
 * Builds a WalkInReceptionViewModel from a single ServiceOrderRepository Provider: create wraps
 * the provider, get resolves it and newInstance passes the repository to the constructor.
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
public final class WalkInReceptionViewModel_Factory implements Factory<WalkInReceptionViewModel> {
  private final Provider<ServiceOrderRepository> repositoryProvider;

  public WalkInReceptionViewModel_Factory(Provider<ServiceOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalkInReceptionViewModel get() {
    // Resolves the provider on every call, so each get returns a new view model instead of reusing
    // an earlier one.
    return newInstance(repositoryProvider.get());
  }

  public static WalkInReceptionViewModel_Factory create(
      Provider<ServiceOrderRepository> repositoryProvider) {
    return new WalkInReceptionViewModel_Factory(repositoryProvider);
  }

  public static WalkInReceptionViewModel newInstance(ServiceOrderRepository repository) {
    return new WalkInReceptionViewModel(repository);
  }
}
