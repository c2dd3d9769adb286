/*
 * Builds OtpViewModel instances for Dagger from an AuthRepository and a SavedStateHandle. The
 * factory holds two providers, and each get() call resolves both and passes them to newInstance,
 * which calls the constructor. Whether a repository is shared between view models depends on how
 * its provider is scoped.
 */
package ir.caldara.provider.feature.auth.otp;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.caldara.provider.data.repository.AuthRepository;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public OtpViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public OtpViewModel get() {
    // The repository provider is queried first, then the saved-state provider, on every call.
    return newInstance(repositoryProvider.get(), savedStateProvider.get());
  }

  /**
   * This method only stores the providers; nothing is resolved until get() runs.
   */
  public static OtpViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new OtpViewModel_Factory(repositoryProvider, savedStateProvider);
  }

  /**
   * Calls the constructor directly, for use when both dependencies are already at hand.
   */
  public static OtpViewModel newInstance(AuthRepository repository, SavedStateHandle savedState) {
    return new OtpViewModel(repository, savedState);
  }
}
