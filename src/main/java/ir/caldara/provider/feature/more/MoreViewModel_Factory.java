/*
 * Builds a MoreViewModel from an AuthRepository and a ProviderRepository, both fetched from their
 * Providers each time get runs, so every call returns a new view model.
 */
package ir.caldara.provider.feature.more;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.AuthRepository;
import ir.caldara.provider.data.repository.ProviderRepository;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AuthRepository> authProvider;

  private final Provider<ProviderRepository> providersProvider;

  public MoreViewModel_Factory(Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider) {
    this.authProvider = authProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public MoreViewModel get() {
    return newInstance(authProvider.get(), providersProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider) {
    return new MoreViewModel_Factory(authProvider, providersProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, skipping the Provider wrappers;
   * get unwraps both providers and then delegates here.
   */
  public static MoreViewModel newInstance(AuthRepository auth, ProviderRepository providers) {
    return new MoreViewModel(auth, providers);
  }
}
