/*
 * Registers CreateProviderViewModel with the Hilt view model map through two Dagger modules:
 * BindsModule puts the view model instance under its class key, and KeyModule adds that same class
 * key to the key set.
 */
package ir.caldara.provider.feature.provider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateProviderViewModel_HiltModules {
  private CreateProviderViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @LazyClassKey(CreateProviderViewModel.class)
    @IntoMap
    public abstract ViewModel binds(CreateProviderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateProviderViewModel.class)
    @IntoMap
    public static boolean provide() {
      // The boolean is only a presence marker for the key set, and the class key carries the
      // meaning.
      return true;
    }
  }
}
