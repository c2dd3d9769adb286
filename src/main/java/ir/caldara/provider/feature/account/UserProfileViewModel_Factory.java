/*
 * Builds UserProfileViewModel instances for Dagger. create stores the auth and provider repository
 * providers without resolving them, and get resolves both at call time and passes the results to
 * newInstance.
 */
package ir.caldara.provider.feature.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.AuthRepository;
import ir.caldara.provider.data.repository.ProviderRepository;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<AuthRepository> authProvider;

  private final Provider<ProviderRepository> providersProvider;

  public UserProfileViewModel_Factory(Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider) {
    this.authProvider = authProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Both providers are asked again on every call, so whether the repositories are shared between
    // view models depends on how they are scoped, not on this factory.
    return newInstance(authProvider.get(), providersProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<AuthRepository> authProvider,
      Provider<ProviderRepository> providersProvider) {
    return new UserProfileViewModel_Factory(authProvider, providersProvider);
  }

  /**
   * This static path lets callers that already hold both repositories build the view model without
   * going through providers.
   */
  public static UserProfileViewModel newInstance(AuthRepository auth,
      ProviderRepository providers) {
    return new UserProfileViewModel(auth, providers);
  }
}
