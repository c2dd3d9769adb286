/*
 * Supplies ProviderRepository to Dagger, combining the provider API, Json and the session manager.
 * The three providers are kept as given by create() or the constructor and resolved together in
 * get(). get() delegates construction to newInstance, so the constructor call lives in one place.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.core.session.SessionManager;
import ir.caldara.provider.data.remote.ProviderApi;

import kotlinx.serialization.json.Json;

public final class ProviderRepository_Factory implements Factory<ProviderRepository> {
  private final Provider<ProviderApi> apiProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<SessionManager> sessionProvider;

  public ProviderRepository_Factory(Provider<ProviderApi> apiProvider,
      Provider<Json> jsonProvider, Provider<SessionManager> sessionProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProviderRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get(), sessionProvider.get());
  }

  public static ProviderRepository_Factory create(Provider<ProviderApi> apiProvider,
      Provider<Json> jsonProvider, Provider<SessionManager> sessionProvider) {
    return new ProviderRepository_Factory(apiProvider, jsonProvider, sessionProvider);
  }

  /**
   * Takes resolved values in the same order as the repository constructor: api, json, session.
   * get() passes them in exactly this order.
   */
  public static ProviderRepository newInstance(ProviderApi api, Json json, SessionManager session) {
    return new ProviderRepository(api, json, session);
  }
}
