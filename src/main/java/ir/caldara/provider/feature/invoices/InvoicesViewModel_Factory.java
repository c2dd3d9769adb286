/*
 * Builds InvoicesViewModel objects for Dagger by pulling an InvoiceRepository from the stored
 * provider and passing it to newInstance, so each get() call yields a new view model.
 */
package ir.caldara.provider.feature.invoices;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.InvoiceRepository;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
  private final Provider<InvoiceRepository> repositoryProvider;

  public InvoicesViewModel_Factory(Provider<InvoiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvoicesViewModel get() {
    // The repository is requested on every call rather than cached here, so whether instances
    // share it depends on the provider's own binding.
    return newInstance(repositoryProvider.get());
  }

  public static InvoicesViewModel_Factory create(Provider<InvoiceRepository> repositoryProvider) {
    return new InvoicesViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that callers with a repository already in hand can use, skipping the provider.
   */
  public static InvoicesViewModel newInstance(InvoiceRepository repository) {
    return new InvoicesViewModel(repository);
  }
}
