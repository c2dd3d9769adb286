/*
 * Builds InvoiceRepository from an invoice API provider and a Json provider. Nothing is resolved
 * at construction, so dependency lookups happen only when get() is called.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderInvoiceApi;

import kotlinx.serialization.json.Json;

public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private final Provider<ProviderInvoiceApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public InvoiceRepository_Factory(Provider<ProviderInvoiceApi> apiProvider,
      Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * A new repository is constructed on every call, with both providers resolved again each time.
   * Any single-instance behaviour must come from outside this factory, since it caches nothing.
   */
  @Override
  public InvoiceRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  public static InvoiceRepository_Factory create(Provider<ProviderInvoiceApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new InvoiceRepository_Factory(apiProvider, jsonProvider);
  }

  public static InvoiceRepository newInstance(ProviderInvoiceApi api, Json json) {
    return new InvoiceRepository(api, json);
  }
}
