/*
 * Builds ProviderReviewApi for injection from the Retrofit that retrofitProvider yields on each
 * get call. The actual construction is left to the module's provideProviderReviewApi, and this
 * factory holds no instance between calls.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderReviewApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProviderReviewApiFactory implements Factory<ProviderReviewApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProviderReviewApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderReviewApi get() {
    return provideProviderReviewApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProviderReviewApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProviderReviewApiFactory(retrofitProvider);
  }

  public static ProviderReviewApi provideProviderReviewApi(Retrofit retrofit) {
    // Usable directly with an existing Retrofit. If the module returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of handing it on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProviderReviewApi(retrofit));
  }
}
