/*
 * Builds WorkingHoursViewModel objects from a WorkingHoursRepository and a ProviderRepository:
 * get() resolves both from the stored Providers on every call and passes them to newInstance,
 * which calls the constructor. The constructor and create() only capture the Providers.
 */
package ir.caldara.provider.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;
import ir.caldara.provider.data.repository.WorkingHoursRepository;

public final class WorkingHoursViewModel_Factory implements Factory<WorkingHoursViewModel> {
  private final Provider<WorkingHoursRepository> repositoryProvider;

  private final Provider<ProviderRepository> providersProvider;

  public WorkingHoursViewModel_Factory(Provider<WorkingHoursRepository> repositoryProvider,
      Provider<ProviderRepository> providersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public WorkingHoursViewModel get() {
    // The working-hours repository comes first and the provider repository second, matching the
    // parameter order of newInstance and the WorkingHoursViewModel constructor.
    return newInstance(repositoryProvider.get(), providersProvider.get());
  }

  public static WorkingHoursViewModel_Factory create(
      Provider<WorkingHoursRepository> repositoryProvider,
      Provider<ProviderRepository> providersProvider) {
    return new WorkingHoursViewModel_Factory(repositoryProvider, providersProvider);
  }

  public static WorkingHoursViewModel newInstance(WorkingHoursRepository repository,
      ProviderRepository providers) {
    return new WorkingHoursViewModel(repository, providers);
  }
}
