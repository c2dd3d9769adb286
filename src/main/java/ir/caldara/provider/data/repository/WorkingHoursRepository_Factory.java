/*
 * Builds WorkingHoursRepository from providers for the working-hours API and Json. The factory
 * stores them unresolved and looks both up in get(), which hands them to newInstance.
 */
package ir.caldara.provider.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.remote.WorkingHoursApi;

import kotlinx.serialization.json.Json;

public final class WorkingHoursRepository_Factory implements Factory<WorkingHoursRepository> {
  private final Provider<WorkingHoursApi> apiProvider;

  private final Provider<Json> jsonProvider;

  public WorkingHoursRepository_Factory(Provider<WorkingHoursApi> apiProvider,
      Provider<Json> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * No instance is cached here, so every call creates a new repository and asks both providers
   * again.
   */
  @Override
  public WorkingHoursRepository get() {
    return newInstance(apiProvider.get(), jsonProvider.get());
  }

  public static WorkingHoursRepository_Factory create(Provider<WorkingHoursApi> apiProvider,
      Provider<Json> jsonProvider) {
    return new WorkingHoursRepository_Factory(apiProvider, jsonProvider);
  }

  public static WorkingHoursRepository newInstance(WorkingHoursApi api, Json json) {
    return new WorkingHoursRepository(api, json);
  }
}
