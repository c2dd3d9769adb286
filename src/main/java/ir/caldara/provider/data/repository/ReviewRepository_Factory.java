/*
 * Dagger factory for ReviewRepository: it holds providers for the review API and Json, resolves
 * both on every get(), and builds a new repository from them through newInstance.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.ProviderReviewApi;

import kotlinx.serialization.json.Json;

public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
  private final Provider<ProviderReviewApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public ReviewRepository_Factory(Provider<ProviderReviewApi> apiProvider,
      Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ReviewRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  /**
   * Only wraps the two providers; neither is asked for a value until get() runs, so creating the
   * factory triggers no dependency lookups.
   */
  public static ReviewRepository_Factory create(Provider<ProviderReviewApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new ReviewRepository_Factory(apiProvider, jsonProvider);
  }

  public static ReviewRepository newInstance(ProviderReviewApi api, Json json) {
    return new ReviewRepository(api, json);
  }
}
