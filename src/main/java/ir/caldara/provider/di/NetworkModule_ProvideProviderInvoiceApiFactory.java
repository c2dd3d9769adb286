/*
 * Builds ProviderInvoiceApi on demand. get resolves a Retrofit through retrofitProvider, then
 * delegates to the module's provideProviderInvoiceApi. The factory stores only the Provider, so no
 * API instance is retained between calls.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderInvoiceApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProviderInvoiceApiFactory implements Factory<ProviderInvoiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProviderInvoiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderInvoiceApi get() {
    return provideProviderInvoiceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProviderInvoiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProviderInvoiceApiFactory(retrofitProvider);
  }

  public static ProviderInvoiceApi provideProviderInvoiceApi(Retrofit retrofit) {
    // The result must be non-null. checkNotNullFromProvides throws a NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProviderInvoiceApi(retrofit));
  }
}
