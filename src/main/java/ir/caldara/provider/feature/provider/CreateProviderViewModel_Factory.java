/*
 * Creates a CreateProviderViewModel from a ProviderRepository taken from the stored Provider on
 * each get call, so every call yields a new view model.
 */
package ir.caldara.provider.feature.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;

public final class CreateProviderViewModel_Factory implements Factory<CreateProviderViewModel> {
  private final Provider<ProviderRepository> providersProvider;

  public CreateProviderViewModel_Factory(Provider<ProviderRepository> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public CreateProviderViewModel get() {
    return newInstance(providersProvider.get());
  }

  public static CreateProviderViewModel_Factory create(
      Provider<ProviderRepository> providersProvider) {
    return new CreateProviderViewModel_Factory(providersProvider);
  }

  /**
   * Constructs the view model directly from a repository the caller already holds, without a
   * Provider; get unwraps its provider and then delegates here.
   */
  public static CreateProviderViewModel newInstance(ProviderRepository providers) {
    return new CreateProviderViewModel(providers);
  }
}
