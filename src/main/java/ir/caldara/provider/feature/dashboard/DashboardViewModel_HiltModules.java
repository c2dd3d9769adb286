/*
 * Registers DashboardViewModel with Hilt's view-model multibindings through two Dagger modules
 * sharing one lazy class key.
 */
package ir.caldara.provider.feature.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardViewModel_HiltModules {
  /**
   * The private constructor leaves this class only as a holder for the nested modules.
   */
  private DashboardViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds DashboardViewModel as a ViewModel into a class-keyed map, so a lookup builds it on
     * demand.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DashboardViewModel.class)
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds DashboardViewModel's class key to the key-set map; the true value marks presence only.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
