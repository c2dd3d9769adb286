/*
 * Builds InvoiceDetailViewModel objects for Dagger from three providers: an invoice repository, a
 * provider repository and a SavedStateHandle. Each get() call takes one value from each provider
 * and forwards them to newInstance, so every call yields a new view model.
 */
package ir.caldara.provider.feature.invoices;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.InvoiceRepository;
import ir.caldara.provider.data.repository.ProviderRepository;

public final class InvoiceDetailViewModel_Factory implements Factory<InvoiceDetailViewModel> {
  private final Provider<InvoiceRepository> repositoryProvider;

  private final Provider<ProviderRepository> providersProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public InvoiceDetailViewModel_Factory(Provider<InvoiceRepository> repositoryProvider,
      Provider<ProviderRepository> providersProvider, Provider<SavedStateHandle> savedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.providersProvider = providersProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public InvoiceDetailViewModel get() {
    // Each provider is asked once per call. The argument order must match the constructor:
    // invoices, then providers, then saved state.
    return newInstance(repositoryProvider.get(), providersProvider.get(), savedStateProvider.get());
  }

  /**
   * Only stores the three providers and calls none of them, so nothing is built until get() runs.
   */
  public static InvoiceDetailViewModel_Factory create(
      Provider<InvoiceRepository> repositoryProvider,
      Provider<ProviderRepository> providersProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new InvoiceDetailViewModel_Factory(repositoryProvider, providersProvider, savedStateProvider);
  }

  public static InvoiceDetailViewModel newInstance(InvoiceRepository repository,
      ProviderRepository providers, SavedStateHandle savedState) {
    // Static path for callers that already have all three dependencies, skipping the providers.
    return new InvoiceDetailViewModel(repository, providers, savedState);
  }
}
