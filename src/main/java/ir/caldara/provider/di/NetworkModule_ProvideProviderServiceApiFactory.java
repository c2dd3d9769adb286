/*
 * Supplies ProviderServiceApi for injection. Each get call takes a fresh lookup from
 * retrofitProvider and routes it through the static provideProviderServiceApi to the module. The
 * factory itself caches nothing.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderServiceApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProviderServiceApiFactory implements Factory<ProviderServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProviderServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderServiceApi get() {
    return provideProviderServiceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProviderServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProviderServiceApiFactory(retrofitProvider);
  }

  public static ProviderServiceApi provideProviderServiceApi(Retrofit retrofit) {
    // A module method returning null is rejected here with a NullPointerException, so callers
    // never receive a null API.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProviderServiceApi(retrofit));
  }
}
