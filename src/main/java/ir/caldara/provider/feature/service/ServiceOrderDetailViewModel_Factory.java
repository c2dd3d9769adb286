/*
 * Builds a ServiceOrderDetailViewModel from four dependencies (service orders, invoices, providers
 * and saved state), each held as its own Provider. create stores the providers, get resolves them
 * all, and newInstance passes them to the constructor in that same order.
 */
package ir.caldara.provider.feature.service;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.InvoiceRepository;
import ir.caldara.provider.data.repository.ProviderRepository;
import ir.caldara.provider.data.repository.ServiceOrderRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServiceOrderDetailViewModel_Factory implements Factory<ServiceOrderDetailViewModel> {
  private final Provider<ServiceOrderRepository> repositoryProvider;

  private final Provider<InvoiceRepository> invoicesProvider;

  private final Provider<ProviderRepository> providersProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  // Keeps the providers unresolved; nothing is fetched until get runs, so building the factory
  // builds no repository.
  public ServiceOrderDetailViewModel_Factory(Provider<ServiceOrderRepository> repositoryProvider,
      Provider<InvoiceRepository> invoicesProvider,
      Provider<ProviderRepository> providersProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.invoicesProvider = invoicesProvider;
    this.providersProvider = providersProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public ServiceOrderDetailViewModel get() {
    // Resolves all four providers on every call, left to right, and returns a fresh view model
    // each time; if a provider throws, the later ones are not called and the constructor never
    // runs.
    return newInstance(repositoryProvider.get(), invoicesProvider.get(), providersProvider.get(), savedStateProvider.get());
  }

  public static ServiceOrderDetailViewModel_Factory create(
      Provider<ServiceOrderRepository> repositoryProvider,
      Provider<InvoiceRepository> invoicesProvider,
      Provider<ProviderRepository> providersProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new ServiceOrderDetailViewModel_Factory(repositoryProvider, invoicesProvider, providersProvider, savedStateProvider);
  }

  // Builds the view model from instances that are already resolved, bypassing the providers
  // entirely.
  public static ServiceOrderDetailViewModel newInstance(ServiceOrderRepository repository,
      InvoiceRepository invoices, ProviderRepository providers, SavedStateHandle savedStateHandle) {
    return new ServiceOrderDetailViewModel(repository, invoices, providers, savedStateHandle);
  }
}
