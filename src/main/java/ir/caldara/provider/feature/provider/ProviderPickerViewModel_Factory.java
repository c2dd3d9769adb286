/*
 * Creates a ProviderPickerViewModel from a ProviderRepository taken from the stored Provider on
 * each get call, so every call yields a new view model.
 */
package ir.caldara.provider.feature.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;

public final class ProviderPickerViewModel_Factory implements Factory<ProviderPickerViewModel> {
  private final Provider<ProviderRepository> providersProvider;

  public ProviderPickerViewModel_Factory(Provider<ProviderRepository> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ProviderPickerViewModel get() {
    return newInstance(providersProvider.get());
  }

  public static ProviderPickerViewModel_Factory create(
      Provider<ProviderRepository> providersProvider) {
    return new ProviderPickerViewModel_Factory(providersProvider);
  }

  /**
   * Constructs the view model directly from a repository the caller already holds, without a
   * Provider; get unwraps its provider and then delegates here.
   */
  public static ProviderPickerViewModel newInstance(ProviderRepository providers) {
    return new ProviderPickerViewModel(providers);
  }
}
