/*
 * Registers AppointmentDetailViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule exposes the injected instance as a ViewModel under its class key, and KeyModule adds
 * that same class key to the key set.
 */
package ir.caldara.provider.feature.appointments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppointmentDetailViewModel_HiltModules {
  private AppointmentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AppointmentDetailViewModel.class)
    public abstract ViewModel binds(AppointmentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, and the value is only a marker, because what the key set records is the
     * class key.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AppointmentDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
