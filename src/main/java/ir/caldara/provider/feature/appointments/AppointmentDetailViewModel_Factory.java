/*
 * Supplies AppointmentDetailViewModel instances from five dependency providers: repositories for
 * appointments, service orders, auth and providers, plus the SavedStateHandle. get resolves every
 * provider on each call and hands the results to newInstance, which passes them to the view model
 * constructor in the same order.
 */
package ir.caldara.provider.feature.appointments;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.AppointmentRepository;
import ir.caldara.provider.data.repository.AuthRepository;
import ir.caldara.provider.data.repository.ProviderRepository;
import ir.caldara.provider.data.repository.ServiceOrderRepository;

public final class AppointmentDetailViewModel_Factory implements Factory<AppointmentDetailViewModel> {
  private final Provider<AppointmentRepository> repositoryProvider;

  private final Provider<ServiceOrderRepository> serviceOrdersProvider;

  private final Provider<AuthRepository> authProvider;

  private final Provider<ProviderRepository> providersProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  /**
   * The constructor only stores references, and no provider is resolved until get runs.
   */
  public AppointmentDetailViewModel_Factory(Provider<AppointmentRepository> repositoryProvider,
      Provider<ServiceOrderRepository> serviceOrdersProvider, Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceOrdersProvider = serviceOrdersProvider;
    this.authProvider = authProvider;
    this.providersProvider = providersProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public AppointmentDetailViewModel get() {
    // Providers are resolved left to right in constructor order, so if one provider throws,
    // construction stops before the view model exists.
    return newInstance(repositoryProvider.get(), serviceOrdersProvider.get(), authProvider.get(), providersProvider.get(), savedStateProvider.get());
  }

  /**
   * Wraps the providers without resolving any, so nothing is built until get is called.
   */
  public static AppointmentDetailViewModel_Factory create(
      Provider<AppointmentRepository> repositoryProvider,
      Provider<ServiceOrderRepository> serviceOrdersProvider,
      Provider<AuthRepository> authProvider, Provider<ProviderRepository> providersProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new AppointmentDetailViewModel_Factory(repositoryProvider, serviceOrdersProvider, authProvider, providersProvider, savedStateProvider);
  }

  /**
   * get uses this direct construction path, and callers that already hold all five dependencies
   * can call it without providers.
   */
  public static AppointmentDetailViewModel newInstance(AppointmentRepository repository,
      ServiceOrderRepository serviceOrders, AuthRepository auth,
      ProviderRepository providers, SavedStateHandle savedState) {
    return new AppointmentDetailViewModel(repository, serviceOrders, auth, providers, savedState);
  }
}
