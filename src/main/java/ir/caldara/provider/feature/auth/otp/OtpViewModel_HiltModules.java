/*
 * Registers OtpViewModel with Hilt's view-model multibindings through two Dagger modules keyed by
 * the same class.
 */
package ir.caldara.provider.feature.auth.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpViewModel_HiltModules {
  /**
   * The private constructor leaves this class only as a holder for the nested modules.
   */
  private OtpViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds OtpViewModel as a ViewModel into a class-keyed map, so it is built only when looked
     * up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OtpViewModel.class)
    public abstract ViewModel binds(OtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds OtpViewModel's key to the key-set map; the true value marks presence only.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(OtpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
