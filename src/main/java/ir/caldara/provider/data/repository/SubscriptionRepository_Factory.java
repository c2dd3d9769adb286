/*
 * Dagger factory for SubscriptionRepository that pairs a subscription API provider with a Json
 * provider. get() resolves both each time and builds a new repository through newInstance.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.SubscriptionApi;

import kotlinx.serialization.json.Json;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<SubscriptionApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public SubscriptionRepository_Factory(Provider<SubscriptionApi> apiProvider,
      Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  public static SubscriptionRepository_Factory create(Provider<SubscriptionApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new SubscriptionRepository_Factory(apiProvider, jsonProvider);
  }

  /**
   * Direct construction path that skips providers entirely. Argument order matches the repository
   * constructor, api before json, and get() relies on the same order when it delegates here.
   */
  public static SubscriptionRepository newInstance(SubscriptionApi api, Json json) {
    return new SubscriptionRepository(api, json);
  }
}
