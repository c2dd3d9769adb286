/*
 * Supplies HealthApi lazily: create only stores the Retrofit provider, and each get resolves a
 * Retrofit and passes it through the static provideHealthApi to the NetworkModule singleton.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.HealthApi;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds HealthApi from Retrofit via NetworkModule.
 */
public final class NetworkModule_ProvideHealthApiFactory implements Factory<HealthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHealthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HealthApi get() {
    // A new Retrofit lookup happens on every get; whether the same instance comes back depends on
    // how that provider is scoped.
    return provideHealthApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideHealthApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHealthApiFactory(retrofitProvider);
  }

  public static HealthApi provideHealthApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHealthApi(retrofit));
  }
}
