/*
 * Creates SubscriptionViewModel instances: each get() takes a SubscriptionRepository from the
 * stored Provider and passes it to newInstance, which calls the constructor.
 */
package ir.caldara.provider.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.SubscriptionRepository;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * A Provider rather than a repository, so the lookup is deferred to each get() call.
   */
  private final Provider<SubscriptionRepository> repositoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a factory.
   */
  public static SubscriptionViewModel newInstance(SubscriptionRepository repository) {
    return new SubscriptionViewModel(repository);
  }
}
