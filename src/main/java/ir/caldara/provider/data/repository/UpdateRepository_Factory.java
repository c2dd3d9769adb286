/*
 * Supplies UpdateRepository to Dagger from a Json provider and an Android Context provider,
 * resolving both only when get() runs and delegating construction to newInstance.
 */
package ir.caldara.provider.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * UpdateRepository takes Json and the application context (for the installed version) and no
 * remote API.
 */
public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  private final Provider<Json> jsonProvider;

  private final Provider<Context> contextProvider;

  public UpdateRepository_Factory(Provider<Json> jsonProvider, Provider<Context> contextProvider) {
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Json is resolved before the Context, matching the constructor order. Each call produces a new
   * repository holding whatever Context the provider returns at that moment.
   */
  @Override
  public UpdateRepository get() {
    return newInstance(jsonProvider.get(), contextProvider.get());
  }

  public static UpdateRepository_Factory create(Provider<Json> jsonProvider,
      Provider<Context> contextProvider) {
    return new UpdateRepository_Factory(jsonProvider, contextProvider);
  }

  public static UpdateRepository newInstance(Json json, Context context) {
    return new UpdateRepository(json, context);
  }
}
