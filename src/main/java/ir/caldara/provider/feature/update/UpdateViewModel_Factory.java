/*
 * Dagger factory for UpdateViewModel that wraps a repository provider; get() builds a new view
 * model each call, while newInstance lets callers supply the repository directly.
 */
package ir.caldara.provider.feature.update;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.UpdateRepository;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<UpdateRepository> repoProvider;

  public UpdateViewModel_Factory(Provider<UpdateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateViewModel get() {
    // The repository is fetched on every call, so the provider's own scoping decides whether view
    // models share one.
    return newInstance(repoProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<UpdateRepository> repoProvider) {
    return new UpdateViewModel_Factory(repoProvider);
  }

  public static UpdateViewModel newInstance(UpdateRepository repo) {
    return new UpdateViewModel(repo);
  }
}
