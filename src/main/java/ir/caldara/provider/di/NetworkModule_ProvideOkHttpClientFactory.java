/*
 * Supplies the OkHttpClient for injection. get pulls a SessionManager from sessionProvider and
 * passes it through the static provideOkHttpClient to the module's method of the same name.
 * Nothing is cached here, so each get call asks the module again.
 */
package ir.caldara.provider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.caldara.provider.core.session.SessionManager;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionManager> sessionProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<SessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(sessionProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<SessionManager> sessionProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(sessionProvider);
  }

  public static OkHttpClient provideOkHttpClient(SessionManager session) {
    // checkNotNullFromProvides turns a null returned by the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(session));
  }
}
