package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * UpdateRepository takes only Json and no remote API, so this factory has a single dependency.
 */
public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  private final Provider<Json> jsonProvider;

  public UpdateRepository_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public UpdateRepository get() {
    // Builds a fresh repository on every call.
    return newInstance(jsonProvider.get());
  }

  public static UpdateRepository_Factory create(Provider<Json> jsonProvider) {
    return new UpdateRepository_Factory(jsonProvider);
  }

  public static UpdateRepository newInstance(Json json) {
    return new UpdateRepository(json);
  }
}
