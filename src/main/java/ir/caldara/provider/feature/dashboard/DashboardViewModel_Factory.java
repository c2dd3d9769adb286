/*
 * Builds DashboardViewModel instances for Dagger from a DashboardRepository and a
 * ProviderRepository. The factory holds one provider for each repository, and every get() call
 * resolves both providers before it hands the results to newInstance. Because values are fetched
 * per call, instance sharing follows each provider's own scope.
 */
package ir.caldara.provider.feature.dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.DashboardRepository;
import ir.caldara.provider.data.repository.ProviderRepository;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardRepository> dashboardProvider;

  private final Provider<ProviderRepository> providersProvider;

  public DashboardViewModel_Factory(Provider<DashboardRepository> dashboardProvider,
      Provider<ProviderRepository> providersProvider) {
    this.dashboardProvider = dashboardProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The dashboard repository is fetched before the provider repository; the order matches the
    // constructor's parameters.
    return newInstance(dashboardProvider.get(), providersProvider.get());
  }

  /**
   * This method only captures the providers, so building the factory triggers no repository
   * creation.
   */
  public static DashboardViewModel_Factory create(Provider<DashboardRepository> dashboardProvider,
      Provider<ProviderRepository> providersProvider) {
    return new DashboardViewModel_Factory(dashboardProvider, providersProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold both repositories.
   */
  public static DashboardViewModel newInstance(DashboardRepository dashboard,
      ProviderRepository providers) {
    return new DashboardViewModel(dashboard, providers);
  }
}
