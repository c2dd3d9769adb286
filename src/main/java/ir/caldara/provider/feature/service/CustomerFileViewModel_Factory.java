/*
 * Builds a CustomerFileViewModel from a ServiceOrderRepository and a SavedStateHandle, each held
 * as its own Provider. create wraps the two providers in a factory, get resolves both and
 * newInstance passes them straight to the constructor.
 */
package ir.caldara.provider.feature.service;

import androidx.lifecycle.SavedStateHandle;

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
public final class CustomerFileViewModel_Factory implements Factory<CustomerFileViewModel> {
  private final Provider<ServiceOrderRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public CustomerFileViewModel_Factory(Provider<ServiceOrderRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public CustomerFileViewModel get() {
    // Resolves both providers on every call, repository before saved state, so each get returns a
    // new view model rather than a cached one.
    return newInstance(repositoryProvider.get(), savedStateProvider.get());
  }

  public static CustomerFileViewModel_Factory create(
      Provider<ServiceOrderRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new CustomerFileViewModel_Factory(repositoryProvider, savedStateProvider);
  }

  public static CustomerFileViewModel newInstance(ServiceOrderRepository repository,
      SavedStateHandle savedStateHandle) {
    return new CustomerFileViewModel(repository, savedStateHandle);
  }
}
