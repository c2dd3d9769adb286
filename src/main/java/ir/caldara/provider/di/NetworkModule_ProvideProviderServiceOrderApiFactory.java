/*
 * Supplies ProviderServiceOrderApi for injection. get first obtains a Retrofit from
 * retrofitProvider, then asks the module's provideProviderServiceOrderApi to build the API from
 * it. The factory keeps only the Provider and no API instance between calls.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderServiceOrderApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProviderServiceOrderApiFactory implements Factory<ProviderServiceOrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProviderServiceOrderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderServiceOrderApi get() {
    return provideProviderServiceOrderApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProviderServiceOrderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProviderServiceOrderApiFactory(retrofitProvider);
  }

  public static ProviderServiceOrderApi provideProviderServiceOrderApi(Retrofit retrofit) {
    // Callers holding a Retrofit can call this without a Provider. checkNotNullFromProvides throws
    // a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProviderServiceOrderApi(retrofit));
  }
}
