/*
 * Builds AppointmentsViewModel instances from one AppointmentRepository provider. create stores
 * the provider unresolved, and get resolves it on every call and passes the repository to
 * newInstance, which calls the constructor.
 */
package ir.caldara.provider.feature.appointments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.AppointmentRepository;

public final class AppointmentsViewModel_Factory implements Factory<AppointmentsViewModel> {
  private final Provider<AppointmentRepository> repositoryProvider;

  public AppointmentsViewModel_Factory(Provider<AppointmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppointmentsViewModel get() {
    // The repository is fetched again on each call, and its sharing depends on how the repository
    // is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AppointmentsViewModel_Factory create(
      Provider<AppointmentRepository> repositoryProvider) {
    return new AppointmentsViewModel_Factory(repositoryProvider);
  }

  /**
   * This static path lets callers that already hold a repository build the view model without a
   * provider.
   */
  public static AppointmentsViewModel newInstance(AppointmentRepository repository) {
    return new AppointmentsViewModel(repository);
  }
}
