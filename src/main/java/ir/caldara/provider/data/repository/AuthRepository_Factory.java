/*
 * Supplies AuthRepository to Dagger from three providers: the auth API, Json and the session
 * manager. They are stored untouched and resolved only inside get(). create() wraps providers into
 * a factory, and newInstance() is the single place that calls the repository constructor.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.core.session.SessionManager;
import ir.caldara.provider.data.remote.AuthApi;

import kotlinx.serialization.json.Json;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApi> apiProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<SessionManager> sessionProvider;

  public AuthRepository_Factory(Provider<AuthApi> apiProvider, Provider<Json> jsonProvider,
      Provider<SessionManager> sessionProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The providers are resolved left to right in constructor-argument order: api, then json, then
   * session. Every call returns a new repository.
   */
  @Override
  public AuthRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get(), sessionProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApi> apiProvider,
      Provider<Json> jsonProvider, Provider<SessionManager> sessionProvider) {
    return new AuthRepository_Factory(apiProvider, jsonProvider, sessionProvider);
  }

  public static AuthRepository newInstance(AuthApi api, Json json, SessionManager session) {
    return new AuthRepository(api, json, session);
  }
}
