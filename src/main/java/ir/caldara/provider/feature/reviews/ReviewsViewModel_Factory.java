/*
 * Builds a ReviewsViewModel from a ReviewRepository and a ProviderRepository, both fetched from
 * their Providers each time get runs, so every call returns a new view model.
 */
package ir.caldara.provider.feature.reviews;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.ProviderRepository;
import ir.caldara.provider.data.repository.ReviewRepository;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  private final Provider<ReviewRepository> repositoryProvider;

  private final Provider<ProviderRepository> providersProvider;

  public ReviewsViewModel_Factory(Provider<ReviewRepository> repositoryProvider,
      Provider<ProviderRepository> providersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public ReviewsViewModel get() {
    // The arguments follow the parameter order of newInstance, with the review repository first
    // and the provider repository second.
    return newInstance(repositoryProvider.get(), providersProvider.get());
  }

  public static ReviewsViewModel_Factory create(Provider<ReviewRepository> repositoryProvider,
      Provider<ProviderRepository> providersProvider) {
    return new ReviewsViewModel_Factory(repositoryProvider, providersProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, without Provider wrappers; get
   * unwraps both providers and passes their results here.
   */
  public static ReviewsViewModel newInstance(ReviewRepository repository,
      ProviderRepository providers) {
    return new ReviewsViewModel(repository, providers);
  }
}
