/*
 * Produces ProviderProfileViewModel instances: get() obtains a ProviderRepository from the stored
 * Provider on every call and passes it to newInstance, which invokes the constructor.
 */
package ir.caldara.provider.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;

public final class ProviderProfileViewModel_Factory implements Factory<ProviderProfileViewModel> {
  /**
   * Kept as a Provider so the repository is looked up at each get(), not when the factory is
   * constructed.
   */
  private final Provider<ProviderRepository> providersProvider;

  public ProviderProfileViewModel_Factory(Provider<ProviderRepository> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ProviderProfileViewModel get() {
    return newInstance(providersProvider.get());
  }

  public static ProviderProfileViewModel_Factory create(
      Provider<ProviderRepository> providersProvider) {
    return new ProviderProfileViewModel_Factory(providersProvider);
  }

  /**
   * Builds the view model straight from an already obtained repository.
   */
  public static ProviderProfileViewModel newInstance(ProviderRepository providers) {
    return new ProviderProfileViewModel(providers);
  }
}
