/*
 * Supplies ProviderApi: get resolves a Retrofit from the stored provider and passes it to the
 * static provideProviderApi, which asks the NetworkModule singleton and rejects a null result.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderApi;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds ProviderApi from Retrofit via NetworkModule.
 */
public final class NetworkModule_ProvideProviderApiFactory implements Factory<ProviderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProviderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderApi get() {
    return provideProviderApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProviderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProviderApiFactory(retrofitProvider);
  }

  /**
   * Being static, it can build the API from any Retrofit without a factory instance; get is just
   * this applied to the provider's value.
   */
  public static ProviderApi provideProviderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProviderApi(retrofit));
  }
}
