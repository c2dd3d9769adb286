/*
 * Supplies ProviderAppointmentApi for injection. On each get call it fetches a Retrofit from
 * retrofitProvider and passes it to the module's provideProviderAppointmentApi. The factory keeps
 * no instance between calls.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderAppointmentApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProviderAppointmentApiFactory implements Factory<ProviderAppointmentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProviderAppointmentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderAppointmentApi get() {
    return provideProviderAppointmentApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProviderAppointmentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProviderAppointmentApiFactory(retrofitProvider);
  }

  public static ProviderAppointmentApi provideProviderAppointmentApi(Retrofit retrofit) {
    // The static form lets a caller that already holds a Retrofit skip the Provider. A null result
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProviderAppointmentApi(retrofit));
  }
}
