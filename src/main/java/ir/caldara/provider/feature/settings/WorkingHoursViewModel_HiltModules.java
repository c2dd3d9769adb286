/*
 * Registers WorkingHoursViewModel in Hilt's ViewModel multibindings under its class key:
 * BindsModule exposes the injected instance as a ViewModel, and KeyModule lists the class key in
 * the key-set map.
 */
package ir.caldara.provider.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkingHoursViewModel_HiltModules {
  private WorkingHoursViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WorkingHoursViewModel.class)
    public abstract ViewModel binds(WorkingHoursViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WorkingHoursViewModel.class)
    public static boolean provide() {
      // A constant true, so only the class key of this entry carries information.
      return true;
    }
  }
}
