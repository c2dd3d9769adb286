/*
 * Supplies WorkingHoursApi for injection. Each get call fetches a Retrofit from retrofitProvider
 * and delegates to the module's provideWorkingHoursApi. Nothing is cached here, so each call asks
 * the module again.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.WorkingHoursApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWorkingHoursApiFactory implements Factory<WorkingHoursApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWorkingHoursApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkingHoursApi get() {
    return provideWorkingHoursApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideWorkingHoursApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWorkingHoursApiFactory(retrofitProvider);
  }

  public static WorkingHoursApi provideWorkingHoursApi(Retrofit retrofit) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null rather than returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWorkingHoursApi(retrofit));
  }
}
