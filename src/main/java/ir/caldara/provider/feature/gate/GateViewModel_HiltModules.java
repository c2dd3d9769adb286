/*
 * Registers GateViewModel with Hilt's view-model multibindings through two Dagger modules keyed by
 * the same class.
 */
package ir.caldara.provider.feature.gate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GateViewModel_HiltModules {
  /**
   * The private constructor leaves this class only as a holder for the nested modules.
   */
  private GateViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds GateViewModel as a ViewModel into a class-keyed map, so it is built only when looked
     * up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GateViewModel.class)
    public abstract ViewModel binds(GateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds GateViewModel's class key to the key-set map; the true value marks presence only.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
