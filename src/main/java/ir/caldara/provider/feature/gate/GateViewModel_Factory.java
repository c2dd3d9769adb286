/*
 * Builds GateViewModel instances for Dagger from an AuthRepository and a ProviderRepository. Each
 * get() call resolves both stored providers and passes the values to newInstance, which calls the
 * constructor. Sharing of either repository therefore depends on how its provider is scoped.
 */
package ir.caldara.provider.feature.gate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.AuthRepository;
import ir.caldara.provider.data.repository.ProviderRepository;

public final class GateViewModel_Factory implements Factory<GateViewModel> {
  private final Provider<AuthRepository> authProvider;

  private final Provider<ProviderRepository> providersProvider;

  public GateViewModel_Factory(Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider) {
    this.authProvider = authProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public GateViewModel get() {
    // The auth provider is queried before the providers provider, matching the constructor's
    // parameter order.
    return newInstance(authProvider.get(), providersProvider.get());
  }

  /**
   * This method only captures the two providers; nothing is resolved here.
   */
  public static GateViewModel_Factory create(Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider) {
    return new GateViewModel_Factory(authProvider, providersProvider);
  }

  /**
   * Calls the constructor directly when both repositories are already available.
   */
  public static GateViewModel newInstance(AuthRepository auth, ProviderRepository providers) {
    return new GateViewModel(auth, providers);
  }
}
