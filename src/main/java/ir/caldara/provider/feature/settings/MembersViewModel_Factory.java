/*
 * Creates MembersViewModel objects on demand: each get() pulls a ProviderRepository from the
 * stored Provider and hands it to newInstance, which calls the constructor.
 */
package ir.caldara.provider.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;

public final class MembersViewModel_Factory implements Factory<MembersViewModel> {
  /**
   * Holds a Provider rather than a resolved repository, so the repository is resolved on each
   * get() call.
   */
  private final Provider<ProviderRepository> providersProvider;

  public MembersViewModel_Factory(Provider<ProviderRepository> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public MembersViewModel get() {
    return newInstance(providersProvider.get());
  }

  public static MembersViewModel_Factory create(Provider<ProviderRepository> providersProvider) {
    return new MembersViewModel_Factory(providersProvider);
  }

  public static MembersViewModel newInstance(ProviderRepository providers) {
    return new MembersViewModel(providers);
  }
}
