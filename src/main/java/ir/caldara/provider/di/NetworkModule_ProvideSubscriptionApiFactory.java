/*
 * Supplies SubscriptionApi on demand: create wraps the Retrofit provider without calling it, and
 * each get resolves a Retrofit, then builds the API through the NetworkModule singleton.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.SubscriptionApi;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds SubscriptionApi from Retrofit via NetworkModule.
 */
public final class NetworkModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSubscriptionApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSubscriptionApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSubscriptionApiFactory(retrofitProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException here
    // instead of handing null to the code that injected SubscriptionApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSubscriptionApi(retrofit));
  }
}
