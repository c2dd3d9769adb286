/*
 * Builds HealthViewModel objects for Dagger by pulling a HealthRepository from the stored provider
 * and passing it to newInstance, so each get() call yields a new view model.
 */
package ir.caldara.provider.feature.health;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.HealthRepository;

public final class HealthViewModel_Factory implements Factory<HealthViewModel> {
  private final Provider<HealthRepository> repositoryProvider;

  public HealthViewModel_Factory(Provider<HealthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HealthViewModel get() {
    // The repository is requested on every call rather than cached here, so whether instances
    // share it depends on the provider's own binding.
    return newInstance(repositoryProvider.get());
  }

  public static HealthViewModel_Factory create(Provider<HealthRepository> repositoryProvider) {
    return new HealthViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that callers with a repository already in hand can use, skipping the provider.
   */
  public static HealthViewModel newInstance(HealthRepository repository) {
    return new HealthViewModel(repository);
  }
}
