/*
 * Registers MoreViewModel in the Hilt view model map through two Dagger modules: BindsModule adds
 * the view model itself under its class key, and KeyModule adds the same class key to the key set.
 */
package ir.caldara.provider.feature.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @LazyClassKey(MoreViewModel.class)
    @IntoMap
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @LazyClassKey(MoreViewModel.class)
    @IntoMap
    public static boolean provide() {
      // Only the key matters in the key set, so the constant true just marks MoreViewModel as
      // present.
      return true;
    }
  }
}
