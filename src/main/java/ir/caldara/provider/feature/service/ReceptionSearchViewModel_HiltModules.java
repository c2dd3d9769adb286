/*
 * Registers ReceptionSearchViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the instance into the ViewModel map and KeyModule adds the class to the key
 * set, both under the same lazy class key.
 */
package ir.caldara.provider.feature.service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceptionSearchViewModel_HiltModules {
  private ReceptionSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReceptionSearchViewModel.class)
    public abstract ViewModel binds(ReceptionSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReceptionSearchViewModel.class)
    public static boolean provide() {
      // Only the map key carries meaning here; the constant true just marks
      // ReceptionSearchViewModel as present in the key set.
      return true;
    }
  }
}
